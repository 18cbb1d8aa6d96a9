package androidx.core.view.inputmethod;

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
    /**
     * Fixed at construction. Each method that checks it routes any value it does not list to its
     * default branch, so an unlisted kind still goes somewhere.
     */
    public final int kind;
    /**
     * Cast to a different type in each method. Its runtime type must match what the chosen kind
     * expects, or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing here checks that obj fits i, so callers must pair them correctly.
     */
    public CallbackRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onRequestClick(FundHouse fundHouse) {
        // Ignores kind. Only a FundHouseListDialog target works here.
        FundHouseListDialog.selectHouse((FundHouseListDialog) this.target, fundHouse);
    }

    @Override
    public final void onSuccess(String str) throws ParseException {
        // Kind 12 goes to the scheme detail screen and every other kind to the folio screen. A
        // ParseException from either propagates to the caller.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 12:
                MFSchemeDetailActivity.onNavResponse((MFSchemeDetailActivity) obj, str);
                return;
            default:
                FolioDetailActivity.dispatchNavResponse((FolioDetailActivity) obj, str);
                return;
        }
    }

    @Override
    public final void onRequestClick(Scheme scheme) {
        // Kind 13 opens the detail screen. Any other kind treats the target as a SchemeListDialog.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 13:
                SchemeListActivity.openSchemeDetail((SchemeListActivity) obj, scheme);
                return;
            default:
                SchemeListDialog.onSchemeSelected((SchemeListDialog) obj, scheme);
                return;
        }
    }
}
