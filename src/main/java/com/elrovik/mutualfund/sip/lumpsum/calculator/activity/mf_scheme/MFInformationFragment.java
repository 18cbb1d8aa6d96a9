/*
 * Shows four descriptive fields of a fund scheme. Category, fund house and scheme type come from
 * the SchemeDetails given to the constructor. The investment type is read from the scheme held by
 * the hosting MFSchemeDetailActivity, so this fragment expects that activity as its host.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.SchemeDetails;

public class MFInformationFragment extends Fragment {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvFundCategory)
    TextView tvFundCategory;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvFundHouse)
    TextView tvFundHouse;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvFundType)
    TextView tvFundType;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvInvestmentType)
    TextView tvInvestmentType;

    /**
     * Set in onCreateView by casting the host; any other host type fails at that cast with
     * ClassCastException.
     */
    public MFSchemeDetailActivity schemeDetailActivity;

    public final SchemeDetails schemeDetails;

    /**
     * Used when the system re-creates the fragment. With no details the views keep their layout
     * text.
     */
    public MFInformationFragment() {
        this(null);
    }

    public MFInformationFragment(SchemeDetails data) {
        schemeDetails = data;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mf_information, container, false);
        ButterKnife.bind(this, view);
        schemeDetailActivity = ((MFSchemeDetailActivity) getActivity());
        if (schemeDetails != null) {
            tvFundCategory.setText(schemeDetails.getSchemeCategory());
            tvFundHouse.setText(schemeDetails.getFundHouse());
            tvFundType.setText(schemeDetails.getSchemeType());
            // Read from the host activity, not from schemeDetails.
            tvInvestmentType.setText(schemeDetailActivity.scheme.getFundType());
        }

        return view;
    }
}
