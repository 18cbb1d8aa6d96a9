/*
 * Lists date-wise NAV entries, each showing its date, its NAV and the change against the entry
 * just before it in the list. The change is shown as an absolute value with 5 decimals plus a
 * percentage with 2 decimals. A negative difference is colored red, and a zero or positive one
 * green. NAV values arrive as strings and are parsed to float on every bind.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.DateWiseNAV;

import java.util.List;

public class MFDailyAdapter extends RecyclerView.Adapter<MFDailyAdapter.MyViewHolder> {

    public final List<DateWiseNAV> navList;

    public MFDailyAdapter(List<DateWiseNAV> navList) {
        this.navList = navList;
    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        DateWiseNAV nav = navList.get(position);

        holder.tvDate.setText(nav.getDate());
        holder.tvPrice.setText(nav.getNav());

        // change against the previous entry in the list
        if (navList.size() != position && position != 0) {
            // diff is the previous entry minus this one. For previous 10.5 and current 10.0, diff
            // is 0.5 and per is 0.5 / 10.0 * 100 = 5.00. Any NAV string that is not numeric makes
            // parseFloat throw NumberFormatException.
            float diff = Float.parseFloat(navList.get(position - 1).getNav()) - Float.parseFloat(navList.get(position).getNav());
            // Float division does not throw; a current NAV of 0 yields an infinite or NaN
            // percentage.
            float per = (Float.parseFloat(navList.get(position - 1).getNav()) - Float.parseFloat(navList.get(position).getNav()))
                    / Float.parseFloat(navList.get(position).getNav()) * 100;

            // A negative diff already carries its own minus sign from String.format, so only
            // non-negative values get a "+". Formatting uses the default locale's decimal
            // separator.
            holder.tvDifferance.setText((diff < 0 ? "" : "+") + "" + String.format("%.5f", diff) + " (" + String.format("%.2f", per) + "%)");
            holder.tvDifferance.setTextColor(
                    (diff < 0)
                            ? AppController.getInstance().getResources().getColor(R.color.red)
                            : AppController.getInstance().getResources().getColor(R.color.green)
            );
        } else {
            holder.tvDifferance.setText("-");
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MFDailyAdapter.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_daily_mf_scheme, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvDifferance)
        TextView tvDifferance;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
