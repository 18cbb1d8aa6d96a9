/*
 * Builds a month-by-month withdrawal schedule from the BeanSWP passed in the launching Intent
 * under "SWPBean" and shows it in a RecyclerView. onCreate copies the plan inputs into fields and
 * attaches an adapter to the empty swpBeans list. It then calls generateStatistic, which appends
 * one row per month to that same list and notifies the adapter once at the end. Balance,
 * withdrawal, month and year are fields carried from one loop iteration to the next.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.swp;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.utility.CalculationFormula;

import java.util.ArrayList;

public class StatisticsSWPActivity extends BaseActivity {

	public RecyclerView recyclerView;
	public StatisticsSWPAdapter adapter;
	private ArrayList<BeanSWP> swpBeans;
	public BeanSWP swpBean;

	public double tenure;
	public double initialBalance, swpAmount, interestRate, currentBalance = 0, interestEarned = 0, endingBalance = 0, withdrawal = 0;
	/**
	 * Both counters are 1-based and are set only here; generateStatistic advances them and never
	 * resets them.
	 */
	public int month = 1, year = 1;
	public boolean inflationAdjusted;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_statistics_swp);
		super.onCreate(savedInstanceState);

		loadAdView(getString(R.string.Banner_swp_statistic));
		swpBeans = new ArrayList<>();
		// change the title
		setTitle("Statistics");
		// set subtitle
		getSupportActionBar().setSubtitle("Systematic Withdrawal Plan");

		recyclerView = findViewById(R.id.swp_statistics);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		// get data
		swpBean = (BeanSWP) getIntent().getSerializableExtra("SWPBean");
		interestRate = swpBean.getInterestRate();
		initialBalance = swpBean.getInitialBalance();
		swpAmount = swpBean.getSwpAmount();
		inflationAdjusted = swpBean.isInflection();
		tenure = swpBean.getTenur();

		// set the adapter
		adapter = new StatisticsSWPAdapter(swpBeans);
		recyclerView.setAdapter(adapter);

		generateStatistic();
	}

	public void generateStatistic() {

		currentBalance = initialBalance;
		withdrawal = swpAmount;
		// Tenure is treated as a count of months and compared as a double, so 12.5 yields 12 rows
		// and 0 yields none.
		for (int i = 1; i <= tenure; i++) {
			BeanSWP statisticSWP = new BeanSWP();

			// update year
			if (month > 12) {
				year++;
				month = 1;
			}

			// apply interest every month
			interestEarned = CalculationFormula.getInstance().interestofOneMonth(currentBalance - withdrawal, interestRate);
			endingBalance = currentBalance + interestEarned - withdrawal;
			//populate statistic
			statisticSWP.setStartingBalance(currentBalance); // balance begin
			currentBalance = endingBalance; // set current balance
			statisticSWP.setYear(year); // set year
			statisticSWP.setMonth(month); // set month
			statisticSWP.setWithdrawal(withdrawal); // monthly withdrawal
			statisticSWP.setInterestEarned(interestEarned); // interest earned
			statisticSWP.setEndinggBalance(endingBalance);  // balance end

			// add item in list
			swpBeans.add(statisticSWP);
			// set withdrawal as per inflation rate
			if (inflationAdjusted) {
				// The annual inflation percentage is spread over 12 months and compounds monthly,
				// e.g. 6 gives 0.5%, so 5000 becomes 5025. This runs after the row is added, so
				// the first month uses the unadjusted swpAmount.
				withdrawal = withdrawal + (withdrawal * (AppController.getInstance().getInflactionRate() / 12) / 100);
			}
			month++;
		}

		// A single refresh after all rows are added, because the adapter reads the same list
		// instance.
		adapter.notifyDataSetChanged();
	}
}
