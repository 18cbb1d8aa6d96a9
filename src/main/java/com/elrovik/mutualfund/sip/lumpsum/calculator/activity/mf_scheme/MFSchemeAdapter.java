/*
 * Backs a searchable list of mutual fund scheme names, where tapping a row opens the scheme detail
 * screen. The adapter keeps two list fields: mOriginalValues holds every scheme and fullList holds
 * what is shown, and both start as the same list. ArrayFilter builds a filtered copy from
 * mOriginalValues off the UI thread, and publishResults swaps that copy into fullList. Every
 * count, view and click then reads the filtered rows while the source list stays whole.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.MFSchemeBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;

import java.util.ArrayList;

public class MFSchemeAdapter extends BaseAdapter implements Filterable {


    /**
     * Created on the first getFilter call and reused after that.
     */
    private ArrayFilter mFilter;

    public final Context context;
    private ArrayList<MFSchemeBean> fullList;
    private ArrayList<MFSchemeBean> mOriginalValues;


    public MFSchemeAdapter(Context mContext, ArrayList<MFSchemeBean> arrayList) {
        context = mContext;
        mOriginalValues = arrayList;
        fullList = mOriginalValues;
    }


    // Entry point used by AdapterClickListener for row clicks
    public static void dispatchItemClick(MFSchemeAdapter adapter, int position, View v) {
        adapter.onItemClick(position, v);
    }

    @Override
    public int getCount() {
        return fullList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the scheme name string rather than the bean, so callers that read items get
        // text.
        return fullList.get(position).getSchemeName();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView nameView;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_mf_scheme_list, null);

            nameView = convertView.findViewById(R.id.tvName);

            // The tag caches the name TextView so that a recycled row skips findViewById.
            convertView.setTag(nameView);
        } else {
            nameView = (TextView) convertView.getTag();
        }

        // Set on every bind, not just on inflate, because a recycled view would otherwise keep the
        // position of the row it showed before.
        convertView.setOnClickListener(new AdapterClickListener(position, 0, this));
        nameView.setText(fullList.get(position).getSchemeName());
        return convertView;
    }


    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private void onItemClick(int position, View v) {
        Intent intent = new Intent(context, MFSchemeDetailActivity.class);
        // The position indexes fullList, so after a search it opens the row as filtered, not the
        // row at that index in the full list. The detail screen reads the scheme under "Scheme".
        Scheme scheme = new Scheme();
        scheme.setSchemeCode(fullList.get(position).getSchemeCode());
        scheme.setSchemeName(fullList.get(position).getSchemeName());
        intent.putExtra("Scheme", scheme);
        context.startActivity(intent);
    }

    public class ArrayFilter extends Filter {
        private final Object lock = new Object();

        private ArrayFilter() {
        }

        @Override
        public final FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Reached only when mOriginalValues is null, in which case the first filter takes a
            // snapshot of the current fullList as its source.
            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<>(fullList);
                }
            }

            if (constraint == null || constraint.length() == 0) {
                synchronized (lock) {
                    // A null or empty query returns a copy of all schemes, which restores the full
                    // list.
                    ArrayList<MFSchemeBean> list = new ArrayList<>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Matches the query anywhere in the name and ignores case, so "eq" keeps both
                // "Large Cap Equity" and "Equity Savings".
                String prefixString = constraint.toString().toLowerCase();


                ArrayList<MFSchemeBean> values = mOriginalValues;
                int count = values.size();

                ArrayList<MFSchemeBean> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    MFSchemeBean bean = values.get(i);
                    if (bean.getSchemeName().toLowerCase().contains(prefixString)) {
                        newValues.add(bean);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }


        @SuppressWarnings("unchecked")
        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {

            if (results.values != null) {
                // Only the shown list is replaced, and mOriginalValues keeps every scheme, so the
                // next query filters from the full set.
                fullList = (ArrayList<MFSchemeBean>) results.values;
            } else {
                fullList = new ArrayList<>();
            }
            // With no matches the list is marked invalid rather than changed, which tells the list
            // view to drop its current content.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
