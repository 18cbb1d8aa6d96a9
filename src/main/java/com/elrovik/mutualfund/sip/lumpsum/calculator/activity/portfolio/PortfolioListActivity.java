/*
 * Lists the saved portfolio folios from DBPortFolio with a text search. onResume and a local
 * broadcast both clear portFolioList, refill it from the database and call refreshList.
 * refreshList makes the adapter on first use, reruns the current search through nameChanged and
 * switches between the list and empty_view. The receiver is registered in init during onCreate and
 * unregistered in onDestroy.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.PortFolioBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.constant.Constant;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBPortFolio;

import java.util.ArrayList;
import java.util.List;

public class PortfolioListActivity extends BaseActivity {

    @BindView(R.id.llRecyclerView)
    LinearLayout llRecyclerView;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.rvPortfolio)
    RecyclerView rvPortfolio;
    /**
     * Stays null until the first refreshList, which onResume runs; nameChanged returns early while
     * it is null.
     */
    public PortFolioAdapter adapter;
    /**
     * Handed to the adapter at its construction; the field is never reassigned, only cleared and
     * refilled in place, and it holds all loaded folios while the adapter may show a filtered
     * list.
     */
    private final List<PortFolioBean> portFolioList = new ArrayList<>();

    public final void init() {
        // Only broadcasts with this exact action reach folioDeletedReceiver; a sender using any
        // other action string leaves the list as it is until the next onResume.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                folioDeletedReceiver, new IntentFilter("com.elrovik.mutualfund.sip.lumpsum.calculator.foliodelete"));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvPortfolio.setLayoutManager(mLayoutManager);
        rvPortfolio.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Creates the adapter on the first call and hands it the list, filtered by the search text,
     * on every call. Shows empty_view instead of the list when there are no folios.
     */
    public final void refreshList() {
        if (adapter == null) {
            adapter = new PortFolioAdapter(portFolioList, this);
            rvPortfolio.setAdapter(adapter);
        }
        // Runs the search again on the reloaded list, which also hands the list to the adapter.
        nameChanged(((TextView) findViewById(R.id.edSearch)).getText());
        // Tests the full list, not the search result, so a search with no match keeps the list
        // container visible with no rows.
        if (portFolioList.size() == 0) {
            llRecyclerView.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            llRecyclerView.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fab)
    public void onButtonAddClick(View view) {
        startActivity(new Intent(this, AddPortFolioActivity.class));
    }

    @OnTextChanged(value = R.id.edSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void nameChanged(CharSequence text) {
        // Text restored after a rotation arrives before onResume makes the adapter; refreshList
        // applies it then.
        if (adapter == null) {
            return;
        }
        String str = text.toString();
        // An empty search puts the adapter back on the full list.
        if (str.isEmpty()) {
            adapter.updateList(portFolioList);
        } else {
            ArrayList<PortFolioBean> filterList = new ArrayList<>();
            for (PortFolioBean item : portFolioList) {
                // Scheme and fund house names match ignoring case; the folio number is matched on
                // its String.valueOf text, so typing 123 finds a folio number whose text contains
                // 123 anywhere.
                if (item.getSchemeName().toLowerCase().contains(str.toLowerCase())
                        || item.getFundHouseName().toLowerCase().contains(str.toLowerCase())
                        || String.valueOf(item.getFolioNumber()).contains(str.toLowerCase())) {
                    filterList.add(item);
                }
            }
            adapter.updateList(filterList);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_portfolio_list);
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and init uses the bound rvPortfolio, so
        // these calls keep this order.
        ButterKnife.bind(this);
        init();
        loadAdView(getString(R.string.Banner_folio_list));
        setTitle("Portfolio");
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(folioDeletedReceiver);
        super.onDestroy();
    }

    public final BroadcastReceiver folioDeletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as false, so only broadcasts that set IS_Delete to true
            // trigger a reload.
            if (intent.getBooleanExtra(Constant.IS_Delete, false)) {
                portFolioList.clear();
                portFolioList.addAll(DBPortFolio.getInstance(PortfolioListActivity.this).getAllFolio());
                refreshList();

            }
        }
    };

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up any database change made while another screen was in
        // front, such as AddPortFolioActivity started from the fab.
        portFolioList.clear();
        portFolioList.addAll(DBPortFolio.getInstance(PortfolioListActivity.this).getAllFolio());
        refreshList();
    }
}
