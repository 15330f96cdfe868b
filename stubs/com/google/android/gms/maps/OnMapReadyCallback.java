package com.google.android.gms.maps;

/** Stand-in for the Google Maps SDK OnMapReadyCallback: receives the map once its view is created. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
