/*
 * A fixed two-page adapter: index 0 gives the transferor fragment and every other index the
 * transferee one. getItem creates a new fragment each time it is called.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Two pages in tab order: the transferor schedule, then the transferee schedule.
 */
public class STPTabsPagerAdapter extends FragmentPagerAdapter {

    public STPTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        if (index == 0) {
            return new StatisticsSTPFTransferorFragment();
        }
        return new StatisticsSTPFTransfereeFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
