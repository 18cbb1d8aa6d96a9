/*
 * Shows a month-by-month growth table for one SIP or lump-sum calculation passed in through the
 * intent. onCreate sets up the RecyclerView with a StatisticsSIPAdapter that holds the activity's
 * own list. generateStatistic then reads the tenure, amount, rate and type from the SIPBean,
 * appends one row per month to that same list, and notifies the adapter once at the end.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.SIPBean;

import java.util.ArrayList;

public class StatisticsSIPActivity extends BaseActivity {
    public StatisticsSIPAdapter adapter;
    /**
     * This is the very list instance the adapter reads. Rows added here appear on screen after
     * notifyDataSetChanged.
     */
    private ArrayList<SIPBean> listSIPBeanHeder;
    public RecyclerView recyclerView;
    public int tenure;
    public double interestRate;
    public double emi = 0.0d;
    public double interest = 0.0d;
    public double principalAmount = 0.0d;
    public double futureValue = 0.0d;
    public SIPBean sipBean;
    public String investmentType;

    @Override
    public final void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_statistics_sip);
        super.onCreate(bundle);
        this.listSIPBeanHeder = new ArrayList<>();
        setTitle("Statistics");
        getSupportActionBar().setSubtitle("Systematic Investment Plan");
        loadAdView(getString(R.string.Banner_sip_statistic));
        this.recyclerView = findViewById(R.id.sip_statistics);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The bean must be stored under the key SIPBean, because generateStatistic reads it
        // without a check.
        this.sipBean = (SIPBean) getIntent().getSerializableExtra("SIPBean");
        this.adapter = new StatisticsSIPAdapter(this.listSIPBeanHeder);
        this.recyclerView.setAdapter(this.adapter);
        generateStatistic();
    }

    public void generateStatistic() {
        // The cast drops any fraction of the tenure. Each loop index i stands for one month and
        // produces one row.
        this.tenure = (int) this.sipBean.getTenure();
        this.emi = this.sipBean.getEmi();
        this.interestRate = this.sipBean.getInterestRate();
        this.investmentType = this.sipBean.getInvestmentType();
        for (int i = 1; i <= this.tenure; i++) {
            SIPBean bean = new SIPBean();
            if (this.investmentType.equalsIgnoreCase("SIP")) {
                this.principalAmount = this.emi * i;
                // Converts the annual percentage to a monthly fraction. With rate 12 and emi 1000,
                // monthlyRate is 0.01 and growth is 1.01. Month 1 gives 1000 invested, a value of
                // 1010 and interest of 10. Month 2 gives 2000, 2030.1 and 30.1.
                double monthlyRate = (this.interestRate / 12.0d) / 100.0d;
                double growth = monthlyRate + 1.0d;
                // future value of an annuity due (payment at the start of each month)
                this.futureValue = (Math.pow(growth, i) - 1.0d) * this.emi / monthlyRate * growth;
                this.interest = this.futureValue - this.principalAmount;
            } else {
                // Any type other than SIP invests emi once and compounds yearly at the full rate
                // over i/12 years. With rate 12 and emi 1000, i = 12 gives 1.12 × 1000 = 1120, so
                // interest is 120.
                this.principalAmount = this.emi;
                double growth = (this.interestRate / 100.0d) + 1.0d;
                double years = i / 12.0d;
                this.futureValue = Math.pow(growth, years) * this.emi;
                this.interest = this.futureValue - this.principalAmount;
            }
            bean.setSrNo(i);
            bean.setEmi(this.emi);
            bean.setPrincipalAmount(this.principalAmount);
            bean.setInterest(this.interest);
            bean.setFutureValue(this.futureValue);
            this.listSIPBeanHeder.add(bean);
        }
        this.adapter.notifyDataSetChanged();
    }
}
