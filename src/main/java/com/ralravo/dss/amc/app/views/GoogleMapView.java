/*
 * A map view that draws a mowing site's areas, paths and charging station on a Google map, plus
 * separate mower and reference-station markers, and reports taps on drawn areas and paths. Nothing
 * can be drawn until init() has asked for the map asynchronously and onMapReady has stored it.
 * Every draw method that checks googleMap does nothing while it is null. Site overlays are kept in
 * three lists so clearDrawnSiteMap can remove them as a group, while the mower and
 * reference-station markers are held in their own fields and replaced one at a time. Area and path
 * objects keep their domain object as a tag, which the click callbacks hand to the select
 * listener.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ralravo.dss.amc.app.enums.ObjectType;
import com.ralravo.dss.amc.app.helpers.EnumMappingHelper;
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper;
import com.ralravo.dss.amc.blelib.domain.site.Area;
import com.ralravo.dss.amc.blelib.domain.site.ChargingStation;
import com.ralravo.dss.amc.blelib.domain.site.Path;
import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.blelib.domain.site.SiteObject;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class GoogleMapView extends MapView implements OnMapReadyCallback, GoogleMap.InfoWindowAdapter, GoogleMap.OnPolygonClickListener, GoogleMap.OnPolylineClickListener {
    /**
     * Null until onMapReady runs; most methods test it and skip their work while it is null.
     */
    private GoogleMap googleMap;
    private Context context;

    /**
     * When true, the selected-object draw methods leave the camera where it is instead of
     * animating it to the object.
     */
    private boolean isMowerPositionCentered;

    private InfoWindowCallback mCallback;

    /**
     * Polylines drawn for the current site, charging-station links included; clearDrawnSiteMap
     * removes every one of them.
     */
    private final List<Polyline> drawnSitePaths = new ArrayList<>();
    private final List<Polygon> drawnSiteAreas = new ArrayList<>();
    private final List<Marker> drawnSiteMarkers = new ArrayList<>();

    /**
     * The one mower marker on the map; setMowerMarker removes it before adding a replacement, so
     * repeated position updates do not pile up markers.
     */
    private Marker mowerMarker;
    private Marker referenceStationMarker = null;
    /**
     * Camera padding for the bounds animations, set by init(); it stays 0 until init runs.
     */
    private int paddingBoundsInPx;


    private OnSiteMapObjectSelectListener onSiteMapObjectSelectListener;

    public GoogleMapView(Context context) {
        super(context);
        this.context = context;
    }

    public GoogleMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GoogleMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public GoogleMapView(Context context, GoogleMapOptions googleMapOptions) {
        super(context, googleMapOptions);
        this.context = context;
    }

    /**
     * Must be called once after construction: it asks for the map, which later arrives in
     * onMapReady, and works out the camera padding from 60 dp through the helper, with the cast
     * dropping any fraction.
     */
    public void init() {
        this.getMapAsync(this);
        paddingBoundsInPx = (int) GoogleMapViewHelper.dpToPx(context, 60);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map must be stored before the ready listener fires, so that draw calls made from
        // inside the listener find it set.
        this.googleMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Caps how far the camera can zoom in, and so also limits the single-point bounds
        // animations below.
        this.googleMap.setMaxZoomPreference(21);
        // Click events only come from overlays marked clickable, which here means those drawn by
        // drawAreaOnMap and drawPathOnMap.
        this.googleMap.setOnPolygonClickListener(this);
        this.googleMap.setOnPolylineClickListener(this);

        if (null != onGoogleMapReadyListener) {
            onGoogleMapReadyListener.onGoogleMapReady(this.googleMap);
        }
    }

    @Override
    public void invalidate() {
        // Removes every overlay on the map, the mower and reference-station markers included,
        // before the normal view invalidation.
        if (null != googleMap){
            googleMap.clear();
        }
        super.invalidate();
    }

    /**
     * Redraws the whole site: old site overlays are removed first, then work areas, paths,
     * stay-out areas and the charging station are added in that order. It does nothing if the map
     * is not ready or the site is null.
     */
    public void drawSiteOnMap(Site site) {
        if (googleMap != null && site != null) {
            clearDrawnSiteMap();

            for(Area area : site.getWorkAreas()) {
                drawAreaOnMap(area);
            }
            for(Path path : site.getPaths()) {
                drawPathOnMap(path);
            }
            for(Area area : site.getStayOutAreas()) {
                drawAreaOnMap(area);
            }
            if(site.hasChargingStation()) {
                drawCSOnMap(site.getChargingStation(), true);
            }
        }
    }

    public void clearDrawnSiteMap() {
        for (com.google.android.gms.maps.model.Polygon p : drawnSiteAreas) {
            p.remove();
        }
        for (com.google.android.gms.maps.model.Polyline p : drawnSitePaths) {
            p.remove();
        }
        for (com.google.android.gms.maps.model.Marker m : drawnSiteMarkers) {
            m.remove();
        }

        drawnSiteAreas.clear();
        drawnSiteMarkers.clear();
        drawnSitePaths.clear();
    }

    public void drawCSOnMap(ChargingStation chargingStation, boolean isSelected) {
        if(chargingStation != null && googleMap != null) {
            // Width comes from the helper's stroke width in dp, converted to pixels; a selected
            // station gets the charging-station-path colour, otherwise the shared not-selected
            // colour.
            PolylineOptions polylineOptions = new PolylineOptions().width(GoogleMapViewHelper.dpToPx(context, GoogleMapViewHelper.getStrokeWidth())).geodesic(true);
            polylineOptions.geodesic(true);

            if (isSelected) {
                polylineOptions.color(GoogleMapViewHelper.getStrokeColorForObjectType(context, ObjectType.CHARGING_STATION_PATH));
            } else {
                polylineOptions.color(GoogleMapViewHelper.getStrokeColorForNotSelectedObject(context));
            }

            // The link runs from the tower position to the dock entry position, both converted to
            // map coordinates.
            polylineOptions.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(chargingStation.getTowerPosition()));
            polylineOptions.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(chargingStation.getDockEntryPosition()));

            drawnSitePaths.add(googleMap.addPolyline(polylineOptions));

            com.google.android.gms.maps.model.Marker chargingStationMarker = googleMap.addMarker(GoogleMapViewHelper.getCSMarkerOption(chargingStation.getTowerPosition()));
            // A null tag keeps the charging-station marker apart from the tagged area and path
            // overlays.
            chargingStationMarker.setTag(null);
            drawnSiteMarkers.add(chargingStationMarker);
        }
    }

    /**
     * Draws the station in its selected style and, unless the mower is centred, animates the
     * camera to the tower. Because the bounds hold just that one point, the zoom is limited by the
     * max zoom preference and not by the bounds.
     */
    public void drawCSSelectedOnMap(ChargingStation chargingStation) {
        if(chargingStation != null && googleMap != null) {
            PolylineOptions polylineOptions = new PolylineOptions().width(GoogleMapViewHelper.dpToPx(context, GoogleMapViewHelper.getStrokeWidth())).geodesic(true);
            polylineOptions.geodesic(true).color(GoogleMapViewHelper.getStrokeColorForObjectType(context, ObjectType.CHARGING_STATION_PATH));

            polylineOptions.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(chargingStation.getTowerPosition()));
            polylineOptions.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(chargingStation.getDockEntryPosition()));

            drawnSitePaths.add(googleMap.addPolyline(polylineOptions));

            drawnSiteMarkers.add(googleMap.addMarker(GoogleMapViewHelper.getCSSelectedMarkerOption(chargingStation.getTowerPosition())));

            // Only the tower position goes into the bounds; the dock entry point is left out.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(chargingStation.getTowerPosition()));

            if (!isMowerPositionCentered) {
                LatLngBounds bounds = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, paddingBoundsInPx));
            }

        }
    }

    /**
     * Draws every site area in the greyed not-selected style except the one whose id matches
     * siteObject. A null siteObject draws all areas, and with the skip the selected area can be
     * drawn on its own by drawAreaSelectedOnMap.
     */
    public void drawAreasNotSelectedOnMap(Site site, SiteObject siteObject) {
        if (googleMap != null && site != null) {
            for(Area area : site.getAreas()) {
                if (siteObject != null && area.getId().equals(siteObject.getId())) {
                    continue;
                }

                // Unlike drawAreaOnMap, these polygons get no tag and are not made clickable, so
                // taps on them send no selection.
                PolygonOptions polygonOptions = new PolygonOptions().fillColor(GoogleMapViewHelper.getFillColorForNotSelectedObject(context)).geodesic(true)
                        .strokeColor(GoogleMapViewHelper.getStrokeColorForNotSelectedObject(context)).strokeWidth(GoogleMapViewHelper.dpToPx(context, GoogleMapViewHelper.getStrokeWidth()));

                for(Point point : area.getPoints()) {
                    polygonOptions.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(point));
                }
                drawnSiteAreas.add(googleMap.addPolygon(polygonOptions));
            }

        }
    }

    /**
     * Draws one path in its type colour, with a width taken from the path's own width, and does
     * not move the camera; the polyline is tracked but has no tag.
     */
    public void drawPathSelectedOnMap(Path path) {
        if (googleMap != null && path != null) {

            // The path type is first mapped to an object type so the helper can choose the stroke
            // colour.
            PolylineOptions polylineOptions = new PolylineOptions().width(GoogleMapViewHelper.dpToPx(context, GoogleMapViewHelper.getPathStokeWidth(path.getWidth()))).geodesic(true)
                    .color(GoogleMapViewHelper.getStrokeColorForObjectType(context, EnumMappingHelper.getObjTypeForPathType(path.getType()))).geodesic(true);
            for(Point point : path.getPoints()) {
                polylineOptions.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(point));
            }

            drawnSitePaths.add(googleMap.addPolyline(polylineOptions));
        }
    }

    /**
     * Draws the selected area in its type colours and, unless the mower is centred, animates the
     * camera so that all of the area's points fit inside the padded view.
     */
    public void drawAreaSelectedOnMap(Area area) {
        if (googleMap != null && area != null) {
            PolygonOptions polygonOptions = new PolygonOptions().fillColor(GoogleMapViewHelper.getFillColorForObjectType(context, EnumMappingHelper.getObjTypeForAreaType(area.getType()))).geodesic(true)
                    .strokeColor(GoogleMapViewHelper.getStrokeColorForObjectType(context, EnumMappingHelper.getObjTypeForAreaType(area.getType()))).strokeWidth(GoogleMapViewHelper.dpToPx(context, GoogleMapViewHelper.getStrokeWidth()));
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for(Point point : area.getPoints()) {
                polygonOptions.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(point));
                // Every vertex also goes into the bounds, so the camera fits the whole polygon. An
                // area with no points would leave the builder empty when build() is called.
                builder.include(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(point));
            }
            drawnSiteAreas.add(googleMap.addPolygon(polygonOptions));


            if (!isMowerPositionCentered) {
                LatLngBounds bounds = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, paddingBoundsInPx));
            }

        }
    }
    /**
     * Path version of drawAreasNotSelectedOnMap: every path except the one whose id matches
     * siteObject is drawn in the not-selected colour, keeping its own width. The polylines are not
     * clickable.
     */
    public void drawPathsNotSelectedOnMap(Site site, SiteObject siteObject) {
        if (googleMap != null && site != null) {
            for(Path path : site.getPaths()) {
                if (siteObject != null && path.getId().equals(siteObject.getId())) {
                    continue;
                }

                PolylineOptions polylineOptions = new PolylineOptions().width(GoogleMapViewHelper.dpToPx(context, GoogleMapViewHelper.getPathStokeWidth(path.getWidth()))).geodesic(true)
                        .color(GoogleMapViewHelper.getStrokeColorForNotSelectedObject(context)).geodesic(true);
                for(Point point : path.getPoints()) {
                    polylineOptions.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(point));
                }

                drawnSitePaths.add(googleMap.addPolyline(polylineOptions));
            }

        }
    }

    /**
     * Removes the earlier referenceStationMarker before adding the new one, so the marker kept
     * for clearEPOSObjects is the only one on the map.
     */
    public void drawRSOnMap(LatLng position, boolean isNotSelected) {
        // Nothing happens when the position is null or the map is not ready, and in that case the
        // earlier marker stays.
        if (position != null) {
            if (googleMap != null) {
                if (referenceStationMarker != null) {
                    referenceStationMarker.remove();
                }
                referenceStationMarker = googleMap.addMarker(GoogleMapViewHelper.getReferenceStationMarkerOption(position));
                // A null tag, as on the charging-station marker, keeps it from being read as a
                // site object.
                referenceStationMarker.setTag(null);
            }
        }
    }

    /**
     * Swaps the reference-station marker for its selected style and, unless the mower is centred,
     * animates the camera to that single position.
     */
    public void drawRSSelectedOnMap(LatLng position) {
        if (position != null) {
            if (googleMap != null) {
                if (referenceStationMarker != null) {
                    referenceStationMarker.remove();
                }
                referenceStationMarker = googleMap.addMarker(GoogleMapViewHelper.getRSSelectedMarkerOption(position));

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(position);

                if (!isMowerPositionCentered) {
                    LatLngBounds bounds = builder.build();
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, paddingBoundsInPx));
                }
            }
        }
    }

    /**
     * Draws an area that can be selected: the polygon holds the Area as its tag and is clickable,
     * so tapping it calls onPolygonClick with this area.
     */
    public void drawAreaOnMap(Area area) {
        if (area != null && googleMap != null) {
            PolygonOptions polygonOptions = new PolygonOptions().fillColor(GoogleMapViewHelper.getFillColorForObjectType(context, EnumMappingHelper.getObjTypeForAreaType(area.getType()))).geodesic(true)
                    .strokeColor(GoogleMapViewHelper.getStrokeColorForObjectType(context, EnumMappingHelper.getObjTypeForAreaType(area.getType()))).strokeWidth(GoogleMapViewHelper.dpToPx(context, GoogleMapViewHelper.getStrokeWidth()));
            for(Point point : area.getPoints()) {
                polygonOptions.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(point));
            }
            Polygon polygon = googleMap.addPolygon(polygonOptions);
            polygon.setTag(area);
            polygon.setClickable(true);
            drawnSiteAreas.add(polygon);
        }
    }

    /**
     * Draws a path that can be selected: the polyline holds the Path as its tag and is clickable,
     * so tapping it passes the path to the select listener.
     */
    public void drawPathOnMap(Path path) {
        if (path != null && googleMap != null) {
            PolylineOptions polylineOptions = new PolylineOptions().width(GoogleMapViewHelper.dpToPx(context, GoogleMapViewHelper.getPathStokeWidth(path.getWidth()))).geodesic(true)
                    .color(GoogleMapViewHelper.getStrokeColorForObjectType(context, EnumMappingHelper.getObjTypeForPathType(path.getType()))).geodesic(true);
            for(Point point : path.getPoints()) {
                polylineOptions.add(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(point));
            }

            Polyline polyline = googleMap.addPolyline(polylineOptions);
            polyline.setTag(path);
            polyline.setClickable(true);

            drawnSitePaths.add(polyline);
        }
    }

    /**
     * Adds a marker that is not tracked, so clearDrawnSiteMap and clearEPOSObjects leave it alone.
     * It returns null while the map is not ready, and callers must allow for that.
     */
    public Marker setMarker(MarkerOptions markerOptions) {
        if (this.googleMap == null)
            return null;

        return googleMap.addMarker(markerOptions);
    }

    /**
     * Returns the new mower marker, or null before the map is ready; in that case any existing
     * mower marker is kept.
     */
    public Marker setMowerMarker(MarkerOptions markerOptions) {
        if (this.googleMap == null)
            return null;

        if (this.mowerMarker != null) {
            this.mowerMarker.remove();
        }

        this.mowerMarker = googleMap.addMarker(markerOptions);

        return mowerMarker;
    }

    /**
     * Adds an untracked polyline straight to the map, with no ready check.
     */
    public Polyline setPolyline(PolylineOptions polylineOptions) {
        return googleMap.addPolyline(polylineOptions);
    }

    public Circle setCircle(CircleOptions circleOptions) {
        return googleMap.addCircle(circleOptions);
    }

    public void setMapType(int mapType) {
        if(null != googleMap) {
            googleMap.setMapType(mapType);
        }
    }

    /**
     * Moves the camera at once, with no animation, and only after the map is ready.
     */
    public void setMoveCamera(CameraUpdate cameraUpdate) {
        if (null != googleMap) {
            googleMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Returns the point at the centre of the current camera view.
     */
    public LatLng getCameraPosition()
    {
        return googleMap.getCameraPosition().target;
    }

    /**
     * Removes every overlay from the map, tracked or not, and leaves the tracking lists and marker
     * fields as they are.
     */
    public void clearMap(){
        if(googleMap != null){
            googleMap.clear();
        }
    }

    /**
     * Removes the site overlays and the reference-station marker; the mower marker and any markers
     * from setMarker stay on the map.
     */
    public void clearEPOSObjects() {
        clearDrawnSiteMap();
        if (referenceStationMarker != null) {
            referenceStationMarker.remove();
        }
    }

    public void setInfoWindowCallback(InfoWindowCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Delegates the info window view to the registered callback. Returning null here makes the map
     * fall back to getInfoContents, which also returns null, and so to the default window.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return mCallback.getInfoWindow(marker);
    }

    /**
     * Supplies custom info-window views for markers; only getInfoWindow is called by this view.
     */
    public abstract static class InfoWindowCallback {
        public abstract View getInfoWindow(Marker marker);
        public abstract View getInfoContents(Marker marker);
    }

    /**
     * Animates the camera with no ready check, unlike setMoveCamera.
     */
    public void animateCamera(CameraUpdate cameraUpdate) {
        googleMap.animateCamera(cameraUpdate);
    }

    //region Map Ready Listener properties
    private OnMapReadyListener onGoogleMapReadyListener;

    /**
     * Register before init() or before the map is ready; a listener set afterwards is not called
     * for a map that is already ready.
     */
    public void setMapReadyListener(OnMapReadyListener onGoogleMapReadyListener) {
        this.onGoogleMapReadyListener = onGoogleMapReadyListener;
    }

    public interface OnMapReadyListener {
        void onGoogleMapReady(GoogleMap readyGoogleMap);
    }
    //endregion

    //region Site Objects onSelect Listener
    public void setOnSiteMapObjectClickListener(OnSiteMapObjectSelectListener onClickListener) {
        this.onSiteMapObjectSelectListener = onClickListener;
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        if (null != onSiteMapObjectSelectListener) {
            // The tag is the Area set by drawAreaOnMap, since only those polygons are clickable.
            onSiteMapObjectSelectListener.onSiteMapObjectSelected((SiteObject) polygon.getTag());
        }
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        if (null != onSiteMapObjectSelectListener) {
            // The tag is the Path set by drawPathOnMap; paths drawn by other methods are not
            // clickable and never reach here.
            onSiteMapObjectSelectListener.onSiteMapObjectSelected((SiteObject) polyline.getTag());
        }
    }

    public interface OnSiteMapObjectSelectListener {
        void onSiteMapObjectSelected(SiteObject siteObject);
    }
    //endregion

    public void setReferenceStationPosition(LatLng referenceStationPosition, boolean isNotSelected) {
        // The helper is given the position before the marker is drawn, so it already holds the new
        // value by the time drawRSOnMap runs.
        GoogleMapViewHelper.setReferenceStationPosition(referenceStationPosition);

        drawRSOnMap(referenceStationPosition, isNotSelected);
    }
}
