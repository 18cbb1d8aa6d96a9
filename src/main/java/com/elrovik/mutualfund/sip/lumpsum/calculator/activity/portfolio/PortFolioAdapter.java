/*
 * Shows saved portfolio folios as RecyclerView rows with scheme name, invested amount and market
 * value, and handles three actions per row. Tapping the row opens FolioDetailActivity, and the
 * edit icon opens AddPortFolioActivity, each with the folio as the PortFolio extra. The delete
 * icon asks for confirmation in a DeleteDialog, then deletes the folio from DBPortFolio by its ID,
 * shows a toast and sends a local foliodelete broadcast. The adapter's own list changes only
 * through updateList.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.PortFolioBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.constant.Constant;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBPortFolio;
import com.elrovik.mutualfund.sip.lumpsum.calculator.dialog.DeleteDialog;

import java.util.List;

public class PortFolioAdapter extends RecyclerView.Adapter<PortFolioAdapter.MyViewHolder> {

    private List<PortFolioBean> portFolioBeanList;
    public final Context context;

    public PortFolioAdapter(List<PortFolioBean> listData, Context context) {
        portFolioBeanList = listData;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_folio_list, parent, false);
        return new MyViewHolder(view);
    }

    public void updateList(List<PortFolioBean> listData) {
        portFolioBeanList = listData;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Uses the folio ID as the item ID; RecyclerView only consults this value when stable IDs
        // are enabled.
        return portFolioBeanList.get(position).getFolioID();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvSchemeName.setText(portFolioBeanList.get(position).getSchemeName());
        holder.tvInvestmentValue.setText(AppController.getInstance().printCurrency(portFolioBeanList.get(position).getInvestmentValue()));
        holder.tvMarketValue.setText(AppController.getInstance().printCurrency(portFolioBeanList.get(position).getMarketValue()));

        // Each handler captures the position given at bind time. updateList redraws all rows,
        // which rebinds them and replaces these handlers with ones that use the new positions.
        holder.itemView.setOnClickListener(v -> openDetail(PortFolioAdapter.this, position, v));
        holder.imgEdit.setOnClickListener(v -> openEdit(PortFolioAdapter.this, position, v));
        holder.imgDelete.setOnClickListener(v -> confirmDelete(PortFolioAdapter.this, position, v));

    }

    @Override
    public int getItemCount() {
        return portFolioBeanList.size();
    }

    static void openDetail(final PortFolioAdapter adapter, final int position, View view) {
        Intent intent = new Intent(adapter.context, FolioDetailActivity.class);
        intent.putExtra("PortFolio", adapter.portFolioBeanList.get(position));
        adapter.context.startActivity(intent);
    }

    static void openEdit(final PortFolioAdapter adapter, final int position, View view) {

        Intent intent = new Intent(adapter.context, AddPortFolioActivity.class);
        intent.putExtra("PortFolio", adapter.portFolioBeanList.get(position));
        adapter.context.startActivity(intent);
    }

    static void confirmDelete(final PortFolioAdapter adapter, final int position, View view1) {
        DeleteDialog deleteDialog = new DeleteDialog(adapter.context);
        deleteDialog.setOnDeleteClickListener(() -> deleteItem(adapter, position));
        deleteDialog.show();
        // This redraw runs as soon as the dialog opens, whether or not the user goes on to confirm
        // the delete.
        adapter.notifyDataSetChanged();
    }

    private static void deleteItem(final PortFolioAdapter adapter, final int position) {
        // The boolean from deleteByFolioID picks the toast text. The broadcast below is sent
        // whether or not the delete succeeded, and portFolioBeanList itself is left unchanged.
        boolean isTrue = DBPortFolio.getInstance(adapter.context).deleteByFolioID(adapter.portFolioBeanList.get(position).getFolioID());
        Toast.makeText(adapter.context, isTrue ? "Item Remove Successfully" : "Item Not Remove", Toast.LENGTH_LONG).show();

        Intent intent = new Intent("com.elrovik.mutualfund.sip.lumpsum.calculator.foliodelete");
        // Receivers of this action can recognize a delete by the Constant.IS_Delete flag, which is
        // always true here.
        intent.putExtra(Constant.IS_Delete, true);
        //  Send the broadcast
        LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(intent);
    }

    // MyView Holder Implement
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSchemeName)
        TextView tvSchemeName;
        @BindView(R.id.tvMarketValue)
        TextView tvMarketValue;
        @BindView(R.id.tvInvestmentValue)
        TextView tvInvestmentValue;
        @BindView(R.id.imgDelete)
        ImageView imgDelete;
        @BindView(R.id.imgEdit)
        ImageView imgEdit;


        /**
         * ButterKnife fills the five annotated fields from the row view, so they are ready to use
         * as soon as the constructor returns.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
