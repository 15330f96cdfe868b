/*
 * Shows a Google map of the mower's position, its driven path, a central point marker and a radius
 * circle. When the arguments flag HAS_EPOS_MAP is set, it also draws the site's areas, paths,
 * charging station and reference station, and drives five bottom sheets for browsing and editing
 * them. Data flows from GeoFenceViewModel LiveData into the map and the sheets. User actions flow
 * the other way: the views report to the model, and the fragment observes the events the model
 * raises. The model is obtained in onCreateView, the sheets and map view are set up in
 * onViewCreated, and map observers are added only once onGoogleMapReady fires. Between onResume
 * and onPause a broadcast receiver feeds mower and connection changes into the model. The site map
 * sheet acts as the base sheet: opening any other sheet hides it, and hiding that sheet restores
 * it half-expanded.
 */
package com.ralravo.dss.amc.app.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soldatix.automowerconnect.R
import com.ralravo.dss.amc.app.activities.AppNavigation
import com.ralravo.dss.amc.app.activities.DriveActivity
import com.ralravo.dss.amc.app.fragments.settings.ScheduleEditFragment
import com.ralravo.dss.amc.app.viewmodels.GeoFenceViewModel
import com.ralravo.dss.amc.app.views.GoogleMapView
import com.ralravo.dss.amc.blelib.domain.site.Area
import com.ralravo.dss.amc.blelib.domain.site.ChargingStation
import com.ralravo.dss.amc.blelib.domain.site.Path
import com.ralravo.dss.amc.blelib.domain.site.Site
import com.ralravo.dss.amc.blelib.domain.site.SiteObject
import com.ralravo.dss.amc.data.Data
import kotlinx.android.synthetic.main.fragment_geofence.*

class GeoFenceFragment : BaseFragment(), GoogleMapView.OnMapReadyListener {

    override fun getTitle(): String {
        return getString(R.string.menu_geofence)
    }

    // Assigned in onCreateView from viewModelFactory and scoped to this fragment; every observer
    // and view listener here goes through it, so nothing may touch it before onCreateView has run.
    lateinit var model: GeoFenceViewModel

    // Request code for the DriveActivity launched from createObjectEvent; onActivityResult acts
    // only on this code combined with RESULT_OK.
    private val REQUEST_CREATE_OBJECT = 111

    companion object {
        val TAG: String = GeoFenceFragment::class.java.simpleName
        private const val HAS_EPOS_MAP = "HAS_EPOS_MAP"
        /**
         * Asks GeoFenceViewModel.hasEposMap() once, at creation, and stores the answer in the
         * arguments bundle; onViewCreated reads it back, so the fragment keeps the same mode for
         * its whole life and through recreation.
         */
        fun newInstance(): GeoFenceFragment {
            val args = Bundle()
            val eposMapAvailable = GeoFenceViewModel.hasEposMap()
            args.putBoolean(HAS_EPOS_MAP, eposMapAvailable)
            val fragment = GeoFenceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Map objects are kept so later LiveData updates move an existing marker or polyline instead
    // of adding another; onDestroyView clears centralPointMarker and mowerPath so a new map view
    // gets fresh ones.
    private var centralPointMarker: Marker? = null
    private var mowerMarker: Marker? = null
    private var mowerPath: Polyline? = null

    // Replaced on every circleOptions emission; stays null until the first one, so any radius
    // visibility update arriving before then has nothing to act on.
    private var radiusCircle: Circle? = null
    // The five behaviors are assigned only in initializeBottomSheets, which runs only when
    // hasEposMap is true; in the other mode they stay uninitialized, so code that reaches them
    // must first check hasEposMap, as onBackPressed does.
    lateinit var siteMapBottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var addObjectBottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var settingsBottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var chargingStationBSBehavior: BottomSheetBehavior<View>
    lateinit var referenceStationBSBehavior: BottomSheetBehavior<View>
    // Both confirmation dialogs are built on first use and the same instance is shown again on
    // later requests.
    private var confirmSaveActionBottomSheetDialogFragment: ConfirmActionBottomSheetDialogFragment? = null
    private var confirmDeleteActionBottomSheetDialogFragment: ConfirmActionBottomSheetDialogFragment? = null
    // False until onViewCreated reads the arguments; it decides whether sheets, site drawing and
    // the Bluetooth banner are used.
    private var hasEposMap = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_geofence, container, false)
        // The model is created here so that onViewCreated, which runs next, can already hand it to
        // the views as their listener.
        model = ViewModelProvider(this, viewModelFactory).get(GeoFenceViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in both modes because the map settings panel exists with or without site data; it
        // needs the model from onCreateView.
        initializeMapSettingView()
        // A missing arguments bundle counts as having no site map.
        hasEposMap = arguments?.getBoolean(HAS_EPOS_MAP) ?: false
        if (hasEposMap) {
            // Order matters: the behaviors must exist before their callbacks and the observers
            // below refer to them.
            initializeBottomSheets()
            initializeBottomSheetBehaviours()
            getInstalledReferenceStation()
            initializeObserversForBottomSheets()
        } else {
            // Without a site map all five sheet views are removed from layout, and their behaviors
            // are never created.
            setBottomSheetVisibility(View.GONE)
        }
        // The map view receives the lifecycle onCreate with the saved state, is initialized, and
        // then registers this fragment so onGoogleMapReady follows.
        mapView.onCreate(savedInstanceState)
        mapView.init()
        mapView.setMapReadyListener(this)

        // The button only changes the value held by the model; the observer below applies it, so
        // the panel state lives in the ViewModel rather than in the view.
        buttonSettings.setOnClickListener { model.setMapContentVisibility(View.VISIBLE) }
        // While the settings panel is VISIBLE, all five sheets are set GONE, and they come back
        // when it closes; for example, VISIBLE gives flag true and hides every sheet. In the mode
        // without a site map there are no sheets to toggle.
        model.mapContentSettingViewVisibility.observe(viewLifecycleOwner, Observer {
            contentSettings.visibility = it
            val flag = it == View.VISIBLE
            if (hasEposMap) {
                if (flag) {
                    setBottomSheetVisibility(View.GONE)
                } else {
                    setBottomSheetVisibility(View.VISIBLE)
                }
            }
        })
    }

    // Connects model events to sheet transitions, map redraws and navigation; each observer is
    // bound to viewLifecycleOwner, so it stops with the view.
    private fun initializeObserversForBottomSheets() {
        model.createObjectEvent.observe(viewLifecycleOwner, Observer { objectType ->
            startActivityForResult(DriveActivity.getStartIntent(context, objectType), REQUEST_CREATE_OBJECT)
        })
        // The site map sheet is made hideable first because STATE_HIDDEN only takes effect on a
        // hideable sheet; the add-object view is made VISIBLE again since a selection may have set
        // it GONE.
        model.addObjectBtnClickEvent.observe(viewLifecycleOwner, Observer {
            siteMapBottomSheetBehavior.isHideable = true
            siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            addSiteObjectBottomSheetView.visibility = View.VISIBLE
            addObjectBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        })

        // Null selections are ignored here; closing the settings sheet after a deselection is left
        // to onBackPressed, the delete handler and the discard dialog.
        model.siteObjectSelectedEvent.observe(viewLifecycleOwner, Observer { siteObject ->
            if (siteObject != null) {
                if (siteMapBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                    siteMapBottomSheetBehavior.isHideable = true
                    siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
                // The add-object sheet is removed through view visibility rather than through its
                // behavior state.
                addSiteObjectBottomSheetView.visibility = View.GONE
                // Opening the settings sheet half-expanded also triggers its callback, whose
                // expanded branch keeps the site map sheet hidden.
                settingsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                // The map is cleared and rebuilt: unselected areas and paths, then both stations
                // drawn unselected, then the chosen Area or Path drawn as selected. Any other
                // SiteObject type gets only the unselected layers.
                mapView.clearEPOSObjects()
                mapView.drawAreasNotSelectedOnMap(model.siteMapData, siteObject)
                mapView.drawPathsNotSelectedOnMap(model.siteMapData, siteObject)
                mapView.drawRSOnMap(model.rsPosition, false)
                mapView.drawCSOnMap(model.cs, false)

                if (siteObject is Area)
                    mapView.drawAreaSelectedOnMap(siteObject)
                else if (siteObject is Path)
                    mapView.drawPathSelectedOnMap(siteObject)
                siteMapSettingsBottomSheetView.updateUi(siteObject)
            }
        })
        // Null values are ignored. The areas and paths are drawn against model.selectedObject, the
        // reference station unselected and the charging station highlighted.
        model.csSelectedEvent.observe(viewLifecycleOwner, Observer { cs ->
            cs?.let {
                addObjectBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                siteMapBottomSheetBehavior.isHideable = true
                siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                chargingStationBSBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                mapView.clearEPOSObjects()
                mapView.drawAreasNotSelectedOnMap(model.siteMapData, model.selectedObject)
                mapView.drawPathsNotSelectedOnMap(model.siteMapData, model.selectedObject)
                mapView.drawRSOnMap(model.rsPosition, false)
                mapView.drawCSSelectedOnMap(cs)

            }})

        // Unlike the charging station event this has no null check. The reference station is
        // highlighted, the charging station drawn unselected, and the sheet receives the model's
        // reference station id.
        model.rsSelectedEvent.observe(viewLifecycleOwner, Observer {
            addObjectBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            siteMapBottomSheetBehavior.isHideable = true
            siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            referenceStationBSBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            mapView.clearEPOSObjects()
            mapView.drawAreasNotSelectedOnMap(model.siteMapData, model.selectedObject)
            mapView.drawPathsNotSelectedOnMap(model.siteMapData, model.selectedObject)
            mapView.drawCSOnMap(model.cs, false)
            mapView.drawRSSelectedOnMap(model.rsPosition)
            referenceStationBottomSheetView.setReferenceStationId(model.referenceStationId)
        })

        // A mission update is applied only when its areaId equals the selected object's id,
        // compared case-sensitively. With no selection the id is null, and Kotlin's nullable
        // equals then matches only a null areaId.
        model.missionForAreaLiveData.observe(viewLifecycleOwner, Observer { mission ->
            mission?.apply {
                if (model.selectedObject?.id.equals(mission.areaId, false)) {
                    siteMapSettingsBottomSheetView.updateMissionAdapter(mission, model.mowerCapabilities)
                }
            }
        })

        // getSpinnerStateEvent may return null, in which case nothing is observed.
        model.getSpinnerStateEvent()?.observe(viewLifecycleOwner, SpinnerStateObserver(this))
        model.scheduleClickEventFromBS.observe(viewLifecycleOwner, Observer {
            // The host activity must implement AppNavigation; a null activity or another type
            // throws here.
            val appNavigation = (activity as AppNavigation?)!!
            appNavigation.pushFragment(ScheduleEditFragment.newInstance(model.missionData))
        })

        model.renameClickEventFromBS.observe(viewLifecycleOwner, Observer {
            val appNavigation = (activity as AppNavigation?)!!
            appNavigation.pushFragment(RenameSiteMapObjectFragment.newInstance(model.siteMapData, model.selectedObject))
        })

        // Only Area objects open EditAreaFragment; a Path, or any other type, does nothing.
        model.editObjectClickEventFromBS.observe(viewLifecycleOwner, Observer {
            if (it is Path) {
                // Paths are not edited here
            } else if (it is Area) {
                editAreaObject(it)
            }
        })

        model.deleteObjectClickEventFromBS.observe(viewLifecycleOwner, Observer {
            showConfirmDeleteBottomSheet()
        })

        model.confirmSaveActionEvent.observe(viewLifecycleOwner, Observer { showConfirmSaveBottomSheet() })
    }

    // The dialog and its listener are built only once and then reused. The positive action assumes
    // the current selection is a Path; a null or non-Path selection makes the cast throw. The
    // width update's result is reported through ConfirmSaveObserver.
    private fun showConfirmSaveBottomSheet() {
        if (confirmSaveActionBottomSheetDialogFragment == null) {
            confirmSaveActionBottomSheetDialogFragment = ConfirmActionBottomSheetDialogFragment.newInstance(
                    getString(R.string.validation_confirm_save),
                    getString(R.string.validation_description),
                    getString(R.string.validation_save),
                    getString(R.string.validation_cancel)
            )
            confirmSaveActionBottomSheetDialogFragment?.setViewListener(object : ConfirmActionBottomSheetDialogFragment.ViewListener {
                override fun onPositiveButtonClicked() {
                    val path = model.selectedObject as Path
                    model.updatePathWidth(path).observe(viewLifecycleOwner, ConfirmSaveObserver)
                }

                override fun onNegativeButtonClicked() {
                }
            })
        }
        confirmSaveActionBottomSheetDialogFragment?.show(parentFragmentManager, ConfirmActionBottomSheetDialogFragment.TAG)
    }

    // Each callback keeps the sheets consistent. When a detail sheet reaches half or full
    // expansion, the site map sheet is made hideable and hidden. When a detail sheet becomes
    // hidden, the site map sheet is restored half-expanded with the model's peek height and made
    // non-hideable, so it cannot be swiped away.
    private fun initializeBottomSheetBehaviours() {
        siteMapBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Reacts only while the user drags the site map sheet; handleBottomSheetSlide then
                // snaps it to one of three states.
                if (siteMapBottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING)
                    handleBottomSheetSlide(slideOffset)
            }
        })

        addObjectBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Ignored while a site object is selected, so the site map sheet is not restored
                // during a selection.
                if (model.selectedObject == null) {
                    if (addObjectBottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        siteMapBottomSheetBehavior.peekHeight = GeoFenceViewModel.peekHeightSiteMapBS
                        siteMapBottomSheetBehavior.isHideable = false
                        addObjectBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    } else if (addObjectBottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED || addObjectBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        siteMapBottomSheetBehavior.isHideable = true
                        siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        settingsBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Closing the settings sheet also redraws the whole site and the reference station,
            // replacing the highlight drawn for the selected object.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (settingsBottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    siteMapBottomSheetBehavior.peekHeight = GeoFenceViewModel.peekHeightSiteMapBS
                    siteMapBottomSheetBehavior.isHideable = false
                    mapView.clearEPOSObjects()
                    mapView.drawSiteOnMap(model.siteMapData)
                    mapView.drawRSOnMap(model.rsPosition, true)
                } else if (settingsBottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED || settingsBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    siteMapBottomSheetBehavior.isHideable = true
                    siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        chargingStationBSBehavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Same pattern as the settings sheet: hiding restores the site map sheet
                        // and redraws the full site with the reference station.
                        if (chargingStationBSBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                            chargingStationBSBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                            siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                            siteMapBottomSheetBehavior.peekHeight = GeoFenceViewModel.peekHeightSiteMapBS
                            siteMapBottomSheetBehavior.isHideable = false
                            mapView.clearEPOSObjects()
                            mapView.drawSiteOnMap(model.siteMapData)
                            mapView.drawRSOnMap(model.rsPosition, true)
                        } else if (chargingStationBSBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED || chargingStationBSBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            siteMapBottomSheetBehavior.isHideable = true
                            siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                }
        )
        referenceStationBSBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (referenceStationBSBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    referenceStationBSBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    siteMapBottomSheetBehavior.peekHeight = GeoFenceViewModel.peekHeightSiteMapBS
                    siteMapBottomSheetBehavior.isHideable = false
                    mapView.clearEPOSObjects()
                    mapView.drawSiteOnMap(model.siteMapData)
                    mapView.drawRSOnMap(model.rsPosition, true)
                } else if (referenceStationBSBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED || referenceStationBSBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    siteMapBottomSheetBehavior.isHideable = true
                    siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    // The panel reports changes to the model, and its switches are seeded from the model's current
    // values so they match the map before any observer fires.
    private fun initializeMapSettingView() {
        contentSettings.setViewListener(model)
        contentSettings.setSwitchPathSelected(model.isMowerPathVisible())
        contentSettings.setSwitchRadiusSelected(model.isRadiusCircleVisible())
        contentSettings.setSwitchSatelliteSelected(model.isSatelliteType())
    }

    // Of the five sheet views, four get the model as listener; the reference station view only
    // receives its id from rsSelectedEvent. The site map sheet starts collapsed and the rest start
    // hidden.
    private fun initializeBottomSheets() {
        siteMapBottomSheetView.setViewListener(model)
        addSiteObjectBottomSheetView.setViewListener(model)
        siteMapSettingsBottomSheetView.setViewListener(model)
        csBottomSheetView.setViewListener(model)
        siteMapBottomSheetBehavior = BottomSheetBehavior.from(siteMapBottomSheetView)
        siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        addObjectBottomSheetBehavior = BottomSheetBehavior.from(addSiteObjectBottomSheetView)
        addObjectBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        settingsBottomSheetBehavior = BottomSheetBehavior.from(siteMapSettingsBottomSheetView)
        settingsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        chargingStationBSBehavior = BottomSheetBehavior.from(csBottomSheetView)
        chargingStationBSBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        referenceStationBSBehavior = BottomSheetBehavior.from(referenceStationBottomSheetView)
        referenceStationBSBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun getInstalledReferenceStation() {
        // A null station or a null position clears the map's reference station position and hides
        // the reference station entry in the site map sheet.
        model.getInstalledReferenceStationLiveData().observe(viewLifecycleOwner, Observer {
            mapView.setReferenceStationPosition(it?.getPositionLatLng(), true)
            siteMapBottomSheetView.setRefStationVisibility(it?.getPositionLatLng() != null)
        })
    }

    // SUCCESS clears the selection and hides the settings sheet, whose callback then restores the
    // site map sheet and redraws the site. Any other value, including null, is reported as a
    // failure.
    fun handleDeleteSiteObjectRequestStatus(requestStatus: GeoFenceViewModel.RequestStatus?) {
        if (requestStatus == GeoFenceViewModel.RequestStatus.SUCCESS) {
            hideSpinnerWithPositiveResult(getString(R.string.p3_delete_object_deleted), null)
            model.onSiteObjectSelected(null)
            settingsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            hideSpinnerWithNegativeResult(getString(R.string.p3_delete_object_failed), null)
        }
    }

    // Returns true when the press was consumed. Sheets are checked in a fixed priority: settings,
    // then charging station, then reference station, then add-object. Without a site map it always
    // returns false.
    fun onBackPressed(): Boolean {
        if (!hasEposMap) return false
        if (settingsBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            // When the model handles back itself, for example inside an edit, the settings sheet
            // stays open but the press is still consumed.
            if (!model.isBackButtonPressedHandled()) {
                model.onSiteObjectSelected(null)
                settingsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                siteMapBottomSheetBehavior.isHideable = false
            }
            return true
        }
        if (chargingStationBSBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            chargingStationBSBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            siteMapBottomSheetBehavior.isHideable = false
            return true
        }
        if (referenceStationBSBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            referenceStationBSBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            siteMapBottomSheetBehavior.isHideable = false
            return true
        }
        // The add-object sheet counts as open only when half or fully expanded; any other state
        // lets the press go to the activity.
        if (addObjectBottomSheetBehavior.state != BottomSheetBehavior.STATE_HALF_EXPANDED && addObjectBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            return false
        }

        addObjectBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        siteMapBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        siteMapBottomSheetBehavior.isHideable = false
        return true
    }

    // Maps the drag offset to a target state: 0.8 or exactly 0.75 gives EXPANDED, 0.5 gives
    // HALF_EXPANDED, and 0.08 or below (including negative offsets toward hidden) gives COLLAPSED.
    // The peek height is reapplied first, and the model is told the chosen state.
    fun handleBottomSheetSlide(slideOffset: Float) {
        siteMapBottomSheetBehavior.peekHeight = GeoFenceViewModel.peekHeightSiteMapBS
        val state: Int = when {
            slideOffset >= 0.75f -> BottomSheetBehavior.STATE_EXPANDED
            slideOffset > 0.08f && slideOffset < 0.75f -> BottomSheetBehavior.STATE_HALF_EXPANDED
            else -> BottomSheetBehavior.STATE_COLLAPSED
        }
        setBottomSheetBehaviorState(state)
        model.setBottomSheetState(state)
    }

    // Posted through the activity's UI thread; with no activity nothing happens, a null state is
    // ignored, and any exception from setting the state is printed rather than rethrown.
    private fun setBottomSheetBehaviorState(bottomSheetState: Int?) {
        activity?.runOnUiThread {
            try {
                bottomSheetState?.let {
                    siteMapBottomSheetBehavior.state = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Registered only after the map is ready because every observer here draws on it.
    private fun initObserversOnMapReady() {
        if (hasEposMap) {
            model.getSiteMapLiveData().observe(viewLifecycleOwner, Observer<Site?> {
                if (it != null) {
                    // While an object is selected, new site data updates only the sheet's list and
                    // leaves the map showing the selection.
                    if (model.selectedObject == null) {
                        settingsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        mapView.drawSiteOnMap(it)
                    }
                    siteMapBottomSheetView.setSiteMapData(it)
                } else {
                    Toast.makeText(context, R.string.message_failed_to_get_site, Toast.LENGTH_SHORT).show()
                }
            })
        }

        model.mowerPositionLiveData.observe(viewLifecycleOwner, Observer<MarkerOptions?> {
            if (it != null) {
                // Every emission replaces the reference with whatever setMowerMarker returns.
                mowerMarker = mapView.setMowerMarker(it)
            }
        })
        model.centralPoint.observe(viewLifecycleOwner, Observer<MarkerOptions?> {
            if (it != null) {
                // The first point creates the marker; later points only move it.
                if (centralPointMarker == null) {
                    centralPointMarker = mapView.setMarker(it)
                    return@Observer
                }
                centralPointMarker?.position = it.position
            }
        })
        model.mapCameraPosition.observe(viewLifecycleOwner, Observer<CameraUpdate?> {
            if (it != null) {
                // A camera still at ZERO_POSITION means the map has not been placed yet, so the
                // first update jumps there and later updates animate.
                val isFirstCallAfterReset = mapView.cameraPosition == GeoFenceViewModel.ZERO_POSITION
                if (isFirstCallAfterReset) {
                    mapView.setMoveCamera(it)
                    return@Observer
                }
                if (!isFirstCallAfterReset) {
                    mapView.animateCamera(it)
                }
            }
        })
        model.mowerPath.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The first path creates the polyline; later ones only replace its points.
                if (mowerPath == null) {
                    mowerPath = mapView.setPolyline(it)
                    return@Observer
                }
                mowerPath?.points = it.points
            }
        })
        model.radiusCircleVisibility.observe(viewLifecycleOwner, Observer {
            if (it != null)
                radiusCircle?.isVisible = it
        })
        model.circleOptions.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The radius switch is enabled only once a circle exists for it to control.
                radiusCircle = mapView.setCircle(it)
                switchRadius.isEnabled = true
            }
        })
        model.mowerPathVisible.observe(viewLifecycleOwner, Observer {
            if (it != null)
                mowerPath?.isVisible = it
        })
        model.mapType.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                mapView.setMapType(it)
            }
        })
        model.lastKnownPosition.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                textViewLastKnownPosition.text = it
            }
        })

        // Null is ignored; true shows the outside-geofence text and false hides it.
        model.outsideGeoFenceAlarm.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    true -> {
                        textViewOutsideGeofence.visibility = View.VISIBLE
                    }
                    false -> {
                        textViewOutsideGeofence.visibility = View.GONE
                    }
                }
            }
        })

        // Null is ignored; a connected mower hides the disconnected text.
        model.mowerBEConnected.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    true -> {
                        txtDisconnected.visibility = View.GONE
                    }
                    false -> {
                        txtDisconnected.visibility = View.VISIBLE
                    }
                }
            }
        });

        // Any non-null event asks whether to discard or save unsaved changes.
        model.alertEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showExitWithoutSaveAlert()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // One receiver is registered for three actions; onPause removes all of them with a single
        // unregister call.
        var filter: IntentFilter = IntentFilter("MOWER_STATUS_UPDATED")
        activity!!.registerReceiver(broadcastReceiver, filter)

        filter = IntentFilter("MOWER_CHANGED")
        activity!!.registerReceiver(broadcastReceiver, filter)

        filter = IntentFilter("CONNECTION_STATUS_CHANGED")
        activity!!.registerReceiver(broadcastReceiver, filter)

        // Site data is reloaded and the Bluetooth UI refreshed on every resume, since the receiver
        // is not registered while paused and misses connection changes then.
        model.loadSiteMapData()
        hideShowBTDisconnectInformation()
        updateBottomSheetsForConnectionChange()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // that case is swallowed.
        try {
            activity!!.unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            // BroadcastReceiver already unregistered.
        }
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onDestroyView() {
        // The map is destroyed before super, and the cached map objects are dropped so a recreated
        // view creates new ones instead of updating objects of the destroyed map.
        mapView.onDestroy()
        centralPointMarker = null
        mowerPath = null
        super.onDestroyView()
    }

    // Observers are registered before the loads that feed them. Re-selecting model.selectedObject
    // restores the selected object's sheet and highlight after the view is recreated.
    override fun onGoogleMapReady(googleMap: GoogleMap?) {
        initObserversOnMapReady()
        model.loadGeoFenceSettings()
        model.getMowerPosition()
        model.setCameraPositionFromMower()
        model.onSiteObjectSelected(model.selectedObject)

        googleMap?.setOnMarkerClickListener { marker ->
            onMarkerClick(marker)
        }

        buttonLocate.setOnClickListener(View.OnClickListener {
            if (mowerMarker != null) {
                // Only centers the camera once a mower marker exists.
                mapView.animateCamera(CameraUpdateFactory.newLatLng(mowerMarker?.position))
            }
        })
        mapView.setInfoWindowCallback(object : GoogleMapView.InfoWindowCallback() {
            // Builds a bold black title over a gray snippet. It returns null when the title is
            // empty, which makes the map fall back to getInfoContents; that also returns null
            // here, so the map's default window is used.
            override fun getInfoWindow(marker: Marker): View? {
                val info = LinearLayout(context)
                info.orientation = LinearLayout.VERTICAL
                val title = TextView(context)
                title.setTextColor(Color.BLACK)
                title.gravity = Gravity.CENTER
                title.setTypeface(null, Typeface.BOLD)
                title.text = marker.title
                val snippet = TextView(context)
                snippet.setTextColor(Color.GRAY)
                snippet.text = marker.snippet
                info.addView(title)
                info.addView(snippet)
                return if (title.text.toString().isEmpty()) null else info
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        })

        mapView.setOnSiteMapObjectClickListener(object : GoogleMapView.OnSiteMapObjectSelectListener {
            override fun onSiteMapObjectSelected(siteObject: SiteObject) {
                model.onSiteObjectSelected(siteObject)
            }
        })
        mapView.setOnSiteMapObjectClickListener(model)
    }

    // Requires a host activity implementing AppNavigation, like the other navigation handlers.
    private fun editAreaObject(area: Area) {
        val appNavigation = (activity as AppNavigation?)!!
        appNavigation.pushFragment(EditAreaFragment.newInstance(area))
    }

    private fun showConfirmDeleteBottomSheet() {
        // Built once with ConfirmDeleteListener and reused on later requests.
        if (confirmDeleteActionBottomSheetDialogFragment == null) {
            confirmDeleteActionBottomSheetDialogFragment = ConfirmActionBottomSheetDialogFragment.newInstance(
                    getString(R.string.validation_confirm_delete),
                    getString(R.string.validation_description),
                    getString(R.string.validation_delete),
                    getString(R.string.validation_cancel)
            )
            confirmDeleteActionBottomSheetDialogFragment?.setViewListener(ConfirmDeleteListener(this))
        }
        confirmDeleteActionBottomSheetDialogFragment?.show(parentFragmentManager, ConfirmActionBottomSheetDialogFragment.TAG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for REQUEST_CREATE_OBJECT is handled. The "siteObject" extra
        // must be present, or the non-null assertion throws. The new object is then selected the
        // same way a map click would select it.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREATE_OBJECT) {
            val site: SiteObject = data?.getParcelableExtra("siteObject")!!
            model.onSiteObjectSelected(site)
        }
    }

    // The positive button discards: it clears the selection, drops the changes and hides the
    // settings sheet. The negative button saves, and its result is reported through
    // ExitWithoutSaveObserver.
    private fun showExitWithoutSaveAlert() {
        AlertDialog.Builder(context!!)
                .setMessage(R.string.settings_save_discard_changes_text)
                .setPositiveButton(R.string.settings_save_discard_changes_discard) { _, _ ->
                    model.onSiteObjectSelected(null)
                    model.discardChanges()
                    settingsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
                .setNegativeButton(R.string.settings_save_discard_changes_save) { _, _ ->
                    model.onSaveClicked().observe(viewLifecycleOwner, ExitWithoutSaveObserver)
                }
                .show()
    }

    // The five sheet views always share one visibility value.
    private fun setBottomSheetVisibility(visibility: Int) {
        siteMapBottomSheetView.visibility = visibility
        addSiteObjectBottomSheetView.visibility = visibility
        siteMapSettingsBottomSheetView.visibility = visibility
        csBottomSheetView.visibility = visibility
        referenceStationBottomSheetView.visibility = visibility
    }

    // A ChargingStation tag selects the charging station. A LatLng tag selects the reference
    // station only when it equals model.rsPosition, and any other marker does nothing. Returning
    // true for every marker stops Google Maps from its default camera move and info window on
    // click.
    private fun onMarkerClick(mark: Marker?): Boolean {
        if (mark?.tag != null) {
            if (mark?.tag is ChargingStation) {
                model.onCSSelected()
            } else if (mark?.tag is LatLng) {
                val refPosition: LatLng = mark?.tag as LatLng
                if (refPosition.equals(model.rsPosition)) {
                    model.onRSSelected()
                }
            }
        }
        return true
    }

    // The Bluetooth banner appears only in the site map mode, and only while the model reports no
    // Bluetooth connection.
    private fun hideShowBTDisconnectInformation() {
        if (hasEposMap) {
            if (!model.isBluetoothConnected()) {
                txtBtDisconnected.setText(R.string.settings_bluetooth_disconnected)
                layoutBtDisconnected.visibility = View.VISIBLE
            } else {
                layoutBtDisconnected.visibility = View.GONE
            }
        } else {
            layoutBtDisconnected.visibility = View.GONE
        }
    }

    // Called on resume and on every connection change. The settings sheet also receives the
    // current selection, so its controls can depend on both.
    private fun updateBottomSheetsForConnectionChange() {
        val btConnected = model.isBluetoothConnected()
        addSiteObjectBottomSheetView.onBTConnectionChange(btConnected)
        siteMapSettingsBottomSheetView.onBTConnectionChange(model.selectedObject, btConnected)
    }

    // Status updates and mower changes both push the active mower's status into the model, and
    // nothing happens when there is no active mower. A connection change updates the model first,
    // then the banner and sheets read the new state from it.
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "MOWER_STATUS_UPDATED" -> {
                    Data.getInstance().activeMower?.let { model.setStatus(it.status) }
                }
                "CONNECTION_STATUS_CHANGED" -> {
                    model.onConnectionStatusChange()
                    hideShowBTDisconnectInformation()
                    updateBottomSheetsForConnectionChange()
                }
                "MOWER_CHANGED" -> {
                    Data.getInstance().activeMower?.let { model.setStatus(it.status) }
                }
            }
        }
    }
}
