/*
 * Calculates the fixed monthly SIP instalment needed to reach a target amount, given an annual
 * interest rate and a tenure in years or months. onCreateView binds the inputs, wires the buttons
 * and unit toggles, then calls reset so the year unit starts selected. A Calculate click validates
 * the fields, converts the tenure to months, derives the instalment, invested total and gain, and
 * shows them in a pie chart and three text views. The year and month labels hold the selected unit
 * in their text colour, which must stay in step with isYearlyTenure because both the toggles and
 * calculation read that state.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.Validation;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.SIPBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view.CustomPieChart;
import com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view.DecimalDigitsInputFilter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.UtilFunction;

public class MonthlySIPFragment extends Fragment implements View.OnClickListener {

    private LinearLayout llResultMain;
    private PieChart pieChart;
    public TextView sipAmountView, investedAmountView, earningView, resultTitleView1, resultTitleView2, resultTitleView3;
    private ScrollView scrollView;
    private TextView tvYear, tvMonth, tvEmiResult, tvAmountWord;
    /**
     * True when the tenure field is read as years; calculation multiplies it by 12, and
     * validateTenure receives it to check the field in the chosen unit.
     */
    public boolean isYearlyTenure;
    /**
     * Rebuilt on each successful calculation and passed to CustomPieChart; stays null until the
     * first one.
     */
    public SIPBean sipBean;

    /**
     * Left package-private so MonthlySIPFragment_ViewBinding can assign it during
     * ButterKnife.bind.
     */
    @BindView(R.id.etExpectedAmount)
    TextInputEditText etExpectedAmount;
    @BindView(R.id.etInterest)
    TextInputEditText etInterest;
    @BindView(R.id.etTenure)
    TextInputEditText etTenure;
    @BindView(R.id.tilExpectedAmount)
    TextInputLayout tilExpectedAmount;

    public String expectedAmountText;
    public String interestText;
    public String tenureText;
    /**
     * Parsed and derived values of the last calculation; tenureValue is always in months, and
     * monthlyEmi, investedAmount and totalInterest all follow from it.
     */
    public Double expectedAmount;
    public Double interestRate;
    public Double tenureValue;
    public Double investedAmount;
    public Double monthlyEmi;
    public Double totalInterest;
    public BaseActivity baseActivity;
    private LinearLayout llResultShare;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Clears inputs and errors, hides the result panel and reselects years; tvYear, tvMonth and
     * llResultMain must already be looked up.
     */
    public final void reset() {
        this.etExpectedAmount.setText(null);
        this.etInterest.setText(null);
        this.etTenure.setText(null);
        this.etExpectedAmount.setError(null);
        this.etInterest.setError(null);
        this.etTenure.setError(null);
        this.etExpectedAmount.setSelected(false);
        this.llResultMain.setVisibility(View.GONE);
        // The accent colour marks the active unit, and the toggle listeners compare against it to
        // decide whether to convert, so colour and flag are set together.
        this.tvYear.setTextColor(getResources().getColor(R.color.colorAccent));
        this.tvMonth.setTextColor(getResources().getColor(R.color.hint_text));
        this.isYearlyTenure = true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_monthly_sip, viewGroup, false);
        // Must run before the filter and UtilFunction setup below, which use the bound edit texts.
        ButterKnife.bind(this, view);
        baseActivity=new BaseActivity();
        // Limits the interest field's decimal digits as the user types.
        this.etInterest.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        UtilFunction.getInstance().currencyFormetforEdittext(this.etExpectedAmount, this.tilExpectedAmount, getString(R.string.hint_sip_expected_amount));
        UtilFunction.getInstance().setFocable(this.etExpectedAmount);
        UtilFunction.getInstance().setFocable(this.etInterest);
        UtilFunction.getInstance().setFocable(this.etTenure);
        this.tvYear = view.findViewById(R.id.frg_sip_amount_tv_year);
        this.tvMonth = view.findViewById(R.id.frg_sip_amount_tv_month);
        this.llResultMain = view.findViewById(R.id.llResultMain);
        llResultShare=view.findViewById(R.id.llResultShare);
        this.pieChart = view.findViewById(R.id.pieChart);
        this.sipAmountView = view.findViewById(R.id.tvPreInflectionMaturityAmount);
        this.investedAmountView = view.findViewById(R.id.tvInvestmentAmount);
        this.earningView = view.findViewById(R.id.tvEarning);
        this.resultTitleView1 = view.findViewById(R.id.view_sip_output_tv_title1);
        this.resultTitleView2 = view.findViewById(R.id.view_sip_output_tv_title2);
        this.resultTitleView3 = view.findViewById(R.id.view_sip_output_tv_title3);
        this.scrollView = view.findViewById(R.id.scrollView);
        this.resultTitleView1.setText("SIP Amount");
        this.resultTitleView2.setText("Amount Invested");
        this.resultTitleView3.setText("Wealth Gain");
        view.findViewById(R.id.btnCalculator).setOnClickListener(this);
        view.findViewById(R.id.btnReset).setOnClickListener(this);
        view.findViewById(R.id.btnHistory).setOnClickListener(this);
        view.findViewById(R.id.view_sip_output_btn_schedule).setOnClickListener(this);
        view.findViewById(R.id.view_sip_output_btn_share).setOnClickListener(this);
        view.findViewById(R.id.view_sip_output_btn_save).setOnClickListener(this);
        // Called only after every view that reset uses has been found above.
        reset();
        this.tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Convert the entered tenure from months to years when switching units
                if (tvYear.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {
                    String tenure = String.valueOf(etTenure.getText());
                    // String.valueOf on a null Editable yields the text "null", so both that and
                    // an empty field skip conversion.
                    if (!tenure.equalsIgnoreCase("null") && !tenure.equalsIgnoreCase("")) {
                        etTenure.setText(String.valueOf(UtilFunction.getInstance().monthTOYear(Integer.parseInt(tenure))));
                    }
                }
                tvYear.setTextColor(getResources().getColor(R.color.colorAccent));
                tvMonth.setTextColor(getResources().getColor(R.color.hint_text));
                isYearlyTenure = true;
            }
        });
        this.tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Convert the entered tenure from years to months when switching units
                if (tvMonth.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {
                    String tenure = String.valueOf(etTenure.getText());
                    if (!tenure.equalsIgnoreCase("null") && !tenure.equalsIgnoreCase("")) {
                        etTenure.setText(String.valueOf(UtilFunction.getInstance().yearTOMonth(Integer.parseInt(tenure))));
                    }
                }
                tvMonth.setTextColor(getResources().getColor(R.color.colorAccent));
                tvYear.setTextColor(getResources().getColor(R.color.hint_text));
                isYearlyTenure = false;
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only calculate, reset and share trigger an action here; the other registered ids fall
        // through.
        int id = view.getId();
        if (id != R.id.btnCalculator) {
            if (id != R.id.btnReset) {
                if(id==R.id.view_sip_output_btn_share){
                    // Passes the result container and the hosting activity to BaseActivity's
                    // permission and share routine.
                    baseActivity.isStoragePermissionGranted(llResultShare,getActivity());
                }
            } else {
                reset();
            }
        } else {
            calculation();
        }
    }

    private void calculation() {
        // Nothing is parsed or changed when any field fails validation; the validators set their
        // own field errors.
        if (isValidate()) {
            this.expectedAmountText = UtilFunction.getInstance().clearFormet(etExpectedAmount.getText()+"");
            this.interestText = etInterest.getText()+"";
            this.tenureText = etTenure.getText()+"";
            expectedAmount = Double.parseDouble(UtilFunction.getInstance().clearFormet(expectedAmountText));

            if (isYearlyTenure) {
                // Years are turned into months, so 2 years becomes 24 and the loop below runs 24
                // times.
                tenureValue = Double.parseDouble(tenureText) * 12;
            } else {
                tenureValue = Double.parseDouble(tenureText);
            }
            interestRate = Double.parseDouble(interestText);

            // Monthly instalment needed to reach the expected amount with monthly compounding
            Double sumOfPower = 0.0;
            // Sums (1 + r/12)^i for i from n down to 1, where r is the annual percentage over 100,
            // using the integer part of the month count. Example: 12% over 12 months gives monthly
            // rate 0.01 and a sum of 1.01 × (1.01^12 − 1) / 0.01 ≈ 12.809.
            for (int i = tenureValue.intValue(); i >= 1; i--) {
                sumOfPower += Math.pow(1 + (interestRate / 100) / 12, i);

            }
            // Target divided by that sum gives the instalment; with a 100000 target and the sum
            // above, about 7806.83 a month, 93681.96 invested and 6318.04 gained.
            monthlyEmi = expectedAmount / sumOfPower;
            investedAmount = tenureValue * monthlyEmi;
            totalInterest = expectedAmount - investedAmount;

            // A zero rate makes the sum equal n, so invested equals the target and the gain is 0;
            // any gain below 1 shows a toast and leaves the earlier results on screen as they
            // were.
            if (totalInterest < 1) {
                Toast.makeText(getActivity(), "Please enter valid value, You can not calculate SIP Amount with this value", Toast.LENGTH_LONG).show();
                return;
            }
            this.sipBean = new SIPBean();
            this.sipBean.setPrincipalAmount(investedAmount);
            this.sipBean.setInterest(expectedAmount);
            this.sipBean.setTenure(tenureValue);
            this.sipBean.setEmi(monthlyEmi);
            if (isYearlyTenure) {
                this.sipBean.setTenureType("year");
            } else {
                this.sipBean.setTenureType("month");
            }

            this.sipBean.setCurrencyType("in");
            this.sipBean.setFutureValue(expectedAmount);
            this.sipBean.setTotalCompoundIntrest(totalInterest);
            new CustomPieChart(getActivity()).setPieChart(this.pieChart, this.sipBean);
            // The result panel becomes visible before the scroll is posted so the scroll view can
            // reach its new bottom.
            this.llResultMain.setVisibility(View.VISIBLE);
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            };
            this.sipAmountView.setText(AppController.getInstance().printCurrency(monthlyEmi));
            this.investedAmountView.setText(AppController.getInstance().printCurrency(investedAmount));
            this.earningView.setText(AppController.getInstance().printCurrency(totalInterest));
            // Posting defers fullScroll until after the pending layout pass that includes the
            // newly shown panel.
            this.scrollView.post(runnable);
            this.etExpectedAmount.setError(null);
            this.etInterest.setError(null);
            this.etTenure.setError(null);
        }
    }


    /**
     * Each validator runs before the results are combined, so every invalid field gets its own
     * error in one pass rather than stopping at the first.
     */
    private boolean isValidate() {
        Boolean isValidateTenure = Validation.getInstance().validateTenure(this.etTenure, this.isYearlyTenure);
        Boolean isValidateInterest = Validation.getInstance().validateInterestRate(this.etInterest);
        Boolean isValidateAmount = Validation.getInstance().validatePrincipalAmount(this.etExpectedAmount);
        if (!isValidateTenure || !isValidateInterest || !isValidateAmount) {
            return false;
        }
        return true;
    }
}
