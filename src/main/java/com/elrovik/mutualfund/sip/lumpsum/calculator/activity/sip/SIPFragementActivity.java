/*
 * Builds the SIP planner screen in a fixed order. onCreate sets the layout before the base setup,
 * then init wires a FragmentPagerAdapter that maps page 0, page 1 and any other index to the three
 * calculator fragments. init also adds one action-bar tab per title and keeps tab and page
 * selection in step through two listeners. The tabs array alone sets the page count, so a new
 * title needs a matching case in getItem.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;

/**
 * Hosts the three SIP planner tabs over one ViewPager, opening on the "Position" extra ("0", "1"
 * or "2"). Tab clicks move the pager and swipes select the tab.
 */
public class SIPFragementActivity extends BaseActivity implements
        ActionBar.TabListener {

    private ActionBar actionBar;

    // Tab titles
    private final String[] tabs = {"SIP Planner", "Maturity Amount", "Investment Period"};

    private ViewPager viewPager;

    public final void init() {
        viewPager = findViewById(R.id.viewpager);
        actionBar = getSupportActionBar();
        // FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem is
        // called only when no fragment exists yet for that page.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new MonthlySIPFragment();
                    case 1:
                        return new MaturityAmountFragment();
                    // Any index past 1 gives the investment-period page.
                    default:
                        return new InvestmentPeriodFragment();
                }
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        // Needs a theme with an action bar, since actionBar is used here without a null check.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Tabs are added in the pager's page order.
        for (String tab_name : tabs) {
            actionBar.addTab(actionBar.newTab().setText(tab_name)
                    .setTabListener(this));
        }

        viewPager
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the tab bar in step with swipes. Selecting the tab calls
                        // onTabSelected, which sets the same page again to no further effect.
                        actionBar.setSelectedNavigationItem(position);
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }
                });

        // Position must be a numeric string extra; Integer.parseInt throws NumberFormatException
        // when it is missing or not a number. For example, "1" opens Maturity Amount.
        viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("Position")));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistics_stp);
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

}
