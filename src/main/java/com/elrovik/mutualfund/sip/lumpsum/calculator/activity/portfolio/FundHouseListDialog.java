/*
 * Shows fund houses in a dialog with a search box and broadcasts the one the user taps. onCreate
 * sets up the RecyclerView with a FolioFundHouseAdapter over the full list and routes its clicks
 * to selectHouse. Typing in nameSearch filters the full list and hands the matches to the adapter,
 * while the original list is kept for later searches. selectHouse sends a local broadcast carrying
 * the chosen house, then hides the dialog.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundHouse;

import java.util.ArrayList;
import java.util.List;

public class FundHouseListDialog extends Dialog {

    @BindView(R.id.rvFundHouse)
    RecyclerView rvFundHouse;

    public final BaseActivity activity;
    public FolioFundHouseAdapter adapter;
    private List<FundHouse> list = new ArrayList<>();

    public FundHouseListDialog(BaseActivity activity, List<FundHouse> list) {
        super(activity, R.style.mydialog);
        this.activity = activity;
        this.list = list;
    }


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_house_list);
        ButterKnife.bind(this);

        RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(activity);
        rvFundHouse.setLayoutManager(recyclerLayoutManager);
        rvFundHouse.setItemAnimator(new DefaultItemAnimator());

        // The adapter is created only on the first onCreate; if one already exists, its data is
        // redrawn instead of being replaced. The click listener is set again in either case.
        if (adapter == null) {
            adapter = new FolioFundHouseAdapter(list, activity, this);
            rvFundHouse.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setOnRequestClickListener(house -> selectHouse(this, house));
    }

    public static void selectHouse(FundHouseListDialog dialog, FundHouse house) {
        Intent intent = new Intent("com.elrovik.mutualfund.sip.lumpsum.calculator.fundUpdated");
        intent.putExtra("FundHouse", house);
        intent.putExtra("FundSelected", true);
        //  Send the broadcast
        LocalBroadcastManager.getInstance(dialog.activity).sendBroadcast(intent);
        // hide() leaves the dialog created rather than dismissing it.
        dialog.hide();
    }

    @OnTextChanged(value = R.id.nameSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void nameChanged(CharSequence s) {
        String key = s.toString();
        ArrayList<FundHouse> tmpList = new ArrayList<>();
        // Matching is a case-insensitive substring test, so a search for "pha" keeps "Alpha Fund",
        // and an empty search keeps every house.
        for (FundHouse house : list) {
            if (house.getFundHouseName().toLowerCase().contains(key.toLowerCase()))
                tmpList.add(house);

        }
        adapter.updateList(tmpList);

    }
}
