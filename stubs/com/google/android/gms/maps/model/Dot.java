package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK Dot: a dot in a stroke pattern. */
public final class Dot extends PatternItem {
    public Dot() {
        super(0);
    }
}
