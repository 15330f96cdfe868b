package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK Dash: a drawn stretch of a stroke pattern. */
public final class Dash extends PatternItem {
    public Dash(float length) {
        super(length);
    }
}
