/*
 * Dialog that shows a message passed in at construction and does not close on outside touches.
 * onCreate inflates the process layout, binds tvMessage and the fl_adplaceholder frame through
 * ButterKnife, and then writes the message into tvMessage.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;

public class ProcessDialog extends Dialog {
    @BindView(R.id.fl_adplaceholder)
    FrameLayout frameLayout;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    public final String message;

    public ProcessDialog(BaseActivity activity, String message) {
        super(activity, R.style.mydialog);
        this.message = message;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is set before binding because ButterKnife.bind looks the views up in the
        // window's content.
        setContentView(R.layout.dialog_process);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvMessage.setText(message);
        setCanceledOnTouchOutside(false);
    }
}
