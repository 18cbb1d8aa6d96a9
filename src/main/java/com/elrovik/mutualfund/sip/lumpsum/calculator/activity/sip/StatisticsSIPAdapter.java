/*
 * Displays the rows built by StatisticsSIPActivity in a RecyclerView, one row per month. The
 * adapter keeps the list reference it is given, so the activity can add rows to that list
 * afterwards and then call notifyDataSetChanged. For each position, onBindViewHolder writes the
 * row number and four amounts into the TextViews cached by MyViewHolder. Each amount passes
 * through AppController's printCurrency first.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.SIPBean;

import java.util.ArrayList;

public class StatisticsSIPAdapter extends RecyclerView.Adapter<StatisticsSIPAdapter.MyViewHolder> {
    private final ArrayList<SIPBean> sipList;

    /**
     * Looks up the five row TextViews once per inflated row, so binding does not search the view
     * tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView emiText;
        public final TextView futureValueText;
        public final TextView interestText;
        public final TextView principalAmountText;
        public final TextView srNo;

        public MyViewHolder(View view) {
            super(view);
            this.srNo = view.findViewById(R.id.view_schedule_tv_srno);
            this.principalAmountText = view.findViewById(R.id.view_schedule_tv_invested_amount);
            this.interestText = view.findViewById(R.id.view_schedule_tv_interest);
            this.emiText = view.findViewById(R.id.view_schedule_tv_sip_amount);
            this.futureValueText = view.findViewById(R.id.view_schedule_tv_balance);
        }
    }

    @Override
    public int getItemCount() {
        return this.sipList.size();
    }

    public StatisticsSIPAdapter(ArrayList<SIPBean> sipList) {
        this.sipList = sipList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SIPBean bean = this.sipList.get(position);
        // Concatenating with an empty string passes a String to setText; a bare int would be read
        // as a string resource id.
        holder.srNo.setText("" + bean.getSrNo());
        holder.principalAmountText.setText(AppController.getInstance().printCurrency(bean.getPrincipalAmount()));
        holder.emiText.setText(AppController.getInstance().printCurrency(bean.getEmi()));
        holder.interestText.setText(AppController.getInstance().printCurrency(bean.getInterest()));
        holder.futureValueText.setText(AppController.getInstance().printCurrency(bean.getFutureValue()));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are resolved against it.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sip_statistics_chield, parent, false));
    }
}
