/*
 * Provides an abstract fragment that hosts a MapView and draws a mower marker on its GoogleMap. A
 * subclass passes its MapView to setupMapView, which requests the map asynchronously, and
 * onMapReady stores it. Each lifecycle callback is forwarded to the MapView, so setupMapView must
 * run before onViewCreated, and drawing must wait for onMapReady.
 */
package com.ralravo.dss.amc.app.fragments.base

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.ralravo.dss.amc.app.fragments.BaseFragment
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper
import com.ralravo.dss.amc.blelib.domain.site.Position
import java.util.Objects

abstract class BaseMapViewFragment : BaseFragment(), OnMapReadyCallback {
    protected var mapView: MapView? = null
        private set
    @JvmField
    protected var googleMap: GoogleMap? = null
    protected var mowerMarker: Marker? = null
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Throws NullPointerException if setupMapView has not run yet, before any forwarding
        // happens. The later lifecycle forwards use !! on mapView.
        Objects.requireNonNull(mapView, "MapView must be specified")
        super.onViewCreated(view, savedInstanceState)
        mapView?.onCreate(savedInstanceState)
    }

    protected fun setupMapView(mapView: MapView) {
        this.mapView = mapView
        this.mapView?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    override fun onStart() {
        super.onStart()
        mapView!!.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView!!.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView!!.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView!!.onLowMemory()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        super.onDestroyView()
    }

    /**
     * Removes the previous marker before adding the new one, so this method leaves at most one
     * mower marker on the map. It throws if called before onMapReady.
     */
    open fun drawMowerPositionOnMap(position: Position) {
        mowerMarker?.remove()
        mowerMarker = googleMap!!.addMarker(
            GoogleMapViewHelper.getMowerMarkerOptions(
                mowerIconType,
                position
            )
        )
    }

    open val mowerIconType: GoogleMapViewHelper.MowerIconType
        get() = GoogleMapViewHelper.MowerIconType.REGULAR

    /**
     * Returns dp unchanged while the fragment is detached; otherwise scales by screen density, so
     * 10 dp at density 2 gives 20 px.
     */
    open fun dpToPx(dp: Float): Float {
        return if (!isAdded) {
            dp
        } else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context?.resources?.displayMetrics
        )
    }

    open val padding: Int
        get() = GoogleMapViewHelper.dpToPx(context, 60f).toInt()
}
