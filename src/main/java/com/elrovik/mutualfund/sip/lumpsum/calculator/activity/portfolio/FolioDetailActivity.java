/*
 * Shows one saved SIP folio, replays its monthly installments against the scheme's NAV history,
 * stores the recomputed totals and builds an HTML report that can be exported as a PDF. onCreate
 * reads the folio from the intent, shows its stored figures and requests the scheme's NAV list.
 * The answer goes to onNavListResponse, which rebuilds navList, performanceList and the running
 * totals, saves the new values through DBPortFolio and refreshes the views. updateViews sets the
 * return strings that the report then embeds. Both the performance screen and PDF export read the
 * state that this answer leaves behind.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.print.PdfConverter;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.api.ApiExecutor;
import com.elrovik.mutualfund.sip.lumpsum.calculator.api.ApiNameConst;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FolioPerformanceBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.PortFolioBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBPortFolio;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.DateWiseNAV;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.Response;
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.UtilFunction;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FolioDetailActivity extends BaseActivity {
    public static final String FONT = "assets/helvetica.ttf";
    @BindView(R.id.tvFundHouseName)
    TextView tvFundHouseName;
    @BindView(R.id.tvSchemeName)
    TextView tvSchemeName;
    @BindView(R.id.tvFolioNumber)
    TextView tvFolioNumber;
    @BindView(R.id.tvStartingDate)
    TextView tvStartingDate;
    @BindView(R.id.tvSIPAmount)
    TextView tvSIPAmount;
    @BindView(R.id.tvInstallmentCount)
    TextView tvInstallmentCount;
    @BindView(R.id.tvInvestmentValue)
    TextView tvInvestmentValue;
    @BindView(R.id.tvMarketValue)
    TextView tvMarketValue;
    @BindView(R.id.tvNAVPrice)
    TextView tvNAVPrice;
    @BindView(R.id.tvUnitBalance)
    TextView tvUnitBalance;
    @BindView(R.id.tvAbsoluteReturn)
    TextView tvAbsoluteReturn;
    /**
     * Loaded from the "PortFolio" intent extra in init; onNavListResponse overwrites its computed
     * values and persists them.
     */
    public PortFolioBean portFolio;
    public String averageReturnText, absoluteReturnText;
    /**
     * NAV history from the latest successful response, newest entry at index 0; the replay loop
     * walks it backwards.
     */
    public final ArrayList<DateWiseNAV> navList = new ArrayList<>();
    /**
     * Null until the first successful NAV response, so PDF export refuses to run before then.
     */
    public String reportHtml;
    /**
     * Running totals of the replay; unitsAdded holds only the latest installment's units, while
     * the others accumulate over installments.
     */
    public double totalUnits = 0, unitsAdded = 0, investedAmount = 0, marketValue = 0;
    public int installmentCount = 0;
    /**
     * One row per counted installment, oldest first, handed to the statistics screen and written
     * into the report table.
     */
    public final ArrayList<FolioPerformanceBean> performanceList = new ArrayList<>();
    public int deductionDate;
    public Date sipStartDate;

    private void onNavListResponse(String responseStr) throws ParseException {
        Gson gson = new Gson();
        Response resNAV = gson.fromJson(responseStr, Response.class);
        // Any other status leaves the previous lists, totals and report untouched and only shows a
        // toast.
        if (resNAV.getStatus().equalsIgnoreCase("SUCCESS")) {
            navList.clear();
            navList.addAll(resNAV.getDateWiseNAV());
            // Totals and rows restart from zero so each response replays the whole history
            // instead of adding to earlier figures.
            totalUnits = 0;
            unitsAdded = 0;
            investedAmount = 0;
            marketValue = 0;
            installmentCount = 0;
            performanceList.clear();
            int month = 0;
            // Deduction day and start date are re-read from the folio on every response, so edits
            // to the folio take effect on the next replay.
            deductionDate = portFolio.getDeductionDate();
            sipStartDate = AppController.getInstance().dateDBFormat.parse(portFolio.getSIPStartingDate());
            // Oldest NAV first: one installment per month, on the first NAV date on or after the deduction day
            for (int i = navList.size() - 1; i >= 0; i--) {
                Date date = AppController.getInstance().dateNAVFormat.parse(navList.get(i).getDate());
                // NAV dates before the SIP start date are skipped entirely.
                if (date.compareTo(sipStartDate) >= 0) {
                    Log.d("folioDetails", "inside loop1 =" + UtilFunction.getInstance().getDayOfMonth(date) + "=" + deductionDate);
                    Log.d("folioDetails", "inside loop1.1 =" + month + "=" + UtilFunction.getInstance().getMonth(date));
                    // The month check stops a second installment in the same month after the
                    // deduction day has passed. A month whose NAV dates all fall before the
                    // deduction day gets no installment, for example a deduction day of 31 in a
                    // 30-day month.
                    if (UtilFunction.getInstance().getDayOfMonth(date) >= deductionDate && month != UtilFunction.getInstance().getMonth(date) + 1) {
                        Log.d("folioDetails", "inside loop 2");

                        // Units bought equal the SIP amount divided by that day's NAV. Example
                        // with SIP 1000: NAV 50 gives 20 units, and a month later NAV 40 gives 25
                        // more. That makes 45 units and 2000 invested, with a market value of 45 ×
                        // 40 = 1800 on that date.
                        unitsAdded = portFolio.getSIPAmount() / Double.parseDouble(navList.get(i).getNav());
                        totalUnits += unitsAdded;
                        investedAmount += portFolio.getSIPAmount();
                        // Market value per row is priced at that installment's NAV, not today's.
                        marketValue = totalUnits * Double.parseDouble(navList.get(i).getNav());

                        FolioPerformanceBean folioPerformanceBean = new FolioPerformanceBean();
                        folioPerformanceBean.setDate(navList.get(i).getDate());
                        folioPerformanceBean.setSIPAmount(portFolio.getSIPAmount());
                        folioPerformanceBean.setNAVPrice(Double.parseDouble(navList.get(i).getNav()));
                        folioPerformanceBean.setUnit(unitsAdded);
                        folioPerformanceBean.setUnitBalance(totalUnits);
                        folioPerformanceBean.setInvestedAmount(investedAmount);
                        folioPerformanceBean.setMarketValue(marketValue);
                        installmentCount = installmentCount + 1;
                        performanceList.add(folioPerformanceBean);
                        month = UtilFunction.getInstance().getMonth(date) + 1;
                    }

                }
            }
            // With an empty list the stored folio values stay as they were, but the report below
            // is still built, with no installment rows.
            if (navList.size() != 0) {
                // The latest NAV is the first entry
                double currentMarketValue = totalUnits * Double.parseDouble(navList.get(0).getNav());
                // The folio is saved before updateViews runs. updateViews recomputes the absolute
                // and average return strings from these values, and the report built next embeds
                // those strings.
                portFolio.setInstallmentCompleted(installmentCount);
                portFolio.setInvestmentValue(investedAmount);
                portFolio.setMarketValue(currentMarketValue);
                portFolio.setUnitBalance(totalUnits);
                portFolio.setUnitPrice(Double.parseDouble(navList.get(0).getNav()));
                DBPortFolio.getInstance(this).updateFolioValue(portFolio);
                updateViews();

            }
            // Report header table with the folio summary and returns, followed by the column
            // headers of the installment table. Scheme and fund house names are inserted as-is
            // into the markup.
            reportHtml = "<html>\n" +
                    "<head>\n" +
                    "<style>\n" +
                    "table{\n" +
                    "font-family: Arial, Helvetica, sans-serif;\n" +
                    "border-collapse:" + " collapse;\n" +
                    "white-space:nowrap;\n" +
                    "}\n" +
                    "\n" +
                    "td,th {\n" +
                    "border: 1px solid rgb(221, 221, 221);\n" +
                    "padding: 8px;\n" +
                    "}\n" +
                    "\n" +
                    "tr:nth-child(even){background-color: rgb(242, 242, 242);}\n" +
                    "\n" +
                    "tr:hover {background-color:rgb(221, 221, 221);}\n" +
                    "\n" +
                    "th {\n" +
                    "padding-top: 12px;\n" +
                    "padding-bottom: 12px;\n" +
                    "text-align: center;\n" +
                    "background-color: rgb(13, 109, 123);\n" +
                    "color: white;\n" +
                    "}\n" +
                    "h5 {\n" +
                    "padding: 2px;\n" +
                    "margin: 2px;\n" +
                    "}\n" +
                    "\n" +
                    "</style>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<table width=\"100%\">\n" +
                    "<tr>\n" +
                    "<th colspan=\"4\">" + portFolio.getSchemeName() + "<br/><h5>" + portFolio.getFundHouseName() + "</h5>" + "</th>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<th>SIP Amount</th><td>" + AppController.getInstance().printCurrency(portFolio.getSIPAmount()) + "</td><th>Installment Completed</th><td>" + String.valueOf(portFolio.getInstallmentCompleted()) + "</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<th>First Installment Date</th><td>" + AppController.getInstance().dbDateToDisplayDate(portFolio.getSIPStartingDate()) + "</td><th>Today's NAV Price</th><td>" + AppController.getInstance().printNAVPrice(portFolio.getUnitPrice()) + "</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<th>Investment Value</th><td>" + AppController.getInstance().printCurrency(portFolio.getInvestmentValue()) + "</td><th>Market Value</th><td>" + AppController.getInstance().printCurrency(portFolio.getMarketValue()) + "</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<th>Average Annual Return</th><td>" + averageReturnText + "</td><th>Absolute Return</th><td>" + absoluteReturnText + "</td>\n" +
                    "</tr>\n" +
                    "</table>\n" +
                    "<table width=\"100%\">\n" +
                    "<tr>" +
                    "   <th>Sr<br/>No</th>" +
                    "    <th>Date</th>" +
                    "    <th>Nav<br/>Price</th>" +
                    "    <th>SIP<br/>Amount</th>" +
                    "    <th>Unit<br/>Added</th>" +
                    "    <th>Unit<br/>Balance</th>" +
                    "    <th>Total<br/>Investment</th>" +
                    "    <th>Market<br/>Value</th> " +
                    "</tr>";
            // Appends one row per installment; the serial number starts at 1.
            for (int i = 0; i < performanceList.size(); i++) {
                reportHtml = reportHtml +

                        "<tr>" +
                        "   <td>" + (i + 1) + "</td>" +
                        "    <td>" + performanceList.get(i).getDate() + "</td>" +
                        "    <td>" + AppController.getInstance().printNAVPrice(performanceList.get(i).getNAVPrice()) + "</td>" +
                        "    <td>" + AppController.getInstance().printCurrency(performanceList.get(i).getSIPAmount()) + "</td>" +
                        "    <td>" + AppController.getInstance().printUnit(performanceList.get(i).getUnit()) + "</td>" +
                        "    <td>" + AppController.getInstance().printUnit(performanceList.get(i).getUnitBalance()) + "</td>" +
                        "    <td>" + AppController.getInstance().printCurrency(performanceList.get(i).getInvestedAmount()) + "</td>" +
                        "    <td>" + AppController.getInstance().printCurrency(performanceList.get(i).getMarketValue()) + "</td> " +
                        "</tr>";

            }

            reportHtml = reportHtml + "</table></body></html>";
        } else {
            showToast("Data Not Available");
        }
    }

    // Static bridge for CallbackRouter to the private handler.
    public static void dispatchNavResponse(FolioDetailActivity activity, String responseStr) throws ParseException {
        activity.onNavListResponse(responseStr);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Content view is set before ButterKnife.bind so the annotated views can be found.
        setContentView(R.layout.activity_folio_detail);

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // init must run before updateViews because every field shown there is read from portFolio.
        init();
        loadAdView(getString(R.string.Banner_dashboard));

        // Shows the stored figures straight away; they are replaced once the NAV response arrives.
        updateViews();
        int schemeCode = portFolio.getSchemeCode();
        HashMap<String, String> params = new HashMap<>();
        // The NAV request is keyed only by the folio's scheme code.
        params.put("SchemeCode", String.valueOf(schemeCode));
        ApiExecutor.getInstance().callApi(this,

                params,
                ApiNameConst.GetMFScheme,
                true, true,

                responseStr -> {
                    // A date that fails to parse stops handling of that response and is only
                    // logged. Totals and rows added before the failure stay in place, and the
                    // folio is not saved.
                    try {
                        onNavListResponse(responseStr);
                    } catch (ParseException e) {
                        AppController.LogCatcherException(e);
                    }
                }

        );


    }

    @Override
    public String getFilePath(String fileName) {
        File file;
        file = new File(Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOCUMENTS), "EmiCalculator");
        if (!file.exists()) {
            file.mkdir();
        }
        return Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOCUMENTS) + "/" + "EmiCalculator" + "/" + fileName;
    }

    public final void init() {

        // Every other method assumes the intent carried this serialized folio.
        portFolio = (PortFolioBean) getIntent().getSerializableExtra("PortFolio");

    }

    public final void updateViews() {
        // The title and subtitle are wrapped in a white font tag so they show in white in the
        // action bar.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">" + portFolio.getSchemeName() + "</font>"));
        getSupportActionBar().setSubtitle(Html.fromHtml("<font color=\"white\">" + portFolio.getFolioNumber() + "</font>"));
        tvFundHouseName.setText(portFolio.getFundHouseName());
        tvSchemeName.setText(portFolio.getSchemeName());
        tvFolioNumber.setText(String.valueOf(portFolio.getFolioNumber()));
        tvStartingDate.setText(AppController.getInstance().dbDateToDisplayDate(portFolio.getSIPStartingDate()));
        tvSIPAmount.setText(AppController.getInstance().printCurrency(portFolio.getSIPAmount()));
        tvInstallmentCount.setText(String.valueOf(portFolio.getInstallmentCompleted()));
        tvInvestmentValue.setText(AppController.getInstance().printCurrency(portFolio.getInvestmentValue()));
        tvMarketValue.setText(AppController.getInstance().printCurrency(portFolio.getMarketValue()));
        tvNAVPrice.setText(AppController.getInstance().printNAVPrice(portFolio.getUnitPrice()));
        tvUnitBalance.setText(AppController.getInstance().printUnit(portFolio.getUnitBalance()));
        // Absolute return is gain over invested amount as a percentage. Example: 2000 invested and
        // 1800 market value give −200, which is −10%. With 24 installments that is 2 years, so the
        // average is −5% per year. When the invested value is 0, double division gives NaN or
        // infinity instead of throwing.
        double gainCurrency = portFolio.getMarketValue() - portFolio.getInvestmentValue();
        double gainPerc = (gainCurrency / portFolio.getInvestmentValue()) * 100d;
        // One installment per month, so installments / 12 is the number of years
        double avgGainPerc = gainPerc / (portFolio.getInstallmentCompleted() / 12d);
        // String.format already prints a minus for negative values, so only zero or positive
        // returns get an explicit '+'.
        String sign = "";
        if (gainPerc < 0) {
            sign = "";
        } else {
            sign = "+";
        }
        absoluteReturnText = sign + "" + String.format("%.2f", gainPerc) + "%";
        averageReturnText = sign + "" + String.format("%.2f", avgGainPerc) + "%";
        tvAbsoluteReturn.setText(absoluteReturnText);
        // Zero gain counts as positive and is coloured green.
        if (gainPerc < 0) {
            tvAbsoluteReturn.setTextColor(AppController.getInstance().getResources().getColor(R.color.red));
            tvMarketValue.setTextColor(AppController.getInstance().getResources().getColor(R.color.red));

        } else {
            tvAbsoluteReturn.setTextColor(AppController.getInstance().getResources().getColor(R.color.green));
            tvMarketValue.setTextColor(AppController.getInstance().getResources().getColor(R.color.green));

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.btnPerformance)
    public void onButtonPerformanceClick(View v) {
        // The statistics screen receives the installment rows and folio as extras; the list is
        // empty if no NAV response has arrived yet.
        Intent intent = new Intent(this, FolioStatisticsActivity.class);
        intent.putExtra("PortFolioPerformance", performanceList);
        intent.putExtra("PortFolio", portFolio);
        startActivity(intent);
    }

    @OnClick(R.id.btnGeneratePDF)
    public void onButtonbtnGeneratePDF(View v) {
        // The report is built from the NAV answer, so there is nothing to convert before one.
        if (reportHtml == null) {
            showToast("Data Not Available");
            return;
        }
        // Without storage permission nothing is written; the permission is requested instead, and
        // the user must tap again after granting it.
        if (checkPermission()) {
            // The file name comes from the scheme name, so a later export of the same scheme
            // targets the same file.
            String fileName = portFolio.getSchemeName() + ".pdf";
            PdfConverter converter = PdfConverter.getInstance();
            File file = new File(getFilePath(fileName));
            // An existing file of the same name is deleted first so the new report replaces it.
            if (file.exists()) file.delete();
            Log.d("htmlText", reportHtml);
            converter.convert(this, reportHtml, file);

            Intent target = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider declared for package name + ".provider", or
            // getUriForFile throws.
            Uri pdfUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            target.setDataAndType(pdfUri, "application/pdf");
            // The read grant lets the chosen viewer app open the content URI without storage
            // access of its own.
            target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent = Intent.createChooser(target, "Open File");
            startActivity(intent);
        } else {
            requestPermission();
        }
    }
}
