/*
 * Screen that takes a lump sum, a monthly transfer amount, two interest rates and a tenure, and
 * shows what a systematic transfer plan yields. On calculate, the entered text has its currency
 * formatting removed and is checked by isValidate. It is then parsed, converted to months and
 * handed to stp_calculation, which fills the result fields and stpBean that the click handler
 * prints. The Year and Month labels act as a unit toggle: the accent text color marks the active
 * unit, isTenureInYears mirrors it, and switching converts any entered tenure.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.CalculationFormula;
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.UtilFunction;

public class STPActivity extends BaseActivity {

    /**
     * Raw field text captured on each calculate press; the two amounts have their currency
     * formatting removed before they are stored here.
     */
    private String strInitialAmount, strSTPAmount, strInterestRateTransferor, strInterestRateTransferee, strTenure;
    /**
     * Parsed inputs; dblTenure always holds months, whichever unit was entered.
     */
    private double dblInitialAmount, dblTenure, dblSTPAmount, dblInterestRateTransferee, dblInterestRateTransferor;
    @BindView(R.id.etSTPAmount)
    TextInputEditText etSTPAmount;
    @BindView(R.id.etInitialAmount)
    TextInputEditText etInitialAmount;
    @BindView(R.id.etInterestRateTransferor)
    TextInputEditText etInterestRateTransferor;
    @BindView(R.id.etInterestRateTransferee)
    TextInputEditText etInterestRateTransferee;
    @BindView(R.id.etTenure)
    TextInputEditText etTenure;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvBalanceTransferor)
    TextView tvBalanceTransferor;
    @BindView(R.id.tvBalanceTransferee)
    TextView tvBalanceTransferee;
    @BindView(R.id.tvTotalSTPAmount)
    TextView tvTotalSTPAmount;
    @BindView(R.id.tvTotalProfit)
    TextView tvTotalProfit;
    @BindView(R.id.llResultShare)
    LinearLayout llResultShare;
    @BindView(R.id.llResultMain)
    LinearLayout llResultMain;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tilSTPAmount)
    TextInputLayout tilSTPAmount;
    @BindView(R.id.tilInitialAmount)
    TextInputLayout tilInitialAmount;

    /**
     * True when the tenure field is read as years; kept in step with whichever of tvYear and
     * tvMonth has the accent color.
     */
    public boolean isTenureInYears;
    /**
     * Results of the last stp_calculation, which onClickBtnCalculator reads to fill the result
     * text views.
     */
    public double totalProfit = 0, totalSTPAmount = 0, totalInterest = 0, transferorBalance = 0, transfereeBalance = 0;
    /**
     * Created in init and filled by stp_calculation; until a calculation runs, its numeric fields
     * are all zero.
     */
    public BeanSTP stpBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind, which looks up every bound view under the
        // window's decor view and fails on a missing one.
        setContentView(R.layout.activity_stp);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        loadAdView(getString(R.string.Banner_stp));
        init();
        setTitle("STP Calculator");
        getSupportActionBar().setSubtitle("Systematic Transfer Plan");
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tvYear color is the unit state: a months value is converted only when years
                // were not already active, so tapping the active label again does not convert
                // twice.
                if (tvYear.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {
                    // Concatenating with an empty string turns a null Editable into the text null,
                    // which the check below rejects along with an empty field.
                    String strTenure = "" + etTenure.getText();
                    if (!strTenure.equalsIgnoreCase("null") && !strTenure.equalsIgnoreCase("")) {
                        etTenure.setText(String.valueOf(UtilFunction.getInstance().monthTOYear(Integer.parseInt(strTenure))));
                    }
                }
                tvYear.setTextColor(getResources().getColor(R.color.colorAccent));
                tvMonth.setTextColor(getResources().getColor(R.color.hint_text));
                isTenureInYears = true;
            }
        });

        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the year handler: a years value is converted to months only when
                // months were not already active.
                if (tvMonth.getCurrentTextColor() != getResources().getColor(R.color.colorAccent)) {
                    String strTenure = "" + etTenure.getText();
                    if (!strTenure.equalsIgnoreCase("null") && !strTenure.equalsIgnoreCase("")) {
                        etTenure.setText(String.valueOf(UtilFunction.getInstance().yearTOMonth(Integer.parseInt(strTenure))));
                    }
                }
                tvMonth.setTextColor(getResources().getColor(R.color.colorAccent));
                tvYear.setTextColor(getResources().getColor(R.color.hint_text));
                isTenureInYears = false;
            }
        });

        // Starts the screen in years, with empty fields and the result panel hidden.
        reset();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The FAQ item opens WebViewActivity with filename and title extras; the super result is
        // still returned for every item.
        if (item.getItemId() == R.id.menu_faq) {
            Intent in = new Intent(this, WebViewActivity.class);
            in.putExtra("filename", "what_is_stp");
            in.putExtra("title", "STP Calculator");
            startActivity(in);
        }
        return super.onOptionsItemSelected(item);
    }

    public final void init() {
        // One bean per activity; each calculation overwrites its fields rather than making a new
        // one.
        stpBean = new BeanSTP();
        // setFilters replaces any filters already on the rate fields with DecimalDigitsInputFilter
        // alone.
        etInterestRateTransferor.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        etInterestRateTransferee.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        llResultMain.setVisibility(View.GONE);
        // The amount fields are set up for currency formatting, so their text goes through
        // clearFormet before parsing.
        UtilFunction.getInstance().currencyFormetforEdittext(etSTPAmount, tilSTPAmount, getString(R.string.hint_stp_amount));
        UtilFunction.getInstance().currencyFormetforEdittext(etInitialAmount, tilInitialAmount, getString(R.string.hint_stp_investment_amount));
        UtilFunction.getInstance().setFocable(etInitialAmount);
        UtilFunction.getInstance().setFocable(etSTPAmount);
        UtilFunction.getInstance().setFocable(etTenure);
        UtilFunction.getInstance().setFocable(etInterestRateTransferee);
        UtilFunction.getInstance().setFocable(etInterestRateTransferor);
    }

    @OnClick(R.id.btnCalculator)
    public void onClickBtnCalculator(View view) {
        // Hiding the result first means a failed validation leaves no stale result on screen.
        llResultMain.setVisibility(View.GONE);
        strInitialAmount = "" + etInitialAmount.getText();
        strInitialAmount = UtilFunction.getInstance().clearFormet(strInitialAmount);

        strSTPAmount = "" + etSTPAmount.getText();
        strSTPAmount = UtilFunction.getInstance().clearFormet(strSTPAmount);

        strInterestRateTransferee = "" + etInterestRateTransferee.getText();
        strInterestRateTransferor = "" + etInterestRateTransferor.getText();
        strTenure = "" + etTenure.getText();
        // Parsing runs only after isValidate returns true, so no number is read from a field that
        // failed its check.
        if (isValidate()) {
            dblInitialAmount = Double.parseDouble(UtilFunction.getInstance().clearFormet(strInitialAmount));
            dblSTPAmount = Double.parseDouble(UtilFunction.getInstance().clearFormet(strSTPAmount));
            // Years become months here, e.g. 3 years gives 36.0, so stp_calculation always
            // receives months.
            if (isTenureInYears)
                dblTenure = Double.parseDouble(strTenure) * 12;
            else
                dblTenure = Double.parseDouble(strTenure);
            dblInterestRateTransferee = Double.parseDouble(strInterestRateTransferee);
            dblInterestRateTransferor = Double.parseDouble(strInterestRateTransferor);

            stp_calculation(dblInitialAmount, dblTenure, dblInterestRateTransferee, dblInterestRateTransferor, dblSTPAmount);
            llResultMain.setVisibility(View.VISIBLE);
            // Posted rather than run at once, so the scroll happens on a later turn of the UI
            // thread, after llResultMain has been made visible and this handler has returned.
            Runnable scrollToBottom = new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            };

            tvTotalProfit.setText(AppController.getInstance().printCurrency(totalProfit));
            tvBalanceTransferor.setText(AppController.getInstance().printCurrency(transferorBalance));
            tvBalanceTransferee.setText(AppController.getInstance().printCurrency(transfereeBalance));
            tvTotalSTPAmount.setText(AppController.getInstance().printCurrency(totalSTPAmount));
            scrollView.post(scrollToBottom);

        }

    }

    @OnClick(R.id.btnReset)
    public void onClickBtnReset(View view) {
        reset();
    }


    @OnClick(R.id.btnShare)
    public void onClickBtnShare(View view) {
        isStoragePermissionGranted(llResultShare, this);
    }

    @OnClick(R.id.btnHistory)
    public void onClickBtnHistory(View view) {
    }

    @OnClick(R.id.btnSave)
    public void onClickbtnSave(View view) {
    }

    @OnClick(R.id.btnSchedule)
    public void onClickBtnSchedule(View view) {
        // Sends stpBean as a Serializable extra holding the inputs and the last month's row from
        // the most recent calculation, or zeros if none has run.
        Intent i = new Intent(this, StatisticsSTPActivity.class);
        i.putExtra("STPBean", stpBean);
        startActivity(i);
    }

    public final void reset() {
        // Clears the text and any error on all five inputs.
        etSTPAmount.setText(null);
        etInitialAmount.setText(null);
        etTenure.setText(null);
        etInterestRateTransferee.setText(null);
        etInterestRateTransferor.setText(null);
        etInitialAmount.setError(null);
        etSTPAmount.setError(null);
        etTenure.setError(null);
        etInterestRateTransferor.setError(null);
        etInterestRateTransferee.setError(null);
        etSTPAmount.setSelected(false);

        // Years is made active by color as well as by flag, because the unit handlers test the
        // color, not isTenureInYears.
        tvYear.setTextColor(getResources().getColor(R.color.colorAccent));
        tvMonth.setTextColor(getResources().getColor(R.color.hint_text));
        isTenureInYears = true;
        llResultMain.setVisibility(View.GONE);

    }

    private boolean isValidate() {
        // Every validator runs before the results are combined, so each field is checked even when
        // an earlier one fails; the && only joins stored results.
        Boolean isTenureValid = Validation.getInstance().validateTenure(etTenure, isTenureInYears);
        Boolean isInterestRateValid = Validation.getInstance().validateInterestRate(etInterestRateTransferee);
        Boolean isInterestRateValidTransferor = Validation.getInstance().validateInterestRate(etInterestRateTransferor);
        Boolean isPrincipalAmountValid = Validation.getInstance().validatePrincipalAmount(etInitialAmount);
        Boolean isSTPAmountValid = Validation.getInstance().validatePrincipalAmount(etSTPAmount);

        return isTenureValid && isInterestRateValid && isPrincipalAmountValid && isSTPAmountValid && isInterestRateValidTransferor;
    }


    /**
     * Moves stpAmount each month from the transferor, which starts at balance, to the transferee.
     * It writes the result fields and stpBean.
     */
    public void stp_calculation(double balance, double months, double transfereeRate, double transferorRate,
                                double stpAmount) {
        double monthInterest, totalTransferred, remainingBalance, endingBalance;

        // The inputs go into stpBean before the loop, so the schedule screen receives them along
        // with the monthly row.
        stpBean.setInitialBalance(balance);
        stpBean.setTenur(months);
        stpBean.setInterestRateTransferee(transfereeRate);
        stpBean.setInterestRateTransferor(transferorRate);
        stpBean.setStpAmount(stpAmount);
        // Total moved is the amount times the months, e.g. 5000 a month for 12 months gives 60000.
        totalTransferred = stpAmount * months;
        totalSTPAmount = totalTransferred;
        // Interest and balances are zeroed so a second calculation does not add onto the first.
        totalInterest = 0;
        transferorBalance = 0;
        transfereeBalance = 0;

        // months is a double, so the loop runs once for each whole number below it: 12 gives 12
        // passes, 12.5 gives 13.
        for (int i = 0; i < months; i++) {

            // The transfer leaves before interest is applied, so interest is earned only on what
            // remains; e.g. 100000 less 5000 leaves 95000, interest is taken on 95000, and that
            // sum plus the interest starts the next month.
            remainingBalance = balance - stpAmount;
            monthInterest = CalculationFormula.getInstance().interestofOneMonth(remainingBalance, transferorRate);
            // These setters overwrite the same bean fields each month, so after the loop the bean
            // holds only the final month.
            stpBean.setInterestEarned(monthInterest);
            stpBean.setStartingBalance(balance);
            endingBalance = remainingBalance + monthInterest;
            stpBean.setEndinggBalance(endingBalance);
            stpBean.setTransferredBalance(stpAmount);
            balance = endingBalance;
            totalInterest += monthInterest;
            // totalProfit tracks the running transferor interest so the final profit line can add
            // it to the transferee gain.
            totalProfit = totalInterest;
        }
        transferorBalance = balance;

        // This reads the dblTenure field rather than months, so dblTenure must already
        // hold the months before this method is called.
        transfereeBalance = CalculationFormula.getInstance().sip_calculator(stpAmount, transfereeRate, dblTenure);
        // Profit is the transferee's value above the amount sent in, plus the transferor's
        // interest; e.g. 63000 - 60000 + 4000 = 7000.
        totalProfit = transfereeBalance - totalTransferred + totalProfit;


    }

}
