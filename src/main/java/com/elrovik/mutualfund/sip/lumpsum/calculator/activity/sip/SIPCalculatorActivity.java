/*
 * Android screen that computes the maturity value of either a monthly SIP or a one-time lump-sum
 * investment from an amount, an annual rate and a tenure. ButterKnife-bound click handlers feed
 * calculation(), which reads the three text fields and checks them with Validation. It then
 * converts the tenure to months, optionally subtracts the app-wide inflation rate, and fills an
 * SIPBean, the pie chart and the result texts. The Year/Month toggle keeps its state both in
 * isTenureInYears and in the two labels' text colours. A local "Setting" broadcast with isEdit
 * true re-runs the calculation on the current inputs.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.Validation;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.WebViewActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.SIPBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view.CustomPieChart;
import com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view.DecimalDigitsInputFilter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view.RadioButton;
import com.elrovik.mutualfund.sip.lumpsum.calculator.dialog.SettingDialog;
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.RewardedInterstitialAdvertise;
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.UtilFunction;

public class SIPCalculatorActivity extends BaseActivity {
    /**
     * Results of the last successful calculation, shown in the result panel and copied into
     * sipBean.
     */
    public Double futureValue, principalAmount;
    /**
     * The entered amount, used as the monthly instalment for SIP and as the one-time sum for lump
     * sum.
     */
    public Double monthlyAmount;
    /**
     * Always held in months after calculation(), whichever unit the user picked.
     */
    public Double tenureMonths;
    /**
     * After calculation() this is the rate actually used, already reduced by the inflation rate
     * when inflation adjustment is selected.
     */
    public Double interestRate, wealthGain;
    /**
     * Set by the Year/Month toggle handlers and by reset(); it decides both the month conversion
     * and how Validation checks the tenure.
     */
    public boolean isTenureInYears;
    public boolean isInflationAdjusted;
    @BindView(R.id.rbSIP)
    RadioButton rbSIP;
    @BindView(R.id.rbLumpSum)
    RadioButton rbLumpSum;
    @BindView(R.id.rbGroup)
    RadioGroup rbGroup;
    @BindView(R.id.etInvestmentAmount)
    TextInputEditText etInvestmentAmount;
    @BindView(R.id.etInterestRate)
    TextInputEditText etInterestRate;
    @BindView(R.id.etTenure)
    TextInputEditText etTenure;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvWealthGain)
    TextView tvWealthGain;
    @BindView(R.id.tvExpectedAmount)
    TextView tvExpectedAmount;
    @BindView(R.id.llResultMain)
    LinearLayout llResultMain;
    @BindView(R.id.llResultShare)
    LinearLayout llResultShare;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tilInvestmentAmount)
    TextInputLayout tilInvestmentAmount;
    @BindView(R.id.tvInvestmentAmount)
    TextView tvInvestmentAmount;
    @BindView(R.id.spInflection)
    Spinner spInflection;
    @BindView(R.id.frmInflection)
    FrameLayout frmInflection;
    @BindView(R.id.tvInflectionRate)
    TextView tvInflectionRate;
    @BindView(R.id.btnCalculator)
    Button btnCalculator;
    @BindView(R.id.btnHistory)
    Button btnHistory;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnReset)
    Button btnReset;
    @BindView(R.id.btnSchedule)
    Button btnSchedule;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.spTopUpFrequency)
    Spinner spTopUpFrequency;
    @BindView(R.id.etTopupAmount)
    TextInputEditText etTopupAmount;
    private final String current = "";
    /**
     * Raw field texts captured at the start of each calculation.
     */
    public String interestRateText;
    public String tenureText;
    public String investmentText;
    /**
     * Holds the last successful result; it stays null until the first one, and reset() does not
     * clear it.
     */
    public SIPBean sipBean;
    public RewardedInterstitialAdvertise rewardedInterstitialAd;

    private void calculation() {
        llResultMain.setVisibility(View.GONE);
        investmentText = UtilFunction.getInstance().clearFormet(etInvestmentAmount.getText() + "");//strip currency formatting from the entered amount

        interestRateText = etInterestRate.getText() + "";
        tenureText = etTenure.getText() + "";

        // Spinner position 0 means no inflation adjustment; any other position turns it on.
        isInflationAdjusted = spInflection.getSelectedItemPosition() != 0;
        // Parsing only happens after all three fields validate, so the parseDouble calls below
        // assume Validation rejected unparsable text.
        if (isValidate()) {
            monthlyAmount = Double.parseDouble(UtilFunction.getInstance().clearFormet(investmentText));//conver to double
            if (isTenureInYears) {
                // Years are turned into months so both formulas work in months, e.g. 5 years
                // becomes 60.
                tenureMonths = Double.parseDouble(tenureText) * 12;
            } else {
                tenureMonths = Double.parseDouble(tenureText);
            }

            interestRate = Double.parseDouble(interestRateText);
            if (isInflationAdjusted) {
                // Nominal rate minus inflation gives the rate used: a 12% entry with an inflation
                // rate of 6 compounds at 6%.
                interestRate = interestRate - AppController.getInstance().getInflactionRate();
            }
            String investmentType;
            if (rbLumpSum.isChecked()) {
                // Lump sum compounds once a year over tenureMonths / 12 years, so 10000 at 12% for
                // 24 months gives 10000 × 1.12² = 12544, and 18 months uses a fractional exponent
                // of 1.5.
                futureValue = monthlyAmount * Math.pow((1 + (interestRate / 100)), (tenureMonths / 12));
                principalAmount = monthlyAmount;
                investmentType = "OneTime";
            } else {
                // Annuity-due future value: each instalment is compounded monthly at the annual
                // rate / 12 and earns one extra month, since it is paid at the start of the month.
                // For example, 1000 a month at 12% for 12 months gives i = 0.01, so ((1.01^12 - 1)
                // / 0.01) * 1.01 ≈ 12809.33 against 12000 invested. At a 0% effective rate it is
                // just the instalments paid in.
                futureValue = interestRate == 0 ? monthlyAmount * tenureMonths : ((Math.pow((1 + ((interestRate / 12) / 100)), tenureMonths) - 1) * monthlyAmount) / ((interestRate / 12) / 100) * (1 + ((interestRate / 12) / 100));
                // For SIP the invested total is instalment × months, e.g. 1000 × 12 = 12000.
                principalAmount = monthlyAmount * tenureMonths;
                investmentType = "SIP";
            }
            // Gain is maturity minus invested, e.g. 12809.33 − 12000 = 809.33 for the monthly
            // example above.
            wealthGain = futureValue - principalAmount;


            // Results below 1 are rejected with a toast and the result panel stays hidden, since
            // it was hidden at the start of this method.
            if (futureValue < 1) {
                Toast.makeText(this, "Please enter valid value, You can not calculate SIP with this value", Toast.LENGTH_LONG).show();
            } else {
                // The tenure is stored in months while setTenureType records the unit the user
                // picked.
                sipBean = new SIPBean();
                sipBean.setScreenName("EMICalc");
                sipBean.setPrincipalAmount(principalAmount);
                sipBean.setInterest(wealthGain);
                sipBean.setTenure(tenureMonths);
                sipBean.setEmi(monthlyAmount);
                sipBean.setTenureType(isTenureInYears ? "year" : "month");
                sipBean.setCurrencyType("in");
                sipBean.setFutureValue(futureValue);
                sipBean.setTotalCompoundIntrest(wealthGain);
                sipBean.setInterestRate(interestRate);
                sipBean.setInvestmentType(investmentType);//OneTime SIP

                // The chart is redrawn from the bean on every successful calculation.
                CustomPieChart customPieChart = new CustomPieChart(this);
                customPieChart.setPieChart(pieChart, sipBean);

                llResultMain.setVisibility(View.VISIBLE);

                // Scrolling is posted rather than run directly so it happens after the newly
                // visible result panel has been laid out, letting fullScroll reach its bottom.
                final Runnable r = new Runnable() {
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                };

                tvInvestmentAmount.setText(AppController.getInstance().printCurrency(principalAmount));
                tvWealthGain.setText(AppController.getInstance().printCurrency(wealthGain));
                tvExpectedAmount.setText(AppController.getInstance().printCurrency(futureValue));

                // The inflation row appears only when the rate was adjusted, and shows the rate
                // that was subtracted.
                frmInflection.setVisibility(isInflationAdjusted ? View.VISIBLE : View.GONE);
                tvInflectionRate.setText(AppController.getInstance().getInflactionRate() + " %");

                scrollView.post(r);

                // Clears any error markers left from an earlier failed attempt once a result is
                // shown.
                etInvestmentAmount.setError(null);
                etInterestRate.setError(null);
                etTenure.setError(null);

                scrollView.post(r);
            }
        }

    }

    /**
     * The views must be bound before reset(), which writes to them. The receiver registered here
     * is removed again in onDestroy.
     */
    private void init() {
        ButterKnife.bind(this); //bind the view
        UtilFunction.getInstance().currencyFormetforEdittext(etInvestmentAmount, tilInvestmentAmount, getString(R.string.hint_emi_amount));
        setTitle("SIP & Lump Sum Calculator");
        getSupportActionBar().setSubtitle("Mutual Fund Calculator");
        reset();

        LocalBroadcastManager.getInstance(this).registerReceiver(editReceiver, new IntentFilter("Setting"));

        // Constrains how the rate field accepts decimal input through DecimalDigitsInputFilter.
        etInterestRate.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    }


    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(editReceiver);
        super.onDestroy();
    }

    /**
     * Lets the broadcast receiver run the private calculation() on this activity instance.
     */
    public static void recalculate(SIPCalculatorActivity sipCalculatorActivity) {
        sipCalculatorActivity.calculation();
    }

    /**
     * Broadcasts without the isEdit extra, or with it false, are ignored. With it true, the
     * current field contents are recalculated and may show validation errors.
     */
    public final BroadcastReceiver editReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("isEdit", false))
                recalculate(SIPCalculatorActivity.this);
        }
    };


    /**
     * All three validators are evaluated into locals before combining, so every invalid field gets
     * its own error at once instead of stopping at the first failure.
     */
    private boolean isValidate() {
        Boolean TenureResult = Validation.getInstance().validateTenure(etTenure, isTenureInYears);
        Boolean InterestRattResult = Validation.getInstance().validateInterestRate(etInterestRate);
        Boolean PrincipalResult = Validation.getInstance().validatePrincipalAmount(etInvestmentAmount);

        return TenureResult && InterestRattResult && PrincipalResult;
    }


    /**
     * Restores the defaults: empty fields, years as the tenure unit, no inflation adjustment and
     * SIP mode.
     */
    private void reset() {
        etInvestmentAmount.setText(null);
        etInterestRate.setText(null);
        etTenure.setText(null);

        etInvestmentAmount.setError(null);
        etInterestRate.setError(null);
        etTenure.setError(null);

        etInvestmentAmount.setSelected(false);
        llResultMain.setVisibility(View.GONE);

        // These colours also act as the toggle state, since the Year/Month handlers compare them
        // against colorAccent.
        tvYear.setTextColor(getResources().getColor(R.color.colorAccent));
        tvMonth.setTextColor(getResources().getColor(R.color.hint_text));
        isTenureInYears = true;
        spInflection.setSelection(0);

        rbSIP.setChecked(true);
        // Calling the handler directly is needed because setChecked does not fire click listeners,
        // so the hint and currency formatting would not switch otherwise.
        onRbSIPClick(rbSIP);
    }

    //click listener
    @OnClick(R.id.tvYear)
    public void tvYearClick(View view) {
        //covert month to year
        if (tvYear.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {
            // Converts only when switching from months; getText() + "" yields "null" for a null
            // text and "" for an empty one, and both are skipped.
            String yearString = etTenure.getText() + "";
            if (!yearString.equalsIgnoreCase("null") && !yearString.equalsIgnoreCase(""))
                etTenure.setText(String.valueOf(UtilFunction.getInstance().monthTOYear(Integer.parseInt(yearString))));
        }
        tvYear.setTextColor(getResources().getColor(R.color.colorAccent));
        tvMonth.setTextColor(getResources().getColor(R.color.hint_text));
        isTenureInYears = true;
    }

    @OnClick(R.id.tvMonth)
    public void tvMonthClick(View view) {
        //covert year to month
        if (tvMonth.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {
            // Converts only when switching from years, with the same empty-text guard as the year
            // handler.
            String monthString = etTenure.getText() + "";
            if (!monthString.equalsIgnoreCase("null") && !monthString.equalsIgnoreCase(""))
                etTenure.setText(String.valueOf(UtilFunction.getInstance().yearTOMonth(Integer.parseInt(monthString))));
        }
        tvMonth.setTextColor(getResources().getColor(R.color.colorAccent));
        tvYear.setTextColor(getResources().getColor(R.color.hint_text));
        isTenureInYears = false;
    }


    @OnClick(R.id.btnSetting)
    public void btnSettingClick(View view) {
        SettingDialog settingsDialog = new SettingDialog(this);
        settingsDialog.show();
    }

    @OnClick(R.id.btnShare)
    public void btnShareClick(View view) {
        // Passes the result panel meant for sharing to the storage-permission check in
        // BaseActivity.
        isStoragePermissionGranted(llResultShare, this);
    }

    @OnClick(R.id.btnSchedule)
    public void btnScheduleClick(View view) {
        // The schedule screen receives the last successful result, or null if none has been
        // computed yet.
        Intent intent = new Intent(this, StatisticsSIPActivity.class);
        intent.putExtra("SIPBean", sipBean);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The ad object is created in onCreate. The back navigation proceeds whether or not an ad
        // is shown.
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd.showrewardedInterstitialAd();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sip_calc);
        super.onCreate(savedInstanceState);
        loadAdView(getString(R.string.Banner_sip));
        rewardedInterstitialAd = new RewardedInterstitialAdvertise(this, getString(R.string.RewardedInterstitialSIPCalc));

        ButterKnife.bind(this);

        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the FAQ page in WebViewActivity, naming the page through the filename and title
        // extras.
        if (item.getItemId() == R.id.menu_faq) {
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("filename", "what_is_sip");
            i.putExtra("title", "SIP Return Calculator");
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnReset)
    public void btnResetClick(View view) {

        reset();
    }

    @OnClick(R.id.btnSave)
    public void btnSaveClick(View view) {
    }

    @OnClick(R.id.btnHistory)
    public void btnHistoryClick(View view) {
    }

    @OnClick(R.id.btnCalculator)
    public void btnCalculatorClick(View view) {
        calculation();
    }

    /**
     * Swaps the highlight to lump sum and reapplies currency formatting with the initial-amount
     * hint. The formula itself is chosen from rbLumpSum.isChecked() in calculation().
     */
    @OnClick(R.id.rbLumpSum)
    public void onrbLumpSumClick(View view) {
        rbLumpSum.setTextColor(getResources().getColor(R.color.white));
        rbSIP.setTextColor(getResources().getColor(R.color.text_black));

        tilInvestmentAmount.setHint("Investment Amount");
        UtilFunction.getInstance().currencyFormetforEdittext(etInvestmentAmount, tilInvestmentAmount, getString(R.string.hint_initial_amount));
    }

    /**
     * Swaps the highlight to SIP and reapplies currency formatting with the instalment hint;
     * reset() calls this too.
     */
    @OnClick(R.id.rbSIP)
    public void onRbSIPClick(View view) {
        rbSIP.setTextColor(getResources().getColor(R.color.white));
        rbLumpSum.setTextColor(getResources().getColor(R.color.text_black));

        tilInvestmentAmount.setHint(getResources().getString(R.string.hint_emi_amount));
        UtilFunction.getInstance().currencyFormetforEdittext(etInvestmentAmount, tilInvestmentAmount, getString(R.string.hint_emi_amount));

    }

}
