package com.elrovik.mutualfund.sip.lumpsum.calculator;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

/**
 * A single listener class for Play Core tasks, where actionKind picks the handler for success
 * results.
 */
public final class MainActivityCallback implements OnCompleteListener, OnSuccessListener {

    public final MainActivity activity;

    // 1: check for an available update, otherwise: check the state of a new version
    public final int actionKind;

    public MainActivityCallback(MainActivity mainActivity, int i) {

        actionKind = i;
        activity = mainActivity;

    }

    /**
     * This ignores actionKind and sends every completion to the review handler, so attach it only
     * to review requests.
     */
    @Override
    public final void onComplete(Task task) {

        MainActivity mainActivity = activity;

        MainActivity.invokeRateReviewResult(mainActivity, task);

    }

    @Override
    public final void onSuccess(Object object) {

        int i = actionKind;

        MainActivity mainActivity = activity;

        if (i != 1) {

            // Any kind other than 1 lands here with the result cast to AppUpdateInfo, so use such
            // instances only on update-info tasks.
            MainActivity.invokeNewAppVersionState(mainActivity, (AppUpdateInfo) object);

        } else {

            MainActivity.invokeCheckForUpdate(mainActivity, (AppUpdateInfo) object);

        }
    }

}
