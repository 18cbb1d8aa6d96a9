// Stand-in for Play Core's class of the same name.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        // The context is ignored here, unlike Play Core's factory.
        return new AppUpdateManager();
    }
}
