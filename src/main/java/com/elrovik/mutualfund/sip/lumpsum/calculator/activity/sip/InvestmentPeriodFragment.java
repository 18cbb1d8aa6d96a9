/*
 * Works out how many months of a fixed monthly SIP reach an expected amount at a given annual
 * rate. On calculate, the three fields are validated, parsed and passed to gettenure, which
 * simulates the growth month by month. The month count is shown as years and months beside the
 * total invested, the gain and a pie chart. Reset clears the inputs and hides the result panel; it
 * also runs once when the view is created.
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

public class InvestmentPeriodFragment extends Fragment implements View.OnClickListener {
    public BaseActivity baseActivity;

    @BindView(R.id.etSIPAmount)
    TextInputEditText etSIPAmount;
    @BindView(R.id.etInterest)
    TextInputEditText etInterest;
    @BindView(R.id.etExpectedAmount)
    TextInputEditText etExpectedAmount;

    @BindView(R.id.tilSIPAmount)
    TextInputLayout tilSIPAmount;
    @BindView(R.id.tilInterest)
    TextInputLayout tilInterest;
    @BindView(R.id.tilExpectedAmount)
    TextInputLayout tilExpectedAmount;

    private TextView tvAmountWord, tvEmiResult;
    private LinearLayout llResultMain, llResultShare;

    // Chart
    private PieChart pieChart;

    public TextView investmentPeriodView;
    private ScrollView scrollView;
    public TextView investedAmountView;
    public TextView earningView;
    public TextView title1View;
    public TextView title2View;
    public TextView title3View;

    /**
     * calculation sets these from the fields once validation passes; sipResult is set only when
     * the gain is at least 1.
     */
    public SIPBean sipResult;
    public Double expectedAmount;
    public String expectedAmountText;
    public Double monthlyInvestment;
    public String sipAmountText;
    public Double interestRate;
    public String interestRateText;
    public Double totalInvested;
    public Double totalEarnings;

    public int tenureMonths;
    /**
     * reset clears it; calculation records it in the SIPBean as tenure type year when true, month
     * otherwise.
     */
    public boolean isYearTenure;

    public InvestmentPeriodFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investment_period, container, false);
        // ButterKnife.bind fills the annotated fields from this view, so the inputs used below are
        // set only after it.
        ButterKnife.bind(this, view);
        baseActivity = new BaseActivity();
        etInterest.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        UtilFunction.getInstance().setFocable(etExpectedAmount);
        UtilFunction.getInstance().currencyFormetforEdittext(etExpectedAmount, tilExpectedAmount, getString(R.string.hint_sip_expected_amount));
        UtilFunction.getInstance().currencyFormetforEdittext(etSIPAmount, tilSIPAmount, getString(R.string.hint_stp_amount));
        UtilFunction.getInstance().setFocable(etInterest);
        UtilFunction.getInstance().setFocable(etSIPAmount);
        llResultMain = view.findViewById(R.id.llResultMain);
        llResultShare = view.findViewById(R.id.llResultShare);

        // Chart
        pieChart = view.findViewById(R.id.pieChart);
        investmentPeriodView = view.findViewById(R.id.tvPreInflectionMaturityAmount);
        investedAmountView = view.findViewById(R.id.tvInvestmentAmount);
        earningView = view.findViewById(R.id.tvEarning);
        title1View = view.findViewById(R.id.view_sip_output_tv_title1);
        title2View = view.findViewById(R.id.view_sip_output_tv_title2);
        title3View = view.findViewById(R.id.view_sip_output_tv_title3);

        scrollView = view.findViewById(R.id.scrollView);

        title1View.setText("Investment Period");
        title2View.setText("Amount Invested");
        title3View.setText("Wealth Gain");

        view.findViewById(R.id.btnCalculator).setOnClickListener(this);
        view.findViewById(R.id.btnReset).setOnClickListener(this);
        view.findViewById(R.id.btnHistory).setOnClickListener(this);
        view.findViewById(R.id.view_sip_output_btn_schedule).setOnClickListener(this);
        view.findViewById(R.id.view_sip_output_btn_share).setOnClickListener(this);
        view.findViewById(R.id.view_sip_output_btn_save).setOnClickListener(this);

        // Runs at creation so the result panel starts hidden and the fields empty.
        reset();
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCalculator:
                calculation();
                break;

            case R.id.btnReset:
                reset();
                break;
            case R.id.view_sip_output_btn_share:
                baseActivity.isStoragePermissionGranted(llResultShare, getActivity());
                break;
        }
    }

    public final void reset() {
        etExpectedAmount.setText(null);
        etInterest.setText(null);
        etSIPAmount.setText(null);

        etExpectedAmount.setError(null);
        etInterest.setError(null);
        etSIPAmount.setError(null);

        etExpectedAmount.setSelected(false);
        llResultMain.setVisibility(View.GONE);
        isYearTenure = false;
    }


    /**
     * Does nothing unless every field passes validation; all results come from the simulated month
     * count, not a closed formula.
     */
    private void calculation() {
        if (isValidate()) {

            // The two amount fields are set up by currencyFormetforEdittext in onCreateView, so
            // their text goes through clearFormet before parsing; the interest field is not, and
            // is parsed as typed.
            expectedAmountText = UtilFunction.getInstance().clearFormet(String.valueOf(etExpectedAmount.getText()));
            interestRateText = String.valueOf(etInterest.getText());
            sipAmountText = UtilFunction.getInstance().clearFormet(String.valueOf(etSIPAmount.getText()));

            expectedAmount = Double.parseDouble(UtilFunction.getInstance().clearFormet(expectedAmountText));
            monthlyInvestment = Double.parseDouble(UtilFunction.getInstance().clearFormet(sipAmountText));
            interestRate = Double.parseDouble(interestRateText);
            // tenureMonths is the first month whose closing balance exceeds the expected amount,
            // so it is at least 1 for any non-negative expected amount.
            tenureMonths = gettenure(expectedAmount, monthlyInvestment, interestRate);

            // Splits the month count: 27 gives 2 and 3, shown as 2 Years 3 Months, while 24 gives
            // 2 Years with no month part; under 12 months gives 0 Years followed by the months.
            int months = tenureMonths % 12;
            int years = tenureMonths / 12;
            String tenureString;
            if (months > 0) {
                tenureString = years + " Years " + months + " Months";
            } else {
                tenureString = years + " Years";
            }

            // Invested is every monthly payment over the tenure, so with p=1000, 12% and expected
            // 2500 gettenure gives 3, invested is 3000 and the gain is -500.
            totalInvested = monthlyInvestment * tenureMonths;
            totalEarnings = expectedAmount - totalInvested;

            // A gain below 1 means the payments alone reach the expected amount, as in the -500
            // case, so only a toast is shown and the result panel is left untouched.
            if (totalEarnings < 1) {
                Toast.makeText(getActivity(), "Please enter valid value, You can not calculate SIP Amount with this value", Toast.LENGTH_LONG).show();
            } else {
                sipResult = new SIPBean();
                sipResult.setPrincipalAmount(totalInvested);
                sipResult.setInterest(expectedAmount);
                sipResult.setTenure(tenureMonths);
                sipResult.setEmi(monthlyInvestment);
                sipResult.setTenureType(isYearTenure ? "year" : "month");
                sipResult.setCurrencyType("in");
                sipResult.setFutureValue(expectedAmount);
                sipResult.setTotalCompoundIntrest(totalEarnings);
                CustomPieChart customPieChart = new CustomPieChart(getActivity());
                customPieChart.setPieChart(pieChart, sipResult);
                llResultMain.setVisibility(View.VISIBLE);
                // Posting defers the scroll until the now visible result panel has been laid out,
                // so fullScroll reaches the new bottom.
                scrollView.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        }
                );
                investmentPeriodView.setText(tenureString);
                investedAmountView.setText(AppController.getInstance().printCurrency(totalInvested));
                earningView.setText(AppController.getInstance().printCurrency(totalEarnings));
                etExpectedAmount.setError(null);
                etInterest.setError(null);
                etSIPAmount.setError(null);
            }
        }
    }

    /**
     * All three validators run before the && combines them, so a failure in one does not skip the
     * others.
     */
    private boolean isValidate() {
        Boolean isSIPAmountValidate = Validation.getInstance().validatePrincipalAmount(etSIPAmount);
        Boolean isInterestValidate = Validation.getInstance().validateInterestRate(etInterest);
        Boolean isExpectedAmountValidate = Validation.getInstance().validatePrincipalAmount(etExpectedAmount);
        return isSIPAmountValidate && isInterestValidate && isExpectedAmountValidate;
    }


    /**
     * Month-by-month simulation. It starts with one contribution p, then each month adds p plus
     * that month's interest on the running total, rounded to a whole unit. It returns the first
     * month whose closing balance, the total before the next contribution, exceeds futureValue.
     * Example with p=1000, r=12 and futureValue=2500: month 1 closes at 1010 and month 2 at 2030;
     * month 3 closes at 3060, so the result is 3.
     */
    public int gettenure(double futureValue, double p, double r) {
        // p must be positive for the loop to end: with p of 0 the balance stays 0 and never
        // exceeds a positive futureValue.
        int n = 0;
        double total = p;
        double monthlyContribution = p;
        while (true) {
            // total already includes the next month's payment, counted from the start at n=0, so
            // subtracting it gives the balance at the close of month n.
            if (total - monthlyContribution > futureValue)
                break;
            else {
                double monthInterest = interestForMonths(total, r, 1);
                // Interest is simple interest on the whole running total for one month, rounded to
                // a whole unit before it is added.
                total = total + monthlyContribution + Math.round(monthInterest);
                n += 1;
            }

        }
        return n;
    }

    /**
     * Simple interest of p over n/12 years at r percent: p=2010, r=12, n=1 gives 2010 * (1/12) *
     * 12 / 100 = 20.1.
     */
    public double interestForMonths(double p, double r, double n) {
        double noOfMonth = n / 12;
        double value = p * noOfMonth * r;
        return value / 100;
    }

}
