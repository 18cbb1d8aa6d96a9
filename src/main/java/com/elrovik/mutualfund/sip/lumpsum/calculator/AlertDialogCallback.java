/*
 * Callback reporting which button closed an alert dialog.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator;

public interface AlertDialogCallback {
    void onAlertDismiss(int whichButton);
}
