/*
 * Lists date-wise NAV records in a RecyclerView. The records arrive through the constructor, and
 * the no-argument constructor leaves the list empty. onCreateView inflates and binds the layout
 * and sets the layout manager. onViewCreated then attaches an MFDailyAdapter, reusing the one this
 * instance built for an earlier view. Nothing is attached unless more than one record is present.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.adapter.MFDailyAdapter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.DateWiseNAV;

import java.util.ArrayList;
import java.util.List;

public class MFDailyNavFragment extends Fragment {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rvNavList)
    RecyclerView rvNavList;

    public List<DateWiseNAV> navList = new ArrayList<>();

    public MFDailyAdapter navAdapter;

    public MFDailyNavFragment() {
    }

    /**
     * Keeps the caller's list reference, and the adapter is later given this same object.
     */
    public MFDailyNavFragment(List<DateWiseNAV> navList) {
        this.navList = navList;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mf_daily_nav, container, false);
        ButterKnife.bind(this, view);
        @SuppressLint("WrongConstant") LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvNavList.setLayoutManager(linearLayoutManager);
        rvNavList.setItemAnimator(new DefaultItemAnimator());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With zero or one record no adapter is set, so the list stays empty.
        if (navList.size() > 1) {
            if (navAdapter == null) {
                navAdapter = new MFDailyAdapter(navList);
            } else {
                // The existing adapter already holds navList, so it is only told to redraw.
                navAdapter.notifyDataSetChanged();
            }
            // A recreated view has a new RecyclerView, so the adapter is attached every time.
            rvNavList.setAdapter(navAdapter);
        }
    }
}
