/* Stand-in for Google Maps (needs Google Play services, a host program absent here; README) */
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {}
}
