/*
 * Shows one scheme's latest net asset value, its change from the previous entry, and a three-tab
 * pager of NAV history, returns and details. onCreate binds the views, and init reads the Scheme
 * extra and links pager swipes to tab selection. If a scheme arrived, onCreate then requests its
 * data by SchemeCode. The response callback parses the JSON, fills navList and schemeDetails,
 * builds the pager and tabs, and fills the header views. Tab taps move the pager and pager swipes
 * select the tab, so the two stay in step.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.adapter.ViewPagerAdapter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.api.ApiExecutor;
import com.elrovik.mutualfund.sip.lumpsum.calculator.api.ApiNameConst;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.DateWiseNAV;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.Response;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.SchemeDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MFSchemeDetailActivity extends BaseActivity implements ActionBar.TabListener {

    /**
     * Tab order must match the pager's page order, because a tab's position is used as the page
     * index.
     */
    private final String[] tabs = {"Daily Nav", "Returns", "Information"};
    public final ArrayList<DateWiseNAV> navList;
    @BindView(R.id.tvSchemeName)
    TextView tvSchemeName;
    @BindView(R.id.tvNavPrice)
    TextView tvNavPrice;
    @BindView(R.id.tvNavDifference)
    TextView tvNavDifference;
    @BindView(R.id.tvNavDate)
    TextView tvNavDate;
    @BindView(R.id.pager)
    ViewPager pager;

    private ActionBar actionBar;

    public SchemeDetails schemeDetails;
    public Scheme scheme;

    public MFSchemeDetailActivity() {
        navList = new ArrayList<>();
    }


    private void handleNavResponse(String response) {
        Gson gson = new Gson();
        Response navResponse = gson.fromJson(response, Response.class);
        // Status is compared ignoring case, and any other value leaves the screen empty and only
        // shows a toast.
        if (navResponse.getStatus().equalsIgnoreCase("SUCCESS")) {
            List<DateWiseNAV> list = navResponse.getDateWiseNAV();
            // Cleared first so that a repeated response replaces the entries instead of adding to
            // them.
            navList.clear();
            navList.addAll(list);

            this.schemeDetails = navResponse.getSchemeDetails();
            // With no NAV entries nothing is built, not even the tabs.
            if (navList.size() > 0) {

                setupViewPager();

                // Stays as the current time if the entry's date can't be parsed, so the label then
                // shows today.
                Date date = new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

                tvSchemeName.setText(schemeDetails.getSchemeName());
                // Entry 0 is treated as the latest, and its NAV string is parsed and shown to four
                // decimals.
                tvNavPrice.setText(String.format("%.4f", Float.parseFloat(navList.get(0).getNav())));

                try {
                    date = dateFormat.parse(navList.get(0).getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvNavDate.setText("Nav as on " + new SimpleDateFormat("dd MMM, yyyy").format(date));

                // The change needs the two latest entries, 0 and 1.
                if (navList.size() > 1) {
                    float dif = Float.parseFloat(navList.get(0).getNav()) - Float.parseFloat(navList.get(1).getNav());
                    // Worked example: NAVs 10.5 then 10.0 give dif 0.5 and per 5, shown as "+0.50
                    // (5.00%)" in green. NAVs 9.5 then 10.0 give "-0.50 (5.00%)" in red, where the
                    // sign comes only from dif because per is made absolute. A zero change gets
                    // "+" and green.
                    float per = dif / Float.parseFloat(navList.get(1).getNav()) * 100;
                    String str = (dif < 0 ? "" : "+") + String.format("%.2f", dif) + " (" + String.format("%.2f", Math.abs(per)) + "%)";

                    tvNavDifference.setText(str);
                    tvNavDifference.setTextColor((dif < 0) ? getResources().getColor(R.color.red) : getResources().getColor(R.color.green));
                }
            }
        } else {
            showToast("Data Not Available");
        }
    }

    // Static bridge for CallbackRouter to the private handler.
    public static void onNavResponse(MFSchemeDetailActivity activity, String response) {
        activity.handleNavResponse(response);
    }


    /**
     * Needs schemeDetails and navList to be filled already, because the adapter is built from them
     * here.
     */
    private void setupViewPager() {
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), this.schemeDetails, this.navList);
        pager.setAdapter(adapter);

        if (this.schemeDetails != null) {
            setTitle(this.schemeDetails.getSchemeName());
            getSupportActionBar().setSubtitle(this.schemeDetails.getSchemeCategory());
        }

        // Each added tab has this activity as its listener, so selecting it calls onTabSelected,
        // which moves the pager to the tab's position.
        for (String tabText : tabs) {
            ActionBar.Tab tab = actionBar.newTab();
            tab.setText(tabText);
            tab.setTabListener(this);
            actionBar.addTab(tab);
        }
    }

    public final void init() {

        // Null when the extra is absent, in which case onCreate makes no request and the screen
        // stays empty.
        scheme = (Scheme) getIntent().getSerializableExtra("Scheme");


        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                // After a rotation the pager restores its page while setupViewPager has yet to add
                // the tabs; the first tab added then selects its page.
                if (position < actionBar.getTabCount())
                    actionBar.setSelectedNavigationItem(position);
            }

            @Override
            public void onPageScrolled(final int arg0, final float arg1, final int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(final int arg0) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_m_f_scheme);
        // The layout is set before super.onCreate and ButterKnife.bind runs after it, so the bound
        // views exist when bind looks them up.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        loadAdView(getString(R.string.Banner_MFSchemeDetailActivity));
        init();

        if (scheme != null) {

            int schemeCode = scheme.getSchemeCode();

            HashMap<String, String> map = new HashMap<>();
            map.put("SchemeCode", String.valueOf(schemeCode));

            ApiExecutor.getInstance().callApi(this, map,
                    ApiNameConst.GetMFScheme, true, true,
                    response -> handleNavResponse(response));
        }
    }

    @Override
    public void onTabReselected(ActionBar.Tab arg0, FragmentTransaction arg1) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction arg1) {
        // Keeps the pager on the page that matches the tapped tab, while the listener set in init
        // handles the reverse direction.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab arg0, FragmentTransaction arg1) {

    }
}
