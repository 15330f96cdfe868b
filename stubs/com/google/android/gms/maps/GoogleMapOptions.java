package com.google.android.gms.maps;

/** Stand-in for the Google Maps SDK GoogleMapOptions: start options of a MapView; callers set none. */
public final class GoogleMapOptions {
}
