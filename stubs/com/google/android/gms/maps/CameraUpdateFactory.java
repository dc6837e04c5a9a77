/* Stand-in for Google Maps (needs Google Play services, a host program absent here; README) */
package com.google.android.gms.maps;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(com.google.android.gms.maps.model.LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
