package com.google.android.material.textfield;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.elrovik.mutualfund.sip.lumpsum.calculator.MainActivity;

/**
 * Play Core completion holder; "kind" selects the target method. Kind 10: the review flow's end.
 */
public final class h implements OnCompleteListener {
    public final int kind;

    public h(int i) {
        this.kind = i;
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
