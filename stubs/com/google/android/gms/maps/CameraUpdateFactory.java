/*
 * Each update is a lambda that reads the map's state only when the map applies it.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in for the Google Maps SDK CameraUpdateFactory: builds the camera moves callers apply. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(map -> new CameraPosition(target, map.getCameraPosition().zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(target, zoom));
    }

    public static CameraUpdate scrollBy(float x, float y) {
        return new CameraUpdate(map -> {
            Projection projection = map.getProjection();
            Point center = projection.toScreenLocation(map.getCameraPosition().target);
            LatLng target = projection.fromScreenLocation(new Point(Math.round(center.x + x), Math.round(center.y + y)));
            return new CameraPosition(target, map.getCameraPosition().zoom);
        });
    }

    /** The zoom fits the bounds inside the view less the padding; before layout only the target moves. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // The real SDK throws IllegalStateException when this update is applied before layout.
        return new CameraUpdate(map -> {
            float zoom = map.getCameraPosition().zoom;
            double width = map.view.getWidth() - 2 * padding;
            double height = map.view.getHeight() - 2 * padding;
            if (width > 0 && height > 0) {
                double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
                double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
                double unit = Projection.pixelsPerDegree(0, map.density);
                zoom = (float) (Math.log(Math.min(width / (lngSpan * unit), height / (latSpan * unit))) / Math.log(2));
            }
            return new CameraPosition(bounds.getCenter(), zoom);
        });
    }
}
