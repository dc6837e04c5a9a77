/* Stand-in for Google Maps (needs Google Play services, a host program absent here; README) */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng latLng) { position = java.util.Objects.requireNonNull(latLng); return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
}
