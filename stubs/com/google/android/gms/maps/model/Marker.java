/* Stand-in for Google Maps (needs Google Play services, a host program absent here; README) */
package com.google.android.gms.maps.model;

public final class Marker {
    /** For GoogleMap.addMarker. */
    public Marker() {}

    public void remove() {}
}
