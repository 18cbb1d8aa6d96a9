package androidx.activity;

import com.elrovik.mutualfund.sip.lumpsum.calculator.MainActivity;

/**
 * Runnable holder; "kind" selects the target method. Kind 7: MainActivity's remote-config fetch.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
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
