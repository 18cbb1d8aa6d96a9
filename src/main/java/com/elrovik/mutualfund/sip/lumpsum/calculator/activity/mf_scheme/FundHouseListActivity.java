/*
 * Shows a searchable list of fund houses read from DBFundHouse. onCreate inflates the layout,
 * binds views with ButterKnife and loads a banner ad. It then runs init, which refills
 * fundHouseList from the database and sets up the RecyclerView, and only after that builds the
 * adapter over that same list. nameChanged runs after each edit of the search field: it filters
 * the full list and passes the subset to the adapter, leaving fundHouseList unchanged.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.adapter.FundHouseAdapter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBFundHouse;

import java.util.ArrayList;
import java.util.List;

public class FundHouseListActivity extends BaseActivity {

    /**
     * Full list from the database; each search filters from this list, not from the adapter's
     * current subset.
     */
    private final List<FundHouse> fundHouseList = new ArrayList<>();
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rvFundHouse)
    RecyclerView rvFundHouse;

    public FundHouseAdapter fundHouseAdapter;
    public DBFundHouse fundHouseDb;

    public final void init() {
        fundHouseDb = DBFundHouse.getInstance(this);
        // Clearing first keeps a repeated init from duplicating rows.
        fundHouseList.clear();
        fundHouseList.addAll(fundHouseDb.getAllFundHouse());

        @SuppressLint("WrongConstant") LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        rvFundHouse.setLayoutManager(llm);
        rvFundHouse.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Case-insensitive substring match, so an empty search text matches every entry and restores
     * the full list. For example "ex" keeps "Example Fund", because "example fund" contains "ex".
     */
    @OnTextChanged(value = R.id.nameSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void nameChanged(CharSequence cs) {
        final String searchText = cs.toString();
        ArrayList<FundHouse> filteredList = new ArrayList<>();
        for (FundHouse fh : fundHouseList) {
            final String name = fh.getFundHouseName().toLowerCase();
            if (name.contains(searchText.toLowerCase())) {
                filteredList.add(fh);
            }
        }
        fundHouseAdapter.updateList(filteredList);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fund_house_list);
        super.onCreate(savedInstanceState);
        // Binding must come before init, which uses rvFundHouse.
        ButterKnife.bind(this);
        loadAdView(getString(R.string.Banner_FundHouseListActivity));
        init();
        if (fundHouseAdapter == null) {
            fundHouseAdapter = new FundHouseAdapter(fundHouseList, this);
            rvFundHouse.setAdapter(fundHouseAdapter);
        } else {
            fundHouseAdapter.notifyDataSetChanged();
        }

        setTitle("Fund House");
        getSupportActionBar().setSubtitle(R.string.title_mutual_funds_scheme);
    }
}
