/*
 * Supplies FundType rows to an AdapterView such as a spinner, showing each type's name in a single
 * TextView. Item ids are the FundTypeID values.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundType;

import java.util.ArrayList;

public class FundTypeAdapter extends BaseAdapter {

    public final ArrayList<FundType> fundTypes;
    public final Context context;

    public FundTypeAdapter(Context context, ArrayList<FundType> fundTypes) {
        this.context = context;
        this.fundTypes = fundTypes;
    }

    @Override

    public int getCount() {
        return fundTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return fundTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return fundTypes.get(i).getFundTypeID();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Recycled rows keep their TextView in the view tag, so findViewById runs only when a row
        // is first inflated.
        TextView textView = null;
        if (convertView == null) {
            //inflate a layout for items
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, so layout params from the row's root are not applied
            // against a container.
            convertView = inflater.inflate(R.layout.view_row_spinner, null);

            textView = convertView.findViewById(R.id.tvFundType);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        textView.setText(fundTypes.get(i).getFundType());

        return convertView;
    }
}
