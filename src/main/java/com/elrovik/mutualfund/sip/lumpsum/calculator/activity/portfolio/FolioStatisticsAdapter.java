/*
 * Lists folio performance entries in a RecyclerView, one view_folio_performance row per entry.
 * Each holder looks up its seven TextViews once, when it is created. onBindViewHolder fills them
 * with the entry's date and with amounts, NAV price and units formatted through AppController. The
 * list reference is fixed at construction, so to show new data the caller must change that same
 * list and notify the adapter.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FolioPerformanceBean;

import java.util.ArrayList;

public class FolioStatisticsAdapter extends RecyclerView.Adapter<FolioStatisticsAdapter.MyViewHolder> {

    private final ArrayList<FolioPerformanceBean> folioList;

    public FolioStatisticsAdapter(ArrayList<FolioPerformanceBean> list) {
        this.folioList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_folio_performance, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        FolioPerformanceBean model = folioList.get(position);
        // The date is shown exactly as stored in the bean, without any formatting.
        holder.dateView.setText(model.getDate());
        holder.sipAmountView.setText(AppController.getInstance().printCurrency(model.getSIPAmount()));
        holder.navPriceView.setText(AppController.getInstance().printNAVPrice(model.getNAVPrice()));
        // Units and unit balance go through the two-decimal unit formatter, while the money values
        // go through printCurrency.
        holder.unitView.setText(AppController.getInstance().printUnitWith2Decimal(model.getUnit()));
        holder.unitBalanceView.setText(AppController.getInstance().printUnitWith2Decimal(model.getUnitBalance()));
        holder.investmentAmountView.setText(AppController.getInstance().printCurrency(model.getInvestedAmount()));
        holder.marketValueView.setText(AppController.getInstance().printCurrency(model.getMarketValue()));

    }

    @Override
    public int getItemCount() {
        return folioList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateView;
        public final TextView sipAmountView;
        public final TextView navPriceView;
        public final TextView unitView;
        public final TextView unitBalanceView;
        public final TextView investmentAmountView;
        public final TextView marketValueView;

        /**
         * findViewById runs only here, once per holder; onBindViewHolder reuses these references
         * whenever the holder is recycled for another position.
         */
        public MyViewHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.tvDate);
            sipAmountView = view.findViewById(R.id.tvSIPAmount);
            navPriceView = view.findViewById(R.id.tvNAVPrice);
            unitView = view.findViewById(R.id.tvUnit);
            unitBalanceView = view.findViewById(R.id.tvUnitBalance);
            investmentAmountView = view.findViewById(R.id.tvInvestmentAmount);
            marketValueView = view.findViewById(R.id.tvMarketValue);
        }
    }
}
