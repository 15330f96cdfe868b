package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Maps SDK Polyline: a line kept in its map's list of shapes. */
public final class Polyline {
    private final List<Object> shapes;
    private List<LatLng> points;
    private boolean visible;
    private boolean clickable;
    private Object tag;

    /**
     * Keeps only the points and visibility; the SDK also draws with the options' width, colour,
     * geodesic and pattern settings.
     */
    public Polyline(PolylineOptions options, List<Object> shapes) {
        this.shapes = shapes;
        points = new ArrayList<>(options.getPoints());
        visible = options.visible;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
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
