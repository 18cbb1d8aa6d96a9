/*
 * A SIP maturity calculator screen. It reads the instalment amount, annual interest rate,
 * investment period and maturity period, validates them, and shows the maturity value and earnings
 * twice: once at the nominal rate and once at that rate less the inflation rate held by
 * AppController. onCreateView binds the views and calls init, which resets the form and registers
 * a local broadcast receiver for "Setting"; onDestroyView unregisters that receiver. The
 * calculation runs from the calculate button and again whenever the receiver gets an "isEdit"
 * extra of true. The year/month toggles track each period's unit in a boolean and in the text
 * colour of the toggle labels.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view.DecimalDigitsInputFilter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.dialog.SettingDialog;
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.UtilFunction;

public class MaturityAmountFragment extends Fragment {

    @BindView(R.id.etSIPAmount)
    TextInputEditText etSIPAmount;
    @BindView(R.id.etInterestRate)
    TextInputEditText etInterestRate;
    @BindView(R.id.etInvestmentTenure)
    TextInputEditText etInvestmentTenure;
    @BindView(R.id.etMaturityTenure)
    TextInputEditText etMaturityTenure;

    @BindView(R.id.tvPreInflectionMaturityAmount)
    TextView tvPreInflectionMaturityAmount;
    @BindView(R.id.tvPostInflectionMaturityAmount)
    TextView tvPostInflectionMaturityAmount;
    @BindView(R.id.tvInvestmentAmount)
    TextView tvInvestmentAmount;
    @BindView(R.id.tvPreInflectionEarning)
    TextView tvPreInflectionEarning;
    @BindView(R.id.tvPostInflectionEarning)
    TextView tvPostInflectionEarning;
    @BindView(R.id.tvInflectionRate)
    TextView tvInflectionRate;

    @BindView(R.id.tvInvestmentMonth)
    TextView tvInvestmentMonth;
    @BindView(R.id.tvInvestmentYear)
    TextView tvInvestmentYear;
    @BindView(R.id.tvMaturityMonth)
    TextView tvMaturityMonth;
    @BindView(R.id.tvMaturityYear)
    TextView tvMaturityYear;

    @BindView(R.id.frmInflection)
    FrameLayout frmInflection;
    @BindView(R.id.tilSIPAmount)
    TextInputLayout tilSIPAmount;

    @BindView(R.id.llResultMain)
    LinearLayout llResultMain;

    @BindView(R.id.llResultShare)
    LinearLayout llResultShare;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Created in init with new BaseActivity(), not taken from the host; used only by the share
     * button's permission call.
     */
    public BaseActivity baseActivity;
    /**
     * True means the tenure box holds years, so calculation multiplies it by 12; reset sets it
     * true and the toggle handlers switch it.
     */
    public boolean isInvestmentInYears;
    public boolean isMaturityInYears;
    /**
     * Raw field text from the latest calculation attempt, with currency formatting stripped from
     * the amount.
     */
    public String sipAmountText;
    public String interestRateText;
    public String investmentTenureText;
    public String maturityTenureText;

    /**
     * The tenures here are always in months after the unit conversion; all four stay null until
     * the first valid calculation.
     */
    public Double sipAmountValue, interestRate, investmentTenureMonths, maturityTenureMonths;

    /**
     * Results of the last successful calculation; reset hides them on screen but does not clear
     * these fields.
     */
    public Double preInflectionMaturityAmount, postInflectionMaturityAmount, totalInvestment, preInflectionEarning, postInflectionEarning;

    public MaturityAmountFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_maturity_amount, container, false);
        // Binding must come before init, because init and reset touch the bound views.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Registered in init when the view is made, so it goes with the view.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(settingReceiver);
        super.onDestroyView();
    }

    private void init(View view) {

        // Makes the amount box show currency formatting, which is why calculation strips it with
        // clearFormet before parsing.
        UtilFunction.getInstance().currencyFormetforEdittext(etSIPAmount, tilSIPAmount, getString(R.string.hint_sip_sip_amount));
        baseActivity = new BaseActivity();
        // Starts both periods in year mode with the results hidden, matching the flags and label
        // colours.
        reset();
        // Registered on the activity's LocalBroadcastManager with the same receiver instance that
        // onDestroyView unregisters.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(settingReceiver, new IntentFilter("Setting"));
        etInterestRate.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    }

    private void calculation() {
        // When any field fails validation nothing is computed, and results from an earlier run
        // stay as they were.
        if (isValidate()) {

            sipAmountText = UtilFunction.getInstance().clearFormet(etSIPAmount.getText() + "");
            interestRateText = etInterestRate.getText() + "";
            investmentTenureText = etInvestmentTenure.getText() + "";
            maturityTenureText = etMaturityTenure.getText() + "";

            sipAmountValue = Double.parseDouble(UtilFunction.getInstance().clearFormet(sipAmountText));
            // Example: 5 in year mode becomes 60 months; in month mode the number is used as
            // typed.
            investmentTenureMonths = isInvestmentInYears ? Double.parseDouble(investmentTenureText) * 12 : Double.parseDouble(investmentTenureText);
            maturityTenureMonths = isMaturityInYears ? Double.parseDouble(maturityTenureText) * 12 : Double.parseDouble(maturityTenureText);

            interestRate = Double.parseDouble(interestRateText);


            // Maturity must be at least as long as investment. When they are equal the holding
            // period is zero and no extra interest is added. When maturity is shorter, only an
            // error is set on the maturity field.
            if (maturityTenureMonths < investmentTenureMonths) {
                etMaturityTenure.setError("Enter Maturity Period More Then Investment Period");
            }else{
                // This is the future value of monthly payments made at the start of each month,
                // with r = annual rate / 12 / 100. For example, 1000 at 12% for 12 months gives r
                // = 0.01, then (1.01^12 - 1) / 0.01 * 1.01 ≈ 12.809 * 1000 ≈ 12809.33. At a 0% rate
                // it is just the instalments paid in.
                preInflectionMaturityAmount = interestRate == 0 ? sipAmountValue * investmentTenureMonths : sipAmountValue * (Math.pow((1 + (interestRate / 12 / 100)), investmentTenureMonths) - 1) / (interestRate / 12 / 100) * (1 + (interestRate / 12 / 100));

                // For the months between the last instalment and maturity, the corpus earns simple
                // interest, not compound. Example: 12809.33 at 12% held 6 more months adds
                // 12809.33 × 1 × 6 / 100 ≈ 768.56, giving about 13577.89.
                preInflectionMaturityAmount = preInflectionMaturityAmount + interestForMonths(preInflectionMaturityAmount, interestRate, maturityTenureMonths - investmentTenureMonths);

                // This is the same formula with the real rate (interest minus inflation rate) in
                // place of the nominal rate, and the instalments alone when the two rates are equal.
                postInflectionMaturityAmount = interestRate - AppController.getInstance().getInflactionRate() == 0 ? sipAmountValue * investmentTenureMonths : sipAmountValue * (Math.pow((1 + ((interestRate - AppController.getInstance().getInflactionRate()) / 12 / 100)), investmentTenureMonths) - 1) / ((interestRate - AppController.getInstance().getInflactionRate()) / 12 / 100) * (1 + ((interestRate - AppController.getInstance().getInflactionRate()) / 12 / 100));

                // Same holding-period step at the real rate. If inflation is above the interest
                // rate, that rate is negative and the added amount lowers the total.
                postInflectionMaturityAmount = postInflectionMaturityAmount + interestForMonths(postInflectionMaturityAmount, (interestRate - AppController.getInstance().getInflactionRate()), maturityTenureMonths - investmentTenureMonths);

                // Money paid in is the instalment times the months, whatever the rate; both
                // earnings are measured against it.
                totalInvestment = sipAmountValue * investmentTenureMonths;

                preInflectionEarning = preInflectionMaturityAmount - totalInvestment;
                // Can be negative when the real rate is negative, because the post-inflation value
                // then falls below what was paid in.
                postInflectionEarning = postInflectionMaturityAmount - totalInvestment;

                // A maturity value below 1 shows a toast instead of results, and the error markers
                // are left in place.
                if (preInflectionMaturityAmount < 1) {
                    Toast.makeText(getActivity(), "Please enter valid value, You can not calculate EMI with this value", Toast.LENGTH_LONG).show();
                } else {
                    // The panel is made visible before the scroll Runnable is posted at the end,
                    // so the scroll to the bottom runs after layout includes the results.
                    llResultMain.setVisibility(View.VISIBLE);
                    Runnable run = new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    };

                    tvPreInflectionMaturityAmount.setText(AppController.getInstance().printCurrency(preInflectionMaturityAmount));
                    tvPostInflectionMaturityAmount.setText(AppController.getInstance().printCurrency(postInflectionMaturityAmount));
                    tvInvestmentAmount.setText(AppController.getInstance().printCurrency(totalInvestment));
                    tvPreInflectionEarning.setText(AppController.getInstance().printCurrency(preInflectionEarning));
                    tvPostInflectionEarning.setText(AppController.getInstance().printCurrency(postInflectionEarning));
                    // The inflation rate is shown as its raw number with a percent sign, not
                    // through printCurrency.
                    tvInflectionRate.setText(AppController.getInstance().getInflactionRate() + " %");

                    scrollView.post(run);
                    // Clearing every field's error also removes a stale maturity-period error from
                    // an earlier attempt.
                    etSIPAmount.setError(null);
                    etInterestRate.setError(null);
                    etInvestmentTenure.setError(null);
                    etMaturityTenure.setError(null);
                }
            }
        }
    }

    /**
     * Simple interest for the given number of months: principal * (annual rate / 12) * months /
     * 100.
     */
    public double interestForMonths(double principal, double interestValue, double month) {
        // Example: principal 1000 at 12% for 3 months gives (12 / 12) × 3 × 1000 / 100 = 30.
        return (interestValue / 12) * (month) * principal / 100;
    }

    /**
     * Runs all four validators on every call so each field can get its own result.
     */
    private boolean isValidate() {
        Boolean isValidTenure = Validation.getInstance().validateTenure(etInvestmentTenure, isInvestmentInYears);
        Boolean isValidMaturityTenure = Validation.getInstance().validateTenure(etMaturityTenure, isMaturityInYears);
        Boolean isValidInterest = Validation.getInstance().validateInterestRate(etInterestRate);
        Boolean isValidAmount = Validation.getInstance().validatePrincipalAmount(etSIPAmount);

        // The non-short-circuit & evaluates all four results; && would skip the later checks after
        // the first failure.
        return isValidTenure & isValidInterest & isValidAmount & isValidMaturityTenure;
    }

    /**
     * Clears inputs and errors, hides the results, and puts both periods back in year mode with
     * the matching label colours.
     */
    private void reset() {
        etSIPAmount.setText(null);
        etInterestRate.setText(null);
        etInvestmentTenure.setText(null);
        etMaturityTenure.setText(null);
        etSIPAmount.setError(null);
        etInterestRate.setError(null);
        etInvestmentTenure.setError(null);
        etMaturityTenure.setError(null);
        etSIPAmount.setSelected(false);
        llResultMain.setVisibility(View.GONE);
        // The accent colour is the state that the toggle handlers read: an accented label marks
        // the active unit.
        tvInvestmentYear.setTextColor(getResources().getColor(R.color.colorAccent));
        tvMaturityYear.setTextColor(getResources().getColor(R.color.colorAccent));
        tvInvestmentMonth.setTextColor(getResources().getColor(R.color.hint_text));
        tvMaturityMonth.setTextColor(getResources().getColor(R.color.hint_text));
        isInvestmentInYears = true;
        isMaturityInYears = true;
    }

    @OnClick(R.id.btnCalculator)
    public void btnCalculatorClick(View v) {
        calculation();
    }

    @OnClick(R.id.btnSchedule)
    public void btnScheduleClick(View v) {
    }

    @OnClick(R.id.btnHistory)
    public void btnHistoryClick(View v) {
    }

    @OnClick(R.id.btnSave)
    public void btnSaveClick(View v) {
    }

    @OnClick(R.id.btnReset)
    public void btnResetClick(View v) {
        reset();
    }

    @OnClick(R.id.tvMaturityYear)
    public void tvMaturityYearClick(View v) {

        // Converts only when switching from months; if years are already accented, the text is
        // left alone. The "null" and empty checks skip conversion when there is nothing to parse.
        if (tvMaturityYear.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {
            String tenure = etMaturityTenure.getText() + "";
            if (!tenure.equalsIgnoreCase("null") && !tenure.equalsIgnoreCase("")) {
                // The typed months are turned into years by monthTOYear, and the result replaces
                // the text.
                int years = UtilFunction.getInstance().monthTOYear(Integer.parseInt(tenure));
                etMaturityTenure.setText(years + "");
            }
        }
        tvMaturityYear.setTextColor(getResources().getColor(R.color.colorAccent));
        tvMaturityMonth.setTextColor(getResources().getColor(R.color.hint_text));
        isMaturityInYears = true;
    }

    @OnClick(R.id.tvInvestmentYear)
    public void tvInvestmentYearClick(View v) {
        // Same switch to years for the investment period, converting only when months were active.
        if (tvInvestmentYear.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {
            String tenure = etInvestmentTenure.getText() + "";
            if (!tenure.equalsIgnoreCase("null") && !tenure.equalsIgnoreCase("")) {
                int years = UtilFunction.getInstance().monthTOYear(Integer.parseInt(tenure));
                etInvestmentTenure.setText(years + "");
            }
        }
        tvInvestmentYear.setTextColor(getResources().getColor(R.color.colorAccent));
        tvInvestmentMonth.setTextColor(getResources().getColor(R.color.hint_text));
        isInvestmentInYears = true;
    }

    @OnClick(R.id.tvInvestmentMonth)
    public void tvInvestmentMonthClick(View v) {
        // Switching to months converts the typed years with yearTOMonth, but only when the month
        // label was not already accented.
        if (tvInvestmentMonth.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {
            String tenure = etInvestmentTenure.getText() + "";
            if (!tenure.equalsIgnoreCase("null") && !tenure.equalsIgnoreCase("")) {
                int months = UtilFunction.getInstance().yearTOMonth(Integer.parseInt(tenure));
                etInvestmentTenure.setText(months + "");
            }
        }
        tvInvestmentMonth.setTextColor(getResources().getColor(R.color.colorAccent));
        tvInvestmentYear.setTextColor(getResources().getColor(R.color.hint_text));
        isInvestmentInYears = false;
    }

    @OnClick(R.id.tvMaturityMonth)
    public void tvMaturityMonthClick(View v) {
        // Same switch to months for the maturity period; the flag then makes calculation use the
        // number without multiplying by 12.
        if (tvMaturityMonth.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {
            String tenure = etMaturityTenure.getText() + "";
            if (!tenure.equalsIgnoreCase("null") && !tenure.equalsIgnoreCase("")) {
                int months = UtilFunction.getInstance().yearTOMonth(Integer.parseInt(tenure));
                etMaturityTenure.setText(months + "");
            }
        }
        tvMaturityMonth.setTextColor(getResources().getColor(R.color.colorAccent));
        tvMaturityYear.setTextColor(getResources().getColor(R.color.hint_text));
        isMaturityInYears = false;
    }

    @OnClick(R.id.btnSetting)
    public void btnSettingClick(View v) {
        // The cast requires the host activity to be a BaseActivity.
        new SettingDialog((BaseActivity) getActivity()).show();
    }

    @OnClick(R.id.btnShare)
    public void btnShareClick(View v) {
        // Passes the result layout and the real host activity to the permission call on the
        // locally created BaseActivity.
        baseActivity.isStoragePermissionGranted(llResultShare, getActivity());
    }

    // Recalculates when the settings dialog reports a change
    public final BroadcastReceiver settingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as false, so only broadcasts that set "isEdit" to true
            // recalculate. calculation validates first, so an unfilled form is not computed.
            if (intent.getBooleanExtra("isEdit", false)) {
                calculation();
            }
        }
    };
}
