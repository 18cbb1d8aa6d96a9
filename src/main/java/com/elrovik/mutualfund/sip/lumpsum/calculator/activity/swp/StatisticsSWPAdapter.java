/*
 * Displays the monthly withdrawal schedule rows in a RecyclerView. Each BeanSWP becomes one row
 * showing year, month, starting balance, interest, withdrawal and ending balance. Money values are
 * formatted through AppController's printCurrency. The adapter keeps the caller's list reference,
 * so the caller fills that list and then calls notifyDataSetChanged.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.swp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

import java.util.ArrayList;

public class StatisticsSWPAdapter extends RecyclerView.Adapter<StatisticsSWPAdapter.MyViewHolder> {

    private final ArrayList<BeanSWP> swpList;

    @Override
    public int getItemCount() {
        return swpList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        BeanSWP swp = swpList.get(position);

        // Appending "" makes the int a String, so setText takes text rather than treating the
        // number as a string resource id.
        holder.yearView.setText(swp.getYear() + "");
        holder.monthView.setText(swp.getMonth() + "");
        holder.balanceBeginView.setText(AppController.getInstance().printCurrency(swp.getStartingBalance()));
        holder.interestView.setText(AppController.getInstance().printCurrency(swp.getInterestEarned()));
        holder.balanceEndView.setText(AppController.getInstance().printCurrency(swp.getEndinggBalance()));
        holder.withdrawalView.setText(AppController.getInstance().printCurrency(swp.getWithdrawal()));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_swp_statistics, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Looks up the six text views once per inflated row so binding only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView yearView, monthView, interestView, balanceBeginView, withdrawalView, balanceEndView;

        public MyViewHolder(View view) {
            super(view);
            yearView = view.findViewById(R.id.view_schedule_tv_year);
            monthView = view.findViewById(R.id.view_schedule_tv_month);
            balanceBeginView = view.findViewById(R.id.view_schedule_tv_balance_begin);
            interestView = view.findViewById(R.id.view_schedule_tv_interest_earned);
            balanceEndView = view.findViewById(R.id.view_schedule_tv_balance_end);
            withdrawalView = view.findViewById(R.id.view_schedule_tv_withdrawal);
        }
    }

    /**
     * Stores the list reference without copying it; rows added later by the caller appear after a
     * notify.
     */
    public StatisticsSWPAdapter(ArrayList<BeanSWP> list) {
        swpList = list;
    }
}
