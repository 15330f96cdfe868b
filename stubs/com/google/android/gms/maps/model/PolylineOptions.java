package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Maps SDK PolylineOptions: the values a new polyline starts with. */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Unlike the SDK class, which has getters for these, this stub only writes these private
     * fields.
     */
    private float width = 10;
    private int color = 0xff000000;
    private boolean geodesic;
    private List<PatternItem> pattern;
    boolean visible = true;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions pattern(List<PatternItem> pattern) {
        this.pattern = pattern;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
