/*
 * Defers a call on a MainActivity to whoever runs this Runnable. When kind is 7, run casts target
 * to MainActivity and calls its static fetch entry point; any other kind does nothing.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator;

/**
 * Runnable holder; "kind" selects the target method. Kind 7: MainActivity's remote-config fetch.
 */
public final class MainActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MainActivityRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                MainActivity.invokeInitFetch((MainActivity) this.target);
                return;
        }
    }
}
