/*
 * Stand-in for Google Maps (play-services-maps is not served here): the map is a renderer, so this
 * plain stand-in draws nothing; it keeps what it is given (markers, lines, camera, style).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
