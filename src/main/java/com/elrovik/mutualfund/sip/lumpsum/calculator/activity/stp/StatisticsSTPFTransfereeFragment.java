/*
 * Builds and lists the month-by-month schedule of the scheme that receives the transfers.
 * onCreateView reads the plan from the hosting activity's intent and creates the row list and its
 * adapter. It then calls generateStatistic, which appends one BeanSTP per month and refreshes the
 * list. The balance starts at zero, and each month adds the fixed transfer plus the interest
 * returned by CalculationFormula's monthly helper.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.CalculationFormula;

import java.util.ArrayList;

public class StatisticsSTPFTransfereeFragment extends Fragment {
    public RecyclerView recyclerView;
    public StatisticsSTPAdapter adapter;
    public double runningBalance = 0;

    public double interestRateTransferee;
    public double transferredAmount;
    public double interestEarned = 0.0;
    public double endingBalance = 0;
    public double transferredBalance = 0;
    public double tenure;

    public BeanSTP stpBean;
    public int month = 1;
    public int year = 1;
    private ArrayList<BeanSTP> stpRows;

    public StatisticsSTPFTransfereeFragment() {

    }

    /**
     * Appends rows to stpRows without clearing it, so it relies on onCreateView creating a fresh
     * list before each call. The loop compares an int with the double tenure, so a tenure of 2.5
     * yields two rows, and a tenure of zero or less yields none.
     */
    public void generateStatistic() {
        runningBalance = 0;
        transferredBalance = transferredAmount;
        // A recreated view lists the schedule again from its first month.
        month = 1;
        year = 1;

        for (int i = 1; i <= tenure; i++) {

            BeanSTP bean = new BeanSTP();
            // Rollover is checked before the row is filled, so the thirteenth month is stored as
            // year 2, month 1, and a tenure of 14 ends at year 2, month 2.
            if (month > 12) {
                year = year + 1;
                month = 1;
            }

            bean.setStartingBalance(runningBalance);
            // Interest is taken on the opening balance plus this month's transfer, so the transfer
            // earns interest in the month it arrives; with a transfer of 1000, the first month's
            // base is 0 + 1000.
            double interest = CalculationFormula.getInstance()
                    .interestofOneMonth(runningBalance + transferredAmount,
                            interestRateTransferee);

            interestEarned = interest;
            runningBalance = runningBalance + interest + transferredAmount;
            endingBalance = runningBalance;

            bean.setYear(year);
            bean.setMonth(month);

            bean.setTransferredBalance(transferredBalance);
            bean.setInterestEarned(interestEarned);
            bean.setEndinggBalance(endingBalance);
            stpRows.add(bean);
            month += 1;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_statistics_stptransferee, container, false);

        stpRows = new ArrayList<>();

        recyclerView = mView.findViewById(R.id.stp_statistics_Transferee);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        Intent intent = getActivity().getIntent();

        stpBean = (BeanSTP) intent.getSerializableExtra("STPBean");

        interestRateTransferee = stpBean.getInterestRateTransferee();
        transferredAmount = stpBean.stpAmount;
        tenure = stpBean.getTenur();

        adapter = new StatisticsSTPAdapter(stpRows);
        recyclerView.setAdapter(adapter);

        generateStatistic();

        return mView;
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
