// The view accessors that Kotlin's Android extensions plugin generated for fragment_geofence. The
// plugin is gone from Kotlin 2, so GeoFenceFragment's import finds them here.
package kotlinx.android.synthetic.main.fragment_geofence

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.ralravo.dss.amc.app.views.AddSiteObjectBottomSheetView
import com.ralravo.dss.amc.app.views.ChargingStationBottomSheetView
import com.ralravo.dss.amc.app.views.GoogleMapView
import com.ralravo.dss.amc.app.views.MapContentSettingView
import com.ralravo.dss.amc.app.views.ReferenceStationBottomSheetView
import com.ralravo.dss.amc.app.views.SettingSiteMapBottomSheetView
import com.ralravo.dss.amc.app.views.SiteMapBottomSheetView
import com.soldatix.automowerconnect.R

/**
 * Every accessor calls this on every read, and nothing is cached. requireView throws
 * IllegalStateException before the fragment's view exists or after it is destroyed. T is inferred
 * from the property's declared type, so the layout's widget must be that class or a subclass.
 */
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

/**
 * Cast to GoogleMapView, so the layout must use that class for mapView, not a plain map view.
 */
val Fragment.mapView: GoogleMapView get() = find(R.id.mapView)
val Fragment.buttonSettings: ImageButton get() = find(R.id.buttonSettings)
val Fragment.buttonLocate: ImageButton get() = find(R.id.buttonLocate)
/**
 * Property names are camel case while some ids are snake_case (content_settings,
 * layout_bt_disconnected), so search the layout by the id, not the name.
 */
val Fragment.contentSettings: MapContentSettingView get() = find(R.id.content_settings)
/**
 * Typed as SwitchCompat, so the layout needs the AppCompat switch; a framework Switch would fail
 * the cast.
 */
val Fragment.switchRadius: SwitchCompat get() = find(R.id.switchRadius)
/**
 * Typed as plain View, so any widget class fits this id.
 */
val Fragment.layoutBtDisconnected: View get() = find(R.id.layout_bt_disconnected)
val Fragment.txtBtDisconnected: TextView get() = find(R.id.txtBtDisconnected)
val Fragment.txtDisconnected: TextView get() = find(R.id.txtDisconnected)
val Fragment.textViewOutsideGeofence: TextView get() = find(R.id.textViewOutsideGeofence)
val Fragment.textViewLastKnownPosition: TextView get() = find(R.id.textViewLastKnownPosition)
/**
 * The bottom sheets below are each cast to their own view class from the app's views package, and
 * each must match the layout.
 */
val Fragment.siteMapBottomSheetView: SiteMapBottomSheetView get() = find(R.id.siteMapBottomSheetView)
val Fragment.siteMapSettingsBottomSheetView: SettingSiteMapBottomSheetView get() = find(R.id.siteMapSettingsBottomSheetView)
val Fragment.addSiteObjectBottomSheetView: AddSiteObjectBottomSheetView get() = find(R.id.addSiteObjectBottomSheetView)
val Fragment.csBottomSheetView: ChargingStationBottomSheetView get() = find(R.id.csBottomSheetView)
val Fragment.referenceStationBottomSheetView: ReferenceStationBottomSheetView get() = find(R.id.referenceStationBottomSheetView)
