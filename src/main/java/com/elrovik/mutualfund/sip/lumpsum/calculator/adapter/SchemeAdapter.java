/*
 * Lists schemes with their names and a pin icon. Tapping the pin flips the pinned flag in both
 * DBScheme and the in-memory Scheme, then swaps the icon on that row directly. Row taps go through
 * a SchemeClickListener built with the code 2, this adapter and the scheme. The static
 * onSchemeClick forwards to notifyRequestClick, which hands the scheme to the registered
 * OnRequestClick callback.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBScheme;

import java.util.List;

public class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.MyViewHolder> {

    public final Context context;
    private List<Scheme> schemeList;

    /**
     * Set through setOnRequestClickListener; while null, request clicks are dropped.
     */
    public OnRequestClick requestClickListener;

    public SchemeAdapter(List<Scheme> schemeList, Context context) {
        this.schemeList = schemeList;
        this.context = context;
    }

    /**
     * Static entry point so outside classes can trigger the private notify path.
     */
    public static void onSchemeClick(SchemeAdapter adapter, Scheme scheme, View view) {
        adapter.notifyRequestClick(scheme, view);
    }

    private void notifyRequestClick(Scheme scheme, View view){
        if (requestClickListener != null){
            requestClickListener.onRequestClick(scheme);
        }
    }

    private void togglePinned(Scheme scheme, final MyViewHolder holder, View view){
        // The value written comes from the state before the flip, so a pinned scheme stores 0. The
        // in-memory flip must come after this line, or the same state would be written back.
        DBScheme.getInstance(context).setPinned(scheme.getSchemeID(), scheme.isPinned() ? 0 : 1);

        scheme.setPinned(!scheme.isPinned());

        // Only this holder's icon changes; no notify is issued, so other rows are not rebound.
        holder.imgPinned.setImageDrawable(scheme.isPinned()
                ? context.getResources().getDrawable(R.drawable.ic_pinned_fill)
                : context.getResources().getDrawable(R.drawable.ic_pinned_dark));
    }

    @Override
    public int getItemCount() {
        return schemeList.size();
    }

    @Override
    public long getItemId(int position) {
        return schemeList.get(position).getFundHouseID();
    }

    public void setOnRequestClickListener(OnRequestClick listener) {
        this.requestClickListener = listener;
    }

    /**
     * Callback receiving the tapped Scheme.
     */
    public interface OnRequestClick {
        void onRequestClick(Scheme scheme);
    }

    /**
     * Swaps the list reference and rebinds all rows.
     */
    public void updateList(List<Scheme> list) {
        schemeList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final Scheme scheme = schemeList.get(position);

        holder.tvSchemeName.setText(scheme.getSchemeName());
        holder.imgPinned.setImageDrawable(scheme.isPinned()
                ? context.getResources().getDrawable(R.drawable.ic_pinned_fill)
                : context.getResources().getDrawable(R.drawable.ic_pinned_dark));

        holder.itemView.setOnClickListener(new SchemeClickListener(2, this, scheme));
        // The lambda captures the Scheme object itself, so the toggle mutates the element held in
        // schemeList.
        holder.imgPinned.setOnClickListener(view -> togglePinned(scheme, holder, view));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SchemeAdapter.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_scheme, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSchemeName)
        TextView tvSchemeName;

        @BindView(R.id.imgPinned)
        ImageView imgPinned;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
