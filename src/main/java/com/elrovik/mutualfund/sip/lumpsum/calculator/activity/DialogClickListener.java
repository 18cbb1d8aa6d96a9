/*
 * Routes a dialog button press to BaseActivity's shared positive or negative handler, passing
 * along the stored callback. The mode set at construction picks the route: 0 sends every click to
 * the positive handler, and any other value sends it to the negative one.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity;

import android.content.DialogInterface;

import com.elrovik.mutualfund.sip.lumpsum.calculator.AlertDialogCallback;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AlertDialogCallback callback;

    public DialogClickListener(AlertDialogCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                BaseActivity.onDialogPositiveClick(callback, dialog, which);
                break;
            default:
                BaseActivity.onDialogNegativeClick(callback, dialog, which);
                break;
        }
    }
}
