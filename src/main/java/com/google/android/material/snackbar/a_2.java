package com.google.android.material.snackbar;

import android.view.View;

import com.elrovik.mutualfund.sip.lumpsum.calculator.adapter.SchemeAdapter;
import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;

/**
 * Click holder; "kind" selects the target method. Kind 2: a SchemeAdapter row tap on its Scheme.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public a_2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                SchemeAdapter.onSchemeClick((SchemeAdapter) this.target, (Scheme) this.arg, view);
                return;
        }
    }
}
