package com.ralravo.dss.amc.app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.enums.ObjectType;
import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.ralravo.dss.amc.blelib.domain.site.Position;

/**
 * Converts mower coordinates in millimetres into map positions around one shared static reference
 * position, and builds the markers and colours used to draw site objects.
 */
public class GoogleMapViewHelper {
    private static final String TAG = "GoogleMapViewHelper";

    public static final int PADDING_BOUNDS_DP = 60;
    public static final float PATH_WIDTH_TO_DP_RATIO = 1000f;
    public static final float DRAW_LINE_STROKE_WIDTH = 2.0f;
    public static final double MM_IN_M = 0.001;
    public static final double EARTH_RADIUS_IN_METERS = 6378137;
    public static final float MAX_ZOOM = 21.0f;

    /**
     * Shared by every map view in the process; while unset, conversions use latitude 0, longitude
     * 0.
     */
    private static LatLng referencePosition;

    /**
     * The arc angle of one millimetre on a sphere of radius 6378137 m, 0.001 / 6378137 ≈ 1.568e-10
     * radians, passed through radianToDegree. One metre north adds 1000 times this value.
     */
    public static double MM_TO_LAT_CONSTANT = TrigonometryHelper.radianToDegree(1/EARTH_RADIUS_IN_METERS*MM_IN_M);

    /**
     * Create MarkerOptions for CS
     * @param startingPoint Position of the charging station.
     */
    public static MarkerOptions getCSMarkerOption(final Point startingPoint) {
        // Anchor (0.5, 1) pins the bottom centre of the icon to the position, so the icon stands
        // on the point instead of covering it.
        return createMarkerOptions(
            BitmapDescriptorFactory.fromResource(R.drawable.charging_station_light),
            getPositionLatLngFromReferencePoint(startingPoint),
            0.5f, 1f
        );
    }

    /**
     * Create MarkerOptions for selected CS
     * @param startingPoint Position of the charging station.
     */
    public static MarkerOptions getCSSelectedMarkerOption(final Point startingPoint) {
        return createMarkerOptions(
            BitmapDescriptorFactory.fromResource(R.drawable.charging_station_selected),
            getPositionLatLngFromReferencePoint(startingPoint),
            0.5f, 1f

        );
    }

    public enum PointIconType {FIRST_POSITION, REGULAR_POSITION}

    /**
     * Reference Position of map view. All polygons and geofences on the map view should have the same reference position
     */
    public static void setReferenceStationPosition(LatLng position) {
        // Set this before building markers from a Point. MarkerOptions built earlier keep
        // positions computed from the previous reference.
        GoogleMapViewHelper.referencePosition = position;
    }

    /**
     *  Create MarkerOptions for Reference Station.
     * @param referencePosition Reference GPS position of a reference station.
     */
    public static MarkerOptions getReferenceStationMarkerOption(final LatLng referencePosition) {
        // Takes a LatLng directly, so the reference station is placed without any millimetre
        // conversion.
        return createMarkerOptions(
                BitmapDescriptorFactory.fromResource(R.drawable.ref_station),
                referencePosition,
                0.5f, 1f
        );
    }

    /**
     *  Create MarkerOptions for selected Reference Station.
     * @param referencePosition Reference GPS position of a reference station.
     */
    public static MarkerOptions getRSSelectedMarkerOption(final LatLng referencePosition) {
        return createMarkerOptions(
                BitmapDescriptorFactory.fromResource(R.drawable.ref_station_selected),
                referencePosition,
                0.5f, 1f
        );
    }


    /**
     *  Get stroke color for ObjectType used to draw polygon, polyline, geofence on map
     * @param objectType ObjectType
     * @return color
     */
    public static int getStrokeColorForObjectType(final Context context, final ObjectType objectType) {
        int color;

        // POI_PATH, NONE and any other type fall through to the undefined-area stroke colour.
        switch (objectType) {
            case WORK_AREA:
                color = ContextCompat.getColor(context, R.color.color_work_area_stroke);
                break;

            case STAY_OUT_AREA:
                color = ContextCompat.getColor(context, R.color.color_forbidden_area_stroke);
                break;

            case TRANSPORT_PATH:
                color = ContextCompat.getColor(context, R.color.color_transport_path_stroke);
                break;

            case CHARGING_STATION_PATH:
                color = ContextCompat.getColor(context, R.color.color_charging_station_path);
                break;

            default:
                color = ContextCompat.getColor(context, R.color.color_undefined_area_stroke);
        }
        return color;
    }

    /**
     * Get fill color for ObjectType used to fill a polygon
     * @param objectType ObjectType
     * @return color
     */
    public static int getFillColorForObjectType(final Context context, final ObjectType objectType) {
        int color;

        // Only three types have their own fill; CHARGING_STATION_PATH, POI_PATH and NONE are
        // filled with the undefined-area stroke colour.
        switch (objectType) {
            case WORK_AREA:
                color = ContextCompat.getColor(context, R.color.color_work_area_fill);
                break;

            case STAY_OUT_AREA:
                color = ContextCompat.getColor(context, R.color.color_forbidden_area_fill);
                break;

            case TRANSPORT_PATH:
                color = ContextCompat.getColor(context, R.color.color_transport_area_fill);
                break;

            default:
                color = ContextCompat.getColor(context, R.color.color_undefined_area_stroke);
        }
        return color;
    }

    /**
     * Get fill color for not selected object
     * @return color
     */
    public static int getFillColorForNotSelectedObject(final Context context) {
        return ContextCompat.getColor(context, R.color.soldatix_grey_0_50_percent);
    }

    /**
     * Get stroke color for not selected object
     * @return color
     */
    public static int getStrokeColorForNotSelectedObject(final Context context) {
        return ContextCompat.getColor(context, R.color.soldatix_grey_0);
    }

    /**
     * Convert resource in xml, ex = R.drawable.ic_mig_16 to BitmapDescriptor
     * @return BitmapDescriptor
     */
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, int resourceId) {
        // The bitmap takes the drawable's intrinsic size, so the drawable needs one; createBitmap
        // rejects a width or height of zero or less.
        Drawable vectorDrawable = ContextCompat.getDrawable(context, resourceId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public enum MowerIconType {REGULAR, CREATING_AREA, CREATING_PATH}

    /**
     * Create MarkerOptions for mower's current position.
     * @param currentPosition Current position and heading of the mower.
     */
    public static MarkerOptions getMowerMarkerOptions(final MowerIconType mowerIconType, final Position currentPosition) {
        // Mower icons are centred on the position and rotated by the heading, unlike the
        // bottom-anchored station pins.
        Context context = ApplicationEx.getAppContext();

        MarkerOptions options;
        switch (mowerIconType) {
            case CREATING_AREA:
                options = createMarkerOptions(
                        bitmapDescriptorFromVector(context, R.drawable.ic_mower_icon_create_area),
                        getPositionLatLngFromReferencePoint(currentPosition.getPoint()),
                        0.5f, 0.5f, currentPosition.getHeading());
                break;

            case CREATING_PATH:
                options = createMarkerOptions(
                        bitmapDescriptorFromVector(context, R.drawable.ic_mower_icon_create_path),
                        getPositionLatLngFromReferencePoint(currentPosition.getPoint()),
                        0.5f, 0.5f, currentPosition.getHeading());
                break;

            default:
                options = createMarkerOptions(
                        bitmapDescriptorFromVector(context, R.drawable.ic_mower_icon_regular),
                        getPositionLatLngFromReferencePoint(currentPosition.getPoint()),
                        0.5f, 0.5f, currentPosition.getHeading());
                break;
        }

        return options;
    }

    /**
     * Create MarkerOptions based on ObjectType
     * @param objectType which type of area/line/point the marker is associated for.
     * @param currentPosition GPS position of a point.
     */
    public static MarkerOptions getMarkerOptionsForObjectType(final PointIconType pointIconType, final Position currentPosition, final ObjectType objectType) {
        MarkerOptions options;

        // The first point of any object always shows the start pin, whatever its type; only later
        // points are coloured by type.
        if (pointIconType == PointIconType.FIRST_POSITION) {
            options = createMarkerOptions(
                    BitmapDescriptorFactory.fromResource(R.drawable.start_marker),
                    getPositionLatLngFromReferencePoint(currentPosition.getPoint()),
                    0.5f, 1f
            );
        } else {
            // WORK_AREA and every type not listed here use the green dot.
            switch (objectType) {
                case STAY_OUT_AREA:
                    options = createMarkerOptions(
                            BitmapDescriptorFactory.fromResource(R.drawable.reddot),
                            getPositionLatLngFromReferencePoint(currentPosition.getPoint()),
                            0.5f, 0.5f
                    );
                    break;

                case TRANSPORT_PATH:
                    options = createMarkerOptions(
                            BitmapDescriptorFactory.fromResource(R.drawable.bluedot),
                            getPositionLatLngFromReferencePoint(currentPosition.getPoint()),
                            0.5f, 0.5f
                    );
                    break;

                default:
                    options = createMarkerOptions(
                            BitmapDescriptorFactory.fromResource(R.drawable.greendot),
                            getPositionLatLngFromReferencePoint(currentPosition.getPoint()),
                            0.5f, 0.5f
                    );
            }
        }

        return options;
    }

    /**
     * Create MarkerOption objects
     * @param icon BitmapDescriptor
     * @param position LatLng
     * @param anchorU The x-coordinate normalized between 0 and 1, u = 0.5 is the center of the image.
     * @param anchorV The y-coordinate normalized between 0 and 1, v = 0.5 is the center of the image.
     * @param heading Optional heading used to rotate the marker
     */
    public static MarkerOptions createMarkerOptions(BitmapDescriptor icon, LatLng position, float anchorU, float anchorV, int... heading) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(icon).position(position).anchor(anchorU, anchorV);

        // Only the first heading is used. Marker rotation is clockwise, so heading 0 gives 90,
        // heading 90 gives 0 and heading 180 gives -90.
        if (heading.length > 0) {
            // Convert heading to a marker rotation offset by 90 degrees
            markerOptions.rotation((heading[0] * -1) + 90);
        }
        return markerOptions;
    }

    /**
     * Convert a mower position to a geocoded location (Latitude, Longitude)
     * @param point GPS position of a point.
     */
    public static LatLng getPositionLatLngFromReferencePoint(final Point point) {
        return getPositionLatLngFromReferencePoint(point, 1);
    }

    /**
     * Convert a mower position to a geocoded location (Latitude, Longitude)
     * @param point GPS position of a point.
     * @param relativeScaling factor to multiply the delta latitude/longitude by.
     */
    public static LatLng getPositionLatLngFromReferencePoint(final Point point, final int relativeScaling) {
        // With no reference set, points are placed around latitude 0, longitude 0 instead of
        // failing.
        LatLng referencePosition = GoogleMapViewHelper.referencePosition != null ?
                GoogleMapViewHelper.referencePosition : new LatLng(0.0, 0.0);

        LatLng newPositionFromReference = getLatLngFromPoint(referencePosition, point, relativeScaling);
        Log.d(TAG, "New Position From Reference " + newPositionFromReference);
        return newPositionFromReference;

    }

    /**
     * Get new GPS position based on initial reference position, mower X/Y position
     * @param initialLatLng initial position
     * @param point mower position (X,Y)
     */
    public static LatLng getLatLngFromPoint(final LatLng initialLatLng, final Point point, final int relativeScaling) {
        // Y is the north offset and X the east offset, both in millimetres. A degree of longitude
        // shrinks towards the poles, so the east step is divided by cos(latitude). At 60° that
        // halves the distance per degree, so 1000 mm east adds about 1.8e-5 degrees against 9.0e-6
        // for 1000 mm north. relativeScaling multiplies both offsets.
        double delta_lat = point.getY() * MM_TO_LAT_CONSTANT;
        double delta_lon = point.getX() * (MM_TO_LAT_CONSTANT * relativeScaling / Math.cos(Math.toRadians(initialLatLng.latitude)));

        double l = initialLatLng.latitude + (delta_lat * relativeScaling);
        double o = initialLatLng.longitude + delta_lon;

        return new LatLng(l, o);
    }

    /**
     * Calculate the new point that has a distance d away from Point on a bearing (direction inputed)
     * @param d distance between the 2 points
     * @param point mower reference position (x, y)
     * @param bearing angle to calculate the new point
     * @return new position on the map
     */
    public static Point translateCoordinates (double d, Point point, double bearing) {
        // Moves 10·d units at an angle measured from the +X axis towards +Y, so bearing 0 changes
        // only X and bearing 90 changes only Y. With d = 5 and bearing 90, Y grows by 50. The long
        // cast truncates toward zero.
        double bearingX = point.getX() + 10*d*( Math.cos(java.lang.Math.toRadians(bearing)));
        double bearingY = point.getY() + 10*d*( Math.sin(java.lang.Math.toRadians(bearing)));

        return new Point((long) bearingX, (long) bearingY);
    }

    // Convert Device-independent pixels (DP) to Screen-based pixels (PX)
    // to apply correct pixel size to all the devices
    public static float dpToPx(Context context, float valueInDp) {
        // Scales by screen density; at density 2.0, 60 dp becomes 120 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, context.getResources().getDisplayMetrics());
    }

    public static float getPathStokeWidth(final int strokeWidth) {
        return GoogleMapViewHelper.DRAW_LINE_STROKE_WIDTH;
    }

    public static float getStrokeWidth() {
        return GoogleMapViewHelper.DRAW_LINE_STROKE_WIDTH;
    }
}
