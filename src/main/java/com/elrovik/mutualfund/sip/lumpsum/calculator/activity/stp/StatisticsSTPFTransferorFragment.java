/*
 * Builds and lists the month-by-month schedule of the scheme that money is transferred out of.
 * onCreateView reads the plan from the hosting activity's intent and sets up the row list and
 * adapter. It then calls generateStatistic, which fills that list and refreshes the view. The
 * balance starts at the plan's initial balance, and each month it loses the fixed transfer amount
 * while earning interest, from CalculationFormula's monthly helper, on what remains.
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

public class StatisticsSTPFTransferorFragment extends Fragment {
    public RecyclerView recyclerView;
    public StatisticsSTPAdapter adapter;
    public double runningBalance = 0;

    public double interestRateTransferor;
    public double interestEarned = 0.0;
    public double endingBalance = 0;
    public double transferredBalance = 0;
    public double tenure;
    public double transferredAmount;
    public double initialBalance;
    public BeanSTP stpBean;
    public int month = 1;
    public int year = 1;
    private ArrayList<BeanSTP> stpRows;

    public StatisticsSTPFTransferorFragment() {

    }

    /**
     * Each call appends to stpRows, which only onCreateView replaces with an empty list. The int
     * counter is compared with the double tenure, so a fractional tenure is cut down to its whole
     * months, and a tenure of zero gives no rows.
     */
    public void generateStatistic() {
        runningBalance = initialBalance;
        transferredBalance = transferredAmount;
        // A recreated view lists the schedule again from its first month.
        month = 1;
        year = 1;

        for (int i = 1; i <= tenure; i++) {

            BeanSTP bean = new BeanSTP();
            if (month > 12) {
                year = year + 1;
                month = 1;
            }

            // Interest is earned on the balance left after this month's transfer; with an initial
            // balance of 10000 and a transfer of 1000, the base for month 1 is 9000.
            double interest = CalculationFormula.getInstance()
                    .interestofOneMonth(runningBalance - transferredBalance,
                            interestRateTransferor);
            interestEarned = interest;
            // The result is not clamped, so once the transfers exceed the balance, the ending
            // balance goes negative, and so does the next month's interest base.
            endingBalance = runningBalance + interest - transferredBalance;
            bean.setStartingBalance(runningBalance);
            runningBalance = endingBalance;
            bean.setYear(year);
            bean.setMonth(month);

            bean.setTransferredBalance(transferredBalance);
            bean.setInterestEarned(interestEarned);
            bean.setEndinggBalance(endingBalance);
            stpRows.add(bean);
            month++;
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
        View mView = inflater.inflate(R.layout.fragment_statistics_stpftransferor, container, false);

        stpRows = new ArrayList<>();

        recyclerView = mView.findViewById(R.id.stp_statistics_transferor);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The hosting activity's intent must carry a BeanSTP under the key STPBean; its values are
        // read here, before generateStatistic runs.
        Intent intent = getActivity().getIntent();

        stpBean = (BeanSTP) intent.getSerializableExtra("STPBean");

        interestRateTransferor = stpBean.getInterestRateTransferor();
        initialBalance = stpBean.getInitialBalance();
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
