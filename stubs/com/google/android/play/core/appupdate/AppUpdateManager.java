/* Stand-in for Play Core in-app updates (needs the Play Store, a host absent here; README) */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

/** Store version code: system property "playstore.versionCode", else the installed one. */
public class AppUpdateManager {
    private final Context context;

    AppUpdateManager(Context context) { this.context = context; }

    /** A malformed store version code gives no answer, as a failed store look-up would. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("The running app is not installed: " + context.getPackageName(), e);
        }
        String store = System.getProperty("playstore.versionCode");
        AppUpdateInfo info = null;
        try {
            long storeVersion = store == null ? installed : Long.parseLong(store.trim());
            info = new AppUpdateInfo(storeVersion > installed ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE);
        } catch (NumberFormatException malformed) {
            // no answer
        }
        AppUpdateInfo result = info;
        return new Task<AppUpdateInfo>() {
            @Override
            public Task<AppUpdateInfo> addOnSuccessListener(OnSuccessListener<? super AppUpdateInfo> listener) {
                if (result != null) new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
                return this;
            }
        };
    }
}
