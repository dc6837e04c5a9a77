/* Stand-in for Google Maps (needs Google Play services, a host program absent here; README) */
package com.google.android.gms.maps.model;

/** Only passed to the map, which keeps nothing, so it holds no coordinates. */
public final class LatLng {
    public LatLng(double latitude, double longitude) {}
}
