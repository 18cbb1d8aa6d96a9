/*
 * Computes an advanced SIP projection: a lump sum plus monthly instalments that can step up by a
 * fixed top-up every 6 or 12 instalments, optionally net of inflation. Button clicks bound by
 * ButterKnife drive reset and calculation. Calculation validates the fields through Validation,
 * rebuilds the month-by-month schedule, and shows the invested amount, gain, maturity value and a
 * pie chart. The schedule is kept as a field so the schedule button can pass it to
 * StatisticsAdvanceSIPActivity. A local broadcast with action "Setting" reruns the calculation
 * between registration in init and removal in onDestroy.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.advance_sip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.elrovik.mutualfund.sip.lumpsum.calculator.dialog.SettingDialog;
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.UtilFunction;

import java.util.ArrayList;

public class AdvanceSIPCalculatorActivity extends BaseActivity
{
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tilInitialAmount)
    TextInputLayout tilInitialAmount;
    @BindView(R.id.etInitialAmount)
    TextInputEditText etInitialAmount;
    @BindView(R.id.etInvestmentAmount)
    TextInputEditText etInvestmentAmount;
    @BindView(R.id.tilInvestmentAmount)
    TextInputLayout tilInvestmentAmount;
    @BindView(R.id.spInvestmentFrequency)
    Spinner spInvestmentFrequency;
    @BindView(R.id.etInterestRate)
    TextInputEditText etInterestRate;
    @BindView(R.id.etTenure)
    TextInputEditText etTenure;
    @BindView(R.id.spTopUpFrequency)
    Spinner spTopUpFrequency;
    @BindView(R.id.etTopupAmount)
    TextInputEditText etTopupAmount;
    @BindView(R.id.tilTopupAmount)
    TextInputLayout tilTopupAmount;
    @BindView(R.id.btnCalculator)
    Button btnCalculator;
    @BindView(R.id.btnReset)
    Button btnReset;
    @BindView(R.id.spInflection)
    Spinner spInflection;
    @BindView(R.id.tvInvestmentAmount)
    TextView tvInvestmentAmount;
    @BindView(R.id.tvWealthGain)
    TextView tvWealthGain;
    @BindView(R.id.tvExpectedAmount)
    TextView tvExpectedAmount;
    @BindView(R.id.tvInflectionRate)
    TextView tvInflectionRate;
    @BindView(R.id.frmInflection)
    FrameLayout frmInflection;
    @BindView(R.id.llResultMain)
    LinearLayout llResultMain;
    @BindView(R.id.btnSetting)
    ImageButton btnSetting;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnHistory)
    Button btnHistory;
    @BindView(R.id.btnSchedule)
    Button btnSchedule;
    @BindView(R.id.llResultShare)
    LinearLayout llResultShare;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    private final String current = "";

    /**
     * These hold the values parsed by the last successful calculation. The loop works on local
     * copies, so these keep the entered lump sum and first instalment rather than the running
     * totals.
     */
    public Double emiAmount;
    public String investmentText;
    public Double interestRate;
    public String interestRateText;
    public Double tenureMonths;
    public String tenureText;
    public String initialText;
    public Double initialAmount;
    public String topUpText;
    public Double topUpAmount;
    public boolean isInflationEnabled;
    public boolean tenureInYears;
    public boolean isTopUpYearly;

    /**
     * Cleared and refilled with one row per instalment on each calculation that passes validation,
     * including runs that are rejected afterwards for a result below 1.
     */
    public final ArrayList<SIPBean> schedule = new ArrayList<>();
    public final BroadcastReceiver settingsReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Only a broadcast with isEdit true recalculates; this reruns validation, so an empty
            // form gets its field errors shown.
            if (intent.getBooleanExtra("isEdit", false))
                calculation();
        }
    };


    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_advance_sip_calc);
        super.onCreate(savedInstanceState);
        loadAdView(getString(R.string.Banner_advance_sip));
        ButterKnife.bind(this);
        init();
    }

    private void init()
    {
        ButterKnife.bind(this);
        // Currency formatting is attached to the three amount fields, which is why calculation
        // strips it with clearFormet before parsing.
        UtilFunction.getInstance().currencyFormetforEdittext(etInvestmentAmount, tilInvestmentAmount, getString(R.string.hint_emi_amount));
        UtilFunction.getInstance().currencyFormetforEdittext(etTopupAmount, tilTopupAmount, getString(R.string.hint_topup_amount));
        UtilFunction.getInstance().currencyFormetforEdittext(etInitialAmount, tilInitialAmount, getString(R.string.hint_stp_investment_amount));
        setTitle("Advance SIP Calculator");
        reset();
        // Registered here and unregistered in onDestroy, so settings changes recalculate only
        // while this activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(settingsReceiver, new IntentFilter("Setting"));
        etInterestRate.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    }


    @Override
    public void onDestroy()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(settingsReceiver);
        super.onDestroy();
    }

    @OnClick(R.id.btnCalculator)
    public void btnCalculatorClick(View view)
    {
        calculation();
    }

    @OnClick(R.id.btnReset)
    public void btnResetClick(View view)
    {
        reset();
    }

    @OnClick(R.id.btnSetting)
    public void btnSettingClick(View view)
    {
        SettingDialog settingDialog = new SettingDialog(this);
        settingDialog.show();
    }

    @OnClick(R.id.btnShare)
    public void btnShareClick(View view)
    {
        isStoragePermissionGranted(llResultShare, this);
    }

    @OnClick(R.id.btnSave)
    public void btnSaveClick(View view)
    {
    }

    @OnClick(R.id.btnHistory)
    public void btnHistoryClick(View view)
    {
    }

    @OnClick(R.id.btnSchedule)
    public void btnScheduleClick(View view)
    {
        // Passes the schedule from the last calculation; before any calculation the list is empty.
        Intent intent = new Intent(this, StatisticsAdvanceSIPActivity.class);
        intent.putExtra("ListSIPBean", schedule);
        startActivity(intent);
    }

    private boolean isValidate()
    {
        // All three checks run before the results are combined, so every invalid field shows its
        // own error rather than only the first.
        Boolean tenureValidate = Validation.getInstance().validateTenure(etTenure, tenureInYears);
        Boolean interestRateValidate = Validation.getInstance().validateInterestRate(etInterestRate);
        Boolean emiAmountValidate = Validation.getInstance().validatePrincipalAmount(etInvestmentAmount);

        return tenureValidate && interestRateValidate && emiAmountValidate;
    }

    private void reset()
    {
        // Only the instalment, rate and tenure fields are cleared; the initial and top-up amounts
        // keep their text.
        etInvestmentAmount.setText(null);
        etInterestRate.setText(null);
        etTenure.setText(null);
        etInvestmentAmount.setError(null);
        etInterestRate.setError(null);
        etTenure.setError(null);
        etInvestmentAmount.setSelected(false);
        llResultMain.setVisibility(View.GONE);
        // calculation reads tenureInYears from the spinner again before it validates.
        tenureInYears = true;
        spInflection.setSelection(0);
    }

    public final void calculation()
    {
        // Read before validating, so the tenure is range-checked in the unit shown (position 0: years).
        tenureInYears = spInvestmentFrequency.getSelectedItemPosition() == 0;
        if (isValidate())
        {
            investmentText = UtilFunction.getInstance().clearFormet(etInvestmentAmount.getText() + "");
            interestRateText = etInterestRate.getText() + "";
            tenureText = etTenure.getText() + "";

            // Spinner position 0 means no inflation and a top-up every 12 instalments.
            isInflationEnabled = spInflection.getSelectedItemPosition() != 0;
            isTopUpYearly = spTopUpFrequency.getSelectedItemPosition() == 0;

            // An empty optional field counts as 0, so with no top-up the instalment stays
            // constant.
            if (TextUtils.isEmpty(etInitialAmount.getText()))
            {
                initialAmount = 0.0;
            }
            else
            {
                initialText = UtilFunction.getInstance().clearFormet(etInitialAmount.getText() + "");
                initialAmount = Double.parseDouble(UtilFunction.getInstance().clearFormet(initialText));
            }

            if (TextUtils.isEmpty(etTopupAmount.getText()))
            {
                topUpAmount = 0.0;
            }
            else
            {
                topUpText = UtilFunction.getInstance().clearFormet(etTopupAmount.getText() + "");
                topUpAmount = Double.parseDouble(UtilFunction.getInstance().clearFormet(topUpText));
            }
            emiAmount = Double.parseDouble(UtilFunction.getInstance().clearFormet(investmentText));
            // Tenure becomes a number of monthly instalments; for example, 5 years gives 60.
            tenureMonths = (tenureInYears ? Double.parseDouble(tenureText) * 12 : Double.parseDouble(tenureText));
            interestRate = Double.parseDouble(interestRateText);

            // Inflation lowers the annual rate the loop uses; for example, 12% with a 6% inflation
            // setting compounds at 6%.
            if (isInflationEnabled)
                interestRate = interestRate - AppController.getInstance().getInflactionRate();

            // Local copies shadow the fields, so the loop can grow emiAmount and initialAmount
            // without changing the values the fields hold.
            double initialAmount = AdvanceSIPCalculatorActivity.this.initialAmount;
            double emiAmount = AdvanceSIPCalculatorActivity.this.emiAmount;
            double interestRate = AdvanceSIPCalculatorActivity.this.interestRate;
            double tenureMonths = AdvanceSIPCalculatorActivity.this.tenureMonths;
            double topUpAmount = AdvanceSIPCalculatorActivity.this.topUpAmount;
            boolean isTopUpYearly = AdvanceSIPCalculatorActivity.this.isTopUpYearly;
            double firstInstalment = emiAmount;
            double totalInvested;
            int topUpPeriod;
            int instalmentsSinceTopUp = 0;
            schedule.clear();
            // The lump sum and the first instalment are both invested before the first month's
            // interest is charged.
            double futureValue = initialAmount + emiAmount;
            int i = 0;

            // Number of instalments after which the top-up is added
            topUpPeriod = (isTopUpYearly ? 12 : 6);
            // There is one pass per instalment. Because i is compared with a double, a fractional
            // tenure such as 1.1 years (13.2 months) runs 14 passes.
            while (i < tenureMonths)
            {
                SIPBean sipBean = new SIPBean();

                sipBean.setEmi(emiAmount);
                // Monthly interest is one twelfth of the annual percentage applied to the running
                // balance: at 12%, a balance of 1000 earns 10.
                double curInterest = (interestRate / 12) * futureValue * 1 / 100;

                sipBean.setSrNo(i + 1);
                // The row's value is the balance after this month's interest, before the next
                // instalment is added.
                sipBean.setFutureValue(futureValue + curInterest);
                sipBean.setInterest(curInterest);
                // initialAmount holds the lump sum and instalments 2 to this row's; adding the first
                // gives the total invested up to and including this row.
                sipBean.setPrincipalAmount(initialAmount + firstInstalment);
                schedule.add(sipBean);
                instalmentsSinceTopUp++;
                // With a yearly top-up of 500 on 1000, rows 1 to 12 carry 1000 and rows 13 to 24
                // carry 1500; the counter restarts after each step.
                if (instalmentsSinceTopUp == topUpPeriod)
                {
                    emiAmount += topUpAmount;
                    instalmentsSinceTopUp = 0;
                }

                // The next instalment is counted as invested and added to the balance, so it earns
                // interest from the following month.
                initialAmount += emiAmount;
                futureValue = futureValue + emiAmount + curInterest;
                i++;
            }
            // After the last pass, one unpaid instalment has been added to both totals, and it is
            // removed here. Example: no lump sum, 1000 a month, 12%, 2 months. The rows show 1010
            // and then 2030.1. The totals end at 2000 and 3030.1, and removing the extra 1000
            // gives 2000 invested and 2030.1 at maturity.
            totalInvested = initialAmount - emiAmount + firstInstalment;
            futureValue -= emiAmount;

            // A result under 1, for example when the lump sum and instalment are 0, stops with a
            // toast and leaves the result panel as it was, although the schedule has already been
            // rebuilt.
            if (futureValue < 1)
            {
                Toast.makeText(this, "Please enter valid value, You can not calculate SIP with this value", Toast.LENGTH_LONG).show();
                return;
            }
            llResultMain.setVisibility(View.VISIBLE);
            // The pie chart splits the maturity value into the amount invested and the gain.
            new CustomPieChart(this).setPieChart(pieChart, totalInvested, futureValue - totalInvested);
            // Scrolling is posted to the view's message queue so it runs after the newly visible
            // result panel has been laid out.
            Runnable scrollToBottom = new Runnable()
            {
                @Override
                public void run()
                {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            };
            tvInvestmentAmount.setText(AppController.getInstance().printCurrency(totalInvested));
            tvWealthGain.setText(AppController.getInstance().printCurrency(futureValue - totalInvested));
            tvExpectedAmount.setText(AppController.getInstance().printCurrency(futureValue));
            frmInflection.setVisibility(isInflationEnabled ? View.VISIBLE : View.GONE);
            // The rate text is set every time but shown only when inflation is enabled.
            tvInflectionRate.setText(AppController.getInstance().getInflactionRate() + " %");
            scrollView.post(scrollToBottom);

            etInvestmentAmount.setError(null);
            etInterestRate.setError(null);
            etTenure.setError(null);
            scrollView.post(scrollToBottom);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_faq:
                // The FAQ item opens the bundled what_is_sip help page in WebViewActivity.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("filename", "what_is_sip");
                intent.putExtra("title", "SIP Return Calculator");
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
