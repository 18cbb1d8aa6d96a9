/*
 * Computes a monthly systematic-withdrawal schedule from four text inputs and shows the total
 * withdrawn, the interest earned and the final balance. A calculate click, or a local "Setting"
 * broadcast carrying isEdit=true, runs calculation. calculation reads and validates the fields,
 * converts the tenure to months when year mode is on, then runs swp_calculation. That loop writes
 * the shared totals fields and fills swpBean, which the schedule button later hands to
 * StatisticsSWPActivity. The year/month label colours double as the tenure-unit state that
 * yearTenureMode mirrors, and reset restores year mode.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.swp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.Validation;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.WebViewActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view.DecimalDigitsInputFilter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.dialog.SettingDialog;
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.UtilFunction;

public class SWPActivity extends BaseActivity {

    @BindView(R.id.activity_emi_tv_amount_word)
    TextView activityEmiTvAmountWord;
    @BindView(R.id.etSWPAmount)
    TextInputEditText etSWPAmount;
    @BindView(R.id.etInitialInvestmentAmount)
    TextInputEditText etInitialInvestmentAmount;
    @BindView(R.id.etInterestRate)
    TextInputEditText etInterestRate;
    @BindView(R.id.etTenure)
    TextInputEditText etTenure;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvWithdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tvProfit)
    TextView tvProfit;
    @BindView(R.id.llResultShare)
    LinearLayout llResultShare;
    @BindView(R.id.llResultMain)
    LinearLayout llResultMain;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.spInflection)
    Spinner spInflection;
    @BindView(R.id.tvInflectionRate)
    TextView tvInflectionRate;
    @BindView(R.id.frmInflection)
    FrameLayout frmInflection;
    @BindView(R.id.tilSWPAmount)
    TextInputLayout tilSWPAmount;
    @BindView(R.id.tilInitialInvestmentAmount)
    TextInputLayout tilInitialInvestmentAmount;

    /**
     * Raw field text with the currency formatting stripped; overwritten on each calculation.
     */
    private String strSWPAmount, strInitialAmount, strInterestRate, strTenure;
    private double dblSWPAmount, dblInitialAmount, dblInterestRate, dblTenure;
    /**
     * yearTenureMode true means the tenure field holds years, which calculation multiplies by 12.
     * inflationEnabled is true for any spinner position other than 0.
     */
    public boolean yearTenureMode, inflationEnabled;

    /**
     * Outputs of swp_calculation that calculation reads to fill the result views. totalWithdrawal,
     * accumulatedInterest and finalBalance are zeroed at the start of each run, while totalProfit
     * is only reassigned inside the loop.
     */
    public double totalProfit = 0;
    public double totalWithdrawal = 0;
    public double accumulatedInterest = 0;
    public double finalBalance = 0;


    /**
     * Holds the inputs and per-month values from the last swp_calculation. It is created in init,
     * so if no calculation has run, the schedule screen receives the bean as init created it.
     */
    public BeanSWP swpBean;

    /**
     * Registered in init for the local action "Setting" and unregistered in onDestroy. It re-runs
     * calculation only when the intent's isEdit extra is true, so the results refresh from the
     * current field values.
     */
    public final BroadcastReceiver editReceiver
            = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getBooleanExtra("isEdit", false)) {
                calculation();
            }
        }
    };

    private boolean isValidate() {

        // All four validators are called before the && chain rather than inside it, so every field
        // is checked even when an earlier one fails.
        Boolean b_tenure = Validation.getInstance().validateTenure(etTenure, yearTenureMode),
                b_inrate = Validation.getInstance().validateInterestRate(etInterestRate),
                b_pAmmount = Validation.getInstance().validatePrincipalAmount(etInitialInvestmentAmount),
                b_swpAmount = Validation.getInstance().validatePrincipalAmount(etSWPAmount);

        return b_tenure && b_inrate && b_pAmmount && b_swpAmount;
    }

    @OnClick(R.id.btnCalculator)
    public void btnCalculatorClick(View view) {
        calculation();
    }

    @OnClick(R.id.btnHistory)
    public void btnHistoryClick(View view) {

    }

    @OnClick(R.id.btnReset)
    public void btnResetClick(View view) {
        reset();
    }

    /**
     * Sends the bean from the last calculation to the schedule screen.
     */
    @OnClick(R.id.btnSchedule)
    public void btnScheduleClick(View view) {
        Intent i = new Intent(SWPActivity.this, StatisticsSWPActivity.class);
        i.putExtra("SWPBean", swpBean);
        startActivity(i);
    }

    @OnClick(R.id.btnSave)
    public void btnSaveClick(View view) {

    }

    @OnClick(R.id.btnSetting)
    public void btnSettingClick(View view) {
        new SettingDialog(SWPActivity.this).show();
    }

    /**
     * Passes the result layout to the base class's storage-permission check.
     */
    @OnClick(R.id.btnShare)
    public void btnShareClick(View view) {
        isStoragePermissionGranted(llResultShare, SWPActivity.this);
    }


    public final void calculation() {
        // Results stay hidden unless validation passes and new totals have been written.
        llResultMain.setVisibility(View.GONE);

        strInitialAmount = UtilFunction.getInstance().clearFormet("" + etInitialInvestmentAmount.getText());
        strSWPAmount = UtilFunction.getInstance().clearFormet("" + etSWPAmount.getText());
        strInterestRate = "" + etInterestRate.getText();
        strTenure = "" + etTenure.getText();
        inflationEnabled = spInflection.getSelectedItemPosition() != 0;

        if (isValidate()) {

            dblInitialAmount = Double.parseDouble(UtilFunction.getInstance().clearFormet(strInitialAmount));
            dblSWPAmount = Double.parseDouble(UtilFunction.getInstance().clearFormet(strSWPAmount));

            // The schedule runs per month, so 5 years becomes 60 iterations.
            if (yearTenureMode) {
                dblTenure = (Double.parseDouble(strTenure) * 12);
            } else {
                dblTenure = (Double.parseDouble(strTenure));
            }


            dblInterestRate = Double.parseDouble(strInterestRate);

            swp_calculation(dblInitialAmount, dblTenure, dblInterestRate, dblSWPAmount);


            llResultMain.setVisibility(View.VISIBLE);

            // Posted rather than run directly, so the scroll happens after the now-visible result
            // layout has been laid out.
            final Runnable scroll = new Runnable() {
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            };

            tvProfit.setText(AppController.getInstance().printCurrency(totalProfit));
            tvBalance.setText(AppController.getInstance().printCurrency(finalBalance));
            tvWithdrawal.setText(AppController.getInstance().printCurrency(totalWithdrawal));

            // Inflection
            frmInflection.setVisibility(inflationEnabled ? View.VISIBLE : View.GONE);
            // The rate label is filled even when the inflation frame stays hidden.
            tvInflectionRate.setText(AppController.getInstance().getInflactionRate() + " %");
            scrollView.post(scroll);

        }
    }

    public final void init() {
        // This touches llResultMain before the bind below, so it depends on the ButterKnife.bind
        // already done in onCreate.
        llResultMain.setVisibility(View.GONE);
        ButterKnife.bind(this);
        swpBean = new BeanSWP();

        UtilFunction.getInstance().currencyFormetforEdittext(etInitialInvestmentAmount, tilInitialInvestmentAmount, getString(R.string.hint_swp_investment_amount));
        UtilFunction.getInstance().currencyFormetforEdittext(etSWPAmount, tilSWPAmount, getString(R.string.hint_swp_amount));

        LocalBroadcastManager.getInstance(SWPActivity.this).
                registerReceiver(editReceiver,
                        new IntentFilter("Setting"));

        etInterestRate.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(editReceiver);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and ButterKnife.bind, so the bound views exist
        // by the time init and reset use them.
        setContentView(R.layout.activity_swp);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        loadAdView(getString(R.string.Banner_swp));

        init();
        setTitle("SWP Calculator");
        getSupportActionBar().setSubtitle("Systematic Withdrawal Plan");
        // Leaves the form empty in year mode with the results hidden.
        reset();
    }


    /**
     * Clears text, errors and results, then selects year mode. The label colours are set to match
     * yearTenureMode = true, so the colour checks in the unit toggles stay consistent.
     */
    public final void reset() {
        etSWPAmount.setText(null);
        etInitialInvestmentAmount.setText(null);
        etTenure.setText(null);
        etInterestRate.setText(null);
        etInitialInvestmentAmount.setError(null);
        etSWPAmount.setError(null);
        etTenure.setError(null);
        etInterestRate.setError(null);
        etSWPAmount.setSelected(false);
        tvYear.setTextColor(getResources().getColor(R.color.colorAccent));
        tvMonth.setTextColor(getResources().getColor(R.color.hint_text));
        yearTenureMode = true;
        llResultMain.setVisibility(View.GONE);
    }

    /**
     * Simulates the plan month by month: the withdrawal comes off the balance first, one month's
     * interest is earned on what remains, and the sum becomes the next balance. Example: 100000
     * invested, 1000 withdrawn and 12% a year leaves 99000, which earns 990, giving a next balance
     * of 99990. The loop runs while i < tenur, so a fractional month count rounds up, with 2.5
     * giving 3 months.
     */
    public void swp_calculation(double initialInvestmentAmount, double tenur, double interestrate, double swpAmount) {

        double interestAmount = 0, starting_balance, swp_ammount;

        swp_ammount = swpAmount;
        // swpBean receives the inputs once and the row values every month; its setters decide how
        // the rows are kept.
        swpBean.setInitialBalance(initialInvestmentAmount);
        swpBean.setTenur(tenur);
        swpBean.setInterestRate(interestrate);
        swpBean.setSwpAmount(swpAmount);

        swpBean.setInflection(inflationEnabled);

        totalWithdrawal = 0;
        accumulatedInterest = 0;
        finalBalance = 0;


        for (int i = 0; i < tenur; i++) {
            starting_balance = initialInvestmentAmount;
            totalWithdrawal = totalWithdrawal + swp_ammount;
            interestAmount = interest(starting_balance - swp_ammount, interestrate, 1);

            swpBean.setInterestEarned(interestAmount);
            swpBean.setStartingBalance(initialInvestmentAmount);
            initialInvestmentAmount = (starting_balance - swp_ammount) + interestAmount;
            swpBean.setEndinggBalance(initialInvestmentAmount);
            swpBean.setWithdrawal(swp_ammount);
            BaseActivity.Log(" interestAmount=", "" + interestAmount);

            accumulatedInterest = accumulatedInterest + interestAmount;
            // totalProfit follows the running interest, so after the loop it equals the total
            // interest earned.
            totalProfit = accumulatedInterest;

            // With inflation on, each next month's withdrawal grows by one twelfth of the yearly
            // rate, compounded. At 6% a year, 1000 becomes 1005, then about 1010.03.
            if (inflationEnabled) {

                double inflationAbs = (AppController.getInstance().getInflactionRate() / 12.0F);
                double inflationAmount = (swp_ammount * inflationAbs) / 100;
                swp_ammount = swp_ammount + inflationAmount;

            }

        }
        finalBalance = initialInvestmentAmount;
    }


    /**
     * Simple interest, with rate as a yearly percentage and time in months: (12 / 12) * 1 * 99000
     * / 100 = 990.
     */
    public double interest(double principal, double rate, double time) {
        return (rate / 12) * time * principal / 100;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        return true;
    }

    @OnClick(R.id.tvMonth)
    public void tvMonthClick(View view) {
        // The month label's colour is the selection state. Conversion happens only when switching
        // from years, so repeated taps don't multiply again, and the text is parsed as an integer.
        if (tvMonth.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {

            String str_tenure = etTenure.getText() + "";

            // Concatenating with "" turns a null Editable into "null", so both that value and an
            // empty field skip conversion.
            if (!str_tenure.equalsIgnoreCase("null") && !str_tenure.equalsIgnoreCase("")) {
                etTenure.setText(String.valueOf(UtilFunction.getInstance().yearTOMonth(Integer.parseInt(str_tenure))));
            }
        }
        tvMonth.setTextColor(getResources().getColor(R.color.colorAccent));
        tvYear.setTextColor(getResources().getColor(R.color.hint_text));
        yearTenureMode = false;
    }

    @OnClick(R.id.tvYear)
    public void tvYearClick(View view) {

        // Converts the current value from months to years only when switching away from month
        // mode.
        if (tvYear.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {
            String str_tenure = etTenure.getText() + "";

            if (!str_tenure.equalsIgnoreCase("null") && !str_tenure.equalsIgnoreCase("")) {
                etTenure.setText(String.valueOf(UtilFunction.getInstance().monthTOYear(Integer.parseInt(str_tenure))));
            }
        }
        tvYear.setTextColor(getResources().getColor(R.color.colorAccent));
        tvMonth.setTextColor(getResources().getColor(R.color.hint_text));
        yearTenureMode = true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the SWP help page in WebViewActivity; the item is still passed to super after
            // the switch.
            case R.id.menu_faq:
                Intent iFaq = new Intent(SWPActivity.this, WebViewActivity.class);
                iFaq.putExtra("filename", "what_is_swp");
                iFaq.putExtra("title", "SWP Calculator");
                startActivity(iFaq);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
