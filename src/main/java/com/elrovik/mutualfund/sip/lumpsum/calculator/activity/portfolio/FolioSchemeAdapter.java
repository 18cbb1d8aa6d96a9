/*
 * Shows a list of Scheme objects as rows of scheme names in a RecyclerView and passes a tapped
 * row's Scheme to a listener. onCreateViewHolder inflates view_folio_scheme rows, the holder binds
 * its TextView through ButterKnife, and onBindViewHolder fills in the name and sets the click
 * handler. updateList swaps in a new list and redraws every row.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;

import java.util.List;

public class FolioSchemeAdapter extends RecyclerView.Adapter<FolioSchemeAdapter.MyViewHolder> {

    private List<Scheme> schemeList;
    public OnRequestClick requestClickListener;

    public FolioSchemeAdapter(List<Scheme> schemeList, Context context) {
        this.schemeList = schemeList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_folio_scheme, parent, false);
        return new MyViewHolder(view);
    }

    public void updateList(List<Scheme> schemeList) {
        this.schemeList = schemeList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Returns the row's fund house ID rather than its position; RecyclerView only consults
        // this value when stable IDs are enabled on the adapter.
        return schemeList.get(position).getFundHouseID();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Scheme scheme = schemeList.get(position);
        holder.tvSchemeName.setText(scheme.getSchemeName());
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still receives taps; with no listener set, the tap does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (requestClickListener != null) {
                requestClickListener.onRequestClick(scheme);
            }

        });
    }


    public void setOnRequestClickListener(OnRequestClick listener) {
        this.requestClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return schemeList.size();
    }

    public interface OnRequestClick {
        void onRequestClick(Scheme scheme);
    }

    // MyView Holder Implement
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSchemeName)
        TextView tvSchemeName;

        public MyViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
