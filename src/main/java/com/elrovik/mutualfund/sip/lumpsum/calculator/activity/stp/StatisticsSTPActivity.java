/*
 * Shows the statistics screen for a systematic transfer plan as two action-bar tabs, titled for
 * the transferor and transferee schemes, over a ViewPager whose pages come from
 * STPTabsPagerAdapter. onCreate sets the layout and titles, then init wires up the ad banner, the
 * pager and the tabs. Tabs and pages are kept in step by position in both directions: selecting a
 * tab moves the pager, and a swipe selects the tab. Only the index links them, so the order of the
 * titles array must match the page order of the pager adapter.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;

public class StatisticsSTPActivity extends BaseActivity implements
        ActionBar.TabListener {

    private ActionBar actionBar;

    // Tab titles
    private final String[] tabs = {"Transferor Scheme", "Transferee Scheme"};
    private STPTabsPagerAdapter mAdapter;

    private ViewPager viewPager;

    /**
     * Must run after setContentView, because it looks up the pager in the inflated layout;
     * onCreate keeps that order.
     */
    public final void init() {
        loadAdView(getString(R.string.Banner_stp_statistic));
        viewPager = findViewById(R.id.viewpager);

        mAdapter = new STPTabsPagerAdapter(getSupportFragmentManager());
        actionBar = getSupportActionBar();
        viewPager.setAdapter(mAdapter);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Adding Tab to tabs
        for (String tab_name : tabs) {
            // Each tab gets this activity as its listener, and its index equals its position in
            // tabs, which onTabSelected passes straight to the pager.
            actionBar.addTab(actionBar.newTab().setText(tab_name)
                    .setTabListener(this));
        }

        /**
         * on swiping the viewpager make respective tab selected
         * */
        viewPager
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // on changing the page
                        // make respected tab selected
                        actionBar.setSelectedNavigationItem(position);
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }
                });

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistics_stp);
        super.onCreate(savedInstanceState);
        setTitle("Statistics");
        getSupportActionBar().setSubtitle("Systematic Transfer Plan");
        init();
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // on tab selected
        // show respected fragment view
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

}
