/*
 * Shows a searchable list of schemes in a dialog and reports the one the user picks. With a fund
 * house it shows a fund type spinner whose choice reloads schemeList from DBScheme, and it bumps
 * that house's visit count; without one it shows the list passed to the constructor. The search
 * box filters the current schemeList. A click in FolioSchemeAdapter ends in
 * broadcastSchemeSelected, which sends a local fundUpdated broadcast carrying the scheme and hides
 * the dialog.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundType;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBFundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBFundType;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBScheme;

import java.util.ArrayList;
import java.util.List;

public class SchemeListDialog extends Dialog {

    @BindView(R.id.spFundType)
    Spinner spFundType;
    @BindView(R.id.llFundsTypeSP)
    LinearLayout llFundsTypeSP;
    @BindView(R.id.rvScheme)
    RecyclerView rvScheme;
    public final BaseActivity activity;
    /**
     * Set in onCreate; spinnerItemSelected uses it, so it relies on onCreate having run first.
     */
    public DBScheme dbScheme;
    public final FundHouse fundHouse;
    public FundTypeAdapter mFundTypeAdapter;
    public FolioSchemeAdapter mFolioSchemeAdapter;

    /**
     * Starts as the constructor's list and is replaced on each spinner selection; the search
     * always filters whichever list is current.
     */
    private List<Scheme> schemeList = new ArrayList<>();
    private final ArrayList<FundType> funTypeList = new ArrayList<>();

    public SchemeListDialog(BaseActivity _activity, List<Scheme> _schemeList, FundHouse _fundHouse) {
        super(_activity, R.style.mydialog);
        activity = _activity;
        fundHouse = _fundHouse;
        schemeList = _schemeList;
    }

    private void broadcastSchemeSelected(Scheme scheme) {
        Intent intent = new Intent("com.elrovik.mutualfund.sip.lumpsum.calculator.fundUpdated");
        intent.putExtra("Scheme", scheme);
        intent.putExtra("SchemeSelected", true);
        // Goes only to receivers registered with LocalBroadcastManager in this app for the
        // fundUpdated action.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // hide, unlike dismiss, leaves the dialog created, so a later show reuses its views,
        // chosen fund type and adapter without running onCreate again.
        this.hide();
    }

    // Static bridge for CallbackRouter to the private handler.
    public static void onSchemeSelected(SchemeListDialog dialog, Scheme scheme) {
        dialog.broadcastSchemeSelected(scheme);
    }

    @OnItemSelected(R.id.spFundType)
    public void spinnerItemSelected(Spinner spinner, int position) {
        if (fundHouse != null) {
            // Position 0 is the All entry that onCreate inserts at index 0, so it loads every
            // scheme of the house instead of querying by a fund type.
            if (position == 0) {
                schemeList = dbScheme.getAllSchemeByFundHouse(fundHouse.getFundHouseID());
            } else {
                // Other positions use the adapter's item id as the fund type id, cast to int for
                // the query.
                long fundTypeId = mFundTypeAdapter.getItemId(position);

                schemeList = dbScheme.getAllSchemeByFundHouseFundType(fundHouse.getFundHouseID(),
                        (int) fundTypeId);
            }
            // Only the adapter gets the new list; text already in edtSearch is applied to it on
            // the next change of that text.
            mFolioSchemeAdapter.updateList(schemeList);
        }
    }

    /**
     * Filters the current schemeList, so a search stays within the selected fund type. Each field
     * and the typed text are lowercased, so the match ignores case.
     */
    @OnTextChanged(value = R.id.edtSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void nameChanged(CharSequence text) {
        // Lowercased once here; an empty search matches every scheme, since any string contains
        // the empty string, so clearing the box restores the whole current list.
        String str = text.toString().toLowerCase();
        ArrayList<Scheme> filterList = new ArrayList<>();
        for (Scheme item : schemeList) {
            if (item.getFundHouseName().toLowerCase().contains(str)
                    || item.getCategoryName().toLowerCase().contains(str)
                    || item.getSchemeName().toLowerCase().contains(str)
                    || item.getFundType().toLowerCase().contains(str)
                    || item.getSchemeType().toLowerCase().contains(str)) {
                filterList.add(item);
            }
        }
        mFolioSchemeAdapter.updateList(filterList);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_list);
        ButterKnife.bind(this);
        dbScheme = DBScheme.getInstance(activity);
        funTypeList.clear();
        funTypeList.addAll(DBFundType.getInstance(activity).getAllFungType());
        if (funTypeList != null) {
            FundType fundType = new FundType();
            fundType.setFundType("All");
            fundType.setFundTypeID(0);
            // The All entry with id 0 goes to index 0 so spinner position 0 means all types, as
            // spinnerItemSelected expects.
            funTypeList.add(0, fundType);
            mFundTypeAdapter = new FundTypeAdapter(activity, funTypeList);
            spFundType.setAdapter(mFundTypeAdapter);
            mFundTypeAdapter.notifyDataSetChanged();
        }
        if (fundHouse != null) {
            // Counts a visit each time onCreate runs for a fund house.
            DBFundHouse.getInstance(activity).updateFundHouseVisitCount(fundHouse.getFundHouseID());
            setTitle(fundHouse.getFundHouseName());
            llFundsTypeSP.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        rvScheme.setLayoutManager(mLayoutManager);
        rvScheme.setItemAnimator(new DefaultItemAnimator());
        if (fundHouse != null || schemeList != null) {
            if (mFolioSchemeAdapter == null) {
                mFolioSchemeAdapter = new FolioSchemeAdapter(schemeList, activity);
                rvScheme.setAdapter(mFolioSchemeAdapter);
            } else {
                mFolioSchemeAdapter.notifyDataSetChanged();
            }
            // Routes every scheme click from the adapter to broadcastSchemeSelected.
            mFolioSchemeAdapter.setOnRequestClickListener(this::broadcastSchemeSelected);
        }
    }
}
