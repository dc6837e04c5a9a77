/* Stand-in for Play Core in-app updates (needs the Play Store, a host absent here; README) */
package com.google.android.play.core.appupdate;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {}

    public static AppUpdateManager create(android.content.Context context) { return new AppUpdateManager(context); }
}
