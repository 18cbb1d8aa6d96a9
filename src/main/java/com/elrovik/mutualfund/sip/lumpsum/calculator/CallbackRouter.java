/*
 * Adapts one object to several callback interfaces and forwards each callback to a static method
 * of the target's class. Network responses go to the scheme detail screen when kind is 12 and to
 * the folio detail screen otherwise. Scheme clicks go to the scheme list screen when kind is 13
 * and to the scheme list dialog otherwise. Fund house clicks always go to the fund house dialog.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator;

import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.MFSchemeDetailActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.SchemeListActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.FolioDetailActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.FolioFundHouseAdapter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.FolioSchemeAdapter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.FundHouseListDialog;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.SchemeListDialog;
import com.elrovik.mutualfund.sip.lumpsum.calculator.adapter.SchemeAdapter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.api.ApiExecutor;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.FundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;

import java.text.ParseException;

// Shared callback object; "kind" selects which target method a callback is forwarded to.
public final class CallbackRouter implements ApiExecutor.ConnectionCallBack, SchemeAdapter.OnRequestClick, FolioFundHouseAdapter.OnRequestClick, FolioSchemeAdapter.OnRequestClick {
    public final int kind;
    public final Object target;

    /**
     * Nothing here checks that target fits kind, so callers must pair them correctly.
     */
    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRequestClick(FundHouse fundHouse) {
        // Ignores kind; the target must be a FundHouseListDialog, or the cast throws
        // ClassCastException.
        FundHouseListDialog.selectHouse((FundHouseListDialog) this.target, fundHouse);
    }

    @Override
    public final void onSuccess(String response) throws ParseException {
        // Any kind other than 12, including 13, is treated as a folio detail response, so its
        // target must be a FolioDetailActivity.
        switch (this.kind) {
            case 12:
                MFSchemeDetailActivity.onNavResponse((MFSchemeDetailActivity) this.target, response);
                return;
            default:
                FolioDetailActivity.dispatchNavResponse((FolioDetailActivity) this.target, response);
                return;
        }
    }

    @Override
    public final void onRequestClick(Scheme scheme) {
        // Any kind other than 13 falls through to the dialog branch, so a kind-12 router that
        // receives a scheme click would fail its cast.
        switch (this.kind) {
            case 13:
                SchemeListActivity.openSchemeDetail((SchemeListActivity) this.target, scheme);
                return;
            default:
                SchemeListDialog.onSchemeSelected((SchemeListDialog) this.target, scheme);
                return;
        }
    }
}
