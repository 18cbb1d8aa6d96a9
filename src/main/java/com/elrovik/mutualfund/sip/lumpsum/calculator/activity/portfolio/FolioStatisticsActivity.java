/*
 * Shows a folio's actual SIP performance as an HTML table in a WebView. onCreate binds the views
 * and then calls init. init reads the performance rows and the portfolio from the launching
 * intent, builds the page, loads it and sets the action bar title to the scheme name. Each table
 * row formats its numbers through AppController's print helpers. init also creates a SIPCalculator
 * folder on external storage if it does not already exist.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FolioPerformanceBean;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.PortFolioBean;

import java.io.File;
import java.util.ArrayList;

public class FolioStatisticsActivity extends BaseActivity {


    public static final int PERMISSION_REQUEST_CODE = 99;
    public String performanceHtml;
    public ArrayList<FolioPerformanceBean> performanceList = new ArrayList<>();
    @BindView(R.id.webView)
    WebView webView;
    public PortFolioBean portFolio;

    public final void init() {

        // The intent must carry both extras: if PortFolioPerformance is absent, performanceList is
        // null and the row loop throws; if PortFolio is absent, setting the title throws.
        performanceList = (ArrayList<FolioPerformanceBean>) getIntent().getSerializableExtra("PortFolioPerformance");
        portFolio = (PortFolioBean) getIntent().getSerializableExtra("PortFolio");
        // The page starts with inline CSS that sets table borders, padding, striped even rows and
        // a colored header, then opens the table and writes an eight-column header row whose cells
        // match the values appended per entry below.
        performanceHtml = "<html>\n" +
                "<head>\n" +
                "<style>\n" +
                " table{\n" +
                "  font-family: Arial, Helvetica, sans-serif;\n" +
                "  border-collapse: collapse;\n" +
                "  white-space:nowrap;\n" +
                "}\n" +
                "\n" +
                "td,th {\n" +
                "  border: 1px solid rgb(221, 221, 221);\n" +
                "  padding: 8px;\n" +
                "}\n" +
                "\n" +
                "tr:nth-child(even){background-color: rgb(242, 242, 242);}\n" +
                "\n" +
                "tr:hover {background-color:rgb(221, 221, 221);}\n" +
                "\n" +
                "th {\n" +
                "  padding-top: 12px;\n" +
                "  padding-bottom: 12px;\n" +
                "  text-align: center;\n" +
                "  background-color: rgb(13, 109, 123);\n" +
                "  color: white;\n" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "\n" +
                "<table  width=\"100%\">\n" +
                "<tr>   <th>Sr<br/>No</th>    <th>Date</th>    <th>Nav<br/>Price</th>    <th>SIP<br/>Amount</th>    <th>Unit<br/>Added</th>    <th>Unit<br/>Balance</th>    <th>Total<br/>Investment</th>    <th>Market<br/>Value</th> </tr>";

        // Appends one row per performance entry in list order, with serial number i + 1, so the
        // first entry shows 1. An empty list leaves a table that holds only the header row.
        for (int i = 0; i < performanceList.size(); i++)
            performanceHtml += "<tr>   <td>" + (i + 1) + "</td>    <td>" +
                    performanceList.get(i).getDate() + "</td>    <td>" +
                    AppController.getInstance().printNAVPrice(performanceList.get(i).getNAVPrice()) + "</td>    <td>" +
                    AppController.getInstance().printCurrency(performanceList.get(i).getSIPAmount()) + "</td>    <td>" +
                    AppController.getInstance().printUnit(performanceList.get(i).getUnit()) + "</td>    <td>" +
                    AppController.getInstance().printUnit(performanceList.get(i).getUnitBalance()) + "</td>    <td>" +
                    AppController.getInstance().printCurrency(performanceList.get(i).getInvestedAmount()) + "</td>    <td>" +
                    AppController.getInstance().printCurrency(performanceList.get(i).getMarketValue()) + "</td> </tr>";

        performanceHtml += "</table></body></html>";

        // The page is handed over as a string with no base URL, so there are no relative resources
        // for it to resolve.
        webView.loadDataWithBaseURL(null, performanceHtml, "text/html", "utf-8", null);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">" + portFolio.getSchemeName() + "</font>"));
        getSupportActionBar().setSubtitle(Html.fromHtml("<font color=\"white\">Actual Performance</font>"));

        // Creates the SIPCalculator folder under the external storage root only when it does not
        // exist yet.
        File path = new File(Environment.getExternalStorageDirectory() + File.separator + "SIPCalculator");
        if (!path.exists()) path.mkdir();


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_folio_statistics);
        super.onCreate(savedInstanceState);
        // Binding has to come before init, because init loads the page into webView, which stays
        // null until it is bound.
        ButterKnife.bind(this);

        init();
        loadAdView(getString(R.string.Banner_folio_statistic));
    }

}
