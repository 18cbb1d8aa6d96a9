/*
 * Binds each BeanSTP of a schedule to one row inflated from view_stp_statistics, showing the year,
 * the month and four money amounts. The adapter keeps the caller's list by reference. The
 * fragments append rows to that same list and then call notifyDataSetChanged, so new rows appear
 * without a new list being passed in.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

import java.util.ArrayList;

public class StatisticsSTPAdapter extends RecyclerView.Adapter<StatisticsSTPAdapter.MyViewHolder> {

    /**
     * Shared with the owning fragment, so getItemCount reports the list's current size each time
     * it is called.
     */
    private final ArrayList<BeanSTP> stpList;

    public StatisticsSTPAdapter(ArrayList<BeanSTP> stpList) {
        this.stpList = stpList;
    }

    @Override
    public int getItemCount() {
        return stpList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BeanSTP bean = stpList.get(position);

        // Concatenating with an empty string turns the int into text; an int passed directly to
        // setText would be taken as a string resource ID.
        holder.tvYear.setText(bean.getYear() + "");

        holder.tvMonth.setText(bean.getMonth() + "");
        // All four money columns go through AppController's printCurrency, so they are formatted
        // the same way.
        holder.tvBalanceBegin.setText(AppController.getInstance().printCurrency(bean.getStartingBalance()));
        holder.tvInterestEarned.setText(AppController.getInstance().printCurrency(bean.getInterestEarned()));
        holder.tvBalanceEnd.setText(AppController.getInstance().printCurrency(bean.getEndinggBalance()));
        holder.tvTransferedBalance.setText(AppController.getInstance().printCurrency(bean.getTransferredBalance()));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_stp_statistics, parent, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvYear;
        public final TextView tvMonth;
        public final TextView tvBalanceBegin;
        public final TextView tvInterestEarned;
        public final TextView tvBalanceEnd;
        public final TextView tvTransferedBalance;

        /**
         * Each view is looked up once when the row is created, so binding only sets text and does
         * no lookups.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.view_schedule_tv_year);
            tvMonth = itemView.findViewById(R.id.view_schedule_tv_month);
            tvBalanceBegin = itemView.findViewById(R.id.view_schedule_tv_balance_begin);
            tvInterestEarned = itemView.findViewById(R.id.view_schedule_tv_interest_earned);
            tvBalanceEnd = itemView.findViewById(R.id.view_schedule_tv_balance_end);

            tvTransferedBalance = itemView.findViewById(R.id.view_schedule_tv_transferred_balsnce);
        }

    }
}
