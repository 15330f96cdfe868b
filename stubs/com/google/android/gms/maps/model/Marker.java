package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for the Google Maps SDK Marker: a marker kept in its map's list of shapes. */
public final class Marker {
    private final List<Object> shapes;
    private LatLng position;
    private final String title;
    private final String snippet;
    private Object tag;

    /**
     * Only position, title and snippet are kept; the SDK marker also uses the icon, anchor and
     * rotation.
     */
    public Marker(MarkerOptions options, List<Object> shapes) {
        this.shapes = shapes;
        position = options.getPosition();
        title = options.title;
        snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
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
