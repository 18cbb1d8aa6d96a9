/*
 * Provides three fixed fragment pages for a scheme. Page 0 shows daily NAVs and page 1 an
 * overview, both built from the same navList. Page 2 shows information from schemeDetails. Pages
 * are created on demand by FragmentStatePagerAdapter.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.MFDailyNavFragment;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.MFInformationFragment;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.MFOverviewFragment;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.DateWiseNAV;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.SchemeDetails;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The empty initial list is always replaced by the constructor argument.
     */
    public List<DateWiseNAV> navList = new ArrayList<>();
    public final SchemeDetails schemeDetails;

    public ViewPagerAdapter(FragmentManager fragmentManager, SchemeDetails schemeDetails, List<DateWiseNAV> navList) {
        super(fragmentManager);
        this.navList = navList;
        this.schemeDetails = schemeDetails;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases handled in getItem.
        return 3;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new MFDailyNavFragment(navList);
            case 1:
                return new MFOverviewFragment(navList);
            case 2:
                return new MFInformationFragment(schemeDetails);
        }
        // Reached only for an index outside 0 to 2, which getCount keeps the pager from
        // requesting.
        return null;
    }
}
