package com.ralravo.dss.amc.app.fragments.base

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.ralravo.dss.amc.app.enums.ObjectType
import com.ralravo.dss.amc.app.helpers.EnumMappingHelper
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper
import com.ralravo.dss.amc.blelib.domain.site.Area
import com.ralravo.dss.amc.blelib.domain.site.ChargingStation
import com.ralravo.dss.amc.blelib.domain.site.Path
import com.ralravo.dss.amc.blelib.domain.site.Position
import com.ralravo.dss.amc.blelib.domain.site.Site

/**
 * Base view class for epos GoogleMap view controller.
 * It handles the google map.
 *
 */
abstract class BaseEposMapViewFragment : BaseMapViewFragment() {

    /**
     * State of mower centered. By default it's false.
     */
    protected var isMowerPositionCentered = false

    /**
     * List containing areas drawn on google map. Used to delete them when map is updated.
     */
    private val drawnAreas: ArrayList<Polygon> = ArrayList()

    /**
     * List containing paths drawn on google map. Used to delete them when map is updated.
     */
    private val drawnPaths: ArrayList<Polyline> = ArrayList()

    /**
     * List containing drawn markers on google map. Used to delete them when map is updated.
     */
    private val drawnMarkers: ArrayList<Marker> = ArrayList()

    private var referenceStationMarker: Marker? = null

    /**
     * Adds reference station location marker to map.
     *
     * @param latLng GPS position for reference station
     */
    protected fun setReferenceStationPosition(latLng: LatLng?) {
        if (latLng == null) {
            return
        }

        GoogleMapViewHelper.setReferenceStationPosition(latLng)
        // This marker is not added to drawnMarkers, so clearDrawnAreasAndPaths never removes it.
        // The earlier one is removed here, so only one reference station shows.
        referenceStationMarker?.remove()
        referenceStationMarker = googleMap!!.addMarker(GoogleMapViewHelper.getReferenceStationMarkerOption(latLng))
    }

    /**
     * Adds site to google map
     *
     * @param site The site to be added.
     * @param active true to draw areas and paths in the colors of their type
     */
    open fun drawSiteOnMap(site: Site?, active: Boolean = true) {
        if (site == null) {
            return
        }

        // Clears the previous drawing first, so redrawing a site never duplicates shapes.
        // Reference station markers are not tracked, so they stay.
        clearDrawnAreasAndPaths()

        // Site objects are drawn unfocused, so they are all clickable and no camera animation is
        // started.
        for (area in site.workAreas) {
            drawAreaOnMap(area, active, false)
        }

        for (path in site.paths) {
            drawPathOnMap(path, active, false)
        }

        for (area in site.stayOutAreas) {
            drawAreaOnMap(area, active, false)
        }

        if (site.hasChargingStation()) {
            // The charging station is always drawn in its active color, whatever active is.
            drawChargingStationOnMap(site.chargingStation, true, false)
        }
    }

    override fun drawMowerPositionOnMap(position: Position) {
        super.drawMowerPositionOnMap(position)

        // While centered, every position update recenters on the mower at zoom 21. It also
        // suppresses the focus framing in the draw methods.
        if (isMowerPositionCentered) {
            googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(
                mowerMarker?.position, 21.0f))
        }
    }

    /**
     * Adds area to google map
     *
     * @param area The area to be added.
     * @param active true to draw the area in the colors of its type
     * @param focused true to make the area not clickable and frame it with the camera
     */
    open fun drawAreaOnMap(area: Area, active: Boolean = true, focused: Boolean = false) {
        var areaColor: Int
        var areaStroke: Int
        if (active) {
            areaColor = GoogleMapViewHelper.getFillColorForObjectType(context, EnumMappingHelper.getObjTypeForAreaType(area.type))
            areaStroke = GoogleMapViewHelper.getStrokeColorForObjectType(context, EnumMappingHelper.getObjTypeForAreaType(area.type))
        } else {
            areaColor = GoogleMapViewHelper.getFillColorForNotSelectedObject(context)
            areaStroke = GoogleMapViewHelper.getStrokeColorForNotSelectedObject(context)
        }

        // set visual representation on map
        val areaOptions = PolygonOptions()
            .fillColor(areaColor)
            .geodesic(true)
            .strokeColor(areaStroke)
            .strokeWidth(GoogleMapViewHelper.dpToPx(context, GoogleMapViewHelper.getStrokeWidth()))

        // initialize camera builder
        val builder = LatLngBounds.Builder()

        // Walking through all points in an area and adding to polygon
        for (coordinates in area.points) {
            // Convert points to latlang
            val position = GoogleMapViewHelper.getPositionLatLngFromReferencePoint(coordinates)

            // Add lat lng to polygon area
            areaOptions.add(position)

            // Adding positions to bounds builder. This is later used to set camera to frame polygon
            builder.include(position)
        }

        // Add area to map
        val areaPolygon = googleMap!!.addPolygon(areaOptions)
        drawnAreas.add(areaPolygon)

        // Setting tag
        areaPolygon.tag = area
        // A focused area is not clickable. Unfocused areas are, with the Area model as the tag.
        areaPolygon.isClickable = !focused

        // When not centered set camera to focus polygon
        if (!isMowerPositionCentered && focused) {
            // A focused area needs at least one point, because LatLngBounds.Builder.build throws
            // when nothing was included.
            val bounds = builder.build()
            googleMap!!.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds, padding
                )
            )
        }
    }

    /**
     * Adds path to google map
     *
     * @param path The path to be added.
     * @param active true to draw the path in the color of its type
     * @param focused true to make the path not clickable and frame it with the camera
     */
    open fun drawPathOnMap(path: Path, active: Boolean = true, focused: Boolean = false) {
        var pathColor: Int
        if (active) {
            pathColor = GoogleMapViewHelper.getStrokeColorForObjectType(context, EnumMappingHelper.getObjTypeForPathType(path.type))
        } else {
            pathColor = GoogleMapViewHelper.getStrokeColorForNotSelectedObject(context)
        }

        // Set visual representation on map
        val pathOptions = PolylineOptions()
            .width(GoogleMapViewHelper.dpToPx(context, GoogleMapViewHelper.getPathStokeWidth(path.width)))
            .geodesic(true)
            .color(pathColor)

        // Initialize camera builder
        val builder = LatLngBounds.Builder()

        // Walking through all points in a path and adding to path line
        for (coordinates in path.points) {
            // Convert points to latlang
            val position = GoogleMapViewHelper.getPositionLatLngFromReferencePoint(coordinates)

            // Add lat lng to path line
            pathOptions.add(position)

            // Adding positions to bounds builder. This is later used to set camera to frame path
            builder.include(position)
        }

        // Add path to map
        val pathPolygon = googleMap!!.addPolyline(pathOptions)
        // Tracked so that the next drawSiteOnMap removes it.
        drawnPaths.add(pathPolygon)

        // Setting tag
        pathPolygon.tag = path
        pathPolygon.isClickable = !focused

        // When not centered set camera to focus path
        if (!isMowerPositionCentered && focused) {
            // A focused path needs at least one point, because build throws on an empty builder.
            val bounds = builder.build()
            googleMap!!.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds, padding
                )
            )
        }
    }

    /**
     * Adds charging station to google map
     *
     * @param chargingStation The chargingStation to be added.
     * @param active true to draw the charging station path in its type color
     * @param focused true to frame the charging station with the camera
     */
    open fun drawChargingStationOnMap(
        chargingStation: ChargingStation,
        active: Boolean = true,
        focused: Boolean = false
    ) {
        val chargingStationColor: Int = if (active) {
            GoogleMapViewHelper.getStrokeColorForObjectType(context, ObjectType.CHARGING_STATION_PATH)
        } else {
            GoogleMapViewHelper.getStrokeColorForNotSelectedObject(context)
        }

        // Set visual representation on map
        val pathOptions = PolylineOptions()
            .width(GoogleMapViewHelper.dpToPx(context, GoogleMapViewHelper.getStrokeWidth()))
            .geodesic(true)
            .color(chargingStationColor)

        // The station is a two-point line from the tower to the dock entry position, which also
        // gives the bounds used for focusing.
        val positionDocking =
            GoogleMapViewHelper.getPositionLatLngFromReferencePoint(chargingStation.towerPosition)
        pathOptions.add(positionDocking)

        val positionDockingInFront =
            GoogleMapViewHelper.getPositionLatLngFromReferencePoint(chargingStation.dockEntryPosition)
        pathOptions.add(positionDockingInFront)

        // Add chargingStation to map
        val pathPolygon = googleMap!!.addPolyline(pathOptions)
        // The station line goes in drawnPaths and its marker goes in drawnMarkers, so both are
        // removed on redraw.
        drawnPaths.add(pathPolygon)

        // Add marker for charging station
        val stationMarker = googleMap!!.addMarker(
            GoogleMapViewHelper.getCSMarkerOption(
                chargingStation.towerPosition
            )
        )
        drawnMarkers.add(stationMarker)

        // When not centered set camera to focus charging station
        if (!isMowerPositionCentered && focused) {
            val builder = LatLngBounds.Builder()
            builder.include(positionDocking)
            builder.include(positionDockingInFront)
            val bounds = builder.build()

            googleMap!!.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds, padding
                )
            )
        }
    }

    /**
     * Adds reference station to google map
     *
     * @param latLng The position for reference station to be added to.
     */
    open fun drawRSOnMap(latLng: LatLng) {
        // This marker is not tracked, so it survives clearDrawnAreasAndPaths.
        googleMap!!.addMarker(GoogleMapViewHelper.getReferenceStationMarkerOption(latLng))
    }

    /**
     * Clean google map of shapes
     */
    private fun clearDrawnAreasAndPaths() {
        for (area in drawnAreas) {
            area.remove()
        }

        for (path in drawnPaths) {
            path.remove()
        }

        for (marker in drawnMarkers) {
            marker.remove()
        }

        // The lists are emptied only after every shape is removed, so they hold only shapes still
        // on the map.
        drawnAreas.clear()
        drawnPaths.clear()
        drawnMarkers.clear()
    }

}
