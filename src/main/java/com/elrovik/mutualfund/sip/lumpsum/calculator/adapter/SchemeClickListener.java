/*
 * Relays a row click to SchemeAdapter.onSchemeClick when kind is 2, passing the adapter, the
 * Scheme stored at construction and the clicked view; other kinds do nothing. Both casts fail with
 * ClassCastException if target or arg has another type.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.adapter;

import android.view.View;

import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;

/**
 * Click holder; "kind" selects the target method. Kind 2: a SchemeAdapter row tap on its Scheme.
 */
public final class SchemeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public SchemeClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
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
