/* Stand-in for Play Core in-app updates (needs the Play Store, a host absent here; README) */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

/** Store version code: system property "playstore.versionCode", else the installed one. */
public class AppUpdateManager {
    private final Context context;

    AppUpdateManager(Context context) { this.context = context; }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        AppUpdateInfo info = null;
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            String store = System.getProperty("playstore.versionCode");
            long storeVersion = store == null ? installed : Long.parseLong(store.trim());
            info = new AppUpdateInfo(storeVersion > installed ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE);
        } catch (Exception ignored) {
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
