/*
 * Draws a line chart of a scheme's NAV history and shows the percentage change in NAV over one,
 * three and six months and one, two, three and five years. The code treats index 0 of navs as the
 * latest record: showChange measures change from it, and getEntries gives it the largest x.
 * onCreateView acts only when navs has more than two records. It configures the chart, builds
 * entries and dateMillis through getEntries and hands dateMillis to IndexAxisValueFormatter for
 * the labels. Then, for each period, it finds a past record with findIndexBefore and writes that
 * record's change and date with showChange.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.model.scheme.DateWiseNAV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MFOverviewFragment extends Fragment {


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv1Month)
    TextView tv1Month;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv3Month)
    TextView tv3Month;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv6Month)
    TextView tv6Month;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv1Year)
    TextView tv1Year;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv2Year)
    TextView tv2Year;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv3Year)
    TextView tv3Year;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv5Year)
    TextView tv5Year;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv1MonthDate)
    TextView tv1MonthDate;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv3MonthDate)
    TextView tv3MonthDate;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv6MonthDate)
    TextView tv6MonthDate;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv1YearDate)
    TextView tv1YearDate;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv2YearDate)
    TextView tv2YearDate;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv3YearDate)
    TextView tv3YearDate;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv5YearDate)
    TextView tv5YearDate;

    /**
     * NAV records read by every method here. Dates use the dd-MM-yyyy pattern, and NAVs are parsed
     * with Float.parseFloat, which throws NumberFormatException on non-numeric text.
     */
    public final List<DateWiseNAV> navs;
    public ArrayList entries = new ArrayList<>();
    /**
     * Set to navs.size() before getEntries runs. getEntries sizes dateMillis from its argument but
     * loops up to this field, so the two must match.
     */
    public int entryCount;
    /**
     * dateMillis[i] holds the epoch milliseconds of navs[i] as a string, the form
     * IndexAxisValueFormatter reads.
     */
    public String[] dateMillis;
    public LineDataSet dataSet;

    /**
     * Builds one Entry per record with x = entryCount - i - 1 and y = NAV, so for three records i
     * 0,1,2 get x 2,1,0. If a date fails to parse, the exception leaves the entries and dateMillis
     * slots filled so far and skips the sort.
     */
    private void getEntries(int entryCount) throws ParseException {
        entries = new ArrayList<>();
        dateMillis = new String[entryCount];
        for (int i = 0; i < this.entryCount; i++) {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            Date date = format.parse(navs.get(i).getDate());
            long millis = date.getTime();
            dateMillis[i] = String.valueOf(millis);
            Log.d("DateEntry", (float) i + "=" + dateMillis[i]);
            entries.add(new Entry(this.entryCount - i - 1, Float.parseFloat(navs.get(i).getNav())));
        }

        // Ascending x reverses the order of navs, putting the oldest record first.
        Collections.sort(entries, new EntryXComparator());
    }

    /**
     * Used when the system re-creates the fragment. navs stays empty, so the views keep their
     * layout defaults.
     */
    public MFOverviewFragment() {
        this(new ArrayList<>());
    }

    public MFOverviewFragment(List<DateWiseNAV> navs) {
        this.navs = navs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mf_overview, container, false);
        ButterKnife.bind(this, view);

        // With two or fewer records the chart and all change views keep their layout defaults.
        if (navs.size() > 2) {
            // Fixed insets for left, top, right and bottom replace the chart's automatic offset
            // calculation.
            lineChart.setViewPortOffsets(70f, 0f, 70f, 60f);
            lineChart.getDescription().setEnabled(false);

            // enable touch gestures
            lineChart.setDrawGridBackground(false);
            lineChart.setTouchEnabled(true);
            lineChart.setDragEnabled(true);
            lineChart.setScaleEnabled(true);

            lineChart.setPinchZoom(false);
            lineChart.setDoubleTapToZoomEnabled(true);

            // hide the legend
            lineChart.getLegend().setEnabled(false);

            lineChart.setBackgroundColor(getResources().getColor(R.color.white));

            entryCount = navs.size();
            try {
                getEntries(entryCount);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dataSet = new LineDataSet(entries, "");
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            dataSet.setDrawFilled(true);

            // create a data object with the data sets
            LineData data = new LineData(dataSet);

            // set data
            lineChart.setData(data);
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            lineChart.getXAxis().setDrawGridLines(false);

            // Passing entryCount as lastIndex makes lastIndex - x - 1 undo x = entryCount - i - 1.
            // Each label therefore shows the date of the record plotted at that x.
            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dateMillis, entryCount));
            lineChart.getXAxis().setLabelCount(5);
            lineChart.getXAxis().setAvoidFirstLastClipping(false);
            lineChart.getXAxis().setTextColor(getResources().getColor(R.color.colorPrimary));
            lineChart.getXAxis().setTypeface(Typeface.SANS_SERIF);

            lineChart.getAxisLeft().setDrawGridLines(false);
            lineChart.getAxisRight().setDrawGridLines(false);

            lineChart.invalidate();

            // For each period the target is today minus the period, as dd-MM-yyyy. With more than
            // two records, findIndexBefore returns an index below navs.size(), so showChange
            // writes both views.
            int month1Index = findIndexBefore(beforeMonth(1));
            showChange(month1Index, tv1Month, tv1MonthDate);

            int month3Index = findIndexBefore(beforeMonth(3));
            showChange(month3Index, tv3Month, tv3MonthDate);

            int month6Index = findIndexBefore(beforeMonth(6));
            showChange(month6Index, tv6Month, tv6MonthDate);

            int year1Index = findIndexBefore(beforeYear(1));
            showChange(year1Index, tv1Year, tv1YearDate);

            int year2Index = findIndexBefore(beforeYear(2));
            showChange(year2Index, tv2Year, tv2YearDate);

            int year3Index = findIndexBefore(beforeYear(3));
            showChange(year3Index, tv3Year, tv3YearDate);

            int year5Index = findIndexBefore(beforeYear(5));
            showChange(year5Index, tv5Year, tv5YearDate);


        }

        return view;
    }

    /**
     * Shared by beforeMonth, beforeYear and findIndexBefore. Formatting and parsing with this
     * day-level pattern drops the time of day, so comparisons are by calendar date.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * Returns the first index whose date is strictly earlier than nextDate, so a record on the
     * target day itself is passed over. For records dated today, one and two days ago and a target
     * of one day ago, it returns 2. If no date qualifies it returns nextIndex: the last index
     * whose NAV was below the next record's, or 0. A date that fails to parse is logged and that
     * index is not matched.
     */
    public final int findIndexBefore(String nextDate) {
        int nextIndex = 0;
        for (int i = 0; i < navs.size(); i++) {
            try {
                if (i + 1 < navs.size() && Float.parseFloat(navs.get(i).getNav()) < Float.parseFloat(navs.get(i + 1).getNav())) {
                    nextIndex = i;
                }

                if (dateFormat.parse(nextDate).after(dateFormat.parse(navs.get(i).getDate()))) {
                    return i;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return nextIndex;
    }

    @SuppressLint("UseCompatLoadingForColors")
    public final void showChange(int index, TextView changeView, TextView dateView) {
        if (index < navs.size()) {
            float diff = Float.parseFloat(navs.get(0).getNav()) - Float.parseFloat(navs.get(index).getNav());
            // This is float division, so a past NAV of 0 yields an infinite or NaN result rather
            // than an exception.
            float percentage = (Float.parseFloat(navs.get(0).getNav()) - Float.parseFloat(navs.get(index).getNav())) / Float.parseFloat(navs.get(index).getNav()) * 100;
            // String.format uses the default locale, so the decimal separator follows the device.
            String percentValue = String.format("%.2f", percentage) + "%";
            if (!(diff < 0)) {
                changeView.setText("+" + percentValue);
            } else {
                changeView.setText(percentValue);
            }

            if (diff < 0) {
                changeView.setTextColor(getResources().getColor(R.color.red));
            } else {
                changeView.setTextColor(getResources().getColor(R.color.green));
            }

            dateView.setText(navs.get(index).getDate());

        }
    }


    /**
     * Returns today minus the given months as dd-MM-yyyy. Calendar.add pins the day to the target
     * month's length, so the 31st minus one month into a 30-day month gives the 30th.
     */
    public String beforeMonth(int month) {
        Calendar cal = Calendar.getInstance();  // creates calendar
        cal.add(Calendar.MONTH, -month);// subtracts the given number of months
        Date chartStartDate = cal.getTime();
        return dateFormat.format(chartStartDate);
    }

    /**
     * Same as beforeMonth but in years; 29 February minus one year gives 28 February.
     */
    public String beforeYear(int year) {
        Calendar cal = Calendar.getInstance();  // creates calendar
        cal.add(Calendar.YEAR, -year);// subtracts the given number of years
        Date chartStartDate = cal.getTime();
        return dateFormat.format(chartStartDate);
    }


}
