package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Maps SDK Polygon: an outline kept in its map's list of shapes. */
public final class Polygon {
    private final List<Object> shapes;
    private final List<LatLng> points;
    private boolean clickable;
    private Object tag;

    /**
     * Keeps only the points; the SDK also draws with the options' fill, stroke and geodesic
     * settings.
     */
    public Polygon(PolygonOptions options, List<Object> shapes) {
        this.shapes = shapes;
        points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        shapes.remove(this);
    }
}
