/*
 * Shows a list of fund houses, one name per row, and reports a tapped row's FundHouse to a
 * listener. The list passed to the constructor is displayed until updateList swaps it and redraws
 * every row. Row clicks go through handleItemClick, either from the listener set in
 * onBindViewHolder or from dispatchItemClick. Either way the click is dropped when no
 * OnRequestClick is registered.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundHouse;

import java.util.List;

public class FolioFundHouseAdapter extends RecyclerView.Adapter<FolioFundHouseAdapter.MyViewHolder> {
    /**
     * The caller's list is kept by reference, so changing it outside the adapter without calling
     * updateList leaves the rows out of date.
     */
    private List<FundHouse> fundHouseList;
    public OnRequestClick onRequestClickListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFundHouseName)
        TextView tvFundHouseName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only the list is stored; context and dialog are not kept.
     */
    public FolioFundHouseAdapter(List<FundHouse> fundHouseList, Context context, FundHouseListDialog dialog) {
        this.fundHouseList = fundHouseList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_folio_fund_house, parent, false);

        return new MyViewHolder(itemView);

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvFundHouseName.setText(fundHouseList.get(position).getFundHouseName());
        // The click handler captures the position at bind time; updateList triggers a full rebind,
        // which refreshes these captured positions.
        holder.itemView.setOnClickListener(v -> handleItemClick(position, v));

    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the fund house id rather than the row position.
        return fundHouseList.get(position).getFundHouseID();

    }

    // Entry point used by AdapterClickListener for row clicks
    public static void dispatchItemClick(FolioFundHouseAdapter adapter, int position, View v) {
        adapter.handleItemClick(position, v);
    }

    private void handleItemClick(int position, View v) {
        // The listener receives the FundHouse object at the clicked position.
        if (onRequestClickListener != null)
            onRequestClickListener.onRequestClick(fundHouseList.get(position));
    }

    @Override
    public int getItemCount() {
        return fundHouseList.size();

    }

    public void setOnRequestClickListener(OnRequestClick onRequestClickListener) {
        this.onRequestClickListener = onRequestClickListener;
    }

    public void updateList(List<FundHouse> fundHouseList) {
        this.fundHouseList = fundHouseList;
        // Redraws all rows, because no finer change information is available.
        notifyDataSetChanged();
    }

    public interface OnRequestClick {
        void onRequestClick(FundHouse fundHouse);
    }

}
