/*
 * Lists schemes in one of two modes, chosen by the FundHouse extra. With a fund house, it counts
 * the visit, titles the screen with the house's name and shows a fund type spinner whose selection
 * loads that house's schemes from the database. Without one, it shows pinned schemes as the
 * watchlist and hides the spinner. Search text narrows the loaded schemeList across five text
 * fields, and a tapped scheme opens MFSchemeDetailActivity.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.adapter.FundTypeAdapter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.adapter.SchemeAdapter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundType;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBFundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBFundType;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBScheme;

import java.util.ArrayList;
import java.util.List;

public class SchemeListActivity extends BaseActivity {

    @BindView(R.id.rvScheme)
    RecyclerView rvScheme;
    @BindView(R.id.spFundType)
    Spinner spFundType;
    @BindView(R.id.llFundsTypeSP)
    LinearLayout llFundsTypeSP;

    /**
     * Holds the unfiltered schemes that the search works from; in fund-house mode it stays empty
     * until the spinner reports a selection.
     */
    private List<Scheme> schemeList = new ArrayList<>();

    public SchemeAdapter schemeAdapter;
    public FundTypeAdapter fundTypeAdapter;

    public FundHouse fundHouse;
    public DBScheme dbScheme;

    private final ArrayList<FundType> funTypeList = new ArrayList<>();

    /**
     * The "Scheme" key must match the one MFSchemeDetailActivity reads in its init.
     */
    private void launchSchemeDetail(Scheme scheme) {
        Intent intent = new Intent(this, MFSchemeDetailActivity.class);
        intent.putExtra("Scheme", scheme);
        startActivity(intent);
    }

    // Static bridge for CallbackRouter to the private handler.
    public static void openSchemeDetail(SchemeListActivity activity, Scheme scheme) {
        activity.launchSchemeDetail(scheme);
    }

    public final void init() {
        fundHouse = (FundHouse) getIntent().getSerializableExtra("FundHouse");
        dbScheme = DBScheme.getInstance(this);

        // Cleared first so that a repeated init does not duplicate the database rows.
        funTypeList.clear();
        funTypeList.addAll(DBFundType.getInstance(this).getAllFungType());
        if (funTypeList != null) {
            // A synthetic "All" entry with ID 0 goes at index 0, and spinnerItemSelected treats
            // that index as having no fund type filter.
            FundType fundType = new FundType();
            fundType.setFundType("All");
            fundType.setFundTypeID(0);
            funTypeList.add(0, fundType);
            fundTypeAdapter = new FundTypeAdapter(this, funTypeList);
            spFundType.setAdapter(fundTypeAdapter);
            fundTypeAdapter.notifyDataSetChanged();
        }

        if (fundHouse != null) {
            DBFundHouse.getInstance(this).updateFundHouseVisitCount(fundHouse.getFundHouseID());
            setTitle(fundHouse.getFundHouseName());
            llFundsTypeSP.setVisibility(View.VISIBLE);
        } else {
            schemeList = dbScheme.getPinnedItem();
            setTitle(getString(R.string.str_watchlist));
            llFundsTypeSP.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvScheme.setLayoutManager(layoutManager);
        rvScheme.setItemAnimator(new DefaultItemAnimator());
    }

    @OnTextChanged(value = R.id.edtSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void nameChanged(CharSequence charSequence) {
        // Case is ignored and the text may match anywhere in any of the five fields. Empty text
        // matches every scheme, so clearing the box shows all of schemeList again.
        String name = charSequence.toString().toLowerCase();
        ArrayList<Scheme> list = new ArrayList<>();
        for (Scheme scheme : schemeList) {
            if (scheme.getFundHouseName().toLowerCase().contains(name) ||
                    scheme.getCategoryName().toLowerCase().contains(name) ||
                    scheme.getSchemeName().toLowerCase().contains(name) ||
                    scheme.getFundType().toLowerCase().contains(name) ||
                    scheme.getSchemeType().toLowerCase().contains(name)) {
                list.add(scheme);
            }
        }
        // Only the adapter gets the filtered list, and schemeList stays whole, so each new search
        // starts from every loaded scheme.
        schemeAdapter.updateList(list);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_scheme_list);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        loadAdView(getString(R.string.Banner_SchemeListActivity));
        init();
        // The adapter is created once and then reused. In fund-house mode it starts with the empty
        // list, because the spinner's selection arrives after onCreate.
        if (fundHouse != null || schemeList != null) {
            if (schemeAdapter == null) {
                schemeAdapter = new SchemeAdapter(schemeList, this);
                rvScheme.setAdapter(schemeAdapter);
            } else {
                schemeAdapter.notifyDataSetChanged();
            }
            schemeAdapter.setOnRequestClickListener(scheme -> launchSchemeDetail(scheme));
        }
    }


    @OnItemSelected(value = R.id.spFundType, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void spinnerItemSelected(Spinner spin, int position) {
        // In watchlist mode nothing runs here, since fundHouse is null and the spinner is hidden.
        if (fundHouse != null) {
            if (position == 0) {
                // Position 0 is the "All" entry, so every scheme of the fund house is loaded.
                schemeList = dbScheme.getAllSchemeByFundHouse(fundHouse.getFundHouseID());
            } else {
                // For any other position, the spinner adapter's item id is passed to the query as
                // the fund type ID.
                schemeList = dbScheme.getAllSchemeByFundHouseFundType(fundHouse.getFundHouseID(), (int) fundTypeAdapter.getItemId(position));
            }
            schemeAdapter.updateList(schemeList);
        }
    }
}
