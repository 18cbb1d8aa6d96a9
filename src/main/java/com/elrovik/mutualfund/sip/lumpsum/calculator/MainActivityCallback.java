/*
 * Adapts Play Core task callbacks to MainActivity. onComplete always forwards to the review
 * handler whatever actionKind holds, while onSuccess casts the result to AppUpdateInfo and routes
 * it by actionKind.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

public final class MainActivityCallback implements OnCompleteListener, OnSuccessListener {

    public final MainActivity activity;

    // 1: check for an available update, otherwise: check the state of a new version
    public final int actionKind;

    public MainActivityCallback(MainActivity activity, int actionKind) {

        this.actionKind = actionKind;
        this.activity = activity;

    }

    @Override
    public final void onComplete(Task task) {

        MainActivity.invokeRateReviewResult(activity, task);

    }

    @Override
    public final void onSuccess(Object object) {

        // MainActivity passes 1 from checkForAppUpdate and 2 from checkNewAppVersionState; any
        // value other than 1 takes this branch.
        if (actionKind != 1) {

            MainActivity.invokeNewAppVersionState(activity, (AppUpdateInfo) object);

        } else {

            MainActivity.invokeCheckForUpdate(activity, (AppUpdateInfo) object);

        }
    }

}
