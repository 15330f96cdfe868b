/*
 * Declares the commands and queries the app can send to a mower, all in callback form: every
 * method returns void and reports back through the listener passed as its last argument. Each
 * nested listener type carries one result shape. Most pair a success callback carrying the data
 * with a no-argument failure. Several requests also take MowerCapabilities alongside their other
 * arguments.
 */
package com.ralravo.dss.amc.data;

import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;
import com.ralravo.dss.amc.blelib.domain.mower.GeofenceStatus;
import com.ralravo.dss.amc.blelib.domain.mower.LoopWire;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerMessage;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GeofenceSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.Statistic;
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus;
import com.ralravo.dss.amc.blelib.domain.mower.MowerTestState;
import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.ralravo.dss.amc.blelib.domain.site.Position;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.domain.model.awd.SensorData;
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;

import java.util.Calendar;
import java.util.List;

public interface MowerInterface {

    /**
     * Shared result listener for the commands that return no data.
     */
    interface ResponseListener {
        void success();
        void failure();
    }

    interface GetStatusResponseListener {
        /**
         * Here failure carries a reason, which separates a missing pairing from any other error.
         */
        enum Error {
            Unknown,
            PairingNotFound
        }
        void failure(GetStatusResponseListener.Error error);
        void statusResponse(MowerStatus status);
    }

    /**
     * Carries the setup-needed flag as the argument of success.
     */
    interface SetupNeededResponseListener {
        void success(boolean setupNeeded);
        void failure();
    }

    interface GetSettingsResponseListener {
        void settingsResponse(MowerSettings settings);
        void failure();
    }

    interface GetGeofenceResponseListener {
        void success(GeofenceStatus geofenceStatus);

        void failure();
    }

    interface GetMessagesListener {
        void success(List<MowerMessage> messageList);
        void failure();
    }

    /**
     * Setting and reading the automatic update check use separate listeners; only the getter's
     * success carries the flag.
     */
    interface SetFotaAutoUpdateResponseListener {
        void success();
        void failure();
    }

    interface GetFotaAutoUpdateResponseListener {
        void success(boolean autoUpdate);

        void failure();
    }


    interface GetFotaUpdateVersionResponseListener {
        void success(String version);
        void failure();
    }

    interface GetSensorDataListener {
        void success(SensorData sensorData);
        void failure();
    }

    /**
     * Returns the serial number as a long together with the model.
     */
    interface GetDeviceInformationListener {
        void success(long serialNumber, MowerModel mowerModel);
        void failure();
    }

    interface GetMowerTimeListener {
        void success(Calendar time);
        void failure();
    }

    interface GetCuttingHeightListener {
        void success(int height);
        void failure();
    }

    /**
     * Schedules and statistics each arrive as a whole list in one callback.
     */
    interface GetScheduleResponseListener {
        void success(List<CuttingTask> scheduleList);
        void failure();
    }

    interface GetStatisticsResponseListener {
        void success(List<Statistic> statisticsList);
        void failure();
    }

    interface GetTestStateListener {
        void success(MowerTestState mowerTestState);
        void failure();
    }

    interface GetTestFollowOutDistanceListener {
        void success(int distance);
        void failure();
    }

    interface GetSoftwareVersionListener {
        void success(String version);
        void failure();
    }

    /**
     * Same success and failure shape as ResponseListener, but a separate type, as are the
     * create-mission and rename-mission listeners below.
     */
    interface SetAreaCuttingHeightListener {
        void success();
        void failure();
    }

    interface GetAreaSettingsListener {
        void success(Mission mission);
        void failure();
    }

    interface GetAllMissionsResponseListener {
        void success(List<Mission> mission);
        void failure();
    }

    interface GetAllGeofenceSettingsListener {
        void success(GeofenceSettings geofenceSettings);
        void failure();
    }

    interface GetCSDocEntryPointRequestListener {
        void success(Point point);
        void failure();
    }

    interface CreateMissionForAreaRequestListener {
        void success();
        void failure();
    }

    interface GetMowerLocalPositionListener {
        void success(Position position);
        void failure();
    }

    /**
     * Reading the site map returns its checksum along with the site, while writing it returns only
     * the checksum.
     */
    interface GetSiteMapListener {
        void success(Site site, byte[] checksum);
        void failure();
    }

    interface SetSiteMapListener {
        void success(byte[] checksum);
        void failure();
    }

    /**
     * Uses connected and disconnected in place of success and failure, so this listener has no
     * separate error callback.
     */
    interface GetAmcConnectionStatusListener {
        void connected();
        void disconnected();
    }

    /**
     * The installed position comes back as latitude and longitude doubles.
     */
    interface GetReferenceStationInstalledPositionListener {
        void success(double latitude, double longitude);
        void failure();
    }

    interface GetReferenceStationInfoListener {
        void success(ReferenceStation referenceStationInfo);
        void failure();
    }

    interface GetReferenceStationSignalQualityListener {
        void success(int quality);
        void failure();
    }

    interface RenameMissionRequestListener {
        void success();
        void failure();
    }

    interface GetSitemapChecksumListener {
        void success(byte[] sitemapChecksum);
        void failure();
    }

    /**
     * The setup flag is read with this method and reset with clearInitialSetupRequired.
     */
    void getInitialSetupRequired(SetupNeededResponseListener setupNeededResponseListener);

    void clearInitialSetupRequired(ResponseListener responseListener);

    /**
     * Reading and writing settings both take MowerCapabilities, as do the status, sensor,
     * schedule, statistics, software version, geofence and mission requests below.
     */
    void getSettings(MowerCapabilities capabilities, GetSettingsResponseListener responseListener);

    void setSettings(MowerSettings settings, MowerCapabilities capabilities, ResponseListener responseListener);

    void getFotaUpdateAutoCheck(GetFotaAutoUpdateResponseListener responseListener);

    void setFotaUpdateAutoCheck(boolean autoUpdate, SetFotaAutoUpdateResponseListener responseListener);

    void renameMower(String name, ResponseListener responseListener);

    /**
     * Failures arrive as GetStatusResponseListener.Error values instead of a bare failure call.
     */
    void getStatus(MowerCapabilities capabilities, GetStatusResponseListener responseListener);

    void getMessages(GetMessagesListener responseListener);

    void confirmError(ResponseListener responseListener);

    /**
     * The start, pause, resume and park commands only report success or failure; any duration they
     * take is a plain int.
     */
    void startMainArea(ResponseListener responseListener);

    /**
     * Takes the mission id as a boxed Long, as startMainAreaMissionOverrideTimer does.
     */
    void startSecondaryAreaOnMissionUntilBatteryIsEmpty(Long missionId, ResponseListener responseListener);

    void startSecondaryAreaForever(ResponseListener responseListener);

    void startSecondaryArea(int durationMinutes, ResponseListener responseListener);

    void pause(ResponseListener responseListener);

    void resume(ResponseListener responseListener);

    void parkUntilFurtherNotice(ResponseListener responseListener);

    void parkUntilNextStart(ResponseListener responseListener);

    void parkWithDuration(int durationMinutes, ResponseListener responseListener);

    void startMainAreaOverrideTimer(int minutes, ResponseListener responseListener);

    void startMainAreaMissionOverrideTimer(int durationMinutes, Long id, ResponseListener responseListener);

    void resetBladeUsageTime(ResponseListener responseListener);

    void forgotPin(ResponseListener responseListener);

    void setTimeDate(Calendar time, ResponseListener responseListener);

    void installFirmwareUpdate(ResponseListener responseListener);

    void getSensorData(MowerCapabilities capabilities, GetSensorDataListener responseListener);

    void getDeviceInformation(GetDeviceInformationListener responseListener);

    void getMowerTime(GetMowerTimeListener responseListener);

    void getCuttingHeight(GetCuttingHeightListener responseListener);

    void getSchedule(MowerCapabilities capabilities, GetScheduleResponseListener responseListener);

    void getStatistics(MowerCapabilities capabilities, GetStatisticsResponseListener responseListener);

    void getTestState(GetTestStateListener responseListener);

    void getTestFollowOutDistance(GetTestFollowOutDistanceListener responseListener);

    void getSoftwareVersion(MowerCapabilities capabilities, GetSoftwareVersionListener responseListener);

    void testFollowIn(LoopWire loopWire, ResponseListener responseListener);

    /**
     * Takes the area id as a primitive long, unlike the boxed mission ids used by the start
     * commands.
     */
    void setAreaCuttingHeight(long areaId, int cuttingHeight, SetAreaCuttingHeightListener responseListener);

    void setSchedule(List<CuttingTask> cuttingTasks, ResponseListener responseListener);

    void getGeofenceLocations(GetGeofenceResponseListener responseListener);

    void getGeofenceSettings(MowerCapabilities capabilities, GetAllGeofenceSettingsListener responseListener);

    void getMissions(MowerCapabilities capabilities, GetAllMissionsResponseListener responseListener);

    void deleteMission(MowerCapabilities capabilities, Mission mission, ResponseListener responseListener);

    void getCSDockEntryPoint(GetCSDocEntryPointRequestListener responseListener);

    void getMowerLocalPosition(MowerDimensionCoordinateType type, GetMowerLocalPositionListener responseListener);

    /**
     * The area outline is passed as one string, together with the area name and mission type.
     */
    void createMissionForArea(String areaName, Mission.MissionType missionType, String polygonString, CreateMissionForAreaRequestListener responseListener);

    /**
     * setSiteMapChecksum can also write a checksum on its own, and getSiteMapChecksum reads it
     * back without the site.
     */
    void setSiteMap(Site site, SetSiteMapListener responseListener);

    void getSiteMap(GetSiteMapListener responseListener);

    void getAmcConnectionStatus(GetAmcConnectionStatusListener responseListener);

    void getReferenceStationSignalQuality(GetReferenceStationSignalQualityListener responseListener);

    void renameMission(long id, String name, RenameMissionRequestListener responseListener);

    void pairWithChargingStation(ResponseListener responseListener);

    void getInstalledReferenceStation(GetReferenceStationInfoListener responseListener);

    void setSiteMapChecksum(byte[] checksum, ResponseListener responseListener);

    void  getReferenceStationInstalledPosition(GetReferenceStationInstalledPositionListener responseListener);

    void getSiteMapChecksum(GetSitemapChecksumListener responseListener);
}
