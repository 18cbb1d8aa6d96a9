/*
 * Forwards a Play Core task completion to MainActivity.onRateTaskComplete when kind is 10, and
 * ignores the completion for any other kind. It keeps no target, so the forwarded call sees only
 * the task.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Play Core completion holder; "kind" selects the target method. Kind 10: the review flow's end.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener {
    public final int kind;

    public ReviewFlowCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 10:
                MainActivity.onRateTaskComplete(task);
                return;
        }
    }
}
