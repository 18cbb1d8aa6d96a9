// Stand-in for Play Core's constants of the same name.
package com.google.android.play.core.install.model;

public @interface InstallStatus {
    int UNKNOWN = 0;
    int DOWNLOADED = 11;
}
