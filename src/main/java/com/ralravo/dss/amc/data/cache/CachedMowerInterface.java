/*
 * Wraps another MowerInterface and forwards calls to it, while keeping the mower settings and the
 * cutting schedule in a MowerCache. getSettings and getSchedule answer from the cache when it
 * holds a valid entry. Otherwise they fetch from the wrapped interface and store the result before
 * passing it on. Writes that change settings, schedule or date update the cache only in their
 * success callback, so a failed write leaves the cached values as they were. Creating or deleting
 * a mission empties the cache before the request is sent, and the remaining methods pass their
 * listener straight through.
 */
package com.ralravo.dss.amc.data.cache;

import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;
import com.ralravo.dss.amc.app.helpers.CuttingTaskHelper;
import com.ralravo.dss.amc.blelib.domain.mower.LoopWire;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.Calendar;
import java.util.List;

public class CachedMowerInterface implements MowerInterface {

    /**
     * Protected so the security subclass can patch or clear the same cache after its own requests.
     */
    protected MowerCache mowerCache;
    /**
     * Delegate that does all the mower communication; the cache itself never talks to the mower.
     */
    public MowerInterface mowerInterface;

    public CachedMowerInterface(MowerCache mowerCache, MowerInterface mowerInterface) {
        this.mowerCache = mowerCache;
        this.mowerInterface = mowerInterface;
    }


    /**
     * Status, geofence locations and messages are not cached, so each of these calls goes to the
     * mower.
     */
    @Override
    public void getStatus(MowerCapabilities mowerCapabilities, GetStatusResponseListener listener) {
        mowerInterface.getStatus(mowerCapabilities, listener);
    }

    @Override
    public void getGeofenceLocations(GetGeofenceResponseListener listener) {
        mowerInterface.getGeofenceLocations(listener);
    }

    @Override
    public void getMessages(GetMessagesListener listener) {
        mowerInterface.getMessages(listener);
    }

    @Override
    public void getSettings(MowerCapabilities mowerCapabilities, final GetSettingsResponseListener listener) {
        // A cache hit sends no request to the mower. It hands the listener a new MowerSettings
        // built from the cached one rather than the cached object itself.
        if (mowerCache.hasValidMowerSettings()) {
            listener.settingsResponse(new MowerSettings(mowerCache.getMowerSettings()));
        } else {
            // On a miss the caller's listener is wrapped, so the fetched settings can be stored
            // before the caller sees them.
            mowerInterface.getSettings(mowerCapabilities, new GetSettingsResponseListener() {

                @Override
                public void settingsResponse(MowerSettings mowerSettings) {
                    // Stored before notifying, so a getSettings call made from inside the listener
                    // is served from the cache.
                    mowerCache.store(mowerSettings);
                    listener.settingsResponse(mowerSettings);
                }

                @Override
                public void failure() {
                    // A failed fetch leaves the cache untouched and only reports the failure.
                    listener.failure();
                }
            });
        }
    }

    @Override
    public void setSettings(final MowerSettings settings, MowerCapabilities mowerCapabilities, final ResponseListener listener) {
        // The cache is written only after the mower confirms, and it gets the settings the caller
        // sent, not values read back from the mower.
        mowerInterface.setSettings(settings, mowerCapabilities, new ResponseListener() {

            @Override
            public void success() {
                mowerCache.store(settings);
                listener.success();
            }

            @Override
            public void failure() {
                listener.failure();
            }
        });
    }

    @Override
    public void setTimeDate(final Calendar timeDate, final ResponseListener listener) {
        mowerInterface.setTimeDate(timeDate, new ResponseListener() {

            @Override
            public void success() {
                // Only an already valid cached entry is patched. Without one there is nothing to
                // update, and the next getSettings fetches fresh values.
                if (mowerCache.hasValidMowerSettings()) {
                    // Stores the instant from the caller's Calendar as the cached current date, so
                    // the cached settings show the new clock without another read.
                    mowerCache.getMowerSettings().setCurrentDate(timeDate.getTime());
                }
                listener.success();
            }

            @Override
            public void failure() {
                listener.failure();
            }
        });
    }

    @Override
    public void startMainArea(ResponseListener listener) {
        mowerInterface.startMainArea(listener);
    }

    @Override
    public void startMainAreaOverrideTimer(int minutes, ResponseListener listener) {
        mowerInterface.startMainAreaOverrideTimer(minutes, listener);
    }

    @Override
    public void startMainAreaMissionOverrideTimer(int minutes, Long areaId, ResponseListener listener) {
        mowerInterface.startMainAreaMissionOverrideTimer(minutes, areaId, listener);
    }

    @Override
    public void startSecondaryAreaOnMissionUntilBatteryIsEmpty(Long areaId, ResponseListener listener) {
        mowerInterface.startSecondaryAreaOnMissionUntilBatteryIsEmpty(areaId, listener);
    }

    @Override
    public void startSecondaryAreaForever(ResponseListener listener) {
        mowerInterface.startSecondaryAreaForever(listener);
    }

    @Override
    public void startSecondaryArea(int areaIndex, ResponseListener listener) {
        mowerInterface.startSecondaryArea(areaIndex, listener);
    }

    @Override
    public void pause(ResponseListener listener) {
        mowerInterface.pause(listener);
    }

    @Override
    public void resume(ResponseListener listener) {
        mowerInterface.resume(listener);
    }

    @Override
    public void parkUntilNextStart(ResponseListener listener) {
        mowerInterface.parkUntilNextStart(listener);
    }

    @Override
    public void parkWithDuration(int minutes, ResponseListener listener) {
        mowerInterface.parkWithDuration(minutes, listener);
    }

    @Override
    public void parkUntilFurtherNotice(ResponseListener listener) {
        mowerInterface.parkUntilFurtherNotice(listener);
    }

    @Override
    public void confirmError(ResponseListener listener) {
        mowerInterface.confirmError(listener);
    }

    @Override
    public void renameMower(String name, ResponseListener listener) {
        mowerInterface.renameMower(name, listener);
    }

    @Override
    public void getDeviceInformation(GetDeviceInformationListener listener) {
        mowerInterface.getDeviceInformation(listener);
    }

    @Override
    public void getMowerTime(GetMowerTimeListener listener) {
        mowerInterface.getMowerTime(listener);
    }

    @Override
    public void getInitialSetupRequired(SetupNeededResponseListener listener) {
        mowerInterface.getInitialSetupRequired(listener);
    }

    @Override
    public void clearInitialSetupRequired(ResponseListener listener) {
        mowerInterface.clearInitialSetupRequired(listener);
    }

    @Override
    public void pairWithChargingStation(ResponseListener listener) {
        mowerInterface.pairWithChargingStation(listener);
    }

    @Override
    public void getSchedule(MowerCapabilities mowerCapabilities, final GetScheduleResponseListener listener) {
        // Follows the same cache-first rule as getSettings; a hit returns the list produced by
        // CuttingTaskHelper.getScheduleCopy from the cached schedule.
        if (mowerCache.hasValidMowerSchedule()) {
            listener.success(CuttingTaskHelper.getScheduleCopy(mowerCache.getMowerSchedule()));
        } else {
            mowerInterface.getSchedule(mowerCapabilities, new GetScheduleResponseListener() {

                @Override
                public void success(List<CuttingTask> schedule) {
                    // Stored before the listener is called, as with settings.
                    mowerCache.store(schedule);
                    listener.success(schedule);
                }

                @Override
                public void failure() {
                    listener.failure();
                }
            });
        }
    }

    @Override
    public void setSchedule(final List<CuttingTask> schedule, final ResponseListener listener) {
        mowerInterface.setSchedule(schedule, new ResponseListener() {

            @Override
            public void success() {
                // As with setSettings, the list the caller passed is what gets cached, and only
                // after success.
                mowerCache.store(schedule);
                listener.success();
            }

            @Override
            public void failure() {
                listener.failure();
            }
        });
    }

    @Override
    public void getMissions(MowerCapabilities mowerCapabilities, final GetAllMissionsResponseListener listener) {
        // Missions are not cached here, so each call goes to the mower.
        mowerInterface.getMissions(mowerCapabilities, listener);
    }

    @Override
    public void getSensorData(MowerCapabilities capabilities, final GetSensorDataListener listener) {
        mowerInterface.getSensorData(capabilities, listener);
    }

    @Override
    public void getSoftwareVersion(MowerCapabilities capabilities, GetSoftwareVersionListener listener) {
        mowerInterface.getSoftwareVersion(capabilities, listener);
    }

    @Override
    public void testFollowIn(LoopWire wire, ResponseListener listener) {
        mowerInterface.testFollowIn(wire, listener);
    }

    @Override
    public void forgotPin(ResponseListener listener) {
        mowerInterface.forgotPin(listener);
    }

    @Override
    public void getStatistics(MowerCapabilities capabilities, GetStatisticsResponseListener listener) {
        mowerInterface.getStatistics(capabilities, listener);
    }

    @Override
    public void resetBladeUsageTime(ResponseListener listener) {
        mowerInterface.resetBladeUsageTime(listener);
    }

    @Override
    public void getCuttingHeight(GetCuttingHeightListener listener) {
        mowerInterface.getCuttingHeight(listener);
    }

    @Override
    public void getGeofenceSettings(MowerCapabilities capabilities, GetAllGeofenceSettingsListener listener) {
        mowerInterface.getGeofenceSettings(capabilities, listener);
    }

    @Override
    public void getTestState(GetTestStateListener listener) {
        mowerInterface.getTestState(listener);
    }

    @Override
    public void setFotaUpdateAutoCheck(boolean autoCheck, SetFotaAutoUpdateResponseListener listener) {
        mowerInterface.setFotaUpdateAutoCheck(autoCheck, listener);
    }

    @Override
    public void getFotaUpdateAutoCheck(GetFotaAutoUpdateResponseListener listener) {
        mowerInterface.getFotaUpdateAutoCheck(listener);
    }

    @Override
    public void getTestFollowOutDistance(GetTestFollowOutDistanceListener listener) {
        mowerInterface.getTestFollowOutDistance(listener);
    }

    @Override
    public void installFirmwareUpdate(ResponseListener listener) {
        mowerInterface.installFirmwareUpdate(listener);
    }

    @Override
    public void getAmcConnectionStatus(GetAmcConnectionStatusListener listener) {
        mowerInterface.getAmcConnectionStatus(listener);
    }

    @Override
    public void getMowerLocalPosition(MowerDimensionCoordinateType coordinateType, GetMowerLocalPositionListener listener) {
        mowerInterface.getMowerLocalPosition(coordinateType, listener);
    }

    @Override
    public void getSiteMap(GetSiteMapListener listener) {
        mowerInterface.getSiteMap(listener);
    }

    @Override
    public void setSiteMap(Site map, SetSiteMapListener listener) {
        mowerInterface.setSiteMap(map, listener);
    }

    @Override
    public void getSiteMapChecksum(GetSitemapChecksumListener listener) {
        mowerInterface.getSiteMapChecksum(listener);
    }

    @Override
    public void setSiteMapChecksum(byte[] siteMapChecksum, ResponseListener listener) {
        mowerInterface.setSiteMapChecksum(siteMapChecksum, listener);
    }

    @Override
    public void getCSDockEntryPoint(GetCSDocEntryPointRequestListener listener) {
        mowerInterface.getCSDockEntryPoint(listener);
    }

    @Override
    public void createMissionForArea(String areaId, Mission.MissionType command, String missionName, CreateMissionForAreaRequestListener listener) {
        // The cache is cleared before the request is sent, whatever its outcome, so even after a
        // failed create the next settings or schedule read goes to the mower.
        mowerCache.clear();
        mowerInterface.createMissionForArea(areaId, command, missionName, listener);
    }

    @Override
    public void deleteMission(MowerCapabilities capabilities, Mission mission, ResponseListener listener) {
        // Same as createMissionForArea: the cache is cleared first and unconditionally.
        mowerCache.clear();
        mowerInterface.deleteMission(capabilities, mission, listener);
    }

    @Override
    public void getReferenceStationInstalledPosition(GetReferenceStationInstalledPositionListener listener) {
        mowerInterface.getReferenceStationInstalledPosition(listener);
    }

    @Override
    public void getReferenceStationSignalQuality(GetReferenceStationSignalQualityListener listener) {
        mowerInterface.getReferenceStationSignalQuality(listener);
    }

    @Override
    public void renameMission(long missionId, String newName, RenameMissionRequestListener listener) {
        // Renaming a mission and setting an area's cutting height both leave the cache as it is.
        mowerInterface.renameMission(missionId, newName, listener);
    }

    @Override
    public void setAreaCuttingHeight(long areaId, int height, SetAreaCuttingHeightListener listener) {
        mowerInterface.setAreaCuttingHeight(areaId, height, listener);
    }

    @Override
    public void getInstalledReferenceStation(GetReferenceStationInfoListener listener) {
        mowerInterface.getInstalledReferenceStation(listener);
    }
}
