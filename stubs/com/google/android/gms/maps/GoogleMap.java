/* Stand-in for Google Maps (needs Google Play services, a host program absent here; README) */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.Objects;

/** Draws nothing; nothing reads its camera or markers back, so it keeps neither. */
public final class GoogleMap {
    GoogleMap() {}

    public void moveCamera(CameraUpdate update) { Objects.requireNonNull(update, "update"); }

    public Marker addMarker(MarkerOptions options) {
        Objects.requireNonNull(options, "options");
        return new Marker();
    }
}
