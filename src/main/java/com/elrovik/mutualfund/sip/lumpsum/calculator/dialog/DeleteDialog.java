/*
 * Confirmation dialog with yes and no buttons: yes calls the registered OnDeleteListener, if any,
 * and then closes, while no only closes. ButterKnife.bind in onCreate wires the views and click
 * handlers, so the listener can be set at any time before the yes click.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class DeleteDialog extends Dialog {
    @BindView(R.id.fl_adplaceholder)
    FrameLayout frameLayout;
    public OnDeleteListener deleteListener;
    public  DeleteDialog(Context context) {
        super(context, R.style.mydialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        ButterKnife.bind(this);
        // Touches outside the dialog do not dismiss it, so the user has to pick a button.
        setCanceledOnTouchOutside(false);
    }


    @OnClick(R.id.btnYes)
    public void onBtnYesClicked() {
        // A null listener is allowed, and the dialog then just closes.
        if (deleteListener != null)
            deleteListener.onDelete();
        dismiss();
    }

    @OnClick(R.id.btnNo)
    public void onBtnNoClicked() {
        dismiss();
    }

    public void setOnDeleteClickListener(OnDeleteListener deleteClickListener) {
        this.deleteListener = deleteClickListener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
