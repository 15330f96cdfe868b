/*
 * Turns a mower's geofence status and geofence settings into ready-made map options: a dashed
 * mower path, a mower marker, a centre marker and a radius circle, plus camera updates that fit
 * them. For mowers with an EPOS map it also holds the site map and the mission of the selected
 * working area, and it relays bottom-sheet and map callbacks to the UI as one-shot events. Pending
 * edits live in `updateMission` and `updatedPath` until a save or `discardChanges`. Several calls
 * depend on earlier ones: saves read `siteMapLiveData` (filled only while `getSiteMapLiveData` is
 * observed), `updatePathWidth` needs `onPathSettingChanged` first, and `updateAreaCuttingHeight`
 * needs a loaded mission.
 */
package com.ralravo.dss.amc.app.viewmodels

import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.soldatix.automowerconnect.R
import com.ralravo.dss.amc.app.ApplicationEx
import com.ralravo.dss.amc.app.enums.ObjectType
import com.ralravo.dss.amc.app.helpers.CuttingHeightHelper
import com.ralravo.dss.amc.app.helpers.GeofenceHelper
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper
import com.ralravo.dss.amc.app.helpers.map
import com.ralravo.dss.amc.app.interactors.MissionInteractor
import com.ralravo.dss.amc.app.interactors.ReferenceStationInteractor
import com.ralravo.dss.amc.app.util.SingleLiveEvent
import com.ralravo.dss.amc.app.views.AddSiteObjectBottomSheetView
import com.ralravo.dss.amc.app.views.GoogleMapView
import com.ralravo.dss.amc.app.views.MapContentSettingView
import com.ralravo.dss.amc.app.views.SettingSiteMapBottomSheetView
import com.ralravo.dss.amc.app.views.SiteMapBottomSheetView
import com.ralravo.dss.amc.blelib.domain.mower.GeofenceStatus
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GeofenceSettings
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant
import com.ralravo.dss.amc.blelib.domain.site.Area
import com.ralravo.dss.amc.blelib.domain.site.AreaType
import com.ralravo.dss.amc.blelib.domain.site.ChargingStation
import com.ralravo.dss.amc.blelib.domain.site.Path
import com.ralravo.dss.amc.blelib.domain.site.Position
import com.ralravo.dss.amc.blelib.domain.site.Site
import com.ralravo.dss.amc.blelib.domain.site.SiteObject
import com.ralravo.dss.amc.data.Data
import com.ralravo.dss.amc.data.backend.mower.GetMowerGeofenceRequest
import com.ralravo.dss.amc.data.repositories.MapSettingsRepository
import com.ralravo.dss.amc.data.repositories.MowerPositionRepository
import com.ralravo.dss.amc.data.repositories.SiteMapRepository
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class GeoFenceViewModel(private val siteMapRepository: SiteMapRepository) : ViewModel(),
    SiteMapBottomSheetView.SiteMapBSViewListener, AddSiteObjectBottomSheetView.AddSiteObjectBSViewListener,
    MapContentSettingView.MapFragmentSettingViewListener, SettingSiteMapBottomSheetView.SettingSiteMapBSViewListener,
    GoogleMapView.OnSiteMapObjectSelectListener {

    /**
     * Values pushed through `spinnerStateEvent` to drive the progress UI; `pathSaved` and
     * `missionUpdateSaved` tell apart which save succeeded, while both failures share
     * `failedToSave`.
     */
    enum class SpinnerState {
        hidden,
        loading,
        saving,
        saved,
        failedToSave,
        pathSaved,
        missionUpdateSaved
    }

    /**
     * Outcome type that `saveSite`, `removePath` and `removeArea` report on the LiveData they
     * return.
     */
    enum class RequestStatus {
        SUCCESS,
        FAILURE
    }

    /**
     * Raised by `isBackButtonPressedHandled` while edits are pending; `discardChanges` resets the
     * event value to null.
     */
    enum class Alert {
        ATTEMPTED_TO_EXIT__WITH_UNSAVED
    }

    val referenceStationInteractor = ReferenceStationInteractor()
    val missionInteractor = MissionInteractor()
    private val settingsRepository = MapSettingsRepository()
    /**
     * A `var` because `getMowerPositionOverBT` swaps in the repository's LiveData; the old
     * reference is removed from the mediator before it is replaced.
     */
    private var mowerLocalPosition: LiveData<Position?> = MutableLiveData()
    /**
     * Written only by `setStatus`, and only with a non-null geofence status, so the last known
     * status stays in place when a later status has none. It feeds the path, timestamp, backend
     * flag and backend marker.
     */
    private val geoFenceStatusLiveData = MutableLiveData<GeofenceStatus>()
    private val _geoFenceSettings = MutableLiveData<GeofenceSettings?>()
    private val mBottomSheetState = MutableLiveData<Int>()
    /**
     * Set only when `loadGeoFenceSettings` succeeds. Until then it is null, so switching the
     * radius circle on pushes a null camera update.
     */
    private var geoFenceCircleCameraPosition: CameraUpdate? = null
    /**
     * Local copy of the site. `updatePathWidth`, `removePath` and `removeArea` change this object
     * in place before sending it to the repository.
     */
    private val siteMapLiveData = MutableLiveData<Site?>()
    private val missionLiveData = MutableLiveData<Mission?>()
    private val mapContentSettingViewVisibilityLiveData = MutableLiveData<Int>()
    private val referenceStationIdLiveData = MutableLiveData<Long>()
    private val installedReferenceStationLiveData = MutableLiveData<ReferenceStation?>()
    /**
     * Pending mission edit. Null means nothing is pending. `missionForAreaLiveData` resets it to
     * the loaded mission, and `onMissionSettingChanged` replaces it.
     */
    private var updateMission: Mission? = null
    /**
     * Pending path edit from `onPathSettingChanged`. `updatedPathWidth` requires it to be
     * non-null.
     */
    private var updatedPath: Path? = null

    /**
     * Has exactly one source at a time, either the backend geofence status or the Bluetooth local
     * position, as chosen by `getMowerPosition`.
     */
    private val mowerPositionMediatorLiveData = MediatorLiveData<MarkerOptions?>()
    val mowerPositionLiveData = mowerPositionMediatorLiveData.map { it }
    val alertEvent = SingleLiveEvent<Alert>()
    val addObjectBtnClickEvent = SingleLiveEvent<Void>()
    val createObjectEvent = SingleLiveEvent<ObjectType>()
    private val selectObjectEvent = SingleLiveEvent<SiteObject?>()
    private val spinnerStateEvent = SingleLiveEvent<SpinnerState>()
    private val scheduleClickedEvent = SingleLiveEvent<Boolean>()
    private val renameSiteObjectClickedEvent = SingleLiveEvent<Boolean>()
    private val editSiteObjectClickEvent = SingleLiveEvent<SiteObject?>()
    private val deleteSiteObjectClickEvent = SingleLiveEvent<Void>()
    private val csSelectionEvent = SingleLiveEvent<ChargingStation?>()
    private val rsSelectionEvent = SingleLiveEvent<Void>()
    private val confirmSaveEvent = SingleLiveEvent<Void>()

    /**
     * Adds every last position in order and skips (0,0), which is treated as "no fix". For
     * example, three positions where one is (0,0) give a two-point line. Visibility is read from
     * settings only when a new status arrives.
     */
    val mowerPath = geoFenceStatusLiveData.map { geoFenceStatus ->
        if (geoFenceStatus == null)
            return@map null

        val polyLineOptions = PolylineOptions()
            .color(ContextCompat.getColor(ApplicationEx.appContext, R.color.geofence_path))
            .width(MOWER_PATH_WIDTH)
            .pattern(MOWER_PATH_PATTERN)
        geoFenceStatus.lastPositions.forEach {
            val position = LatLng(it.latitude, it.longitude)
            if (position != ZERO_POSITION) {
                polyLineOptions.add(position)
            }
        }
        polyLineOptions.visible(settingsRepository.isMowerPathVisible())
        return@map polyLineOptions
    }

    /**
     * Null status gives null. Otherwise the status timestamp is passed to a Joda `DateTime` and
     * inserted into the string resource.
     */
    val lastKnownPosition = geoFenceStatusLiveData.map {
        if (it == null)
            return@map null

        // The short date-time pattern follows the device locale, and uppercase() uses the root
        // locale.
        return@map ApplicationEx.appContext.getString(
            R.string.geofence_latest_known_position,
            DateTimeFormat.shortDateTime().print(DateTime(it.timestamp))
        ).uppercase()
    }

    val mowerBEConnected = geoFenceStatusLiveData.map { status ->
        status?.isConnectedToBackend
    }

    /**
     * Null when there are no settings or the centre is (0,0). Otherwise it is an orange
     * charging-station marker at the geofence centre.
     */
    val centralPoint = _geoFenceSettings.map { setting ->
        setting?.let {
            val position = LatLng(setting.centralPoint.latitude, setting.centralPoint.longitude)
            if (position != ZERO_POSITION) {
                return@map MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.drawable.charging_station_orange))
            }
        }
        return@map null
    }

    /**
     * Same (0,0) rule as `centralPoint`. The circle uses the radius in metres with a transparent
     * fill and a dashed stroke, and its visibility is read from settings when the settings arrive.
     */
    val circleOptions = _geoFenceSettings.map { setting ->
        setting?.let {
            val position = LatLng(setting.centralPoint.latitude, setting.centralPoint.longitude)
            if (position != ZERO_POSITION) {
                val circleOptions = CircleOptions()
                circleOptions.center(position)
                circleOptions.radius(setting.radiusInMeters.toDouble())
                circleOptions.strokeColor(RADIUS_CIRCLE_COLOR)
                circleOptions.fillColor(Color.TRANSPARENT)
                circleOptions.strokePattern(RADIUS_CIRCLE_STROKE_PATTERN)
                circleOptions.visible(settingsRepository.isRadiusCircleVisible())
                circleOptions.strokeWidth(RADIUS_CIRCLE_WIDTH)
                return@map circleOptions
            }
        }
        return@map null
    }

    /**
     * `setCameraPositionFromMower` attaches one-shot sources here, and `radiusCircleVisibility`
     * writes values to it directly.
     */
    private val _mapCameraPosition = MediatorLiveData<CameraUpdate?>()
    val mapCameraPosition = _mapCameraPosition.map { it }

    private val _outsideGeoFenceAlarm = MutableLiveData<Boolean>()
    val outsideGeoFenceAlarm = _outsideGeoFenceAlarm.map { it }

    /**
     * The camera change is a side effect of mapping, so it runs only while this LiveData is
     * observed. True moves the camera to the geofence circle, false fits the camera to the mower
     * path or site, and null only passes through.
     */
    val radiusCircleVisibility = settingsRepository.radiusCircleVisible.map {
        if (it == true) {
            _mapCameraPosition.value = geoFenceCircleCameraPosition
        } else if (it == false) {
            setCameraPositionFromMower()
        }
        return@map it
    }

    val mowerPathVisible = settingsRepository.mowerPathVisible
    val mapType = settingsRepository.mapType

    ////////////////////////////////////////
    /// Methods
    ////////////////////////////////////////

    init {
        // Seeds the map state from the active mower's current status so the screen has data before
        // the first status update arrives.
        Data.getInstance().activeMower?.let {
            setStatus(it.status)
        }
    }

    /**
     * Uses the Bluetooth local position only when the mower has an EPOS map and Bluetooth is
     * connected; otherwise it uses the backend geofence status.
     */
    fun getMowerPosition() {
        if (hasEposMap() && Data.getInstance().mowerConnection.isConnectedToBluetooth)
            getMowerPositionOverBT()
        else {
            getMowerPositionOverBE()
        }
    }

    private fun getMowerPositionOverBE() {
        // Both sources are removed before adding one. This keeps a single source on the mediator
        // and avoids re-adding a source that is still registered, which `MediatorLiveData`
        // rejects.
        mowerPositionMediatorLiveData.removeSource(mowerLocalPosition)
        mowerPositionMediatorLiveData.removeSource(geoFenceStatusLiveData)
        mowerPositionMediatorLiveData.addSource(geoFenceStatusLiveData) { status ->
            status?.let {
                // only the first reported position is shown
                for (location in it.lastPositions) {
                    // Because of the `break`, only the first entry is examined. If that entry is
                    // (0,0), no marker is set even when later entries are valid.
                    val position = LatLng(location.latitude, location.longitude)
                    if (position != ZERO_POSITION) {
                        val newSnippet = GeofenceHelper.getPositionDialogString(position)
                        mowerPositionMediatorLiveData.value = MarkerOptions()
                            .position(position)
                            .anchor(0.5f, 0.5f)
                            .title(Data.getInstance().activeMower!!.name)
                            .snippet(newSnippet)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.mower_pin))
                    }
                    break
                }
            }
        }
    }

    private fun getMowerPositionOverBT() {
        mowerPositionMediatorLiveData.removeSource(geoFenceStatusLiveData)
        mowerPositionMediatorLiveData.removeSource(mowerLocalPosition)
        // The repository LiveData is fetched fresh after the old one has been detached.
        mowerLocalPosition = MowerPositionRepository.getInstance().mowerPosition
        mowerPositionMediatorLiveData.addSource(mowerLocalPosition) { position ->
            position?.let {
                mowerPositionMediatorLiveData.value = GoogleMapViewHelper.getMowerMarkerOptions(
                    GoogleMapViewHelper.MowerIconType.REGULAR,
                    position
                )
            }
        }
        // Asks the repository for a position; the answer arrives through `mowerLocalPosition`.
        getMowerLocalPosition()
    }

    fun setCameraPositionFromMower() {

        // One builder is shared by both sources. If the path emits first and the site second, the
        // second camera update covers the union of the path and site points.
        val boundsBuilder = LatLngBounds.builder()

        // Removing before adding stops repeated calls from stacking observers on the same source.
        _mapCameraPosition.removeSource(mowerPath)
        _mapCameraPosition.addSource(mowerPath) { mowerPath ->
            mowerPath?.let {
                // `LatLngBounds.Builder.build()` throws when nothing was included, hence the empty
                // check.
                if (!mowerPath.points.isEmpty()) {
                    mowerPath.points.forEach {
                        boundsBuilder.include(it)
                    }
                    _mapCameraPosition.value = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), CAMERA_POSITION_PADDING)
                }
            }
            // Detaches after the first emission even when it is null or empty, so each call fits
            // the camera at most once per source.
            _mapCameraPosition.removeSource(this@GeoFenceViewModel.mowerPath)
        }

        // Site bounds are added only for EPOS mowers. Each reference point is converted to LatLng
        // before inclusion.
        if (hasEposMap()) {
            _mapCameraPosition.removeSource(siteMapLiveData)
            _mapCameraPosition.addSource(siteMapLiveData) { site ->
                site?.let {
                    if (!site.isSiteEmpty) {
                        site.areas.forEach { area ->
                            area.points.forEach {
                                boundsBuilder.include(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(it))
                            }
                        }

                        site.paths.forEach { path ->
                            path.points.forEach {
                                boundsBuilder.include(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(it))
                            }
                        }

                        if (site.hasChargingStation()) {
                            // The dock entry and the tower are both included so the whole charging
                            // station stays in view.
                            val dockEntryPositionLatLng = GoogleMapViewHelper.getPositionLatLngFromReferencePoint(site.chargingStation.dockEntryPosition)
                            boundsBuilder.include(dockEntryPositionLatLng)

                            val towerPositionLatLng = GoogleMapViewHelper.getPositionLatLngFromReferencePoint(site.chargingStation.towerPosition)
                            boundsBuilder.include(towerPositionLatLng)
                        }

                        _mapCameraPosition.value = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), CAMERA_POSITION_PADDING)
                    }
                }
                _mapCameraPosition.removeSource(siteMapLiveData)
            }
        }
    }

    /**
     * Scale is 1.5 × radius and zoom is 16 − log2(scale / 300). For example, a radius of 200 m
     * gives scale 300 and zoom 16, and 400 m gives zoom 15; each doubling of the radius lowers the
     * zoom by one level.
     */
    private fun getZoomLevel(radius: Double): Float {
        val scale = radius + radius / 2
        return (16 - Math.log(scale / 300) / Math.log(2.0)).toFloat()
    }

    private fun getMowerLocalPosition() {
        MowerPositionRepository.getInstance().getMowerLocalPosition()
    }

    /**
     * Each access builds a new `switchMap`. Every mission from the interactor becomes the baseline
     * and the pending edit, so nothing counts as modified, and the loading spinner started by
     * `onSiteObjectSelected` is hidden.
     */
    val missionForAreaLiveData: LiveData<Mission?> get() {
        return Transformations.switchMap(missionInteractor.getMissionForAreaLiveData()) {
            updateMission = it
            missionLiveData.value = it
            spinnerStateEvent.value = SpinnerState.hidden
            return@switchMap missionLiveData
        }
    }

    /**
     * Writes the pending width (so `onPathSettingChanged` must come first) into the site and saves
     * it. The outcome is reported only through `spinnerStateEvent`; the returned LiveData only has
     * to be observed for the save to start.
     */
    fun updatePathWidth(path: Path): LiveData<Void> {
        spinnerStateEvent.value = SpinnerState.saving
        val requestStatusLiveData = MutableLiveData<Void>()
        val site = siteMapLiveData.value
        // Read before the site is changed, so a failed save can put the old width back.
        val oldPathWidth = path.width
        site?.updatePathWidth(path, updatedPathWidth)

        return Transformations.switchMap(siteMapRepository.setSiteMap(site)) {
            if (it == SiteMapRepository.SaveStatus.SUCCESS) {
                spinnerStateEvent.value = SpinnerState.pathSaved
            } else {
                site?.updatePathWidth(path, oldPathWidth)
                spinnerStateEvent.value = SpinnerState.failedToSave
            }
            return@switchMap requestStatusLiveData
        }
    }

    private val updatedPathWidth: Int
        get() = updatedPath!!.width

    override fun onPathSettingChanged(updatedPath: Path) {
        this.updatedPath = updatedPath
    }

    private fun setSelectedObject(siteObject: SiteObject?) {
        selectObjectEvent.value = siteObject
    }

    val selectedObject: SiteObject?
        get() = selectObjectEvent.value

    val missionData: Mission?
        get() = missionLiveData.value

    /**
     * Converts the pending cutting height to a percentage within the mower's minimum–maximum range
     * and sends it for the loaded mission. Both `missionData` and `updateMission` must be
     * non-null.
     */
    fun updateAreaCuttingHeight(): LiveData<Void> {
        spinnerStateEvent.value = SpinnerState.saving
        val requestStatusLiveData = MutableLiveData<Void>()
        return Transformations.switchMap(missionInteractor.updateMissionWithCuttingHeight(
            missionData!!.id, CuttingHeightHelper.getCuttingHeightInPercent(
                userSelectedCuttingHeight,
                mowerCapabilities.minCuttingHeight,
                mowerCapabilities.maxCuttingHeight)
        )) {
            if (it == MissionInteractor.RequestStatus.SUCCESS) {
                // On success the loaded mission is updated in place, so the pending value now
                // matches the baseline and `hasCuttingHeightBeenModified` returns false.
                missionLiveData.value!!.cuttingHeight = userSelectedCuttingHeight
                spinnerStateEvent.value = SpinnerState.missionUpdateSaved
            } else {
                // Re-assigning the same mission makes observers re-emit, so the UI shows the
                // stored height again after a failed save.
                missionLiveData.value = missionLiveData.value
                spinnerStateEvent.value = SpinnerState.failedToSave
            }
            return@switchMap requestStatusLiveData
        }
    }

    override fun onMissionSettingChanged(mission: Mission) {
        updateMission = mission
    }

    val userSelectedCuttingHeight: Int
        get() = updateMission!!.cuttingHeight

    /**
     * Compares the pending height with the loaded mission's height; the loaded mission must exist
     * whenever `updateMission` is set.
     */
    fun hasCuttingHeightBeenModified(): Boolean {
        return if (updateMission != null) {
            missionLiveData.value!!.cuttingHeight != userSelectedCuttingHeight
        } else false
    }

    fun hasPathWidthBeenModified(): Boolean {
        return if (updatedPath != null) {
            comparePathWidth(selectedObject, updatedPathWidth)
        } else false
    }

    /**
     * Returns true to consume the back press and raise the unsaved-changes alert when either the
     * cutting height or the path width differs.
     */
    fun isBackButtonPressedHandled(): Boolean {
        if (hasCuttingHeightBeenModified() || hasPathWidthBeenModified()) {
            alertEvent.value = Alert.ATTEMPTED_TO_EXIT__WITH_UNSAVED
            return true
        }
        return false
    }

    /**
     * Clears both pending edits so the next back press passes, and resets the alert value.
     */
    fun discardChanges() {
        updateMission = null
        updatedPath = null
        alertEvent.value = null
    }

    /**
     * True only when the object is a `Path` whose id is found in the current site and whose stored
     * width differs, for example stored 30 and new 40. `siteMapData` must be non-null when a
     * `Path` is passed.
     */
    fun comparePathWidth(siteObject: SiteObject?, newWidth: Int): Boolean {
        if (siteObject is Path) {
            val pathWidth: Int
            for (path in siteMapData!!.paths) {
                if (path.id == siteObject.id) {
                    pathWidth = path.width
                    return pathWidth != newWidth
                }
            }
        }
        return false
    }

    fun getInstalledReferenceStationLiveData(): LiveData<ReferenceStation?> {
        // Mirrors the installed reference station into a local LiveData so that `rsPosition` and
        // `referenceStationId` can read it synchronously.
        return Transformations.switchMap(referenceStationInteractor.installedReferenceStationLiveData) {
            installedReferenceStationLiveData.value = it
            return@switchMap installedReferenceStationLiveData
        }
    }

    val rsPosition: LatLng?
        get() = installedReferenceStationLiveData.value?.positionLatLng

    fun getSiteMapLiveData(): LiveData<Site?> {
        // On each new site, the selected area or path is looked up again by id so the selection
        // points at the fresh instance. Any other selection, a missing id or a null site leaves it
        // null, and setting it re-emits the selection event.
        return Transformations.switchMap(siteMapRepository.siteMapLiveData) { site ->
            val selectedObject = selectObjectEvent.value
            val siteObject: SiteObject? = if (selectedObject is Area) {
                if (site == null) null else site.getAreaWithId((selectObjectEvent.value as Area).id)
            } else if (selectedObject is Path) {
                if (site == null) null else site.getPathWithId((selectObjectEvent.value as Path).id)
            } else null
            selectObjectEvent.setValue(siteObject)

            siteMapLiveData.value = site
            return@switchMap siteMapLiveData
        }
    }

    val mowerModel: MowerModel
        get() = Data.getInstance().activeMower!!.mowerModel

    val mowerVariant: MowerVariant
        get() = Data.getInstance().activeMower!!.mowerVariant

    override fun onAddNewSiteObjectBtnClick() {
        addObjectBtnClickEvent.call()
    }

    /**
     * Only working areas trigger a mission load with the loading spinner; other objects are only
     * selected.
     */
    override fun onSiteObjectSelected(siteObject: SiteObject?) {
        setSelectedObject(siteObject)
        if (siteObject is Area) {
            if (siteObject.type === AreaType.WORKING_AREA) {
                spinnerStateEvent.value = SpinnerState.loading
                loadMissionForArea(siteObject)
            }
        }
    }

    fun loadMissionForArea(area: Area) {
        // With no connection or an empty area id the spinner is hidden at once, but the load
        // request is still passed to the interactor.
        if (Data.getInstance().mowerConnection == null || area.id.isEmpty()) {
            spinnerStateEvent.value = SpinnerState.hidden
        }
        missionInteractor.loadMissionForArea(area.id)
    }

    override fun onCSSelected() {
        setCSSelected()
    }

    override fun onRSSelected() {
        setRSSelected()
    }

    val referenceStationId: Long?
        get() = installedReferenceStationLiveData.value?.id

    val cs: ChargingStation?
        get() = siteMapLiveData.value?.chargingStation

    override fun onAddNewSiteObjectClick(objectType: ObjectType?) {
        createObjectEvent.value = objectType
    }

    /**
     * Maps the repository's save status onto the caller's LiveData. The site has already been
     * changed before this is called, and there is no rollback here.
     */
    private fun saveSite(site: Site?, requestStatusLiveData: MutableLiveData<RequestStatus>): LiveData<RequestStatus> {
        return Transformations.switchMap(siteMapRepository.setSiteMap(site)) {
            if (it == SiteMapRepository.SaveStatus.SUCCESS) {
                requestStatusLiveData.value = RequestStatus.SUCCESS
            } else {
                requestStatusLiveData.value = RequestStatus.FAILURE
            }
            return@switchMap requestStatusLiveData as LiveData<RequestStatus>?
        }
    }

    fun removePath(path: Path): LiveData<RequestStatus> {
        val requestStatusLiveData = MutableLiveData<RequestStatus>()
        val site = siteMapLiveData.value
        site?.removePath(path)
        return saveSite(site, requestStatusLiveData)
    }

    fun removeArea(area: Area): LiveData<RequestStatus> {
        val requestStatusLiveData = MutableLiveData<RequestStatus>()
        val site = siteMapLiveData.value
        // For a working area, its missions are deleted first; the area is removed and the site
        // saved only after that succeeds. Other area types are removed and saved directly. The
        // site is captured when the call is made.
        if (area.type === AreaType.WORKING_AREA) {
            return Transformations.switchMap(missionInteractor.deleteMissionsForArea(area)) { result ->
                if (result == MissionInteractor.RequestStatus.SUCCESS) {
                    site?.removeArea(area)
                    return@switchMap saveSite(site, requestStatusLiveData)
                } else {
                    requestStatusLiveData.value = RequestStatus.FAILURE
                    return@switchMap requestStatusLiveData
                }
            }
        }
        site?.removeArea(area)
        return saveSite(site, requestStatusLiveData)
    }

    /**
     * On success it stores the camera update for the circle and publishes the settings, which
     * redraws `centralPoint` and `circleOptions`. On failure the settings become null, which hides
     * both, while an earlier camera update is kept.
     */
    fun loadGeoFenceSettings() {
        val getMowerGeofenceRequest = GetMowerGeofenceRequest()
        getMowerGeofenceRequest.getGeofence(
            Data.getInstance().activeMower, object : GetMowerGeofenceRequest.GetMowerGeofenceRequestListener {
                override fun onGetMowerGeofenceRequestFinished(geofenceSettings: GeofenceSettings) {
                    geoFenceCircleCameraPosition = CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            geofenceSettings.centralPoint.latitude,
                            geofenceSettings.centralPoint.longitude
                        ), getZoomLevel(geofenceSettings.radiusInMeters.toDouble())
                    )

                    _geoFenceSettings.value = geofenceSettings
                }

                override fun onGetMowerGeofenceRequestFailed() {
                    _geoFenceSettings.value = null
                }
            })
    }

    fun setBottomSheetState(state: Int?) {
        // only the expanded (3), collapsed (4) and half expanded (6) states are kept
        if (state == 3 || state == 6 || state == 4) {
            mBottomSheetState.value = state
        }
    }

    val siteMapData: Site?
        get() = siteMapLiveData.value

    /**
     * The alarm flag is true only when the last error code equals `ALARM_GEOFENCE_ERROR`. Every
     * status also triggers a local position request.
     */
    fun setStatus(status: MowerStatus) {
        val geofenceStatus = status.geofenceStatus
        if (geofenceStatus != null) {
            geoFenceStatusLiveData.value = geofenceStatus
        }
        _outsideGeoFenceAlarm.value = status.lastErrorCode == ALARM_GEOFENCE_ERROR
        getMowerLocalPosition()
    }

    val mowerCapabilities: MowerCapabilities
        get() = Data.getInstance().activeMower!!.capabilities

    fun onConnectionStatusChange() {
        // The reference station is fetched only while none is known. The site is reloaded, and the
        // position source is chosen again because Bluetooth availability may have changed.
        if (installedReferenceStationLiveData.value == null) {
            getInstalledReferenceStation()
        }
        loadSiteMapData()
        getMowerPosition()
    }

    fun setSatelliteMap(value: Boolean) {
        if (value) {
            settingsRepository.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
        } else {
            settingsRepository.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        }
    }

    fun setRadiusVisible(visible: Boolean) {
        settingsRepository.setRadiusCircleVisible(visible)
    }

    fun setPathVisible(visible: Boolean) {
        settingsRepository.setMowerPathVisible(visible)
    }

    fun isRadiusCircleVisible(): Boolean {
        return settingsRepository.isRadiusCircleVisible()
    }

    fun isMowerPathVisible(): Boolean {
        return settingsRepository.isMowerPathVisible()
    }

    fun isSatelliteType(): Boolean {
        return settingsRepository.isSatelliteType()
    }

    /**
     * Only EPOS mowers have a site map; the result arrives through the repository LiveData that
     * `getSiteMapLiveData` observes.
     */
    fun loadSiteMapData() {
        if (hasEposMap()) {
            siteMapRepository.loadSiteMapData()
        }
    }

    private fun getInstalledReferenceStation() {
        if (hasEposMap())
            referenceStationInteractor.getInstalledReferenceStation()
    }

    fun setCSSelected() {
        // Emits the current charging station, or null when no site is loaded.
        csSelectionEvent.value = siteMapLiveData.value?.chargingStation
    }

    fun setRSSelected() {
        rsSelectionEvent.call()
    }

    override fun onSwitchPathToggled(isSelected: Boolean) {
        setPathVisible(isSelected)
    }

    override fun onSwitchSatelliteToggled(isSelected: Boolean) {
        setSatelliteMap(isSelected)
    }

    override fun onSwitchRadiusToggled(isSelected: Boolean) {
        setRadiusVisible(isSelected)
    }

    override fun onCloseContentSettingView() {
        setMapContentVisibility(View.GONE)
    }

    /**
     * Defaults to `View.GONE` on first access, so observers always get a visibility value.
     */
    val mapContentSettingViewVisibility: MutableLiveData<Int> get() {
        if (mapContentSettingViewVisibilityLiveData.value == null) {
            mapContentSettingViewVisibilityLiveData.value = View.GONE
        }
        return mapContentSettingViewVisibilityLiveData
    }

    fun setMapContentVisibility(state: Int) {
        mapContentSettingViewVisibilityLiveData.value = state
    }

    override fun onEditScheduleViewClicked() {
        scheduleClickedEvent.value = true
    }

    override fun onDeleteSiteObjectViewClicked() {
        deleteSiteObjectClickEvent.call()
    }

    override fun editSiteObjectViewClicked() {
        editSiteObjectClickEvent.value = selectObjectEvent.value
    }

    override fun onRenameSiteObjectViewClicked() {
        renameSiteObjectClickedEvent.value = true
    }

    /**
     * For a path it only asks the UI for confirmation; for an area it starts the cutting-height
     * save. In every other case it returns a LiveData that never emits.
     */
    override fun onSaveClicked(): LiveData<Void> {
        if (selectObjectEvent.value is Path) {
            confirmSaveEvent.call()
        } else if (selectObjectEvent.value is Area) {
            return updateAreaCuttingHeight()
        }
        return MutableLiveData()
    }

    fun getSpinnerStateEvent(): LiveData<SpinnerState> {
        // Defaults to `hidden` so a new observer gets a state straight away.
        if (spinnerStateEvent.value == null) {
            spinnerStateEvent.value = SpinnerState.hidden
        }
        return spinnerStateEvent
    }

    /**
     * Selections made on the map go through the same handler as selections from the bottom sheet.
     */
    override fun onSiteMapObjectSelected(siteObject: SiteObject?) {
        onSiteObjectSelected(siteObject)
    }

    /**
     * These getters expose the same private event instances on every access.
     */
    val scheduleClickEventFromBS: SingleLiveEvent<Boolean> get() {
        return scheduleClickedEvent
    }

    val renameClickEventFromBS: SingleLiveEvent<Boolean> get() {
        return renameSiteObjectClickedEvent
    }

    val editObjectClickEventFromBS: SingleLiveEvent<SiteObject?> get() {
        return editSiteObjectClickEvent
    }

    val deleteObjectClickEventFromBS: SingleLiveEvent<Void> get() {
        return deleteSiteObjectClickEvent
    }

    val siteObjectSelectedEvent: SingleLiveEvent<SiteObject?> get() {
        return selectObjectEvent
    }

    val csSelectedEvent: SingleLiveEvent<ChargingStation?> get() {
        return csSelectionEvent
    }

    val rsSelectedEvent: SingleLiveEvent<Void> get() {
        return rsSelectionEvent
    }

    val confirmSaveActionEvent: LiveData<Void> get() {
        return confirmSaveEvent
    }

    fun isBluetoothConnected(): Boolean {
        return Data.getInstance().mowerConnection.isConnectedToBluetooth;
    }

    ////////////////////////////////////////
    /// Companion
    ////////////////////////////////////////

    companion object {

        /**
         * Used throughout as the "no position" value for path points, markers and the circle.
         */
        val ZERO_POSITION = LatLng(0.0, 0.0)
        val RADIUS_CIRCLE_COLOR = ContextCompat.getColor(ApplicationEx.appContext, R.color.geofence_radius_stroke)
        /**
         * Gap first, then dash, with both lengths converted to pixels once when the class loads.
         */
        val RADIUS_CIRCLE_STROKE_PATTERN: List<PatternItem> = listOf<PatternItem>(
            Gap(convertDpToPixel(4f)),
            Dash(convertDpToPixel(24f)))
        val RADIUS_CIRCLE_WIDTH = convertDpToPixel(2f)
        /**
         * Compared with `MowerStatus.lastErrorCode` in `setStatus`.
         */
        var ALARM_GEOFENCE_ERROR = 74L
        /**
         * Peek height in dp for the site map bottom sheet; it is converted to pixels by
         * `peekHeightSiteMapBS`.
         */
        val peakHeight = 82
        /**
         * Pixel padding around the bounds passed to `newLatLngBounds`.
         */
        val CAMERA_POSITION_PADDING = convertDpToPixel(20f).toInt()
        val MOWER_PATH_WIDTH = convertDpToPixel(2f)
        val MOWER_PATH_PATTERN: List<PatternItem> = listOf<PatternItem>(Gap(convertDpToPixel(4f)), Dash(convertDpToPixel(8f)))

        /**
         * Converted on each access using the current display density.
         */
        val peekHeightSiteMapBS: Int get() {
            return convertDpToPixel(peakHeight)
        }

        /**
         * False when there is no active mower; otherwise the mower's capabilities decide.
         */
        fun hasEposMap(): Boolean {
            return Data.getInstance().activeMower != null && Data.getInstance().activeMower
                .capabilities.hasEposMap()
        }

        /**
         * Pixels = dp × densityDpi / 160. For example, at 480 dpi the factor is 3, so 20 dp
         * becomes 60 px.
         */
        private fun convertDpToPixel(dp: Float): Float {
            return dp * (ApplicationEx.appContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        /**
         * Truncates toward zero. For example, 82 dp at 420 dpi is 82 × 2.625 = 215.25, which gives
         * 215 px.
         */
        fun convertDpToPixel(dp: Int): Int {
            return (dp * (ApplicationEx.appContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()

        }
    }
}
