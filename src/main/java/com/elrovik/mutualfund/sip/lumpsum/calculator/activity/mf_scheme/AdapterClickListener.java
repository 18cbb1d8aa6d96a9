/*
 * Routes a list-row click to one of three adapters' click hooks, picked by kind: 0 goes to
 * MFSchemeAdapter, 1 to FolioFundHouseAdapter and any other value to FundHouseAdapter. The row
 * position and the adapter are fixed when the listener is built, so a recycled row needs a new
 * listener each time it is bound.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme;

import android.view.View;

import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.FolioFundHouseAdapter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.adapter.FundHouseAdapter;

public final class AdapterClickListener implements View.OnClickListener {

    public final int kind;
    public final int position;
    public final Object target;

    public AdapterClickListener(int pos, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = pos;
    }

    // kind selects which adapter type target is and receives the click
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MFSchemeAdapter.dispatchItemClick((MFSchemeAdapter) this.target, position, view);
                break;
            }


            case 1: {
                FolioFundHouseAdapter.dispatchItemClick((FolioFundHouseAdapter) this.target, position, view);
                break;
            }
            // Any kind other than 0 or 1, negatives included, lands here, and target must then be
            // a FundHouseAdapter or the cast throws ClassCastException.
            default: {
                FundHouseAdapter.onFundHouseClick((FundHouseAdapter) this.target, position, view);
                break;
            }


        }
    }


}
