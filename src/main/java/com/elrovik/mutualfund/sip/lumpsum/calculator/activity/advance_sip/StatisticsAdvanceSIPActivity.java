/*
 * Shows a vertical list of SIPBean rows, received under the intent extra "ListSIPBean", through
 * StatisticsSIPAdapter. It also sets a fixed title and subtitle and loads a banner ad.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.advance_sip;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip.StatisticsSIPAdapter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.SIPBean;

import java.util.ArrayList;

public class StatisticsAdvanceSIPActivity extends BaseActivity {


    private ArrayList<SIPBean> listSIPBeanHeder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place for anything the
        // superclass does during onCreate.
        setContentView(R.layout.activity_statistics_sip);
        super.onCreate(savedInstanceState);
       listSIPBeanHeder = new ArrayList<>();
        setTitle("Statistics");
        getSupportActionBar().setSubtitle("Systematic Investment Plan");
        loadAdView(getString(R.string.Banner_sip_statistic));
        statisticsRecycler = findViewById(R.id.sip_statistics);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        statisticsRecycler.setLayoutManager(mLayoutManager);
        statisticsRecycler.setItemAnimator(new DefaultItemAnimator());
        // Unchecked cast: the caller must put an ArrayList of SIPBean under exactly this key. If
        // the extra is missing, getSerializableExtra returns null and that null is passed to the
        // adapter.
        ArrayList<SIPBean> sipList = (ArrayList<SIPBean>) getIntent().getSerializableExtra("ListSIPBean");
        StatisticsSIPAdapter statisticsAdapter = new StatisticsSIPAdapter(sipList);
        statisticsRecycler.setAdapter(statisticsAdapter);
    }

    /**
     * Public and assigned only in onCreate, so it is null before onCreate has run.
     */
    public RecyclerView statisticsRecycler;

}
