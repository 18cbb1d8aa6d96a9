package androidx.core.view.inputmethod;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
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

import java.net.HttpURLConnection;
import java.text.ParseException;
import java.util.concurrent.CountDownLatch;

// Shared callback object; "kind" selects which target method a callback is forwarded to.
public final class CallbackRouter implements InputConnectionCompat.OnCommitContentListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, Deferred.DeferredHandler, Continuation, SuccessContinuation, ApiExecutor.ConnectionCallBack, SchemeAdapter.OnRequestClick, FolioFundHouseAdapter.OnRequestClick, FolioSchemeAdapter.OnRequestClick {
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
    public final Object execute() {
        // Kinds 1 to 3 are explicit. Any other kind, including 0, treats the target as a
        // WorkInitializer.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                return ((ClientHealthMetricsStore) obj).loadClientMetrics();
            case 2:
                return ((EventStore) obj).cleanUp();
            case 3:
                return Uploader.i((Uploader) obj);
            default:
                return WorkInitializer.a((WorkInitializer) obj);
        }
    }

    @Override
    public final void handle(Provider provider) {
        // Ignores kind. The target must always be a CrashlyticsNativeComponentDeferredProxy.
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Ignores kind. The target must be a View.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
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
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Ignores kind. The target must be a BottomSheetDragHandleView.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public final Task then(Object obj) {
        // For kind 10 the target is a FetchResponse and the argument a ConfigContainer. Otherwise
        // they are an HttpURLConnection and an InstallationTokenResult.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 10:
                return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) obj2, (ConfigContainer) obj);
            default:
                return ConfigRealtimeHttpClient.a((HttpURLConnection) obj2, (InstallationTokenResult) obj);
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

    @Override
    public final Object then(Task task) {
        // Kind 7 expects a SessionReportingCoordinator and kind 8 a CountDownLatch. Any other kind
        // expects the target itself to be a Task.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 7:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) obj, task);
            case 8:
                return Utils.c((CountDownLatch) obj, task);
            default:
                return FirebaseRemoteConfig.h((Task) obj, task);
        }
    }
}
