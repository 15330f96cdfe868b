/*
 * Bridges the app's mower operations to backend web requests for one selected mower, and keeps a
 * client-side "pending" state while control commands take effect. Each operation creates a request
 * object, passes it the mower or its id, and turns the request's callbacks into calls on the
 * caller's listener, some of them posted through the shared BaseRequest handler. Control commands
 * put the mower into pending mode before sending, using static fields shared by every instance.
 * Later status and mower-list fetches show the pending state until the fetched status reports that
 * the command has taken effect, then clear it. setMower must be called before any request method,
 * since they read the mower field.
 */
package com.ralravo.dss.amc.data.backend;

import android.content.Intent;
import android.util.Log;

import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;
import com.ralravo.dss.amc.app.helpers.ChecksumHelper;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.AutomowerUtils;
import com.ralravo.dss.amc.blelib.domain.mower.LoopWire;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.Statistic;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.blelib.domain.site.SiteSvg;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.backend.epos.GetInstalledReferenceStationRequest;
import com.ralravo.dss.amc.data.backend.epos.GetMissionsRequest;
import com.ralravo.dss.amc.data.backend.epos.GetSiteMapRequest;
import com.ralravo.dss.amc.data.backend.epos.SetCuttingHeightRequest;
import com.ralravo.dss.amc.data.backend.mower.ConfirmErrorRequest;
import com.ralravo.dss.amc.data.backend.mower.ControlMowerRequest;
import com.ralravo.dss.amc.data.backend.mower.ForgotPinRequest;
import com.ralravo.dss.amc.data.backend.mower.GetMowerRequest;
import com.ralravo.dss.amc.data.backend.mower.GetMowerSettingsRequest;
import com.ralravo.dss.amc.data.backend.mower.GetMowerStatisticsRequest;
import com.ralravo.dss.amc.data.backend.mower.GetMowerStatusRequest;
import com.ralravo.dss.amc.data.backend.mower.GetMowersRequest;
import com.ralravo.dss.amc.data.backend.mower.InstallFirmwareUpdateRequest;
import com.ralravo.dss.amc.data.backend.mower.RenameMowerRequest;
import com.ralravo.dss.amc.data.backend.mower.ResetBladeUsageTimeRequest;
import com.ralravo.dss.amc.data.backend.mower.SetMowerSettingsRequest;
import com.ralravo.dss.amc.data.backend.mower.SetMowerTimerSettingsRequest;
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Works on the single mower given through setMower; to talk to another mower the field must be
 * replaced, but the pending-mode fields below are static and are not reset by that.
 */
public class BackendInterface implements MowerInterface {

    private static final String TAG = "BackendInterface";

    /**
     * The mower every request targets, usually through its id; left null until setMower, so
     * calling a request method first throws a NullPointerException.
     */
    private Mower mower;
    /**
     * Status captured just before a control command, used by shouldExitPendingMode as the baseline
     * to compare fresh statuses against; set and cleared together with pendingMowerId.
     */
    private static MowerStatus statusBeforePendingMode;
    /**
     * Id of the one mower currently in pending mode, or null when none is; because the field is
     * static, entering pending mode for a second mower replaces the first.
     */
    private static String pendingMowerId;
    /**
     * Wall-clock milliseconds when pending mode was entered, passed to shouldExitPendingMode; 0
     * when no mower is pending.
     */
    private static long enterPendingModeTime;

    /**
     * Must be called before any request method; it does not touch the pending-mode fields, which
     * belong to whichever mower last sent a control command.
     */
    public void setMower(Mower mower) {
        this.mower = mower;
    }

    /**
     * Records the mower id, a snapshot of its status and the current time, then marks the live
     * status as pending and broadcasts an update so the UI shows the pending state before the
     * backend replies.
     */
    private void enterPendingMode() {
        pendingMowerId = this.mower.getId();
        // Taken before the state is overwritten below, so the baseline holds the status as it was
        // before the command.
        statusBeforePendingMode = this.mower.getStatus().getCopy();
        enterPendingModeTime = new Date().getTime();

        this.mower.getStatus().setState(MowerState.pending);

        // An implicit broadcast carrying no extras; receivers must re-read the mower's status
        // themselves.
        Intent intent = new Intent("MOWER_STATUS_UPDATED");
        ApplicationEx.getAppContext().sendBroadcast(intent);
    }

    /**
     * Clears all three pending fields together, keeping the rule that pendingMowerId and
     * statusBeforePendingMode are either both set or both null; called on a failed command or when
     * a fetched status shows the command took effect.
     */
    private static void exitPendingMode() {
        pendingMowerId = null;
        statusBeforePendingMode = null;
        enterPendingModeTime = 0;
    }

    @Override
    public void createMissionForArea(String s, Mission.MissionType missionType, String s1, CreateMissionForAreaRequestListener createMissionForAreaRequestListener) {

    }

    @Override
    public void clearInitialSetupRequired(ResponseListener responseListener) {

    }

    @Override
    public void deleteMission(MowerCapabilities mowerCapabilities, Mission mission, ResponseListener responseListener) {

    }

    @Override
    public void getAmcConnectionStatus(GetAmcConnectionStatusListener getAmcConnectionStatusListener) {

    }

    @Override
    public void getCSDockEntryPoint(GetCSDocEntryPointRequestListener getCSDocEntryPointRequestListener) {

    }

    @Override
    public void getDeviceInformation(GetDeviceInformationListener getDeviceInformationListener) {

    }

    @Override
    public void getGeofenceSettings(MowerCapabilities mowerCapabilities, GetAllGeofenceSettingsListener getAllGeofenceSettingsListener) {

    }

    @Override
    public void getInitialSetupRequired(SetupNeededResponseListener setupNeededResponseListener) {

    }

    @Override
    public void getMessages(GetMessagesListener getMessagesListener) {

    }

    @Override
    public void getMowerLocalPosition(MowerDimensionCoordinateType mowerDimensionCoordinateType, GetMowerLocalPositionListener getMowerLocalPositionListener) {

    }

    @Override
    public void getMowerTime(GetMowerTimeListener getMowerTimeListener) {

    }

    @Override
    public void getReferenceStationInstalledPosition(GetReferenceStationInstalledPositionListener getReferenceStationInstalledPositionListener) {

    }

    @Override
    public void getReferenceStationSignalQuality(GetReferenceStationSignalQualityListener getReferenceStationSignalQualityListener) {

    }

    @Override
    public void getSensorData(MowerCapabilities mowerCapabilities, GetSensorDataListener getSensorDataListener) {

    }

    @Override
    public void getSiteMapChecksum(GetSitemapChecksumListener getSitemapChecksumListener) {

    }

    @Override
    public void getTestFollowOutDistance(GetTestFollowOutDistanceListener getTestFollowOutDistanceListener) {

    }

    @Override
    public void getTestState(GetTestStateListener getTestStateListener) {

    }

    @Override
    public void pairWithChargingStation(ResponseListener responseListener) {

    }

    @Override
    public void renameMission(long l, String s, RenameMissionRequestListener renameMissionRequestListener) {

    }

    @Override
    public void resume(ResponseListener responseListener) {

    }

    @Override
    public void setSiteMap(Site site, SetSiteMapListener setSiteMapListener) {

    }

    @Override
    public void setSiteMapChecksum(byte[] bytes, ResponseListener responseListener) {

    }

    @Override
    public void setTimeDate(Calendar calendar, ResponseListener responseListener) {

    }

    @Override
    public void startSecondaryArea(int i, ResponseListener responseListener) {

    }

    @Override
    public void startSecondaryAreaForever(ResponseListener responseListener) {

    }

    @Override
    public void startSecondaryAreaOnMissionUntilBatteryIsEmpty(Long aLong, ResponseListener responseListener) {

    }

    @Override
    public void testFollowIn(LoopWire loopWire, ResponseListener responseListener) {

    }

    /**
     * Fetches the current status and, if this mower is the pending one, either ends pending mode
     * or forces the fetched status to pending before handing it to the listener. The capabilities
     * argument is not used.
     */
    @Override
    public void getStatus(MowerCapabilities mowerCapabilities, final GetStatusResponseListener listener) {
        GetMowerStatusRequest getMowerStatusRequest = new GetMowerStatusRequest();
        getMowerStatusRequest.getStatus(mower, new GetMowerStatusRequest.GetMowerStatusRequestListener() {
            @Override
            public void onGetStatusFinished(final MowerStatus status) {
                // Success is posted to the BaseRequest handler, so the pending check and the
                // listener call run on that handler's thread, in order with other posted
                // callbacks.
                BaseRequest.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Both checks are needed: another mower may be the pending one, and
                        // statusBeforePendingMode is null when nothing is pending.
                        if(statusBeforePendingMode != null && mower.getId().equals(pendingMowerId)) {
                            // If the fresh status shows the command took effect, pending mode ends
                            // and the real status passes through; otherwise the fresh status is
                            // overwritten to pending so the UI keeps waiting.
                            if(status.shouldExitPendingMode(enterPendingModeTime, statusBeforePendingMode)) {
                                exitPendingMode();
                            } else {
                                status.setState(MowerState.pending);
                            }
                        }
                        listener.statusResponse(status);
                    }
                });
            }

            @Override
            public void onGetStatusFailed(GetMowerStatusRequest.GetMowerStatusError err) {
                // Only PairingNotFound is kept as its own case; every other request error becomes
                // Unknown. Unlike success, failure is reported directly from the request callback,
                // not through the handler.
                if (err == GetMowerStatusRequest.GetMowerStatusError.PairingNotFound) {
                    listener.failure(GetStatusResponseListener.Error.PairingNotFound);
                } else {
                    listener.failure(GetStatusResponseListener.Error.Unknown);
                }
            }
        });
    }

    /**
     * Reuses the status request but hands back only the geofence part; no pending-mode check is
     * done here, so pending mode neither starts nor ends through this call.
     */
    @Override
    public void getGeofenceLocations(final GetGeofenceResponseListener listener) {
        GetMowerStatusRequest getMowerStatusRequest = new GetMowerStatusRequest();
        getMowerStatusRequest.getStatus(mower, new GetMowerStatusRequest.GetMowerStatusRequestListener() {
            @Override
            public void onGetStatusFinished(final MowerStatus status) {
                BaseRequest.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.success(status.getGeofenceStatus());
                    }
                });
            }

            @Override
            public void onGetStatusFailed(GetMowerStatusRequest.GetMowerStatusError err) {
                listener.failure();
            }
        });
    }

    /**
     * Reads the mower's settings from the backend; both outcomes are posted to the BaseRequest
     * handler, so callers always get their callback on that thread. The capabilities argument is
     * not read, which is why getCuttingHeight and getFotaUpdateAutoCheck can pass null.
     */
    @Override
    public void getSettings(MowerCapabilities mowerCapabilities, final GetSettingsResponseListener listener) {
        GetMowerSettingsRequest getMowerSettingsRequest = new GetMowerSettingsRequest();
        getMowerSettingsRequest.getSettings(mower, new GetMowerSettingsRequest.GetMowerSettingsRequestListener() {
            @Override
            public void onGetSettingsFinished(final MowerSettings mowerSettings) {
                BaseRequest.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.settingsResponse(mowerSettings);
                    }
                });
            }

            @Override
            public void onGetSettingsFailed() {
                Log.e(TAG, "onGetSettingsFailed");

                // Failure goes through the same handler as success so listeners get both outcomes
                // on one thread.
                BaseRequest.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.failure();

                    }
                });

            }
        });
    }

    /**
     * Sends the given settings for this mower; the listener is called straight from the request
     * callback, with no handler post, and the cached mower settings are not updated here.
     */
    @Override
    public void setSettings(MowerSettings mowerSettings, MowerCapabilities mowerCapabilities, final ResponseListener listener) {
        SetMowerSettingsRequest setMowerSettingsRequest = new SetMowerSettingsRequest();
        setMowerSettingsRequest.setSettings(mower, mowerSettings, new SetMowerSettingsRequest.SetMowerSettingsRequestListener() {
            @Override
            public void onSetSettingsFinished() {
                listener.success();
            }

            @Override
            public void onSetSettingsFailed() {
                listener.failure();
            }
        });
    }

    /**
     * Pattern shared by the control commands below: enter pending mode first, send the command,
     * and on failure leave pending mode so the UI drops back to the real status. On success
     * pending mode is left in place and is ended later by getStatus or getMowers.
     */
    @Override
    public void startMainArea(final ResponseListener listener) {
        // Done before the request so the broadcast and pending state appear immediately, not after
        // the network round trip.
        enterPendingMode();

        ControlMowerRequest controlMowerRequest = new ControlMowerRequest();
        controlMowerRequest.startMainArea(mower.getId(), new ControlMowerRequest.ControlMowerRequestListener() {
            @Override
            public void onSendCommandFinished() {
                listener.success();
            }

            @Override
            public void onSendCommandFailed() {
                // Must run before the listener so that a status refresh started from the failure
                // callback sees the real state instead of pending.
                exitPendingMode();
                listener.failure();
            }
        });
    }

    /**
     * Same pending-mode flow as startMainArea; the override value i is forwarded unchanged to the
     * request.
     */
    @Override
    public void startMainAreaOverrideTimer(int i, final ResponseListener listener) {
        enterPendingMode();

        ControlMowerRequest controlMowerRequest = new ControlMowerRequest();
        controlMowerRequest.startMainAreaOverrideTimer(mower.getId(), i, new ControlMowerRequest.ControlMowerRequestListener() {
            @Override
            public void onSendCommandFinished() {
                listener.success();
            }

            @Override
            public void onSendCommandFailed() {
                exitPendingMode();
                listener.failure();
            }
        });
    }

    /**
     * Sends the mission start without entering pending mode, so status fetches keep showing the
     * mower's reported state. Note the request takes missionId before time, the reverse of this
     * method's parameter order.
     */
    @Override
    public void startMainAreaMissionOverrideTimer(int time, Long missionId, final ResponseListener listener) {
        ControlMowerRequest controlMowerRequest = new ControlMowerRequest();
        controlMowerRequest.startMainAreaMissionOverrideTimer(mower.getId(), missionId, time, new ControlMowerRequest.ControlMowerRequestListener() {
            @Override
            public void onSendCommandFinished() {
                listener.success();
            }

            @Override
            public void onSendCommandFailed() {
                listener.failure();
            }
        });
    }

    /**
     * Same pending-mode flow as startMainArea, sending a pause command.
     */
    @Override
    public void pause(final ResponseListener listener) {
        enterPendingMode();

        ControlMowerRequest controlMowerRequest = new ControlMowerRequest();
        controlMowerRequest.pause(mower.getId(), new ControlMowerRequest.ControlMowerRequestListener() {
            @Override
            public void onSendCommandFinished() {
                listener.success();
            }

            @Override
            public void onSendCommandFailed() {
                exitPendingMode();
                listener.failure();
            }
        });
    }

    /**
     * Same pending-mode flow as startMainArea, parking until the next scheduled start.
     */
    @Override
    public void parkUntilNextStart(final ResponseListener listener) {
        enterPendingMode();
        ControlMowerRequest controlMowerRequest = new ControlMowerRequest();
        controlMowerRequest.parkUntilNextStart(mower.getId(), new ControlMowerRequest.ControlMowerRequestListener() {
            @Override
            public void onSendCommandFinished() {
                listener.success();
            }

            @Override
            public void onSendCommandFailed() {
                exitPendingMode();
                listener.failure();
            }
        });
    }

    /**
     * Same pending-mode flow; the duration i is forwarded unchanged to the request.
     */
    @Override
    public void parkWithDuration(int i, final ResponseListener listener) {
        enterPendingMode();

        ControlMowerRequest controlMowerRequest = new ControlMowerRequest();
        controlMowerRequest.parkWithDuration(mower.getId(), i, new ControlMowerRequest.ControlMowerRequestListener() {
            @Override
            public void onSendCommandFinished() {
                listener.success();
            }

            @Override
            public void onSendCommandFailed() {
                exitPendingMode();
                listener.failure();
            }
        });
    }

    /**
     * Same pending-mode flow, parking with no end time.
     */
    @Override
    public void parkUntilFurtherNotice(final ResponseListener listener) {
        enterPendingMode();

        ControlMowerRequest controlMowerRequest = new ControlMowerRequest();
        controlMowerRequest.parkUntilFurtherNotice(mower.getId(), new ControlMowerRequest.ControlMowerRequestListener() {
            @Override
            public void onSendCommandFinished() {
                listener.success();
            }

            @Override
            public void onSendCommandFailed() {
                exitPendingMode();
                listener.failure();
            }
        });
    }

    /**
     * Treated like a control command: pending mode starts before the request, which takes the
     * whole mower object rather than its id, and ends only on failure.
     */
    @Override
    public void confirmError(final ResponseListener listener) {
        enterPendingMode();

        ConfirmErrorRequest confirmErrorRequest = new ConfirmErrorRequest();
        confirmErrorRequest.confirmError(mower, new ConfirmErrorRequest.ConfirmErrorRequestListener() {
            @Override
            public void onConfirmErrorFinished() {
                listener.success();
            }

            @Override
            public void onConfirmErrorFailed() {
                exitPendingMode();
                listener.failure();
            }
        });
    }

    /**
     * Renames through the backend by mower id; the local mower object is not renamed here.
     */
    @Override
    public void renameMower(String name, final ResponseListener listener) {
        RenameMowerRequest renameMowerRequest = new RenameMowerRequest();
        renameMowerRequest.renameMower(mower.getId(), name, new RenameMowerRequest.RenameMowerRequestListener() {
            @Override
            public void onRenameMowerFinished() {
                listener.success();
            }

            @Override
            public void onRenameMowerFailed() {
                listener.failure();
            }
        });
    }

    /**
     * Reads the timer schedule through the settings request; like getSettings, both outcomes are
     * posted to the BaseRequest handler. The capabilities argument is not read.
     */
    @Override
    public void getSchedule(MowerCapabilities mowerCapabilities, final GetScheduleResponseListener listener) {
        GetMowerSettingsRequest getMowerSettingsRequest = new GetMowerSettingsRequest();
        getMowerSettingsRequest.getTimerSettings(mower, new GetMowerSettingsRequest.GetTimerSettingsRequestListener() {
            @Override
            public void onGetTimersFinished(final List<CuttingTask> timers) {
                BaseRequest.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.success(timers);
                    }
                });
            }

            @Override
            public void onGetTimersFailed() {
                Log.e(TAG, "onGetTimersFailed");

                BaseRequest.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.failure();

                    }
                });


            }
        });
    }

    /**
     * Sends the list of cutting tasks for this mower; the listener is called straight from the
     * request callback.
     */
    @Override
    public void setSchedule(List<CuttingTask> list, final ResponseListener listener) {
        SetMowerTimerSettingsRequest setMowerTimerSettingsRequest = new SetMowerTimerSettingsRequest();
        setMowerTimerSettingsRequest.setTimerSettings(mower, list, new SetMowerTimerSettingsRequest.SetMowerTimerSettingsRequestListener() {
            @Override
            public void onSetTimerSettingsFinished() {
                listener.success();
            }

            @Override
            public void onSetTimerSettingsFailed() {
                listener.failure();
            }
        });
    }

    /**
     * Passes the request's raw List through unchanged; its element type is not checked here.
     */
    @Override
    public void getMissions(MowerCapabilities mowerCapabilities, final GetAllMissionsResponseListener listener) {
        GetMissionsRequest getMissionRequest = new GetMissionsRequest();
        getMissionRequest.getMissionsForMower(mower.getId(), new GetMissionsRequest.GetMissionsRequestListener() {
            @Override
            public void success(List result) {
                listener.success(result);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Fetches the whole mower record from the backend only to read its software version; the
     * fetched mower does not replace the mower field.
     */
    @Override
    public void getSoftwareVersion(MowerCapabilities mowerCapabilities, final GetSoftwareVersionListener listener) {
        GetMowerRequest getMowerRequest = new GetMowerRequest();
        getMowerRequest.getMower(mower.getId(), new GetMowerRequest.GetMowerRequestListener() {
            @Override
            public void onGetMowerFinished(Mower result) {
                listener.success(result.getSoftwareVersion());
            }

            @Override
            public void onGetMowerFailed(GetMowerRequest.ErrorType errorType) {
                listener.failure();
            }
        });
    }

    /**
     * Triggers the backend's forgot-PIN action for this mower id and relays only success or
     * failure.
     */
    @Override
    public void forgotPin(final ResponseListener listener) {
        ForgotPinRequest forgotPinRequest = new ForgotPinRequest();
        forgotPinRequest.forgotPinRequest(mower.getId(), new ForgotPinRequest.ForgotPinRequestListener() {
            @Override
            public void onForgotPinSuccess() {
                listener.success();
            }

            @Override
            public void onForgotPinFailure() {
                listener.failure();
            }
        });
    }

    /**
     * Statistics are relayed directly from the request callback, without a handler post.
     */
    @Override
    public void getStatistics(MowerCapabilities mowerCapabilities, final GetStatisticsResponseListener listener) {
        GetMowerStatisticsRequest getMowerStatisticsRequest = new GetMowerStatisticsRequest();
        getMowerStatisticsRequest.getStatistics(mower, new GetMowerStatisticsRequest.GetMowerStatisticsRequestListener() {
            @Override
            public void onGetStatisticsFinished(List<Statistic> statistics) {
                listener.success(statistics);
            }

            @Override
            public void onGetStatisticsFailed() {
                listener.failure();
            }
        });
    }

    /**
     * Sends the blade usage reset for the whole mower object; the result is relayed without a
     * handler post.
     */
    @Override
    public void resetBladeUsageTime(final ResponseListener listener) {
        ResetBladeUsageTimeRequest resetBladeUsageTimeRequest = new ResetBladeUsageTimeRequest();
        resetBladeUsageTimeRequest.resetBladeUsageTime(mower, new ResetBladeUsageTimeRequest.ResetBladeUsageTimeRequestListener() {
            @Override
            public void onResetUsageTimeFinished() {
                listener.success();
            }

            @Override
            public void onResetUsageTimeFailed() {
                listener.failure();
            }
        });
    }

    /**
     * Built on getSettings, so the cutting height arrives on the BaseRequest handler thread; null
     * capabilities is fine because getSettings ignores that argument.
     */
    @Override
    public void getCuttingHeight(final GetCuttingHeightListener listener) {
        getSettings(null, new GetSettingsResponseListener() {
            @Override
            public void settingsResponse(MowerSettings mowerSettings) {
                listener.success(mowerSettings.getCuttingHeight());
            }

            @Override
            public void failure() {
                listener.failure();
            }
        });
    }

    /**
     * Changes only the FOTA auto-check flag: starts from the cached settings, flips the flag, and
     * sends the whole settings object back through setSettings.
     */
    @Override
    public void setFotaUpdateAutoCheck(boolean autoCheckOn, final SetFotaAutoUpdateResponseListener listener) {
        // Built from the cached settings, so the request carries whatever the mower object last
        // held; fields changed on the mower since the last fetch are not in it.
        final MowerSettings newSettings = new MowerSettings(mower.getSettings());
        newSettings.getFotaSettingData().setFotaAutoCheckEnabled(autoCheckOn);

        setSettings(newSettings, mower.getCapabilities(), new ResponseListener() {
            @Override
            public void success() {
                // The cache is replaced only after the backend accepts the change, so a failure
                // leaves the local settings untouched.
                mower.setSettings(newSettings);
                listener.success();
            }

            @Override
            public void failure() {
                listener.failure();
            }
        });
    }

    /**
     * Refreshes the full settings from the backend and, as a side effect, stores them on the mower
     * before reporting the flag.
     */
    @Override
    public void getFotaUpdateAutoCheck(final GetFotaAutoUpdateResponseListener listener) {
        getSettings(null, new GetSettingsResponseListener() {
            @Override
            public void settingsResponse(MowerSettings mowerSettings) {
                mower.setSettings(mowerSettings);
                listener.success(mowerSettings.getFotaSettingData().isFotaAutoCheckEnabled());
            }

            @Override
            public void failure() {
                listener.failure();
            }
        });
    }

    @Override
    public void installFirmwareUpdate(final ResponseListener listener) {
        InstallFirmwareUpdateRequest installFirmwareUpdateRequest = new InstallFirmwareUpdateRequest();
        installFirmwareUpdateRequest.installFirmwareUpdate(mower.getId(), new InstallFirmwareUpdateRequest.InstallFirmwareUpdateRequestListener() {
            @Override
            public void onSendFotaUpdateRequestSuccess() {
                listener.success();
            }

            @Override
            public void onSendFotaUpdateRequestFailure() {
                listener.failure();
            }
        });
    }

    /**
     * Downloads the site map as an SVG string and returns both the parsed Site and an MD5 checksum
     * of the raw text.
     */
    @Override
    public void getSiteMap(final GetSiteMapListener listener) {
        GetSiteMapRequest getSiteMapRequest = new GetSiteMapRequest();
        getSiteMapRequest.getSiteMap(mower.getId(), new GetSiteMapRequest.GetSiteMapRequestListener() {
            @Override
            public void success(String svg) {
                // The checksum is taken over the UTF-8 bytes of the unparsed SVG, so it reflects
                // the exact text received rather than anything rebuilt from the Site.
                byte[] checkSum = ChecksumHelper.getMD5Checksum(AutomowerUtils.getUTF8ByteFromString(svg));
                Site site = SiteSvg.loadFromString(svg);

                listener.success(site, checkSum);
            }

            @Override
            public void error() {
                Log.e(TAG, "Failed reading siteMap from BE");
                listener.failure();
            }
        });
    }

    /**
     * Relays the backend's reference-station info for this mower; failures are logged before the
     * listener is told.
     */
    @Override
    public void getInstalledReferenceStation(final GetReferenceStationInfoListener listener) {
        GetInstalledReferenceStationRequest getInstalledReferenceStationRequest = new GetInstalledReferenceStationRequest();
        getInstalledReferenceStationRequest.getInstalledReferenceStation(mower.getId(), new GetInstalledReferenceStationRequest.GetInstalledReferenceStationListener() {
            @Override
            public void success(ReferenceStation referenceStation) {
                listener.success(referenceStation);
            }

            @Override
            public void error() {
                Log.e(TAG, "Failed reading reference station info from BE");
                listener.failure();
            }
        });
    }

    /**
     * Sets the cutting height for one area, sent to the backend as a mission index; both outcomes
     * are logged at debug level and relayed without a handler post.
     */
    @Override
    public void setAreaCuttingHeight(long areaIndex, int cuttingHeight, final SetAreaCuttingHeightListener listener) {
        SetCuttingHeightRequest request = new SetCuttingHeightRequest();
        request.setCuttingHeightForMission(mower.getId(),
                areaIndex,
                cuttingHeight,
                new SetCuttingHeightRequest.SetCuttingHeightRequestListener() {
                    @Override
                    public void success() {
                        Log.d(TAG, " Cutting Height Update Success");
                        listener.success();
                    }

                    @Override
                    public void error() {
                        Log.d(TAG, " Cutting Height Update FAILURE");
                        listener.failure();
                    }
                }
        );


    }

    /**
     * Not part of MowerInterface: fetches every mower from the backend and applies the same
     * pending-mode check as getStatus to the one whose id matches pendingMowerId before passing
     * the list on.
     */
    public void getMowers(final GetMowersRequest.GetMowersRequestListener listener) {
        GetMowersRequest getMowersRequest = new GetMowersRequest();
        getMowersRequest.getMowers(new GetMowersRequest.GetMowersRequestListener() {
            @Override
            public void onGetMowersFinished(List<Mower> mowers) {
                // statusBeforePendingMode is not null-checked here because it is always set and
                // cleared together with pendingMowerId.
                if(pendingMowerId != null) {

                    for (Mower m : mowers) {
                        if(m.getId().equals(pendingMowerId)) {
                            if(m.getStatus().shouldExitPendingMode(enterPendingModeTime, statusBeforePendingMode)) {
                                exitPendingMode();
                            } else {
                                m.getStatus().setState(MowerState.pending);
                            }
                            // Ids are matched against one pending id, so the scan stops at the
                            // first match; if no mower matches, pending mode stays as it was.
                            break;
                        }
                    }
                }

                // The same list is passed on, with the pending mower's status possibly set to
                // pending in place; this runs on the request's callback thread, not the handler.
                listener.onGetMowersFinished(mowers);
            }

            @Override
            public void onGetMowersFailed(GetMowersRequest.GetMowersError err) {
                listener.onGetMowersFailed(err);
            }
        });
    }
}
