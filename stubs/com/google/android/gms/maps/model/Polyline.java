/*
 * Stand-in for Google Maps (play-services-maps is not served here): the map is a renderer, so this
 * plain stand-in draws nothing; it keeps what it is given (markers, lines, camera, style).
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }
}
