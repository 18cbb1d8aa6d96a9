/*
 * Lists fund houses by name and opens SchemeListActivity for the tapped one. Each row's click
 * listener is an AdapterClickListener built with the row position, the code 2 and this adapter.
 * The static onFundHouseClick forwards to openFundHouse, which looks up the fund house by position
 * and passes it in the Intent under "FundHouse". updateList swaps in a new list and redraws every
 * row.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.SchemeListActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.AdapterClickListener;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundHouse;

import java.util.List;

public class FundHouseAdapter extends RecyclerView.Adapter<FundHouseAdapter.MyViewHolder> {

    private List<FundHouse> fundHouseList;
    public final Context context;

    public FundHouseAdapter(List<FundHouse> fundHouseList, Context context) {
        this.fundHouseList = fundHouseList;
        this.context = context;
    }

    /**
     * Static entry point so outside classes can start navigation without access to the private
     * openFundHouse.
     */
    public static void onFundHouseClick(FundHouseAdapter adapter, int position, View view) {
        adapter.openFundHouse(position, view);
    }

    private void openFundHouse(int position, View view) {
        Intent intent = new Intent(context, SchemeListActivity.class);
        // The FundHouse object travels as an Intent extra, so it must be Serializable or
        // Parcelable for this putExtra overload to apply.
        intent.putExtra("FundHouse", fundHouseList.get(position));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return fundHouseList.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the fund house ID; RecyclerView uses them only when stable ids are
        // enabled.
        return fundHouseList.get(position).getFundHouseID();
    }

    /**
     * Replaces the reference rather than copying it, then rebinds all rows since no finer change
     * is known.
     */
    public void updateList(List<FundHouse> list) {
        fundHouseList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.tvFundHouseName.setText(fundHouseList.get(position).getFundHouseName());
        // The listener captures the position at bind time; a new listener is set whenever the row
        // is rebound.
        holder.itemView.setOnClickListener(new AdapterClickListener(position, 2, this));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FundHouseAdapter.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_fund_house, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFundHouseName)
        TextView tvFundHouseName;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView field through the matching ViewBinding class.
            ButterKnife.bind(this,view);
        }
    }
}
