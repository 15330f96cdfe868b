package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Google Maps SDK Projection: a linear mapping between degrees and view pixels
 * around the camera target, which sits at the view's centre.
 */
public final class Projection {
    private final LatLng target;
    private final double scale;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, float density) {
        target = camera.target;
        scale = pixelsPerDegree(camera.zoom, density);
        this.width = width;
        this.height = height;
    }

    /** At zoom 0 the 360 degrees of longitude span 256 dp; each zoom step doubles that. */
    static double pixelsPerDegree(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom) / 360;
    }

    public Point toScreenLocation(LatLng point) {
        return new Point((int) Math.round(width / 2.0 + (point.longitude - target.longitude) * scale),
                (int) Math.round(height / 2.0 - (point.latitude - target.latitude) * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(target.latitude - (point.y - height / 2.0) / scale,
                target.longitude + (point.x - width / 2.0) / scale);
    }
}
