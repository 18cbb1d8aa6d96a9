// Stand-in for Play Core's in-app review manager: there is no app store here, so a review flow request completes
// unsuccessfully.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        // This task is never successful, so its success listeners never run and getResult throws.
        return new Task<>(false, null);
    }

    /** Completes once the flow is over, whatever the user did, as Play Core's does. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(true, null);
    }
}
