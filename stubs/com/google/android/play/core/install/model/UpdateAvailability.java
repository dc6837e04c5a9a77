/* Stand-in for Play Core in-app updates (needs the Play Store, a host absent here; README) */
package com.google.android.play.core.install.model;

public final class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1, UPDATE_AVAILABLE = 2;
    private UpdateAvailability() {}
}
