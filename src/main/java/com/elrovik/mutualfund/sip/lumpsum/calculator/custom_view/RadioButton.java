/*
 * A radio button with no behaviour of its own: both constructors only pass their arguments on to
 * the AppCompat radio button.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class RadioButton extends AppCompatRadioButton {

    public RadioButton(Context context) {
        super(context);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
