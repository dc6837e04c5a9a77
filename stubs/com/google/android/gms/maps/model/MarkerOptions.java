/* Stand-in for Google Maps (needs Google Play services, a host program absent here; README) */
package com.google.android.gms.maps.model;

/** Nothing reads the options back: the stand-in map draws nothing. */
public final class MarkerOptions {
    public MarkerOptions position(LatLng latLng) { java.util.Objects.requireNonNull(latLng, "latlng"); return this; }
    public MarkerOptions title(String title) { return this; }
}
