package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK PatternItem: one element of a stroke pattern, its length in pixels. */
public class PatternItem {
    final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
