// Stand-in for Play Core's class of the same name.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
