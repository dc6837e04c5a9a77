/* Stand-in for Google Maps (needs Google Play services, a host program absent here; README) */
package com.google.android.gms.maps;

public final class MapsInitializer {
    private MapsInitializer() {}

    /** Nothing needs loading here: returns ConnectionResult.SUCCESS (0). */
    public static int initialize(android.content.Context context) {
        java.util.Objects.requireNonNull(context, "context");
        return 0;
    }
}
