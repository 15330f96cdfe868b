package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK Circle: a circle kept in its map's list of shapes. */
public final class Circle {
    private boolean visible;

    public Circle(CircleOptions options) {
        visible = options.visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
