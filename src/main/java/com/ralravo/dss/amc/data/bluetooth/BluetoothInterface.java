/*
 * Turns the app's mower operations into batches of Bluetooth protocol requests and turns the
 * answers into domain objects passed to listener callbacks. Most methods build their requests,
 * hand them to getMower().send addressed to getMainNode(), and read each request's getResponse()
 * only inside the success callback, once the whole batch has come back. Capability flags decide
 * which requests join a batch, and success handlers repeat the same checks so that no unsent
 * request is read. Multi-step operations chain further sends from inside callbacks. Pairing,
 * installation, undocking and scanning wait for mower events instead of a direct reply. The class
 * keeps no mutable fields, so values shared between steps live in final locals captured by the
 * anonymous callbacks.
 */
package com.ralravo.dss.amc.data.bluetooth;

import android.util.Log;

import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;
import com.ralravo.dss.amc.app.helpers.ChecksumHelper;
import com.ralravo.dss.amc.app.util.StringUtils;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.AutomowerUtils;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.ResultCode;
import com.ralravo.dss.amc.blelib.domain.mower.AmcConnectionStatus;
import com.ralravo.dss.amc.blelib.domain.mower.LoopWire;
import com.ralravo.dss.amc.blelib.domain.mower.MowerActivity;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerMessage;
import com.ralravo.dss.amc.blelib.domain.mower.MowerPlatform;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.AreaSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GeofenceSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GuideSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MissionTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.SystematicMission;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.ActivityStatisticData;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.Statistic;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.StatisticHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus;
import com.ralravo.dss.amc.blelib.domain.mower.OverrideStatus;
import com.ralravo.dss.amc.blelib.domain.site.ChargingStation;
import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.ralravo.dss.amc.blelib.domain.site.Position;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.blelib.domain.site.SiteSvg;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.MowerSecurityInterface;
import com.ralravo.dss.amc.data.TimeHelper;
import com.ralravo.dss.amc.domain.model.awd.SensorData;
import com.ralravo.dss.amc.domain.model.p3.DockingState;
import com.ralravo.dss.amc.domain.model.p3.DriverDirectives;
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;
import com.ralravo.dss.hcp.automowercommands.AngleSensorCommands;
import com.ralravo.dss.hcp.automowercommands.AuthenticationCommands;
import com.ralravo.dss.hcp.automowercommands.AutomowerConnectCommands;
import com.ralravo.dss.hcp.automowercommands.AutotimerCommands;
import com.ralravo.dss.hcp.automowercommands.BatteryCommands;
import com.ralravo.dss.hcp.automowercommands.CalendarCommands;
import com.ralravo.dss.hcp.automowercommands.ChargingStationCommands;
import com.ralravo.dss.hcp.automowercommands.CollisionCommands;
import com.ralravo.dss.hcp.automowercommands.CuttingHeightCommands;
import com.ralravo.dss.hcp.automowercommands.DrivingSettingsCommands;
import com.ralravo.dss.hcp.automowercommands.FollowWireCommands;
import com.ralravo.dss.hcp.automowercommands.FotaCommands;
import com.ralravo.dss.hcp.automowercommands.FrostSensorCommands;
import com.ralravo.dss.hcp.automowercommands.GeoFenceCommands;
import com.ralravo.dss.hcp.automowercommands.GpsNavigationCommands;
import com.ralravo.dss.hcp.automowercommands.HeadlightsCommands;
import com.ralravo.dss.hcp.automowercommands.LeaveChargingStationCommands;
import com.ralravo.dss.hcp.automowercommands.LiftSensorCommands;
import com.ralravo.dss.hcp.automowercommands.LocalPositionCommands;
import com.ralravo.dss.hcp.automowercommands.LoopSystemCommands;
import com.ralravo.dss.hcp.automowercommands.MessagesCommands;
import com.ralravo.dss.hcp.automowercommands.MissionsCommands;
import com.ralravo.dss.hcp.automowercommands.MowerAppCommands;
import com.ralravo.dss.hcp.automowercommands.OrientationCommands;
import com.ralravo.dss.hcp.automowercommands.PlannerCommands;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes;
import com.ralravo.dss.hcp.automowercommands.ReferenceStationCommands;
import com.ralravo.dss.hcp.automowercommands.RemoteDriverCommands;
import com.ralravo.dss.hcp.automowercommands.SearchChargingStationCommands;
import com.ralravo.dss.hcp.automowercommands.SiteMapCommands;
import com.ralravo.dss.hcp.automowercommands.SpotCuttingCommands;
import com.ralravo.dss.hcp.automowercommands.StatisticsCommands;
import com.ralravo.dss.hcp.automowercommands.SystemCommands;
import com.ralravo.dss.hcp.automowercommands.SystematicMissionsCommands;
import com.ralravo.dss.hcp.automowercommands.TheftProtectionCommands;
import com.ralravo.dss.hcp.automowercommands.UltrasonicCommands;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves both MowerInterface and MowerSecurityInterface over one send path. Each call creates
 * fresh request objects and reads them back from its own callbacks, so calls share nothing but the
 * constants below.
 */
public class BluetoothInterface implements MowerInterface, MowerSecurityInterface {
    private static final String TAG = "BluetoothInterface";
    /**
     * Zero duration passed to the planner override requests by startSecondaryAreaForever and
     * startSecondaryAreaOnMissionUntilBatteryIsEmpty, where the timed start methods pass minutes *
     * 60 instead.
     */
    private static final int OVERRIDE_FOREVER = 0;

    /**
     * Chooses the transport on every call: the mock mower from Data when the demo check passes,
     * otherwise the connection manager's mower. The check runs again each time, so a method that
     * calls getMower() a second time inside a callback re-evaluates it rather than reusing the
     * first answer.
     */
    public BluetoothMowerInterface getMower() {
        BluetoothMowerInterface mower;
        if (isConnectedToDemoMower()) {
            mower = Data.getInstance().getMockBluetoothMower();
        } else {
            mower = Data.getInstance().getConnectionManager().getMower();
        }
        return mower;
    }

    /**
     * Returns the protocol node that requests are addressed to. In demo mode a new MainNode is
     * created on each call. Otherwise the connection manager's mower is cast to AmcMower, so that
     * mower must be an AmcMower or the cast throws ClassCastException.
     */
    public LinkedNode getMainNode() {
        LinkedNode mainNode;
        if (isConnectedToDemoMower()) {
            mainNode = new MainNode();
        } else {
            mainNode = ((AmcMower) Data.getInstance().getConnectionManager().getMower()).getMainNode();
        }
        return mainNode;
    }

    /**
     * True only when the build constant DEMO_MOWER_ENABLED is set and the connected address equals
     * the literal "DEMO:AA:BB:CC". The && short-circuits, so with the constant off the connection
     * manager is never asked for an address here.
     */
    private boolean isConnectedToDemoMower() {
        return Constants.DEMO_MOWER_ENABLED && "DEMO:AA:BB:CC".equals(Data.getInstance().getConnectionManager().getMower().getConnectedAddress());
    }

    /**
     * Reads live status in one batch: ten requests always, plus connection status and signal
     * strength, error confirmability, the theft-protection error and FOTA state and version when
     * the matching capability is present. The success handler tests the same capability flags
     * before reading each conditional response, because a request that was never queued has no
     * response to read. Keep both sets of checks in step when adding a field.
     */
    @Override
    public void getStatus(final MowerCapabilities capabilities, final GetStatusResponseListener listener) {
        final MowerAppCommands.GetActivityRequest getActivityRequest = new MowerAppCommands.GetActivityRequest();
        final MowerAppCommands.GetModeRequest getModeRequest = new MowerAppCommands.GetModeRequest();
        final MowerAppCommands.GetStateRequest getStateRequest = new MowerAppCommands.GetStateRequest();
        final MowerAppCommands.GetErrorRequest getErrorRequest = new MowerAppCommands.GetErrorRequest();
        final MowerAppCommands.IsErrorConfirmableRequest isErrorConfirmableRequest = new MowerAppCommands.IsErrorConfirmableRequest();
        final BatteryCommands.GetBatteryLevelRequest getBatteryLevelRequest = new BatteryCommands.GetBatteryLevelRequest();
        final BatteryCommands.IsChargingRequest isChargingRequest = new BatteryCommands.IsChargingRequest();
        final BatteryCommands.GetRemainingChargingTimeRequest getRemainingChargingTimeRequest = new BatteryCommands.GetRemainingChargingTimeRequest();
        final PlannerCommands.GetOverrideRequest getOverrideRequest = new PlannerCommands.GetOverrideRequest();
        final PlannerCommands.GetRestrictionReasonRequest getRestrictionReasonRequest = new PlannerCommands.GetRestrictionReasonRequest();
        final PlannerCommands.GetNextStartTimeRequest getNextStartTimeRequest = new PlannerCommands.GetNextStartTimeRequest();
        final AutomowerConnectCommands.GetConnectionStatusRequest getConnectionStatusRequest = new AutomowerConnectCommands.GetConnectionStatusRequest();
        final AutomowerConnectCommands.GetSignalStrengthRequest getSignalStrengthRequest = new AutomowerConnectCommands.GetSignalStrengthRequest();
        final TheftProtectionCommands.GetErrorRequest getTheftErrorRequest = new TheftProtectionCommands.GetErrorRequest();
        final FotaCommands.GetStateRequest getFotaStateRequest = new FotaCommands.GetStateRequest();
        final FotaCommands.GetUpdateVersionRequest getFotaVersionRequest = new FotaCommands.GetUpdateVersionRequest();

        // These four are marked optional before any capability check runs, so the flag is set even
        // on requests that are then left out of the batch; only the ones added below are actually
        // sent.
        getConnectionStatusRequest.setOptional();
        getSignalStrengthRequest.setOptional();
        getFotaStateRequest.setOptional();
        getFotaVersionRequest.setOptional();

        // List order is the order handed to send: the ten unconditional requests come first, and
        // the capability-gated ones are appended after them in a fixed sequence.
        List<Request<?>> requests = new ArrayList<>();
        requests.add(getActivityRequest);
        requests.add(getModeRequest);
        requests.add(getStateRequest);
        requests.add(getErrorRequest);
        requests.add(getBatteryLevelRequest);
        requests.add(isChargingRequest);
        requests.add(getRemainingChargingTimeRequest);
        requests.add(getOverrideRequest);
        requests.add(getRestrictionReasonRequest);
        requests.add(getNextStartTimeRequest);
        if (capabilities.hasExtendedBluetoothSettings()) {
            requests.add(getConnectionStatusRequest);
            requests.add(getSignalStrengthRequest);
        }

        if (capabilities.hasErrorConfirmation()) {
            requests.add(isErrorConfirmableRequest);
        }

        if (capabilities.isG4()) {
            requests.add(getTheftErrorRequest);
        }

        if (capabilities.isFotaAvailable()) {
            requests.add(getFotaStateRequest);
            requests.add(getFotaVersionRequest);
        }

        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                MowerStatus status = new MowerStatus();
                // The timestamp is the phone's clock at the moment the batch succeeded, not a time
                // reported by the mower.
                status.setTimestamp(new Date());
                status.setActivity(BluetoothMapping.mapMowerActivity(getActivityRequest.getResponse().getMowerActivity()));
                status.setMode(BluetoothMapping.mapMowerMode(getModeRequest.getResponse().getModeOfOperation()));
                status.setState(BluetoothMapping.mapMowerState(getStateRequest.getResponse().getMowerState()));
                status.setBatteryPercent(getBatteryLevelRequest.getResponse().getBatteryLevel());
                // Next start time is converted from mower time by TimeHelper; it is replaced
                // further down when the mapped activity is charging.
                status.setNextStartTime(TimeHelper.dateFromMowerTime(getNextStartTimeRequest.getResponse().getNextStartTime()));
                status.setRestrictedReason(BluetoothMapping.mapRestrictedReason(getRestrictionReasonRequest.getResponse().getRestrictionReason()));
                status.setLastErrorCode(getErrorRequest.getResponse().getErrorCode());

                // Override details are copied into a separate OverrideStatus: duration as
                // reported, start time converted through calendarFromMowerTime, action mapped by
                // BluetoothMapping.
                OverrideStatus overrideStatus = new OverrideStatus();
                overrideStatus.durationInSeconds = getOverrideRequest.getResponse().getDuration();
                overrideStatus.startTime = TimeHelper.calendarFromMowerTime(getOverrideRequest.getResponse().getStartTime());
                overrideStatus.action = BluetoothMapping.mapOverrideAction(getOverrideRequest.getResponse().getAction());
                status.setOverride(overrideStatus);

                // While charging, next start time becomes now plus the remaining charging time in
                // seconds. For example, a remaining time of 1800 yields a time 30 minutes after
                // the phone's current clock. The long is cast to int before Calendar.add.
                if (status.getActivity() == MowerActivity.charging) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.SECOND, (int) getRemainingChargingTimeRequest.getResponse().getRemainingChargingTime());
                    status.setNextStartTime(calendar.getTime());
                }

                if (capabilities.hasExtendedBluetoothSettings()) {
                    status.setAmcConnectionStatus(BluetoothMapping.mapAmcConnectionStatus(getConnectionStatusRequest.getResponse().getStatus()));
                    status.setAmcSignalStrength(getSignalStrengthRequest.getResponse().getStrength());
                }

                if (capabilities.hasErrorConfirmation()) {
                    status.setConfirmableError(isErrorConfirmableRequest.getResponse().isConfirmable());
                }

                // On G4 a non-zero theft-protection error code overrides both the state, forcing
                // it to error, and the last error code read from the app error request. A zero
                // code leaves both as they were.
                if (capabilities.isG4()) {
                    long errorCode = getTheftErrorRequest.getResponse().getErrorCode();
                    if (errorCode != 0) {
                        status.setState(MowerState.error);
                        status.setLastErrorCode(errorCode);
                    }
                }

                // FOTA state is mapped to the app enum; the update version string is stored as the
                // mower returned it.
                if (capabilities.isFotaAvailable()) {
                    status.setFotaState(BluetoothMapping.mapFotaState(getFotaStateRequest.getResponse().getState()));
                    status.setFirmwareUpdateVersion(getFotaVersionRequest.getResponse().getSwPkgVersion());
                }

                listener.statusResponse(status);
            }

            @Override
            public void error() {
                // Every send failure collapses into Error.Unknown; this method produces no other
                // error value.
                listener.failure(GetStatusResponseListener.Error.Unknown);
            }
        });
    }

    /**
     * Fetches the message log in two round trips: first the count, then one GetMessageRequest per
     * index 0 to count - 1 in a single batch. A count of zero answers with an empty list at once
     * and makes no second send. A failure in either step calls failure() and delivers no partial
     * list.
     */
    @Override
    public void getMessages(final GetMessagesListener listener) {
        final MessagesCommands.GetNumberOfMessagesRequest getNumberOfMessagesRequest = new MessagesCommands.GetNumberOfMessagesRequest();
        getMower().send(getNumberOfMessagesRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final long numberOfMessages = getNumberOfMessagesRequest.getResponse().getNumberOfMessages();
                if (numberOfMessages == 0) {
                    listener.success(new ArrayList<>());
                    return;
                }

                final List<Request<?>> requestList = new ArrayList<>();
                // Indices are 0-based and sent as long, matching the long count, so every index
                // below the count is requested exactly once.
                for (long i = 0; i < numberOfMessages; i++) {
                    MessagesCommands.GetMessageRequest getMessageRequest = new MessagesCommands.GetMessageRequest(i);
                    requestList.add(getMessageRequest);
                }

                getMower().send(requestList, getMainNode(), new BluetoothMowerInterface.SendCallback() {
                    @Override
                    public void success() {
                        List<MowerMessage> messages = new ArrayList<>();

                        // Responses are read back by position, so element i of requestList answers
                        // for message index i. The cast holds because only GetMessageRequest
                        // objects were added.
                        for (int i = 0; i < requestList.size(); i++) {
                            MessagesCommands.GetMessageResponse messageResponse = (MessagesCommands.GetMessageResponse) requestList.get(i).getResponse();

                            // Entries whose code is zero or negative are skipped, so the result
                            // can be shorter than the reported count. For example, count 5 with
                            // codes 12, 0, 7, 0, 3 yields three messages in that order.
                            if (messageResponse.getCode() > 0) {
                                MowerMessage message = new MowerMessage(
                                        TimeHelper.calendarFromMowerTime(messageResponse.getTime()),
                                        BluetoothMapping.mapSeverity(messageResponse.getSeverity()),
                                        messageResponse.getCode()
                                );

                                messages.add(message);
                            }
                        }

                        listener.success(messages);
                    }

                    @Override
                    public void error() {
                        listener.failure();
                    }
                });
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reads every setting the capabilities allow in one batch and assembles a MowerSettings.
     * Request objects for all variants (G4 and older, each of three guides) are created up front,
     * but only those passing the capability checks are queued. The success handler repeats the
     * same checks before reading a response, so when adding a setting keep the two sets of
     * conditions identical or the handler will read a request that was never sent.
     */
    @Override
    public void getSettings(final MowerCapabilities capabilities, final GetSettingsResponseListener listener) {
        final CuttingHeightCommands.GetHeightRequest getCuttingHeightRequest = new CuttingHeightCommands.GetHeightRequest();
        final CuttingHeightCommands.GetDownCuttingEnabledRequest getDownCuttingEnabledRequest = new CuttingHeightCommands.GetDownCuttingEnabledRequest();
        final ChargingStationCommands.GetAllSettingsRequest getAllChargingStationRequest = new ChargingStationCommands.GetAllSettingsRequest();
        final ChargingStationCommands.GetAllSettingsRequestG4 getAllChargingStationRequestG4 = new ChargingStationCommands.GetAllSettingsRequestG4();
        final ChargingStationCommands.GetMowerHouseInstalledRequest getMowerHouseInstalledRequest = new ChargingStationCommands.GetMowerHouseInstalledRequest();
        final AutotimerCommands.GetAllSettingsRequest getAllAutotimerSettingsRequest = new AutotimerCommands.GetAllSettingsRequest();
        final SpotCuttingCommands.GetAllSettingsRequest getAllSpotCuttingSettingsRequest = new SpotCuttingCommands.GetAllSettingsRequest();
        final FrostSensorCommands.GetEnabledRequest getFrostSensorEnabledRequest = new FrostSensorCommands.GetEnabledRequest();
        final UltrasonicCommands.GetEnabledRequest getUltrasonicEnabledRequest = new UltrasonicCommands.GetEnabledRequest();
        final SearchChargingStationCommands.GetDirectSearchChargingStationRangeRequest getChargingStationRangeRequest = new SearchChargingStationCommands.GetDirectSearchChargingStationRangeRequest();
        final CalendarCommands.GetTimeRequest getTimeRequest = new CalendarCommands.GetTimeRequest();
        final SearchChargingStationCommands.GetEnabledRequest getSearchBoundaryEnabledRequest = new SearchChargingStationCommands.GetEnabledRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_BOUNDARY);
        final SearchChargingStationCommands.GetEnabledRequest getSearchGuide1EnabledRequest = new SearchChargingStationCommands.GetEnabledRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_1);
        final SearchChargingStationCommands.GetEnabledRequest getSearchGuide2EnabledRequest = new SearchChargingStationCommands.GetEnabledRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_2);
        final SearchChargingStationCommands.GetEnabledRequest getSearchGuide3EnabledRequest = new SearchChargingStationCommands.GetEnabledRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_3);
        final SearchChargingStationCommands.GetDelayTimeRequest getSearchBoundaryDelayTimeRequest = new SearchChargingStationCommands.GetDelayTimeRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_BOUNDARY);
        final SearchChargingStationCommands.GetDelayTimeRequest getSearchGuide1DelayTimeRequest = new SearchChargingStationCommands.GetDelayTimeRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_1);
        final SearchChargingStationCommands.GetDelayTimeRequest getSearchGuide2DelayTimeRequest = new SearchChargingStationCommands.GetDelayTimeRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_2);
        final SearchChargingStationCommands.GetDelayTimeRequest getSearchGuide3DelayTimeRequest = new SearchChargingStationCommands.GetDelayTimeRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_3);
        final FollowWireCommands.GetBoundaryCorridorRequest getBoundaryCorridorRequest = new FollowWireCommands.GetBoundaryCorridorRequest();
        final FollowWireCommands.GetBoundaryCorridorRequestG4 getBoundaryCorridorRequestG4 = new FollowWireCommands.GetBoundaryCorridorRequestG4();
        final FollowWireCommands.GetGuideCorridorRequest getGuide1CorridorRequest = new FollowWireCommands.GetGuideCorridorRequest(ProtocolTypes.IFollowWireWire.IFOLLOWWIRE_WIRE_GUIDE_1);
        final FollowWireCommands.GetGuideCorridorRequest getGuide2CorridorRequest = new FollowWireCommands.GetGuideCorridorRequest(ProtocolTypes.IFollowWireWire.IFOLLOWWIRE_WIRE_GUIDE_2);
        final FollowWireCommands.GetGuideCorridorRequest getGuide3CorridorRequest = new FollowWireCommands.GetGuideCorridorRequest(ProtocolTypes.IFollowWireWire.IFOLLOWWIRE_WIRE_GUIDE_3);
        final DrivingSettingsCommands.GetDrivePastWireRequest getDrivePastWireRequest = new DrivingSettingsCommands.GetDrivePastWireRequest();
        final LeaveChargingStationCommands.GetAllSettingsRequest getAllLeaveChargingStationSettings = new LeaveChargingStationCommands.GetAllSettingsRequest();
        final LeaveChargingStationCommands.GetAllSettingsRequestG4 getAllLeaveChargingStationSettingsG4 = new LeaveChargingStationCommands.GetAllSettingsRequestG4();
        // Per-area request lists. The protocol numbers areas from 1, so list index i holds the
        // request for area i + 1.
        final List<FollowWireCommands.GetStartingPointEnabledRequest> startingPointEnabledList = new ArrayList<>();
        final List<FollowWireCommands.GetStartingPointDistanceRequest> startingPointDistanceList = new ArrayList<>();
        final List<FollowWireCommands.GetStartingPointProportionRequest> startingPointProportionList = new ArrayList<>();
        final List<FollowWireCommands.GetStartingPointWireRequest> startingPointWireList = new ArrayList<>();
        final List<FollowWireCommands.GetPassageCuttingEnabledRequest> passageCuttingEnabledList = new ArrayList<>();

        // One request of each kind per area; with 3 areas each list holds requests for areas 1, 2
        // and 3. With zero areas every list stays empty and nothing area-related is sent or read.
        for (int i = 1; i <= capabilities.getNumberOfAreas(); i++) {
            startingPointEnabledList.add(new FollowWireCommands.GetStartingPointEnabledRequest(i));
            startingPointDistanceList.add(new FollowWireCommands.GetStartingPointDistanceRequest(i));
            startingPointProportionList.add(new FollowWireCommands.GetStartingPointProportionRequest(i));
            startingPointWireList.add(new FollowWireCommands.GetStartingPointWireRequest(i));
            passageCuttingEnabledList.add(new FollowWireCommands.GetPassageCuttingEnabledRequest(i));
        }

        final GpsNavigationCommands.GetAllSettingsRequest getAllGpsNavigationSettingsRequest = new GpsNavigationCommands.GetAllSettingsRequest();
        final HeadlightsCommands.GetAllSettingsRequest getAllHeadlightSettingsRequest = new HeadlightsCommands.GetAllSettingsRequest();
        final TheftProtectionCommands.GetAllSettingsRequest getAllTheftProtectionSettingsRequest = new TheftProtectionCommands.GetAllSettingsRequest();
        final TheftProtectionCommands.GetAllSettingsRequestG4 getAllTheftProtectionSettingsRequestG4 = new TheftProtectionCommands.GetAllSettingsRequestG4();
        final GeoFenceCommands.GetAllSettingsRequest getAllGeofenceSettingsRequest = new GeoFenceCommands.GetAllSettingsRequest();
        final GeoFenceCommands.GetAllSettingsRequestG4 getAllGeofenceSettingsRequestG4 = new GeoFenceCommands.GetAllSettingsRequestG4();
        final AutomowerConnectCommands.GetAllSettingsRequest getAllAMCSettingsRequest = new AutomowerConnectCommands.GetAllSettingsRequest();

        List<Request<?>> requests = new ArrayList<>();
        if (capabilities.hasSettableCuttingHeight()) {
            requests.add(getCuttingHeightRequest);
        }
        if (capabilities.hasCuttingDown()) {
            requests.add(getDownCuttingEnabledRequest);
        }
        // Charging-station settings apply only to wired mowers. G4 uses its own all-settings
        // request and asks for the mower-house flag separately, and only when the mower has one.
        if (capabilities.hasWires()) {
            if (capabilities.isG4()) {
                requests.add(getAllChargingStationRequestG4);
                if (capabilities.hasMowerHouse()) {
                    requests.add(getMowerHouseInstalledRequest);
                }
            } else {
                requests.add(getAllChargingStationRequest);
            }
        }
        if (capabilities.isWeatherTimer()) {
            requests.add(getAllAutotimerSettingsRequest);
        }
        if (capabilities.hasSpiralCutting()) {
            requests.add(getAllSpotCuttingSettingsRequest);
        }
        if (capabilities.hasFrostSensor()) {
            requests.add(getFrostSensorEnabledRequest);
        }
        if (capabilities.isUltrasonic()) {
            requests.add(getUltrasonicEnabledRequest);
        }
        // The direct-search range and the boundary search requests are gated separately, so a
        // mower can report either without the other.
        if (capabilities.hasSearchDirect()) {
            requests.add(getChargingStationRangeRequest);
        }
        if (capabilities.hasSearchBoundary()) {
            requests.add(getSearchBoundaryEnabledRequest);
            requests.add(getSearchBoundaryDelayTimeRequest);
        }
        // The mower clock is requested unconditionally, so currentDate is filled for every model.
        requests.add(getTimeRequest);

        if (capabilities.hasCorridorWidth()) {
            if (capabilities.isG4()) {
                requests.add(getBoundaryCorridorRequestG4);
            } else {
                requests.add(getBoundaryCorridorRequest);
            }
        }

        // Guide requests are cumulative: a mower with 2 guides queues the guide 1 and guide 2
        // requests but nothing for guide 3. The handler uses the same >= tests to decide which
        // guide entries it fills.
        if (capabilities.getNumberOfGuides() >= 1) {
            if (capabilities.hasSearchGuide()) {
                requests.add(getSearchGuide1EnabledRequest);
                requests.add(getSearchGuide1DelayTimeRequest);
            }
            if (capabilities.hasCorridorWidthGuides()) {
                requests.add(getGuide1CorridorRequest);
            }
        }
        if (capabilities.getNumberOfGuides() >= 2) {
            if (capabilities.hasSearchGuide()) {
                requests.add(getSearchGuide2EnabledRequest);
                requests.add(getSearchGuide2DelayTimeRequest);
            }
            if (capabilities.hasCorridorWidthGuides()) {
                requests.add(getGuide2CorridorRequest);
            }
        }
        if (capabilities.getNumberOfGuides() >= 3) {
            if (capabilities.hasSearchGuide()) {
                requests.add(getSearchGuide3EnabledRequest);
                requests.add(getSearchGuide3DelayTimeRequest);
            }
            if (capabilities.hasCorridorWidthGuides()) {
                requests.add(getGuide3CorridorRequest);
            }
        }
        // Drive-past distance and the leave-charging-station settings are both limited to wired
        // mowers, with G4 again using its own request type.
        if (capabilities.hasWires()) {
            requests.add(getDrivePastWireRequest);
        }

        if (capabilities.hasWires()) {
            if (capabilities.isG4()) {
                requests.add(getAllLeaveChargingStationSettingsG4);
            } else {
                requests.add(getAllLeaveChargingStationSettings);
            }
        }

        // The four starting-point lists are queued for every model, and passage cutting only when
        // supported; with zero areas they add nothing.
        requests.addAll(startingPointEnabledList);
        requests.addAll(startingPointDistanceList);
        requests.addAll(startingPointProportionList);
        requests.addAll(startingPointWireList);

        if (capabilities.hasPassageCutting()) {
            requests.addAll(passageCuttingEnabledList);
        }

        if (capabilities.hasHeadlights()) {
            requests.add(getAllHeadlightSettingsRequest);
        }

        if (capabilities.hasGpsAssistance()) {
            requests.add(getAllGpsNavigationSettingsRequest);
        }

        // Extended Bluetooth settings gate theft protection, geofence and the AMC settings. On G4
        // theft protection is further gated by supportsTheftProtection while geofence is always
        // read; older models read theft protection and geofence unconditionally.
        if (capabilities.hasExtendedBluetoothSettings()) {
            if (capabilities.isG4()) {
                if (capabilities.supportsTheftProtection()) {
                    requests.add(getAllTheftProtectionSettingsRequestG4);
                }
                requests.add(getAllGeofenceSettingsRequestG4);
            } else {
                requests.add(getAllTheftProtectionSettingsRequest);
                requests.add(getAllGeofenceSettingsRequest);
            }
            requests.add(getAllAMCSettingsRequest);
        }

        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                MowerSettings settings = new MowerSettings();

                if (capabilities.hasSettableCuttingHeight()) {
                    settings.setCuttingHeight(getCuttingHeightRequest.getResponse().getHeight());
                }
                if (capabilities.hasCuttingDown()) {
                    // The down-cutting flag from the cutting-height commands is stored through
                    // setTargetHeight.
                    settings.setTargetHeight(getDownCuttingEnabledRequest.getResponse().isDownCuttingEnabled());
                }
                if (capabilities.hasWires()) {
                    // G4 takes only eco mode from its all-settings response. Older models also
                    // take the mower-house flag from that same response rather than from a
                    // separate request.
                    if (capabilities.isG4()) {
                        settings.setEcoMode(getAllChargingStationRequestG4.getResponse().isEcoModeEnabled());
                        if (capabilities.hasMowerHouse()) {
                            settings.setAvoidCollisionWithHouse(getMowerHouseInstalledRequest.getResponse().isMowerHouseInstalled());
                        }
                    } else {
                        settings.setEcoMode(getAllChargingStationRequest.getResponse().isEcoModeEnabled());
                        settings.setAvoidCollisionWithHouse(getAllChargingStationRequest.getResponse().isMowerHouseInstalled());
                    }
                }
                if (capabilities.hasFrostSensor()) {
                    settings.setFrostGuardEnabled(getFrostSensorEnabledRequest.getResponse().isEnabled());
                }
                // Weather-timer sensitivity and spiral-cutting sensitivity are both mapped to app
                // enums by BluetoothMapping; setSettings maps them back with the same helpers.
                if (capabilities.isWeatherTimer()) {
                    settings.getWeatherTimer().setEnabled(getAllAutotimerSettingsRequest.getResponse().isEnabled());
                    settings.getWeatherTimer().setIncreasedCuttingTime(BluetoothMapping.mapIncreasedCuttingTime(getAllAutotimerSettingsRequest.getResponse().getSensitivity()));
                }
                if (capabilities.hasSpiralCutting()) {
                    settings.getSpiralCutting().setEnabled(getAllSpotCuttingSettingsRequest.getResponse().isEnabled());
                    settings.getSpiralCutting().setIntensity(BluetoothMapping.mapSpiralCuttingIntensity(getAllSpotCuttingSettingsRequest.getResponse().getSensitivity()));
                }
                if (capabilities.isUltrasonic()) {
                    settings.setUltraSonicSensorsEnabled(getUltrasonicEnabledRequest.getResponse().isEnabled());
                }
                if (capabilities.hasSearchDirect()) {
                    settings.setChargingStationRange(BluetoothMapping.mapChargingStationRange(getChargingStationRangeRequest.getResponse().getRange()));
                }

                // Mower time is converted to a Calendar and stored as a Date.
                settings.setCurrentDate(TimeHelper.calendarFromMowerTime(getTimeRequest.getResponse().getTime()).getTime());

                // Area values are read back by 0-based list index, so area i + 1's settings come
                // from element i of each list. Passage mowing is read only when those requests
                // were queued.
                List<AreaSettings> areaSettings = new ArrayList<>();
                for (int i = 0; i < capabilities.getNumberOfAreas(); i++) {
                    AreaSettings as = new AreaSettings();
                    as.setEnabled(startingPointEnabledList.get(i).getResponse().isEnabled());
                    as.setRunningDistanceInMeters(startingPointDistanceList.get(i).getResponse().getDistance());
                    as.setProportion(startingPointProportionList.get(i).getResponse().getProportion());
                    as.setLoopWire(BluetoothMapping.mapWire(startingPointWireList.get(i).getResponse().getWire()));
                    if (capabilities.hasPassageCutting()) {
                        as.setSystematicPassageMowingEnabled(passageCuttingEnabledList.get(i).getResponse().isEnabled());
                    }

                    areaSettings.add(as);
                }
                settings.setAreaCoverage(areaSettings);

                // Empty guide entries are appended first so that the numbered blocks below can
                // address them with get(0) to get(2). Their count equals getNumberOfGuides, the
                // same bound used when queuing the guide requests.
                for (int i = 0; i < capabilities.getNumberOfGuides(); i++) {
                    settings.getGuides().add(new GuideSettings());
                }
                if (capabilities.hasSearchBoundary()) {
                    settings.getBoundary().setFollowGuideHome(getSearchBoundaryEnabledRequest.getResponse().isEnabled());
                    // Delay times arrive in seconds and are stored in whole minutes. The int cast
                    // is applied before the division, so 150 seconds becomes 2 minutes.
                    // setSettings multiplies by 60 on the way back.
                    settings.getBoundary().setDelayTimeInMinutes((int) getSearchBoundaryDelayTimeRequest.getResponse().getDelayTime() / 60);
                }
                // G4 reports only a maximum boundary corridor width; older models supply both
                // minimum and maximum.
                if (capabilities.hasCorridorWidth()) {
                    if (capabilities.isG4()) {
                        settings.getBoundary().setCorridorWidthMax(getBoundaryCorridorRequestG4.getResponse().getMax());
                    } else {
                        settings.getBoundary().setCorridorWidthMin(getBoundaryCorridorRequest.getResponse().getMin());
                        settings.getBoundary().setCorridorWidthMax(getBoundaryCorridorRequest.getResponse().getMax());
                    }

                }
                if (capabilities.getNumberOfGuides() >= 1) {
                    if (capabilities.hasSearchGuide()) {
                        settings.getGuides().get(0).setFollowGuideHome(getSearchGuide1EnabledRequest.getResponse().isEnabled());
                        settings.getGuides().get(0).setDelayTimeInMinutes((int) getSearchGuide1DelayTimeRequest.getResponse().getDelayTime() / 60);
                    }
                    if (capabilities.hasCorridorWidthGuides()) {
                        settings.getGuides().get(0).setCorridorWidthMax(getGuide1CorridorRequest.getResponse().getMax());
                    }
                }
                if (capabilities.getNumberOfGuides() >= 2) {
                    if (capabilities.hasSearchGuide()) {
                        settings.getGuides().get(1).setFollowGuideHome(getSearchGuide2EnabledRequest.getResponse().isEnabled());
                        settings.getGuides().get(1).setDelayTimeInMinutes((int) getSearchGuide2DelayTimeRequest.getResponse().getDelayTime() / 60);
                    }
                    if (capabilities.hasCorridorWidthGuides()) {
                        settings.getGuides().get(1).setCorridorWidthMax(getGuide2CorridorRequest.getResponse().getMax());
                    }
                }
                if (capabilities.getNumberOfGuides() >= 3) {
                    if (capabilities.hasSearchGuide()) {
                        settings.getGuides().get(2).setFollowGuideHome(getSearchGuide3EnabledRequest.getResponse().isEnabled());
                        settings.getGuides().get(2).setDelayTimeInMinutes((int) getSearchGuide3DelayTimeRequest.getResponse().getDelayTime() / 60);
                    }
                    if (capabilities.hasCorridorWidthGuides()) {
                        settings.getGuides().get(2).setCorridorWidthMax(getGuide3CorridorRequest.getResponse().getMax());
                    }
                }
                // Exit angles are read only for non-G4 mowers, from the older
                // leave-charging-station response; G4 mowers get no exit-angle values here.
                if (capabilities.hasExitAngles() && !capabilities.isG4()) {
                    settings.getExitAngles().setExitAngle1Min(getAllLeaveChargingStationSettings.getResponse().getMinAngleSector1());
                    settings.getExitAngles().setExitAngle1Max(getAllLeaveChargingStationSettings.getResponse().getMaxAngleSector1());
                    settings.getExitAngles().setExitAngle2Min(getAllLeaveChargingStationSettings.getResponse().getMinAngleSector2());
                    settings.getExitAngles().setExitAngle2Max(getAllLeaveChargingStationSettings.getResponse().getMaxAngleSector2());
                    settings.getExitAngles().setProportionSector1(getAllLeaveChargingStationSettings.getResponse().getSector1Proportion());
                }
                if (capabilities.hasWires()) {
                    // Drive-past distance is divided by 10 for the centimetre field, the reverse
                    // of the cm-to-mm step in setSettings; 150 becomes 15.
                    settings.setDrivePastWireInCm(getDrivePastWireRequest.getResponse().getDistance() / 10);
                }
                // Reversing distance is stored exactly as received, from the G4 or the older
                // response type.
                if (capabilities.hasWires()) {
                    if (capabilities.isG4()) {
                        settings.setReversingDistanceInMm(getAllLeaveChargingStationSettingsG4.getResponse().getReversingDistance());
                    } else {
                        settings.setReversingDistanceInMm(getAllLeaveChargingStationSettings.getResponse().getReversingDistance());
                    }
                }
                if (capabilities.hasHeadlights()) {
                    settings.getHeadlight().setFlashOnError(getAllHeadlightSettingsRequest.getResponse().isErrorIndicationEnabled());
                    settings.getHeadlight().setMode(BluetoothMapping.mapHeadlightMode(getAllHeadlightSettingsRequest.getResponse().getScheme()));
                }
                if (capabilities.hasGpsAssistance()) {
                    settings.setGpsAssistedNavigation(getAllGpsNavigationSettingsRequest.getResponse().isEnabled());
                }
                if (capabilities.hasExtendedBluetoothSettings()) {
                    if (capabilities.isG4()) {
                        if (capabilities.supportsTheftProtection()) {
                            // G4 alarm duration arrives in seconds and is stored in minutes: 600
                            // becomes 10. The int cast is applied before the division.
                            settings.getSecurity().setAlarmTriggeredByCarriedAway(getAllTheftProtectionSettingsRequestG4.getResponse().isMotionAlarmEnabled());
                            settings.getSecurity().setDurationAlarmInMinutes((int) getAllTheftProtectionSettingsRequestG4.getResponse().getAlarmDuration() / 60);
                            settings.getSecurity().setRequirePinCodeAfterStopButtonPressed(getAllTheftProtectionSettingsRequestG4.getResponse().isStopProtectionEnabled());
                            settings.getSecurity().setAlarmTriggeredByStop(getAllTheftProtectionSettingsRequestG4.getResponse().isStopAlarmEnabled());
                        }
                        settings.getGeofence().setEnabled(getAllGeofenceSettingsRequestG4.getResponse().isEnabled());
                        settings.getGeofence().setRadiusInMeters(getAllGeofenceSettingsRequestG4.getResponse().getRadius());
                        settings.getGeofence().setCentralPoint(BluetoothMapping.mapGeofenceCentralPoint(
                                getAllGeofenceSettingsRequestG4.getResponse().getLatitude(),
                                getAllGeofenceSettingsRequestG4.getResponse().getLongitude())
                        );
                    } else {
                        // Time-lock duration arrives in seconds and is divided by 86400 into whole
                        // days, so 172800 becomes 2. A value below one day's worth of seconds
                        // becomes 0.
                        settings.getSecurity().setTimeLockEnabled(getAllTheftProtectionSettingsRequest.getResponse().isTimeLockEnabled());
                        settings.getSecurity().setDurationTimeLockInDays((int) getAllTheftProtectionSettingsRequest.getResponse().getTimeLockDuration() / 86400);
                        settings.getSecurity().setRequirePinCodeAfterStopButtonPressed(getAllTheftProtectionSettingsRequest.getResponse().isStopProtectionEnabled());
                        // The carried-away alarm counts as on when either the lift alarm or the
                        // tilt alarm is on. setSettings writes this single flag back to each alarm
                        // the mower supports.
                        settings.getSecurity().setAlarmTriggeredByCarriedAway(
                                getAllTheftProtectionSettingsRequest.getResponse().isLiftAlarmEnabled() || getAllTheftProtectionSettingsRequest.getResponse().isTiltAlarmEnabled() ? true : false);
                        settings.getSecurity().setAlarmTriggeredByStop(getAllTheftProtectionSettingsRequest.getResponse().isStopAlarmEnabled());
                        settings.getSecurity().setDurationAlarmInMinutes((int) getAllTheftProtectionSettingsRequest.getResponse().getAlarmDuration() / 60);

                        settings.getGeofence().setEnabled(getAllGeofenceSettingsRequest.getResponse().isEnabled());
                        settings.getGeofence().setSensitivityLevel(BluetoothMapping.mapGeofenceSensitivity(getAllGeofenceSettingsRequest.getResponse().getSensitivity()));
                        settings.getGeofence().setCentralPoint(BluetoothMapping.mapGeofenceCentralPoint(
                                getAllGeofenceSettingsRequest.getResponse().getLatitude(),
                                getAllGeofenceSettingsRequest.getResponse().getLongitude())
                        );
                    }
                    // AMC enabled is read whenever extended Bluetooth settings are present, on
                    // both G4 and older models.
                    settings.setAmcEnabled(getAllAMCSettingsRequest.getResponse().isEnabled());
                }

                listener.settingsResponse(settings);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Writes a MowerSettings back in one batch. Values are converted to protocol units on the way
     * (minutes and days to seconds, centimetres to millimetres), and capability checks choose
     * which setters are queued. The settings object is expected to have the shape getSettings
     * produces: getGuides() must hold at least getNumberOfGuides() entries, since guides are read
     * with get(0) to get(2) without a size check. The listener gets one success or failure for the
     * whole batch.
     */
    @Override
    public void setSettings(MowerSettings settings, final MowerCapabilities capabilities, final ResponseListener listener) {
        // Several request objects are built before any capability check, so their getters on
        // settings run even when the request is never queued.
        final ChargingStationCommands.SetEcoModeEnabledRequest chargingStationEcoModeEnabledRequest = new ChargingStationCommands.SetEcoModeEnabledRequest(settings.isEcoMode());
        final SpotCuttingCommands.SetEnabledRequest spotCuttingEnabledRequest = new SpotCuttingCommands.SetEnabledRequest(settings.getSpiralCutting().isEnabled());
        final SpotCuttingCommands.SetSensitivityRequest spotCuttingSensitivityRequest = new SpotCuttingCommands.SetSensitivityRequest(BluetoothMapping.mapSpiralCuttingIntensity(settings.getSpiralCutting().getIntensity()));
        final ChargingStationCommands.SetMowerHouseInstalledRequest setMowerHouseInstalledRequest = new ChargingStationCommands.SetMowerHouseInstalledRequest(settings.isAvoidCollisionWithHouse());
        final FrostSensorCommands.SetEnabledRequest setFrostSensorEnabledRequest = new FrostSensorCommands.SetEnabledRequest(settings.isFrostGuardEnabled());
        final SearchChargingStationCommands.SetEnabledRequest setSearchBoundaryEnabledRequest = new SearchChargingStationCommands.SetEnabledRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_BOUNDARY, settings.getBoundary().isFollowGuideHome());
        final SearchChargingStationCommands.SetDelayTimeRequest setBoundaryDelayTimeRequest = new SearchChargingStationCommands.SetDelayTimeRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_BOUNDARY, settings.getBoundary().getDelayTimeInMinutes() * 60);
        final SearchChargingStationCommands.SetDirectSearchChargingStationRangeRequest setDirectSearchChargingStationRangeRequest = new SearchChargingStationCommands.SetDirectSearchChargingStationRangeRequest(BluetoothMapping.mapChargingStationRange(settings.getChargingStationRange()));
        final FollowWireCommands.SetBoundaryCorridorRequest setBoundaryCorridorRequest = new FollowWireCommands.SetBoundaryCorridorRequest(settings.getBoundary().getCorridorWidthMin(), settings.getBoundary().getCorridorWidthMax());
        final FollowWireCommands.SetBoundaryCorridorRequestG4 setBoundaryCorridorRequestG4 = new FollowWireCommands.SetBoundaryCorridorRequestG4(settings.getBoundary().getCorridorWidthMax());
        final LeaveChargingStationCommands.SetReversingDistanceRequest setReversingDistanceRequest = new LeaveChargingStationCommands.SetReversingDistanceRequest(settings.getReversingDistanceInMm());

        final List<Request<?>> requests = new ArrayList<>();

        // The first pass writes proportion 0 for every area that has a settings entry, before the
        // second pass writes any area's real values. Areas are 1-based on the wire, hence i + 1.
        for (int i = 0; i < capabilities.getNumberOfAreas(); i++) {
            // Areas beyond the supplied list are skipped in both passes: with 3 areas supported
            // and 2 entries, only areas 1 and 2 are written and area 3 is left untouched.
            if (i < settings.getAreaCoverage().size()) {
                requests.add(new FollowWireCommands.SetStartingPointProportionRequest(i + 1, 0));
            }
        }
        // Per area, in this order: running distance, proportion, wire, enabled flag, plus passage
        // cutting when supported.
        for (int i = 0; i < capabilities.getNumberOfAreas(); i++) {
            if (i < settings.getAreaCoverage().size()) {
                AreaSettings areaSettings = settings.getAreaCoverage().get(i);
                requests.add(new FollowWireCommands.SetStartingPointDistanceRequest(i + 1, areaSettings.getRunningDistanceInMeters()));
                requests.add(new FollowWireCommands.SetStartingPointProportionRequest(i + 1, areaSettings.getProportion()));
                requests.add(new FollowWireCommands.SetStartingPointWireRequest(i + 1, BluetoothMapping.mapWire(areaSettings.getLoopWire())));
                requests.add(new FollowWireCommands.SetStartingPointEnabledRequest(i + 1, areaSettings.isEnabled()));
                if (capabilities.hasPassageCutting()) {
                    requests.add(new FollowWireCommands.SetPassageCuttingEnabledRequest(i + 1, areaSettings.isSystematicPassageMowingEnabled()));
                }
            }
        }
        if (capabilities.hasSettableCuttingHeight()) {
            requests.add(new CuttingHeightCommands.SetHeightRequest(settings.getCuttingHeight()));
        }
        // Eco mode is sent for wired mowers and the mower-house flag for any mower reporting one,
        // without the G4 split used when reading these values.
        if (capabilities.hasWires()) {
            requests.add(chargingStationEcoModeEnabledRequest);
        }
        if (capabilities.hasCuttingDown()) {
            requests.add(new CuttingHeightCommands.SetDownCuttingEnabledRequest(settings.isTargetHeight()));
        }
        if (capabilities.hasMowerHouse()) {
            requests.add(setMowerHouseInstalledRequest);
        }
        // Weather timer and spiral cutting each send an enabled flag followed by a sensitivity
        // mapped back through BluetoothMapping.
        if (capabilities.isWeatherTimer()) {
            requests.add(new AutotimerCommands.SetEnabledRequest(settings.getWeatherTimer().isEnabled()));
            requests.add(new AutotimerCommands.SetSensitivityRequest(BluetoothMapping.mapIncreasedCuttingTime(settings.getWeatherTimer().getIncreasedCuttingTime())));
        }
        if (capabilities.hasSpiralCutting()) {
            requests.add(spotCuttingEnabledRequest);
            requests.add(spotCuttingSensitivityRequest);
        }
        if (capabilities.isUltrasonic()) {
            requests.add(new UltrasonicCommands.SetEnabledRequest(settings.isUltraSonicSensorsEnabled()));
        }
        if (capabilities.hasSearchBoundary()) {
            requests.add(setSearchBoundaryEnabledRequest);
            requests.add(setBoundaryDelayTimeRequest);
        }
        // Guide blocks mirror getSettings. Delay minutes are multiplied by 60 back to seconds, so
        // 2 minutes becomes 120, and only the corridor maximum is written for guides.
        if (capabilities.getNumberOfGuides() >= 1) {
            if (capabilities.hasSearchGuide()) {
                SearchChargingStationCommands.SetDelayTimeRequest guide1DelayTimeRequest = new SearchChargingStationCommands.SetDelayTimeRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_1, settings.getGuides().get(0).getDelayTimeInMinutes() * 60);
                requests.add(new SearchChargingStationCommands.SetEnabledRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_1, settings.getGuides().get(0).isFollowGuideHome()));
                requests.add(guide1DelayTimeRequest);
            }
            if (capabilities.hasCorridorWidthGuides()) {
                requests.add(new FollowWireCommands.SetGuideCorridorRequest(ProtocolTypes.IFollowWireWire.IFOLLOWWIRE_WIRE_GUIDE_1, settings.getGuides().get(0).getCorridorWidthMax()));
            }
        }
        if (capabilities.getNumberOfGuides() >= 2) {
            if (capabilities.hasSearchGuide()) {
                SearchChargingStationCommands.SetEnabledRequest guide2EnabledRequest = new SearchChargingStationCommands.SetEnabledRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_2, settings.getGuides().get(1).isFollowGuideHome());
                SearchChargingStationCommands.SetDelayTimeRequest guide2DelayTimeRequest = new SearchChargingStationCommands.SetDelayTimeRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_2, settings.getGuides().get(1).getDelayTimeInMinutes() * 60);
                requests.add(guide2EnabledRequest);
                requests.add(guide2DelayTimeRequest);
            }
            if (capabilities.hasCorridorWidthGuides()) {
                requests.add(new FollowWireCommands.SetGuideCorridorRequest(ProtocolTypes.IFollowWireWire.IFOLLOWWIRE_WIRE_GUIDE_2, settings.getGuides().get(1).getCorridorWidthMax()));
            }
        }
        if (capabilities.getNumberOfGuides() >= 3) {
            if (capabilities.hasSearchGuide()) {
                SearchChargingStationCommands.SetEnabledRequest guide3EnabledRequest = new SearchChargingStationCommands.SetEnabledRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_3, settings.getGuides().get(2).isFollowGuideHome());
                SearchChargingStationCommands.SetDelayTimeRequest guide3DelayTimeRequest = new SearchChargingStationCommands.SetDelayTimeRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_3, settings.getGuides().get(2).getDelayTimeInMinutes() * 60);
                requests.add(guide3EnabledRequest);
                requests.add(guide3DelayTimeRequest);
            }
            if (capabilities.hasCorridorWidthGuides()) {
                requests.add(new FollowWireCommands.SetGuideCorridorRequest(ProtocolTypes.IFollowWireWire.IFOLLOWWIRE_WIRE_GUIDE_3, settings.getGuides().get(2).getCorridorWidthMax()));
            }
        }

        if (capabilities.hasHeadlights()) {
            requests.add(new HeadlightsCommands.SetErrorIndicationEnabledRequest(settings.getHeadlight().flashOnError()));
            requests.add(new HeadlightsCommands.SetSchemeRequest(BluetoothMapping.mapHeadlightMode(settings.getHeadlight().getMode())));
        }

        if (capabilities.hasGpsAssistance()) {
            requests.add(new GpsNavigationCommands.SetEnabledRequest(settings.isGpsAssistedNavigation()));
        }
        // The carried-away flag is sent to whichever of the lift, tilt and motion alarms the mower
        // supports, so all supported alarms end up with the same value.
        if (capabilities.hasExtendedBluetoothSettings()) {
            if (capabilities.hasLiftAlarm()) {
                requests.add(new TheftProtectionCommands.SetLiftAlarmEnabledRequest(settings.getSecurity().isAlarmTriggeredByCarriedAway()));
            }
            if (capabilities.hasTiltAlarm()) {
                requests.add(new TheftProtectionCommands.SetTiltAlarmEnabledRequest(settings.getSecurity().isAlarmTriggeredByCarriedAway()));
            }
            if (capabilities.hasMotionAlarm()) {
                requests.add(new TheftProtectionCommands.SetMotionAlarmEnabledRequest(settings.getSecurity().isAlarmTriggeredByCarriedAway()));
            }
            // Time-lock days go back to seconds, so 2 days becomes 172800. The duration is queued
            // before the enabled flag.
            if (capabilities.hasTimeLockSupport()) {
                TheftProtectionCommands.SetTimeLockDurationRequest timeLockDurationRequest = new TheftProtectionCommands.SetTimeLockDurationRequest(settings.getSecurity().getDurationTimeLockInDays() * 86400);
                TheftProtectionCommands.SetTimeLockEnabledRequest timeLockEnabledRequest = new TheftProtectionCommands.SetTimeLockEnabledRequest(settings.getSecurity().isTimeLockEnabled());
                requests.add(timeLockDurationRequest);
                requests.add(timeLockEnabledRequest);
            }
            // Alarm minutes become seconds (10 becomes 600), followed by the stop-alarm and
            // stop-protection flags.
            if (capabilities.supportsTheftProtection()) {
                TheftProtectionCommands.SetAlarmDurationRequest alarmDurationRequest = new TheftProtectionCommands.SetAlarmDurationRequest(settings.getSecurity().getDurationAlarmInMinutes() * 60);
                TheftProtectionCommands.SetStopAlarmEnabledRequest stopAlarmEnabledRequest = new TheftProtectionCommands.SetStopAlarmEnabledRequest(settings.getSecurity().isAlarmTriggeredByStop());
                TheftProtectionCommands.SetStopProtectionEnabledRequest stopProtectionEnabledRequest = new TheftProtectionCommands.SetStopProtectionEnabledRequest(settings.getSecurity().isRequirePinCodeAfterStopButtonPressed());
                requests.add(alarmDurationRequest);
                requests.add(stopAlarmEnabledRequest);
                requests.add(stopProtectionEnabledRequest);
            }
        }
        if (capabilities.hasSearchDirect()) {
            requests.add(setDirectSearchChargingStationRangeRequest);
        }
        // The boundary corridor follows the same split as reading: G4 sends only the maximum,
        // other models send minimum and maximum.
        if (capabilities.hasCorridorWidth()) {
            if (capabilities.isG4()) {
                requests.add(setBoundaryCorridorRequestG4);
            } else {
                requests.add(setBoundaryCorridorRequest);
            }
        }
        // Five exit-angle values are queued in a fixed order: sector 1 minimum and maximum, sector
        // 2 minimum and maximum, then the sector 1 proportion.
        if (capabilities.hasExitAngles()) {
            LeaveChargingStationCommands.SetMinAngleSector1Request setMinAngleSector1Request = new LeaveChargingStationCommands.SetMinAngleSector1Request(settings.getExitAngles().getExitAngle1Min());
            LeaveChargingStationCommands.SetMaxAngleSector1Request setMaxAngleSector1Request = new LeaveChargingStationCommands.SetMaxAngleSector1Request(settings.getExitAngles().getExitAngle1Max());
            LeaveChargingStationCommands.SetMinAngleSector2Request setMinAngleSector2Request = new LeaveChargingStationCommands.SetMinAngleSector2Request(settings.getExitAngles().getExitAngle2Min());
            LeaveChargingStationCommands.SetMaxAngleSector2Request setMaxAngleSector2Request = new LeaveChargingStationCommands.SetMaxAngleSector2Request(settings.getExitAngles().getExitAngle2Max());
            LeaveChargingStationCommands.SetSector1ProportionRequest setSector1ProportionRequest = new LeaveChargingStationCommands.SetSector1ProportionRequest(settings.getExitAngles().getProportionSector1());

            requests.add(setMinAngleSector1Request);
            requests.add(setMaxAngleSector1Request);
            requests.add(setMinAngleSector2Request);
            requests.add(setMaxAngleSector2Request);
            requests.add(setSector1ProportionRequest);
        }
        // Drive-past distance and reversing distance are both sent only for wired mowers; a
        // drive-past of 15 goes out as 150.
        if (capabilities.hasWires()) {
            DrivingSettingsCommands.SetDrivePastWireRequest setDrivePastWireRequest = new DrivingSettingsCommands.SetDrivePastWireRequest(settings.getDrivePastWireInCm() * 10); //cm to mm
            requests.add(setDrivePastWireRequest);
        }
        if (capabilities.hasWires()) {
            requests.add(setReversingDistanceRequest);
        }
        if (capabilities.hasFrostSensor()) {
            requests.add(setFrostSensorEnabledRequest);
        }

        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Pauses the mower, then starts a starting-point test for the given corridor number with the
     * MAX out-corridor option, both in one batch in that order. Success means only that the
     * commands were accepted; progress can be read with getTestState and getTestFollowOutDistance.
     */
    public void testFollowOut(int corridor, final ResponseListener listener) {
        final MowerAppCommands.PauseRequest pauseRequest = new MowerAppCommands.PauseRequest();
        final FollowWireCommands.TestStartingPointRequest testStartingPointRequest = new FollowWireCommands.TestStartingPointRequest(corridor, ProtocolTypes.IFollowWireTestOutCorridor.IFOLLOWWIRE_TEST_OUT_CORRIDOR_MAX);

        List<Request<?>> requests = new ArrayList<>();
        requests.add(pauseRequest);
        requests.add(testStartingPointRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Ends a follow-out test with TestAbortRequest where the mower supports it, otherwise with a
     * plain pause.
     */
    public void stopTestFollowOut(MowerCapabilities capabilities, final ResponseListener listener) {
        final FollowWireCommands.TestAbortRequest abortRequest = new FollowWireCommands.TestAbortRequest();
        final MowerAppCommands.PauseRequest pauseRequest = new MowerAppCommands.PauseRequest();

        List<Request<?>> requests = new ArrayList<>();
        if (capabilities.hasTestAbortSupport()) {
            requests.add(abortRequest);
        } else {
            requests.add(pauseRequest);
        }
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reads the current distance of a running follow test and passes the int through unchanged.
     */
    @Override
    public void getTestFollowOutDistance(final GetTestFollowOutDistanceListener listener) {
        List<Request<?>> requests = new ArrayList<>();
        final FollowWireCommands.GetCurrentDistanceRequest getCurrentDistanceRequest = new FollowWireCommands.GetCurrentDistanceRequest();
        requests.add(getCurrentDistanceRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                int distance = getCurrentDistanceRequest.getResponse().getDistance();
                listener.success(distance);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reports connected only when the mapped status equals AmcConnectionStatus.connected. Any
     * other status and a failed send both report disconnected, so this listener never receives a
     * failure call.
     */
    @Override
    public void getAmcConnectionStatus(final GetAmcConnectionStatusListener listener) {
        final AutomowerConnectCommands.GetConnectionStatusRequest getConnectionStatusRequest = new AutomowerConnectCommands.GetConnectionStatusRequest();
        getMower().send(getConnectionStatusRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                if (BluetoothMapping.mapAmcConnectionStatus(getConnectionStatusRequest.getResponse().getStatus()).equals(AmcConnectionStatus.connected)) {
                    listener.connected();
                } else {
                    listener.disconnected();
                }
            }

            @Override
            public void error() {
                listener.disconnected();
            }
        });
    }

    /**
     * Sets auto mode and clears any planner override in one batch, then sends StartTriggerRequest
     * as a separate send.
     */
    @Override
    public void startMainArea(final ResponseListener listener) {
        final MowerAppCommands.SetModeRequest autoModeRequest = new MowerAppCommands.SetModeRequest(ProtocolTypes.IMowerAppMowerMode.IMOWERAPP_MODE_AUTO);
        final PlannerCommands.ClearOverrideRequest clearOverrideRequest = new PlannerCommands.ClearOverrideRequest();

        List<Request<?>> requests = new ArrayList<>();
        requests.add(autoModeRequest);
        requests.add(clearOverrideRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final MowerAppCommands.StartTriggerRequest startTriggerRequest = new MowerAppCommands.StartTriggerRequest();

                // Null callback: the trigger's outcome is never observed, and the listener is told
                // success immediately after the trigger is handed to send, so a trigger that fails
                // is not reported.
                getMower().send(startTriggerRequest, getMainNode(), null);
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Like startMainArea, but sets a mow override lasting minutes * 60 seconds instead of clearing
     * it; 90 minutes sends 5400. The start trigger is again sent without waiting for its result.
     */
    @Override
    public void startMainAreaOverrideTimer(int minutes, final ResponseListener listener) {
        final MowerAppCommands.SetModeRequest autoModeRequest = new MowerAppCommands.SetModeRequest(ProtocolTypes.IMowerAppMowerMode.IMOWERAPP_MODE_AUTO);
        final PlannerCommands.SetOverrideMowRequest startMainAreaTimerRequest = new PlannerCommands.SetOverrideMowRequest(minutes * 60);

        List<Request<?>> requests = new ArrayList<>();
        requests.add(autoModeRequest);
        requests.add(startMainAreaTimerRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final MowerAppCommands.StartTriggerRequest startTriggerRequest = new MowerAppCommands.StartTriggerRequest();

                getMower().send(startTriggerRequest, getMainNode(), null);
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Same sequence as startMainAreaOverrideTimer, with the override tied to the given mission id.
     */
    @Override
    public void startMainAreaMissionOverrideTimer(int minutes, Long missionId, final ResponseListener listener) {
        final MowerAppCommands.SetModeRequest autoModeRequest = new MowerAppCommands.SetModeRequest(ProtocolTypes.IMowerAppMowerMode.IMOWERAPP_MODE_AUTO);
        final PlannerCommands.SetOverrideMowMissionRequest startMainAreaTimerRequest = new PlannerCommands.SetOverrideMowMissionRequest(minutes * 60, missionId);

        List<Request<?>> requests = new ArrayList<>();
        requests.add(autoModeRequest);
        requests.add(startMainAreaTimerRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final MowerAppCommands.StartTriggerRequest startTriggerRequest = new MowerAppCommands.StartTriggerRequest();
                getMower().send(startTriggerRequest, getMainNode(), null);
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Manual mode plus a mission override with duration OVERRIDE_FOREVER, then the start trigger,
     * whose result is not awaited.
     */
    @Override
    public void startSecondaryAreaOnMissionUntilBatteryIsEmpty(Long missionId, final ResponseListener listener) {
        final MowerAppCommands.SetModeRequest manualModeRequest = new MowerAppCommands.SetModeRequest(ProtocolTypes.IMowerAppMowerMode.IMOWERAPP_MODE_MANUAL);
        final PlannerCommands.SetOverrideMowMissionRequest startSecondaryWithIdAreaForeverRequest = new PlannerCommands.SetOverrideMowMissionRequest(OVERRIDE_FOREVER, missionId);

        List<Request<?>> requests = new ArrayList<>();
        requests.add(manualModeRequest);
        requests.add(startSecondaryWithIdAreaForeverRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final MowerAppCommands.StartTriggerRequest startTriggerRequest = new MowerAppCommands.StartTriggerRequest();
                getMower().send(startTriggerRequest, getMainNode(), null);
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Manual mode plus a mow override of zero duration, then the start trigger, whose result is
     * not awaited.
     */
    @Override
    public void startSecondaryAreaForever(final ResponseListener listener) {
        final MowerAppCommands.SetModeRequest manualModeRequest = new MowerAppCommands.SetModeRequest(ProtocolTypes.IMowerAppMowerMode.IMOWERAPP_MODE_MANUAL);
        final PlannerCommands.SetOverrideMowRequest startSecondaryAreaForeverRequest = new PlannerCommands.SetOverrideMowRequest(OVERRIDE_FOREVER);
        List<Request<?>> requests = new ArrayList<>();
        requests.add(manualModeRequest);
        requests.add(startSecondaryAreaForeverRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final MowerAppCommands.StartTriggerRequest startTriggerRequest = new MowerAppCommands.StartTriggerRequest();
                getMower().send(startTriggerRequest, getMainNode(), null);
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Manual mode with a mow override of minutes * 60 seconds; in this method the override request
     * is queued before the mode request.
     */
    @Override
    public void startSecondaryArea(int minutes, final ResponseListener listener) {
        final MowerAppCommands.SetModeRequest manualModeRequest = new MowerAppCommands.SetModeRequest(ProtocolTypes.IMowerAppMowerMode.IMOWERAPP_MODE_MANUAL);
        final PlannerCommands.SetOverrideMowRequest setOverrideMowRequest = new PlannerCommands.SetOverrideMowRequest(minutes * 60);
        List<Request<?>> requests = new ArrayList<>();
        requests.add(setOverrideMowRequest);
        requests.add(manualModeRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final MowerAppCommands.StartTriggerRequest startTriggerRequest = new MowerAppCommands.StartTriggerRequest();
                getMower().send(startTriggerRequest, getMainNode(), null);
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Sends a single pause request and reports its result.
     */
    @Override
    public void pause(final ResponseListener listener) {
        final MowerAppCommands.PauseRequest pauseRequest = new MowerAppCommands.PauseRequest();

        getMower().send(pauseRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Resume reuses StartTriggerRequest, but unlike the start and park methods the listener here
     * waits for the trigger's own result.
     */
    @Override
    public void resume(final ResponseListener listener) {
        final MowerAppCommands.StartTriggerRequest startTriggerRequest = new MowerAppCommands.StartTriggerRequest();

        getMower().send(startTriggerRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Auto mode plus a park-until-next-start override, then the start trigger, whose result is not
     * awaited.
     */
    @Override
    public void parkUntilNextStart(final ResponseListener listener) {
        final MowerAppCommands.SetModeRequest autoModeRequest = new MowerAppCommands.SetModeRequest(ProtocolTypes.IMowerAppMowerMode.IMOWERAPP_MODE_AUTO);
        final PlannerCommands.SetOverrideParkUntilNextStartRequest parkUntilNextStartRequest = new PlannerCommands.SetOverrideParkUntilNextStartRequest();

        List<Request<?>> requests = new ArrayList<>();
        requests.add(autoModeRequest);
        requests.add(parkUntilNextStartRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final MowerAppCommands.StartTriggerRequest startTriggerRequest = new MowerAppCommands.StartTriggerRequest();

                getMower().send(startTriggerRequest, getMainNode(), null);
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });

    }

    /**
     * Auto mode plus a park override of minutes * 60 seconds, so 120 minutes sends 7200, then the
     * start trigger.
     */
    @Override
    public void parkWithDuration(int minutes, final ResponseListener listener) {
        final MowerAppCommands.SetModeRequest autoModeRequest = new MowerAppCommands.SetModeRequest(ProtocolTypes.IMowerAppMowerMode.IMOWERAPP_MODE_AUTO);
        final PlannerCommands.SetOverrideParkRequest parkRequest = new PlannerCommands.SetOverrideParkRequest(minutes * 60);

        List<Request<?>> requests = new ArrayList<>();
        requests.add(autoModeRequest);
        requests.add(parkRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final MowerAppCommands.StartTriggerRequest startTriggerRequest = new MowerAppCommands.StartTriggerRequest();

                getMower().send(startTriggerRequest, getMainNode(), null);
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Parks by switching to home mode alone; no planner override is sent, then the start trigger
     * follows.
     */
    @Override
    public void parkUntilFurtherNotice(final ResponseListener listener) {
        final MowerAppCommands.SetModeRequest homeModeRequest = new MowerAppCommands.SetModeRequest(ProtocolTypes.IMowerAppMowerMode.IMOWERAPP_MODE_HOME);

        List<Request<?>> requests = new ArrayList<>();
        requests.add(homeModeRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final MowerAppCommands.StartTriggerRequest startTriggerRequest = new MowerAppCommands.StartTriggerRequest();

                getMower().send(startTriggerRequest, getMainNode(), null);
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Sends ConfirmErrorRequest; getStatus reports through setConfirmableError whether the current
     * error can be confirmed.
     */
    @Override
    public void confirmError(final ResponseListener listener) {
        final MowerAppCommands.ConfirmErrorRequest confirmErrorRequest = new MowerAppCommands.ConfirmErrorRequest();

        List<Request<?>> requests = new ArrayList<>();
        requests.add(confirmErrorRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Converts the calendar to mower time with TimeHelper before sending; calendarFromMowerTime is
     * the reverse used when reading times back.
     */
    @Override
    public void setTimeDate(Calendar calendar, final ResponseListener listener) {
        long mowerTime = TimeHelper.mowerTimeFromCalendar(calendar);

        final CalendarCommands.SetTimeRequest setTimeRequest = new CalendarCommands.SetTimeRequest(mowerTime);

        getMower().send(setTimeRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * The name is encoded to UCS-2 bytes by BluetoothMapping before it is sent.
     */
    @Override
    public void renameMower(String name, final ResponseListener listener) {
        final SystemCommands.SetUserMowerNameRequest setUserMowerNameRequest = new SystemCommands.SetUserMowerNameRequest(BluetoothMapping.getUCS2ByteFromString(name));

        getMower().send(setUserMowerNameRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Sends the operator PIN. On error the response's result code decides what the caller hears:
     * ResultCode.OK is reported as disconnected, and any other code as failure.
     */
    @Override
    public void inputPin(int pin, final InputPinListener listener) {
        final AuthenticationCommands.EnterOperatorPinRequest enterOperatorPinRequest = new AuthenticationCommands.EnterOperatorPinRequest(pin);

        getMower().send(enterOperatorPinRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                if (enterOperatorPinRequest.getResponse().getResultCode() == ResultCode.OK) {
                    listener.disconnected();
                } else {
                    listener.failure();
                }
            }
        });
    }

    /**
     * Current and new PIN are sent together in one SetOperatorPinRequest.
     */
    @Override
    public void setPin(int currentPin, int newPin, final ResponseListener listener) {
        final AuthenticationCommands.SetOperatorPinRequest setOperatorPinRequest = new AuthenticationCommands.SetOperatorPinRequest(currentPin, newPin);

        getMower().send(setOperatorPinRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Always reads the P2 all-statistics response, plus blade usage time when supported. Cutting
     * time combines the running, cutting and searching totals. Total distance is derived by
     * StatisticHelper from running time and the active mower's model in Data rather than read from
     * the mower. Entries are appended in a fixed order, with blade usage last when present.
     */
    @Override
    public void getStatistics(MowerCapabilities capabilities, final GetStatisticsResponseListener listener) {
        List<Request<?>> requestList = new ArrayList<>();
        final StatisticsCommands.GetAllStatisticsRequestP2 allStatisticsRequest = new StatisticsCommands.GetAllStatisticsRequestP2();
        final StatisticsCommands.GetCuttingBladeUsageTimeRequest cuttingBladeUsageTimeRequest = new StatisticsCommands.GetCuttingBladeUsageTimeRequest();

        requestList.add(allStatisticsRequest);
        if (capabilities.hasBladeUsageTime()) {
            requestList.add(cuttingBladeUsageTimeRequest);
        }

        getMower().send(requestList, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                List<Statistic> statisticList = new ArrayList<>();

                StatisticsCommands.GetAllStatisticsResponseP2 allStatisticsResponse = allStatisticsRequest.getResponse();
                long totalRunningTime = allStatisticsResponse.getTotalRunningTime();
                long totalCuttingTime = allStatisticsResponse.getTotalCuttingTime();
                long totalSearchingTime = allStatisticsResponse.getTotalSearchingTime();

                statisticList.add(new Statistic(new ActivityStatisticData(totalRunningTime, totalCuttingTime, totalSearchingTime), Statistic.CUTTING_TIME));
                statisticList.add(new Statistic(StatisticHelper.getDistanceInMeters(totalRunningTime, Data.getInstance().getActiveMower().getMowerModel()), Statistic.TOTAL_DISTANCE));
                statisticList.add(new Statistic(allStatisticsResponse.getNumberOfChargingCycles(), Statistic.CHARGING_CYCLE));
                statisticList.add(new Statistic(allStatisticsResponse.getTotalChargingTime(), Statistic.CHARGING_TIME));
                statisticList.add(new Statistic(allStatisticsResponse.getNumberOfCollisions(), Statistic.COLLISIONS));
                // The blade-usage response is read only under the same capability check that
                // queued it.
                if (capabilities.hasBladeUsageTime()) {
                    statisticList.add(new Statistic(cuttingBladeUsageTimeRequest.getResponse().getCuttingBladeUsageTime(), Statistic.BLADE_USAGE_TIME));
                }

                listener.success(statisticList);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Resets the blade usage counter that getStatistics reports when hasBladeUsageTime is true.
     */
    @Override
    public void resetBladeUsageTime(final ResponseListener listener) {
        StatisticsCommands.ResetCuttingBladeUsageTimeRequest resetCuttingBladeUsageTimeRequest = new StatisticsCommands.ResetCuttingBladeUsageTimeRequest();
        getMower().send(resetCuttingBladeUsageTimeRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reads only the cutting height, with the same request getSettings uses.
     */
    @Override
    public void getCuttingHeight(final GetCuttingHeightListener listener) {
        final CuttingHeightCommands.GetHeightRequest getCuttingHeightRequest = new CuttingHeightCommands.GetHeightRequest();
        getMower().send(getCuttingHeightRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success(getCuttingHeightRequest.getResponse().getHeight());
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    @Override
    public void getGeofenceLocations(GetGeofenceResponseListener listener) {
    }

    /**
     * Reads geofence settings with the G4 or the older request, chosen by the same isG4 check when
     * sending and when reading. G4 supplies a radius; older models supply a sensitivity level
     * instead. Both supply a central point mapped from latitude and longitude.
     */
    @Override
    public void getGeofenceSettings(final MowerCapabilities capabilities, final GetAllGeofenceSettingsListener listener) {
        final GeoFenceCommands.GetAllSettingsRequest getAllSettingsRequest = new GeoFenceCommands.GetAllSettingsRequest();
        final GeoFenceCommands.GetAllSettingsRequestG4 getAllSettingsRequestG4 = new GeoFenceCommands.GetAllSettingsRequestG4();

        List<Request<?>> requests = new ArrayList<>();
        if (capabilities.isG4()) {
            requests.add(getAllSettingsRequestG4);
        } else {
            requests.add(getAllSettingsRequest);
        }

        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                GeofenceSettings geofenceSettings = new GeofenceSettings();
                if (capabilities.isG4()) {
                    GeoFenceCommands.GetAllSettingsResponseG4 getAllSettingsResponseG4 = getAllSettingsRequestG4.getResponse();
                    geofenceSettings.setEnabled(getAllSettingsResponseG4.isEnabled());
                    geofenceSettings.setRadiusInMeters(getAllSettingsResponseG4.getRadius());
                    geofenceSettings.setCentralPoint(BluetoothMapping.mapGeofenceCentralPoint(
                            getAllSettingsResponseG4.getLatitude(),
                            getAllSettingsResponseG4.getLongitude())
                    );
                } else {
                    GeoFenceCommands.GetAllSettingsResponse getAllSettingsResponse = getAllSettingsRequest.getResponse();
                    geofenceSettings.setEnabled(getAllSettingsResponse.isEnabled());
                    geofenceSettings.setSensitivityLevel(BluetoothMapping.mapGeofenceSensitivity(getAllSettingsResponse.getSensitivity()));
                    geofenceSettings.setCentralPoint(BluetoothMapping.mapGeofenceCentralPoint(
                            getAllSettingsResponse.getLatitude(),
                            getAllSettingsResponse.getLongitude())
                    );
                }
                listener.success(geofenceSettings);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reads the follow-wire test state and maps it to the app's test-state enum.
     */
    @Override
    public void getTestState(final GetTestStateListener listener) {
        final FollowWireCommands.GetTestStateRequest getTestStateRequest = new FollowWireCommands.GetTestStateRequest();
        getMower().send(getTestStateRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success(BluetoothMapping.mapMowerTestState(getTestStateRequest.getResponse().getState()));
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Passes the mower's authentication blocked-time value through unchanged.
     */
    @Override
    public void getBlockedTime(final IsBlockedListener listener) {
        final AuthenticationCommands.GetBlockedTimeRequest getBlockedTimeRequest = new AuthenticationCommands.GetBlockedTimeRequest();
        getMower().send(getBlockedTimeRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                long blockedTime = getBlockedTimeRequest.getResponse().getBlockedTime();
                listener.success(blockedTime);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Model and serial number in one batch. The device type is mapped to a mower model by
     * BluetoothMapping, and the listener receives the serial number first.
     */
    @Override
    public void getDeviceInformation(final GetDeviceInformationListener listener) {
        final SystemCommands.GetModelRequest getModelRequest = new SystemCommands.GetModelRequest();
        final SystemCommands.GetSerialNumberRequest getSerialNumberRequest = new SystemCommands.GetSerialNumberRequest();

        List<Request<?>> requests = new ArrayList<>();
        requests.add(getModelRequest);
        requests.add(getSerialNumberRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success(getSerialNumberRequest.getResponse().getSerialNumber(),
                        BluetoothMapping.getMowerModel(getModelRequest.getResponse().getDeviceType()));
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reads the mower clock and converts it to a Calendar.
     */
    @Override
    public void getMowerTime(final GetMowerTimeListener listener) {
        final CalendarCommands.GetTimeRequest getTimeRequest = new CalendarCommands.GetTimeRequest();
        getMower().send(getTimeRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                Calendar calendar = TimeHelper.calendarFromMowerTime(getTimeRequest.getResponse().getTime());
                listener.success(calendar);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reports whether the mower says its startup sequence is still required.
     */
    @Override
    public void getInitialSetupRequired(final SetupNeededResponseListener listener) {
        final SystemCommands.GetStartupSequenceRequiredRequest getStartupSequenceRequiredRequest = new SystemCommands.GetStartupSequenceRequiredRequest();
        getMower().send(getStartupSequenceRequiredRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success(getStartupSequenceRequiredRequest.getResponse().isRequired());
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Clears the startup-sequence-required flag that getInitialSetupRequired reads.
     */
    @Override
    public void clearInitialSetupRequired(final ResponseListener listener) {
        final SystemCommands.ClearStartupSequenceRequiredRequest clearStartupSequenceRequiredRequest = new SystemCommands.ClearStartupSequenceRequiredRequest();
        getMower().send(clearStartupSequenceRequiredRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Starts charging-station pairing and waits for events. The send's own success does nothing. A
     * PairingSuccessfulEvent gives success, while the failed event or a timeout gives failure. A
     * send error also gives failure.
     */
    @Override
    public void pairWithChargingStation(final ResponseListener listener) {
        final ChargingStationCommands.InitiateNewPairingRequest initiateNewPairingRequest = new ChargingStationCommands.InitiateNewPairingRequest();

        List<Request<?>> requests = new ArrayList<>();
        requests.add(initiateNewPairingRequest);

        List<Event> events = new ArrayList<>();
        events.add(new ChargingStationCommands.PairingSuccessfulEvent());
        events.add(new ChargingStationCommands.PairingFailedEvent());

        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {

            }

            @Override
            public void error() {
                listener.failure();
            }
        }, events, new BluetoothMowerInterface.EventCallback() {
            @Override
            public void onEvent(Event event) {
                if (event instanceof ChargingStationCommands.PairingSuccessfulEvent) {
                    listener.success();
                } else {
                    listener.failure();
                }
            }

            @Override
            public void onTimeout() {
                listener.failure();
            }
        });
    }

    /**
     * Reads the calendar in two round trips: the task count, then one task request per index in a
     * single batch. Mission-capable mowers get the P3 request, whose response carries a mission id
     * and is wrapped in a MissionTask. Zero tasks answers an empty list without a second send.
     * List order equals task index order, which deleteMission relies on.
     */
    @Override
    public void getSchedule(final MowerCapabilities mowerCapabilities, final GetScheduleResponseListener listener) {
        final CalendarCommands.GetNumberOfTasksRequest getNumberOfTasksRequest = new CalendarCommands.GetNumberOfTasksRequest();
        getMower().send(getNumberOfTasksRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final long numberOfTasks = getNumberOfTasksRequest.getResponse().getNumberOfTasks();
                if (numberOfTasks == 0) {
                    listener.success(new ArrayList<>());
                    return;
                }

                final List<Request<?>> requestList = new ArrayList<>();
                for (long i = 0; i < numberOfTasks; i++) {
                    if (mowerCapabilities.supportsMissions()) {
                        CalendarCommands.GetTaskRequest_P3 getTaskRequest = new CalendarCommands.GetTaskRequest_P3(i);
                        requestList.add(getTaskRequest);
                    } else {
                        CalendarCommands.GetTaskRequest getTaskRequest = new CalendarCommands.GetTaskRequest(i);
                        requestList.add(getTaskRequest);
                    }
                }

                getMower().send(requestList, getMainNode(), new BluetoothMowerInterface.SendCallback() {
                    @Override
                    public void success() {
                        List<CuttingTask> cuttingTasks = new ArrayList<>();
                        for (int i = 0; i < requestList.size(); i++) {
                            // The cast covers both request types, so the P3 response must be a
                            // GetTaskResponse subtype; the instanceof check below then picks out
                            // mission tasks.
                            CalendarCommands.GetTaskResponse taskResponse = (CalendarCommands.GetTaskResponse) requestList.get(i).getResponse();

                            CuttingTask cuttingTask = new CuttingTask();
                            // Seconds to minutes, with the int cast applied before the division: a
                            // start of 27000 becomes 450 and a duration of 5400 becomes 90.
                            cuttingTask.setDurationInMinutes((int) taskResponse.getDuration() / 60);
                            cuttingTask.setStartTimeInMinutes((int) taskResponse.getStart() / 60);

                            // Days are stored Monday first, so index 0 is Monday and index 6 is
                            // Sunday; setSchedule reads the array in the same order.
                            boolean[] days = new boolean[]{
                                    taskResponse.isUseOnMonday(),
                                    taskResponse.isUseOnTuesday(),
                                    taskResponse.isUseOnWednesday(),
                                    taskResponse.isUseOnThursday(),
                                    taskResponse.isUseOnFriday(),
                                    taskResponse.isUseOnSaturday(),
                                    taskResponse.isUseOnSunday()};

                            cuttingTask.setEnabledDays(days);

                            if (taskResponse instanceof CalendarCommands.GetTaskResponse_P3) {
                                long missionId = ((CalendarCommands.GetTaskResponse_P3) taskResponse).getMissionId();
                                MissionTask missionTask = new MissionTask(missionId, cuttingTask);
                                cuttingTasks.add(missionTask);
                            } else {
                                cuttingTasks.add(cuttingTask);
                            }
                        }
                        listener.success(cuttingTasks);
                    }

                    @Override
                    public void error() {
                        listener.failure();
                    }
                });
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Replaces the whole calendar in one batch: start a transaction, delete all tasks, add each
     * task, commit. An empty list therefore clears the schedule. Each task's enabledDays needs at
     * least seven entries, since days[0] to days[6] are read. Minutes are multiplied by 60, so a
     * 90-minute task sends 5400.
     */
    @Override
    public void setSchedule(List<CuttingTask> cuttingTasks, final ResponseListener listener) {
        List<Request<?>> requests = new ArrayList<>();

        // Start a transaction to change calendar values
        final CalendarCommands.StartTaskTransactionRequest startTransactionRequest = new CalendarCommands.StartTaskTransactionRequest();
        // Delete all tasks before inserting cutting instance
        final CalendarCommands.DeleteAllTasksRequest deleteAllTasksRequest = new CalendarCommands.DeleteAllTasksRequest();

        requests.add(startTransactionRequest);
        requests.add(deleteAllTasksRequest);

        for (CuttingTask cuttingTask : cuttingTasks) {
            boolean[] days = cuttingTask.getEnabledDays();

            // MissionTask entries keep their mission id in the add request; plain tasks use the
            // request that has none.
            if (cuttingTask instanceof MissionTask) {
                MissionTask missionTask = (MissionTask) cuttingTask;
                CalendarCommands.AddTaskWithMissionRequest addTaskWithMissionIdRequest = new CalendarCommands.AddTaskWithMissionRequest(
                        cuttingTask.getStartTimeInMinutes() * 60,
                        cuttingTask.getDurationInMinutes() * 60,
                        days[0],
                        days[1],
                        days[2],
                        days[3],
                        days[4],
                        days[5],
                        days[6],
                        missionTask.getMissionId());
                requests.add(addTaskWithMissionIdRequest);
            } else {
                CalendarCommands.AddTaskRequest addTaskRequest = new CalendarCommands.AddTaskRequest(
                        cuttingTask.getStartTimeInMinutes() * 60,
                        cuttingTask.getDurationInMinutes() * 60,
                        days[0],
                        days[1],
                        days[2],
                        days[3],
                        days[4],
                        days[5],
                        days[6]);
                requests.add(addTaskRequest);
            }
        }

        // Commits changes to cutting plan
        final CalendarCommands.CommitTaskTransactionRequest commitTransactionRequest = new CalendarCommands.CommitTaskTransactionRequest();
        requests.add(commitTransactionRequest);

        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Three dependent round trips: the mission count, then one id-list entry per index, then
     * per-mission detail requests. Zero missions answers an empty list after the first step. A
     * failure in any step reports failure and delivers no partial list.
     */
    @Override
    public void getMissions(final MowerCapabilities capabilities, final GetAllMissionsResponseListener listener) {
        final MissionsCommands.GetNumberOfMissionsRequest getNumberOfMissionsRequest = new MissionsCommands.GetNumberOfMissionsRequest();

        getMower().send(getNumberOfMissionsRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final long numberOfMissions = getNumberOfMissionsRequest.getResponse().getNumberOfMissions();
                if (numberOfMissions == 0) {
                    listener.success(new ArrayList<Mission>());
                    return;
                }
                final List<Request<?>> requestList = new ArrayList<>();

                for (long i = 0; i < numberOfMissions; i++) {
                    MissionsCommands.GetIdListEntryRequest getIdListEntryRequest = new MissionsCommands.GetIdListEntryRequest(i);
                    requestList.add(getIdListEntryRequest);
                }

                getMower().send(requestList, getMainNode(), new BluetoothMowerInterface.SendCallback() {
                    @Override
                    public void success() {
                        final List<Mission> missionList = new ArrayList<>();
                        final List<Request<?>> requestDataList = new ArrayList<>();
                        for (int i = 0; i < requestList.size(); i++) {
                            MissionsCommands.GetIdListEntryResponse response = (MissionsCommands.GetIdListEntryResponse) requestList.get(i).getResponse();
                            missionList.add(new Mission(response.getMissionId(), response.getName()));
                            // Detail requests are appended per mission in a fixed order (area id
                            // and cutting height, then orientation and orientation shift when
                            // systematic missions are supported), and the index arithmetic below
                            // depends on that order.
                            requestDataList.add(new MissionsCommands.GetMowingAreaIdRequest(response.getMissionId()));
                            requestDataList.add(new MissionsCommands.GetCuttingHeightRequest(response.getMissionId()));
                            if (capabilities.hasSystematicMissions()) {
                                requestDataList.add(new SystematicMissionsCommands.GetOrientationRequest(response.getMissionId()));
                                requestDataList.add(new SystematicMissionsCommands.GetOrientationShiftRequest(response.getMissionId()));
                            }
                        }

                        getMower().send(requestDataList, getMainNode(), new BluetoothMowerInterface.SendCallback() {
                            @Override
                            public void success() {
                                // Each mission owns two requests, or four with systematic missions
                                int requestsPerMission = capabilities.hasSystematicMissions() ? 4 : 2;
                                for (int i = 0; i < missionList.size(); i++) {
                                    // Example with systematic missions: mission i = 2 starts at
                                    // index 8, so area id is at 8, height at 9, orientation at 10
                                    // and shift at 11. Without systematic missions, mission 2 uses
                                    // 4 and 5.
                                    int index = i * requestsPerMission;
                                    MissionsCommands.GetMowingAreaIdResponse mowingAreaIdResponse = (MissionsCommands.GetMowingAreaIdResponse) requestDataList.get(index).getResponse();
                                    String areaId = mowingAreaIdResponse.getMowingArea();
                                    Mission mission = missionList.get(i);
                                    // A null or empty area id leaves the mission's area unset
                                    // instead of storing an empty string.
                                    if (areaId != null && !areaId.isEmpty()) {
                                        mission.setAreaId(areaId);
                                    }
                                    MissionsCommands.GetCuttingHeightResponse cuttingHeightResponse = (MissionsCommands.GetCuttingHeightResponse) requestDataList.get(index + 1).getResponse();
                                    mission.setCuttingHeight(cuttingHeightResponse.getCuttingHeight());
                                    if (capabilities.hasSystematicMissions()) {
                                        // With systematic missions, each Mission in the list is
                                        // replaced by a SystematicMission built from it that also
                                        // carries orientation and orientation shift.
                                        final SystematicMission systematicMission = new SystematicMission(mission);
                                        SystematicMissionsCommands.GetOrientationResponse orientationResponse = (SystematicMissionsCommands.GetOrientationResponse) requestDataList.get(index + 2).getResponse();
                                        systematicMission.setAreaDirection(orientationResponse.getOrientation());
                                        SystematicMissionsCommands.GetOrientationShiftResponse orientationShiftResponse = (SystematicMissionsCommands.GetOrientationShiftResponse) requestDataList.get(index + 3).getResponse();
                                        systematicMission.setRotateCuttingDirection(orientationShiftResponse.getOrientationShift());
                                        missionList.set(i, systematicMission);
                                    }
                                }
                                listener.success(missionList);
                            }

                            @Override
                            public void error() {
                                listener.failure();
                            }
                        });
                    }

                    @Override
                    public void error() {
                        listener.failure();
                    }
                });
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Gathers battery, slope, angle, loop, collision and lift readings in one batch and classifies
     * them into a SensorData. P16 mowers use their own collision and lift requests and do not
     * query the rear-center and rear-left loop sensors; other platforms add both. The angle
     * request is marked optional, and its result code decides whether a value is stored.
     */
    @Override
    public void getSensorData(final MowerCapabilities capabilities, final GetSensorDataListener listener) {
        List<Request<?>> requests = new ArrayList<>();

        final BatteryCommands.GetBatteryVoltageRequest getBatteryVoltageRequest = new BatteryCommands.GetBatteryVoltageRequest();
        requests.add(getBatteryVoltageRequest);
        final BatteryCommands.GetBatteryCurrentRequest getBatteryCurrentRequest = new BatteryCommands.GetBatteryCurrentRequest();
        requests.add(getBatteryCurrentRequest);
        final BatteryCommands.GetBatteryTemperatureRequest getBatteryTemperatureRequest = new BatteryCommands.GetBatteryTemperatureRequest();
        requests.add(getBatteryTemperatureRequest);
        final OrientationCommands.GetSlopeRequest getSlopeRequest = new OrientationCommands.GetSlopeRequest();
        requests.add(getSlopeRequest);
        final AngleSensorCommands.GetAngleRequest getAngleRequest = new AngleSensorCommands.GetAngleRequest();
        final CollisionCommands.GetSensorStatusRequest getCollisionSensorStatusRequest = new CollisionCommands.GetSensorStatusRequest();
        final LiftSensorCommands.GetSensorStatusRequest getLiftSensorStatusRequest = new LiftSensorCommands.GetSensorStatusRequest();
        final LiftSensorCommands.GetSensorStatusRequestP16 getLiftSensorStatusRequestP16 = new LiftSensorCommands.GetSensorStatusRequestP16();
        final CollisionCommands.GetSensorStatusRequestP16 getCollisionSensorStatusRequestP16 = new CollisionCommands.GetSensorStatusRequestP16();

        // Signal quality is read from the front-center sensor only; that single value decides
        // whether the remaining loop readings are interpreted.
        final LoopSystemCommands.GetSignalQualityRequest getSignalQualityRequest = new LoopSystemCommands.GetSignalQualityRequest(ProtocolTypes.ILoopSystemSensor.LOOPSYSTEM_SENSOR_FRONT_CENTER);
        requests.add(getSignalQualityRequest);
        final LoopSystemCommands.GetInstalledLoopsRequest getInstalledLoopsRequest = new LoopSystemCommands.GetInstalledLoopsRequest();
        requests.add(getInstalledLoopsRequest);
        // loopSignalsList holds the sensors examined for the boundary test: front-left,
        // front-center, front-right and rear-right always, plus rear-center and rear-left on
        // non-P16. The front-center request is also used on its own for the charging-station and
        // guide tests.
        final List<LoopSystemCommands.GetLoopSignalsRequest> loopSignalsList = new ArrayList<>();
        final LoopSystemCommands.GetLoopSignalsRequest getLoopSignalsRequestFL = new LoopSystemCommands.GetLoopSignalsRequest(ProtocolTypes.ILoopSystemSensor.LOOPSYSTEM_SENSOR_FRONT_LEFT);
        loopSignalsList.add(getLoopSignalsRequestFL);
        requests.add(getLoopSignalsRequestFL);
        final LoopSystemCommands.GetLoopSignalsRequest getLoopSignalsRequestFC = new LoopSystemCommands.GetLoopSignalsRequest(ProtocolTypes.ILoopSystemSensor.LOOPSYSTEM_SENSOR_FRONT_CENTER);
        loopSignalsList.add(getLoopSignalsRequestFC);
        requests.add(getLoopSignalsRequestFC);
        final LoopSystemCommands.GetLoopSignalsRequest getLoopSignalsRequestFR = new LoopSystemCommands.GetLoopSignalsRequest(ProtocolTypes.ILoopSystemSensor.LOOPSYSTEM_SENSOR_FRONT_RIGHT);
        loopSignalsList.add(getLoopSignalsRequestFR);
        requests.add(getLoopSignalsRequestFR);
        final LoopSystemCommands.GetLoopSignalsRequest getLoopSignalsRequestRR = new LoopSystemCommands.GetLoopSignalsRequest(ProtocolTypes.ILoopSystemSensor.LOOPSYSTEM_SENSOR_REAR_RIGHT);
        loopSignalsList.add(getLoopSignalsRequestRR);
        requests.add(getLoopSignalsRequestRR);
        final LoopSystemCommands.GetLoopSignalsRequest getLoopSignalsRequestRL = new LoopSystemCommands.GetLoopSignalsRequest(ProtocolTypes.ILoopSystemSensor.LOOPSYSTEM_SENSOR_REAR_LEFT);
        final LoopSystemCommands.GetLoopSignalsRequest getLoopSignalsRequestRC = new LoopSystemCommands.GetLoopSignalsRequest(ProtocolTypes.ILoopSystemSensor.LOOPSYSTEM_SENSOR_REAR_CENTER);

        getAngleRequest.setOptional();
        requests.add(getAngleRequest);

        MowerPlatform platform = capabilities.getPlatform();
        if (platform == MowerPlatform.P16) {
            requests.add(getCollisionSensorStatusRequestP16);
            requests.add(getLiftSensorStatusRequestP16);
        } else {
            requests.add(getCollisionSensorStatusRequest);
            requests.add(getLiftSensorStatusRequest);

            loopSignalsList.add(getLoopSignalsRequestRC);
            requests.add(getLoopSignalsRequestRC);

            loopSignalsList.add(getLoopSignalsRequestRL);
            requests.add(getLoopSignalsRequestRL);

        }

        // The direct-search range is read unconditionally here because it sets the threshold for
        // the charging-station signal test.
        final SearchChargingStationCommands.GetDirectSearchChargingStationRangeRequest getDirectSearchChargingStationRangeRequest = new SearchChargingStationCommands.GetDirectSearchChargingStationRangeRequest();
        requests.add(getDirectSearchChargingStationRangeRequest);

        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                SensorData sensorData = new SensorData();

                // Voltage is divided by 1000 as a float, so 18500 becomes 18.5; current and
                // temperature are stored as received.
                sensorData.battery.voltage = getBatteryVoltageRequest.getResponse().getBatteryVoltage() / 1000f;
                sensorData.battery.current = getBatteryCurrentRequest.getResponse().getBatteryCurrent();
                sensorData.battery.temperature = getBatteryTemperatureRequest.getResponse().getBatteryTemperature();

                sensorData.loop.loopSignalQuality = getSignalQualityRequest.getResponse().getSignalQuality();

                // Below a front-center signal quality of 80 the loop readings are not interpreted:
                // boundary and charging-station signal become Unknown, and each guide is Unknown
                // when installed or NotInstalled otherwise.
                int LOWER_BOUNDARY_SIGNAL_QUALITY = 80;
                if (sensorData.loop.loopSignalQuality < LOWER_BOUNDARY_SIGNAL_QUALITY) {
                    sensorData.loop.boundaryLoop = SensorData.BoundaryLoop.Unknown;
                    sensorData.loop.chargingStationSignal = SensorData.ChargingStationSignal.Unknown;

                    sensorData.loop.guideStatuses = new SensorData.GuideStatus[capabilities.getNumberOfGuides()];
                    for (int i = 0; i < capabilities.getNumberOfGuides(); i++) {
                        if (isLoopInstalled(getInstalledLoopsRequest, i)) {
                            sensorData.loop.guideStatuses[i] = SensorData.GuideStatus.Unknown;
                        } else {
                            sensorData.loop.guideStatuses[i] = SensorData.GuideStatus.NotInstalled;
                        }
                    }

                } else { // Loop signal quality good enough to read rest of LoopSignals

                    // Boundary starts as Outside and becomes Inside if any examined sensor reports
                    // loop signal A above zero; A values of -20, 0, 15 and -5 give Inside.
                    sensorData.loop.boundaryLoop = SensorData.BoundaryLoop.Outside;
                    for (LoopSystemCommands.GetLoopSignalsRequest loopSignalsRequest : loopSignalsList) {
                        int SIGNAL_STRENGTH_VALUE_BOUNDARY = 0;
                        if (loopSignalsRequest.getResponse().getLoopSignalA() > SIGNAL_STRENGTH_VALUE_BOUNDARY) {
                            sensorData.loop.boundaryLoop = SensorData.BoundaryLoop.Inside;
                        }
                    }

                    // The charging-station signal is InRange when front-center signal F reaches
                    // the threshold for the configured range. A medium range needs at least 4400,
                    // so F = 5000 is InRange and F = 3000 is OutOfRange.
                    if (getLoopSignalsRequestFC.getResponse().getLoopSignalF() >= getChargingStationRangeValue(getDirectSearchChargingStationRangeRequest)) {
                        sensorData.loop.chargingStationSignal = SensorData.ChargingStationSignal.InRange;
                    } else {
                        sensorData.loop.chargingStationSignal = SensorData.ChargingStationSignal.OutOfRange;
                    }

                    sensorData.loop.guideStatuses = new SensorData.GuideStatus[capabilities.getNumberOfGuides()];
                    for (int i = 0; i < capabilities.getNumberOfGuides(); i++) {
                        if (isLoopInstalled(getInstalledLoopsRequest, i)) {
                            // Guide status comes from the front-center guide signal. A value below
                            // -6000 sets InsideCorridor, but the second test overwrites it with
                            // OutsideCorridor whenever the value is -6000 or more or signal A is
                            // negative. So G1 = -7000 with A = 10 gives Inside, while G1 = -7000
                            // with A = -10 gives Outside.
                            int GUIDE_LOWER_THRESHOLD = -6000;
                            if (getLoopSignalForGuide(getLoopSignalsRequestFC, i) < GUIDE_LOWER_THRESHOLD) {
                                sensorData.loop.guideStatuses[i] = SensorData.GuideStatus.InsideCorridor;
                            }

                            if (getLoopSignalForGuide(getLoopSignalsRequestFC, i) >= GUIDE_LOWER_THRESHOLD
                                    || getLoopSignalsRequestFC.getResponse().getLoopSignalA() < 0) {
                                sensorData.loop.guideStatuses[i] = SensorData.GuideStatus.OutsideCorridor;
                            }

                        } else {
                            sensorData.loop.guideStatuses[i] = SensorData.GuideStatus.NotInstalled;
                        }
                    }
                }

                // Slope is divided by 10 before it is stored.
                sensorData.advanced.inclineValue = getSlopeRequest.getResponse().getSlope() / 10;

                // The angle is optional: a result code other than OK leaves waistAngle null, so
                // readers of SensorData must allow for a missing value.
                if (getAngleRequest.getResponse().getResultCode() == ResultCode.OK) {
                    sensorData.advanced.waistAngle = getAngleRequest.getResponse().getAngle() / 10;
                } else {
                    sensorData.advanced.waistAngle = null;
                }

                // On P16, collision is reported when front or rear is set, and lifted only when
                // front is set. Other platforms report collision when any of the four corners is
                // set, and lifted when front-left, front-right or the manual handle is set.
                if (capabilities.getPlatform() == MowerPlatform.P16) {
                    CollisionCommands.GetSensorStatusResponseP16 frontRearResponse = getCollisionSensorStatusRequestP16.getResponse();
                    if (frontRearResponse.isFront() || frontRearResponse.isRear()) {
                        sensorData.advanced.collisionStatus = SensorData.CollisionStatus.Collision;
                    } else {
                        sensorData.advanced.collisionStatus = SensorData.CollisionStatus.NoCollision;
                    }

                    LiftSensorCommands.GetSensorStatusResponseP16 liftResponse = getLiftSensorStatusRequestP16.getResponse();
                    if (liftResponse.isFront()) {
                        sensorData.advanced.liftStatus = SensorData.LiftStatus.Lifted;
                    } else {
                        sensorData.advanced.liftStatus = SensorData.LiftStatus.NotLifted;
                    }
                } else {
                    CollisionCommands.GetSensorStatusResponse getSensorStatusResponse = getCollisionSensorStatusRequest.getResponse();

                    if (!getSensorStatusResponse.isFrontLeft()
                            && !getSensorStatusResponse.isFrontRight()
                            && !getSensorStatusResponse.isRearLeft()
                            && !getSensorStatusResponse.isRearRight()) {
                        sensorData.advanced.collisionStatus = SensorData.CollisionStatus.NoCollision;
                    } else {
                        sensorData.advanced.collisionStatus = SensorData.CollisionStatus.Collision;
                    }

                    LiftSensorCommands.GetSensorStatusResponse getLiftSensorStatusResponse = getLiftSensorStatusRequest.getResponse();
                    if (!getLiftSensorStatusResponse.isFrontLeft()
                            && !getLiftSensorStatusResponse.isFrontRight()
                            && !getLiftSensorStatusResponse.isManualHandle()) {
                        sensorData.advanced.liftStatus = SensorData.LiftStatus.NotLifted;
                    } else {
                        sensorData.advanced.liftStatus = SensorData.LiftStatus.Lifted;
                    }
                }

                listener.success(sensorData);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Maps guide index 0 to G1 and 1 to G2; every other index, negatives and values above 2
     * included, reads G3. Callers pass 0 to numberOfGuides - 1.
     */
    private boolean isLoopInstalled(LoopSystemCommands.GetInstalledLoopsRequest request, int index) {
        if (index == 0) {
            return request.getResponse().isG1();
        } else if (index == 1) {
            return request.getResponse().isG2();
        } else {
            return request.getResponse().isG3();
        }
    }

    /**
     * Same index mapping as isLoopInstalled, applied to the loop signal values: 0 reads G1, 1
     * reads G2, anything else reads G3.
     */
    private int getLoopSignalForGuide(LoopSystemCommands.GetLoopSignalsRequest request, int index) {
        if (index == 0) {
            return request.getResponse().getLoopSignalG1();
        } else if (index == 1) {
            return request.getResponse().getLoopSignalG2();
        } else {
            return request.getResponse().getLoopSignalG3();
        }
    }

    /**
     * Threshold for the front-center F signal in getSensorData: MINIMUM range needs 10000, MEDIUM
     * 4400, and any other range 1000. A lower threshold lets a weaker signal count as in range.
     */
    private int getChargingStationRangeValue(SearchChargingStationCommands.GetDirectSearchChargingStationRangeRequest request) {
        switch (request.getResponse().getRange()) {
            case ISEARCHCHARGINGSTATION_RANGE_MINIMUM:
                return 10000;
            case ISEARCHCHARGINGSTATION_RANGE_MEDIUM:
                return 4400;
            default:
                return 1000;
        }
    }

    /**
     * Asks the mower only when it supports the version-string request; otherwise reports failure
     * at once without sending anything.
     */
    @Override
    public void getSoftwareVersion(final MowerCapabilities capabilities, final GetSoftwareVersionListener listener) {
        if (capabilities.hasGetSwPackageVersionString()) {
            final SystemCommands.GetSwPackageVersionStringRequest getSoftwareVersionRequest = new SystemCommands.GetSwPackageVersionStringRequest();
            getMower().send(getSoftwareVersionRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
                @Override
                public void success() {
                    String mowerSoftwareVersion = getSoftwareVersionRequest.getResponse().getSwPackageVersion();
                    listener.success(mowerSoftwareVersion);
                }

                @Override
                public void error() {
                    listener.failure();
                }
            });
        } else {
            listener.failure();
        }
    }

    /**
     * Pauses, then starts a follow-in test on the mapped wire, both in one batch in that order.
     */
    @Override
    public void testFollowIn(LoopWire wire, final ResponseListener listener) {
        final MowerAppCommands.PauseRequest pauseRequest = new MowerAppCommands.PauseRequest();
        final FollowWireCommands.TestFollowInRequest testFollowInRequest = new FollowWireCommands.TestFollowInRequest(BluetoothMapping.mapWire(wire));

        List<Request<?>> requests = new ArrayList<>();
        requests.add(pauseRequest);
        requests.add(testFollowInRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Starts a new pairing and waits for events; the send's own success does nothing. A
     * PairingCodeAvailableEvent delivers its code, cast from long to int. The failed event or a
     * timeout triggers retryNewAmcPairing once, and that retry reports failure instead of trying
     * again, so each call makes at most two pairing attempts.
     */
    @Override
    public void newAmcPairing(final AmcPairingListener listener) {
        final AutomowerConnectCommands.InitiateNewPairingRequest initiateNewPairingRequest = new AutomowerConnectCommands.InitiateNewPairingRequest();

        List<Request<?>> requests = new ArrayList<>();
        requests.add(initiateNewPairingRequest);
        List<Event> events = new ArrayList<>();
        events.add(new AutomowerConnectCommands.PairingCodeAvailableEvent());
        events.add(new AutomowerConnectCommands.PairingFailedEvent());
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                // Do nothing
            }

            @Override
            public void error() {
                listener.failure();
            }
        }, events, new BluetoothMowerInterface.EventCallback() {
            @Override
            public void onEvent(Event event) {
                if (event instanceof AutomowerConnectCommands.PairingCodeAvailableEvent) {
                    AutomowerConnectCommands.PairingCodeAvailableEvent pairingCodeAvailableEvent = (AutomowerConnectCommands.PairingCodeAvailableEvent) event;
                    listener.success((int) pairingCodeAvailableEvent.getCode());
                    return;
                }
                // Any event other than the code event, which can only be PairingFailedEvent from
                // the subscribed list, leads to the single retry.
                retryNewAmcPairing(listener);
            }

            @Override
            public void onTimeout() {
                retryNewAmcPairing(listener);
            }
        });
    }

    /**
     * Second and final attempt: it uses the same request and event set as newAmcPairing, but a
     * non-code event, a timeout or a send error all end in failure.
     */
    private void retryNewAmcPairing(final AmcPairingListener listener) {
        // Reinitiate new pairing request when an initial failure occured.
        final AutomowerConnectCommands.InitiateNewPairingRequest newRequest = new AutomowerConnectCommands.InitiateNewPairingRequest();

        List<Request<?>> retryRequests = new ArrayList<>();
        retryRequests.add(newRequest);
        List<Event> retryEvents = new ArrayList<>();
        retryEvents.add(new AutomowerConnectCommands.PairingCodeAvailableEvent());
        retryEvents.add(new AutomowerConnectCommands.PairingFailedEvent());
        getMower().send(retryRequests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                // Do nothing
            }

            @Override
            public void error() {
                listener.failure();
            }
        }, retryEvents, new BluetoothMowerInterface.EventCallback() {
            @Override
            public void onEvent(Event event) {
                if (event instanceof AutomowerConnectCommands.PairingCodeAvailableEvent) {
                    AutomowerConnectCommands.PairingCodeAvailableEvent pairingCodeAvailableEvent = (AutomowerConnectCommands.PairingCodeAvailableEvent) event;
                    listener.success((int) pairingCodeAvailableEvent.getCode());
                    return;
                }
                listener.failure();
            }

            @Override
            public void onTimeout() {
                listener.failure();
            }
        });
    }

    /**
     * Reads the current enabled flag first and sends SetEnabledRequest with the PIN only when the
     * flag differs. If it already matches, success is reported without a write. A failed read or
     * write reports failure.
     */
    @Override
    public void setAmcEnabled(final boolean enabled, final int pinCode, final ResponseListener listener) {
        final AutomowerConnectCommands.GetEnabledRequest getEnabledRequest = new AutomowerConnectCommands.GetEnabledRequest();
        getMower().send(getEnabledRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                boolean currentValue = getEnabledRequest.getResponse().isEnabled();
                if (currentValue == enabled) {
                    listener.success();
                } else {
                    final AutomowerConnectCommands.SetEnabledRequest setEnabled = new AutomowerConnectCommands.SetEnabledRequest(enabled, pinCode);
                    getMower().send(setEnabled, getMainNode(), new BluetoothMowerInterface.SendCallback() {
                        @Override
                        public void success() {
                            listener.success();
                        }

                        @Override
                        public void error() {
                            listener.failure();
                        }
                    });
                }
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Removes every AMC pairing in one request.
     */
    @Override
    public void removeAllAmcPairings(final ResponseListener listener) {
        final AutomowerConnectCommands.RemoveAllPairingsRequest request = new AutomowerConnectCommands.RemoveAllPairingsRequest();
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * GeoFenceCommands.SetEnabledRequest takes the PIN before the flag, the reverse of this
     * method's parameter order.
     */
    @Override
    public void setGeofenceEnabled(final boolean enabled, final int pinCode, final ResponseListener listener) {
        final GeoFenceCommands.SetEnabledRequest request = new GeoFenceCommands.SetEnabledRequest(pinCode, enabled);
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Moves the geofence center to the mower's current position, sending the PIN with the request.
     */
    @Override
    public void setGeofenceCentralPoint(final int pinCode, final ResponseListener listener) {
        final GeoFenceCommands.SetCenterToCurrentPositionRequest request = new GeoFenceCommands.SetCenterToCurrentPositionRequest(pinCode);
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Sends ResetToUserDefaultRequest from the system commands and reports only whether it was
     * accepted.
     */
    @Override
    public void factoryReset(final ResponseListener listener) {
        final SystemCommands.ResetToUserDefaultRequest request = new SystemCommands.ResetToUserDefaultRequest();
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Enables or disables the geofence first. Only after that succeeds, and only when enabling, a
     * second batch moves the center to the current position and sets the radius to currentRange.
     * Disabling reports success after the first step. If the second batch fails, the geofence
     * stays enabled with its old center and radius.
     */
    @Override
    public void setGeofenceEnabledWithRange(final int pin, final int currentRange, final boolean enabled, final ResponseListener listener) {
        final GeoFenceCommands.SetEnabledRequest setEnabledRequest = new GeoFenceCommands.SetEnabledRequest(pin, enabled);
        getMower().send(setEnabledRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                if (enabled) {
                    final List<Request<?>> requests = new ArrayList<>();
                    final GeoFenceCommands.SetCenterToCurrentPositionRequest setCenterRequest = new GeoFenceCommands.SetCenterToCurrentPositionRequest(pin);
                    final GeoFenceCommands.SetRadiusRequest setRadiusRequest = new GeoFenceCommands.SetRadiusRequest(currentRange);
                    requests.add(setCenterRequest);
                    requests.add(setRadiusRequest);

                    getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
                        @Override
                        public void success() {
                            listener.success();
                        }

                        @Override
                        public void error() {
                            listener.failure();
                        }
                    });
                } else {
                    listener.success();
                }
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Turns automatic firmware-update checking on or off.
     */
    @Override
    public void setFotaUpdateAutoCheck(boolean enable, final SetFotaAutoUpdateResponseListener listener) {
        final FotaCommands.SetEnabledRequest request = new FotaCommands.SetEnabledRequest(enable);
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reads back the flag that setFotaUpdateAutoCheck writes.
     */
    @Override
    public void getFotaUpdateAutoCheck(final GetFotaAutoUpdateResponseListener listener) {
        final FotaCommands.GetEnabledRequest request = new FotaCommands.GetEnabledRequest();
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                boolean enabled = request.getResponse().isEnabled();
                listener.success(enabled);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Asks the mower to apply a pending firmware update; getStatus reports the FOTA state and
     * version when isFotaAvailable is true.
     */
    @Override
    public void installFirmwareUpdate(final ResponseListener listener) {
        final FotaCommands.ApplyUpdateRequest request = new FotaCommands.ApplyUpdateRequest();
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reads the paired reference station id.
     */
    @Override
    public void getReferenceStationId(final ReferenceStationIdListener listener) {
        final ReferenceStationCommands.GetStationIdRequest request = new ReferenceStationCommands.GetStationIdRequest();
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success(request.getResponse().getStationId());
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Two sequential sends: store the station id, then set the installed position to the current
     * one. The second is sent only after the first succeeds, and if it fails the new station id
     * stays stored.
     */
    @Override
    public void pairWithReferenceStation(final long stationId, final ResponseListener listener) {
        final ReferenceStationCommands.SetStationIdRequest setStationIdRequest = new ReferenceStationCommands.SetStationIdRequest(stationId);
        getMower().send(setStationIdRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final ReferenceStationCommands.SetInstalledPositionToCurrentRequest setInstalledPositionToCurrentRequest = new ReferenceStationCommands.SetInstalledPositionToCurrentRequest();
                getMower().send(setInstalledPositionToCurrentRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
                    @Override
                    public void success() {
                        listener.success();
                    }

                    @Override
                    public void error() {
                        listener.failure();
                    }
                });
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Subscribes to discovery and completion events before sending the scan, so events triggered
     * by the scan have a subscriber. Each StationDiscoveredEvent is mapped and passed to found().
     * ScanCompletedEvent, a timeout or a send error unsubscribes. Only the send error calls
     * failure(); completion produces no final callback.
     */
    @Override
    public void startReferenceStationScanning(final ReferenceStationScanFoundListener listener) {
        final ReferenceStationCommands.ScanRequest scanRequest = new ReferenceStationCommands.ScanRequest(10L);

        List<Event> eventList = new ArrayList<>();
        eventList.add(new ReferenceStationCommands.StationDiscoveredEvent());
        eventList.add(new ReferenceStationCommands.ScanCompletedEvent());
        final BluetoothMowerInterface.EventCallback referenceStationEvents = new BluetoothMowerInterface.EventCallback() {
            @Override
            public void onEvent(Event event) {
                if (event instanceof ReferenceStationCommands.StationDiscoveredEvent) {
                    ReferenceStationCommands.StationDiscoveredEvent stationDiscoveredEvent = (ReferenceStationCommands.StationDiscoveredEvent) event;
                    listener.found(BluetoothMapping.getReferenceStation(stationDiscoveredEvent));
                } else if (event instanceof ReferenceStationCommands.ScanCompletedEvent) {
                    // The callback removes itself by passing this, the same object given to
                    // subscribe.
                    getMower().unSubscribe(this);
                }
            }

            @Override
            public void onTimeout() {
                getMower().unSubscribe(this);
            }
        };

        getMower().subscribe(eventList, getMainNode(), referenceStationEvents);
        getMower().send(scanRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {

            }

            @Override
            public void error() {
                getMower().unSubscribe(referenceStationEvents);
                listener.failure();
            }
        });
    }

    /**
     * Reads the charging-station serial, which pairWithChargingStationP3 can take as input.
     */
    @Override
    public void getChargingStationSerialNumber(final ChargingStationIdListener listener) {
        final ChargingStationCommands.GetCsSerialRequest serialRequest = new ChargingStationCommands.GetCsSerialRequest();
        getMower().send(serialRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                long serialNumber = serialRequest.getResponse().getSerial();
                listener.success(serialNumber);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Pairs by serial number in one request, with no event wait, unlike pairWithChargingStation.
     */
    @Override
    public void pairWithChargingStationP3(long chargingStationSerialNumber, final ResponseListener listener) {
        final ChargingStationCommands.InitiateNewPairingWithSerialRequest serialNumberRequest = new ChargingStationCommands.InitiateNewPairingWithSerialRequest(chargingStationSerialNumber);
        getMower().send(serialNumberRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Pauses, runs the installation pattern and queries installation state and result in one
     * batch, then waits for an installation event; the state and result responses are never read.
     * Success builds a ChargingStation from the event's tower and docking-entry coordinates with a
     * newly generated random id. The failed event, a timeout or a send error gives failure.
     */
    @Override
    public void runChargingStationInstallation(final ChargingStationInstallationListener listener) {
        final MowerAppCommands.PauseRequest pauseRequest = new MowerAppCommands.PauseRequest();
        final ChargingStationCommands.RunInstallationPatternRequest runInstallationPatternRequest = new ChargingStationCommands.RunInstallationPatternRequest();
        final ChargingStationCommands.GetInstallationStateRequest getInstallationStateRequest = new ChargingStationCommands.GetInstallationStateRequest();
        final ChargingStationCommands.GetInstallationResultRequest getInstallationResultRequest = new ChargingStationCommands.GetInstallationResultRequest();

        List<Request<?>> requests = new ArrayList<>();
        requests.add(pauseRequest);
        requests.add(runInstallationPatternRequest);
        requests.add(getInstallationStateRequest);
        requests.add(getInstallationResultRequest);

        List<Event> events = new ArrayList<>();
        events.add(new ChargingStationCommands.InstallationSuccessfulEvent());
        events.add(new ChargingStationCommands.InstallationFailedEvent());
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {

            }

            @Override
            public void error() {
                listener.failure();
            }
        }, events, new BluetoothMowerInterface.EventCallback() {
            @Override
            public void onEvent(Event event) {
                if (event instanceof ChargingStationCommands.InstallationSuccessfulEvent) {
                    ChargingStationCommands.InstallationSuccessfulEvent installationSuccessfulEvent = (ChargingStationCommands.InstallationSuccessfulEvent) event;
                    long x = installationSuccessfulEvent.getTowerPositionX();
                    long y = installationSuccessfulEvent.getTowerPositionY();
                    long dx = installationSuccessfulEvent.getDockingEntryPositionX();
                    long dy = installationSuccessfulEvent.getDockingEntryPositionY();

                    Point towerPosition = new Point(x, y);
                    Point dockingEntryPosition = new Point(dx, dy);

                    ChargingStation chargingStation = new ChargingStation();
                    chargingStation.setId(StringUtils.getRandomUniqueString());
                    chargingStation.setTowerPosition(towerPosition);
                    chargingStation.setDockEntryPosition(dockingEntryPosition);

                    listener.success(chargingStation);
                } else {
                    listener.failure();
                }
            }

            @Override
            public void onTimeout() {
                listener.failure();
            }
        });
    }

    /**
     * Fails without sending when there is no mower, the mower is not connected, or directives is
     * null. Steering is multiplied by 10 and speed is cast to int, so steering 5 goes out as 50.
     */
    @Override
    public void drive(DriverDirectives directives, ResponseListener listener) {
        BluetoothMowerInterface amcMower = getMower();
        if (amcMower == null || !amcMower.isConnected() || directives == null) {
            listener.failure();
        } else {
            int steering = directives.getSteering() * 10;
            final RemoteDriverCommands.DriveRequest driveRequest = new RemoteDriverCommands.DriveRequest((int) directives.getSpeed(), steering);
            amcMower.send(driveRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
                @Override
                public void success() {
                    listener.success();
                }

                @Override
                public void error() {
                    listener.failure();
                }
            });
        }
    }

    /**
     * Answers autoDockable at once without contacting the mower.
     */
    @Override
    public void getDockingState(DockingStateListener listener) {
        listener.success(DockingState.autoDockable);
    }

    /**
     * Answers true at once without sending a request.
     */
    @Override
    public void getChargingStationLocated(ChargingStationLocated listener) {
        listener.success(true);
    }

    /**
     * Subscribes to status events, then undocks, in that order in one batch. The listener hears
     * started() when the batch is accepted, then completed() on ActionCompletedEvent, or failure()
     * on the failed event or a timeout. A send error gives failure() alone.
     */
    @Override
    public void undockMower(final UndockingListener listener) {
        final RemoteDriverCommands.UndockRequest undockRequest = new RemoteDriverCommands.UndockRequest();
        final RemoteDriverCommands.SubscribeStatusEventsRequest subscribeStatusEventsRequest = new RemoteDriverCommands.SubscribeStatusEventsRequest();

        List<Request<?>> requests = new ArrayList<>();
        requests.add(subscribeStatusEventsRequest);
        requests.add(undockRequest);

        List<Event> events = new ArrayList<>();
        events.add(new RemoteDriverCommands.ActionCompletedEvent());
        events.add(new RemoteDriverCommands.ActionFailedEvent());
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.started();
            }

            @Override
            public void error() {
                listener.failure();
            }
        }, events, new BluetoothMowerInterface.EventCallback() {
            @Override
            public void onEvent(Event event) {
                if (event instanceof RemoteDriverCommands.ActionCompletedEvent) {
                    listener.completed();
                } else {
                    listener.failure();
                }
            }

            @Override
            public void onTimeout() {
                listener.failure();
            }
        });
    }

    /**
     * Reports the mower's undocking-possible flag unchanged.
     */
    @Override
    public void isUndockingPossible(final UndockingPossible listener) {
        final RemoteDriverCommands.IsUndockingPossibleRequest isUndockingPossibleRequest = new RemoteDriverCommands.IsUndockingPossibleRequest();
        getMower().send(isUndockingPossibleRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                boolean undockingPossible = isUndockingPossibleRequest.getResponse().isUndockingPossible();
                listener.success(undockingPossible);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * The platform comes from the active mower in Data, not from this connection, and selects the
     * coordinate-type mapping. Heading and heading accuracy are divided by 10 with integer
     * division, so 1805 becomes 180. X, Y and XY accuracy are passed through.
     */
    @Override
    public void getMowerLocalPosition(MowerDimensionCoordinateType type, final GetMowerLocalPositionListener listener) {
        MowerPlatform platform = Data.getInstance().getActiveMower().getCapabilities().getPlatform();

        final LocalPositionCommands.GetCoordinateAtRequest getCoordinateAtRequest = new LocalPositionCommands.GetCoordinateAtRequest(BluetoothMapping.mapMowerDimensionCoordinateType(platform, type));
        getMower().send(getCoordinateAtRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                LocalPositionCommands.GetCoordinateAtResponse response = getCoordinateAtRequest.getResponse();
                int heading = response.getHeading() / 10;
                int headingAccuracy = response.getAccuracyHeading() / 10;
                Position position = new Position(response.getX(), response.getY(), heading, response.getAccuracyXY(), headingAccuracy);
                listener.success(position);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reads the site map through ReadNativeAttributesCommand rather than getMower().send, using
     * the same id pair as setSiteMap. The bytes are decoded as UTF-8 and parsed by SiteSvg. The
     * MD5 is computed over the raw bytes, the same input setSiteMap hashes, so it can be compared
     * with the value from getSiteMapChecksum.
     */
    @Override
    public void getSiteMap(final GetSiteMapListener listener) {
        final int SiteMapId = 5578;
        final int nativeAttributeId = 0x64;

        ReadNativeAttributesCommand.read(getMainNode(), SiteMapId, nativeAttributeId, new ReadNativeAttributesCommand.ReadNativeAttributeCallback() {
            @Override
            public void success(byte[] bytes) {
                String data = AutomowerUtils.getStringFromUTF8Bytes(bytes);
                byte[] nativeChecksum = ChecksumHelper.getMD5Checksum(bytes);
                Site loadedSiteMap = SiteSvg.loadFromString(data);
                listener.success(loadedSiteMap, nativeChecksum);
            }

            @Override
            public void error() {
                Log.d(TAG, "Failed reading sitemap from native attributes");
                listener.failure();
            }
        });
    }

    /**
     * Serialises the site to SVG, writes its UTF-8 bytes as a native attribute, then stores their
     * MD5 with setSiteMapChecksum. An empty SVG string fails at once with nothing written. The
     * listener receives the checksum only after both writes succeed. If the checksum write fails,
     * the map bytes have already been written.
     */
    @Override
    public void setSiteMap(Site site, final SetSiteMapListener listener) {
        String svg = SiteSvg.toSvgString(site);
        if (svg.isEmpty()) {
            listener.failure();
            return;
        }
        final int SiteMapId = 5578;
        final int nativeAttributeId = 0x64;
        final byte[] bytes = AutomowerUtils.getUTF8ByteFromString(svg);
        final byte[] nativeChecksum = ChecksumHelper.getMD5Checksum(bytes);

        WriteNativeAttributesCommand.write(getMainNode(), SiteMapId, nativeAttributeId, bytes, new WriteNativeAttributesCommand.WriteNativeAttributeCallback() {
            @Override
            public void success() {
                setSiteMapChecksum(nativeChecksum, new ResponseListener() {
                    @Override
                    public void success() {
                        Log.d(TAG, " BI Set Site Map SUCCESS");
                        listener.success(nativeChecksum);
                    }

                    @Override
                    public void failure() {
                        Log.d(TAG, " BI Set Site Map  FAILURE:");
                        listener.failure();
                    }
                });
            }

            @Override
            public void error() {
                Log.d(TAG, " BI Set Site Map FAILURE");
                listener.failure();
            }
        });
    }

    /**
     * Returns the checksum bytes stored on the mower, for comparison with the MD5 produced by
     * getSiteMap or setSiteMap.
     */
    @Override
    public void getSiteMapChecksum(final GetSitemapChecksumListener listener) {
        final SiteMapCommands.GetSiteMapChecksumRequest getSiteMapChecksumRequest = new SiteMapCommands.GetSiteMapChecksumRequest();
        getMower().send(getSiteMapChecksumRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                byte[] checksum = getSiteMapChecksumRequest.getResponse().getChecksum();
                listener.success(checksum);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Stores the given checksum bytes on the mower; setSiteMap calls this after the map write
     * succeeds.
     */
    @Override
    public void setSiteMapChecksum(final byte[] checksum, final ResponseListener listener) {
        final SiteMapCommands.SetSiteMapChecksumRequest setSiteMapChecksumRequest = new SiteMapCommands.SetSiteMapChecksumRequest(checksum);
        getMower().send(setSiteMapChecksumRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                Log.d(TAG, " BI  SUCCESS to Send Checksum " + checksum);
                listener.success();
            }

            @Override
            public void error() {
                Log.d(TAG, " BI FAILURE to Send CheckSum : " + checksum);
                listener.failure();
            }
        });
    }

    /**
     * Reads the docking entry position as a Point built from the reported X and Y.
     */
    @Override
    public void getCSDockEntryPoint(final GetCSDocEntryPointRequestListener listener) {
        final ChargingStationCommands.GetDockingEntryPositionRequest getDockingEntryPositionRequest = new ChargingStationCommands.GetDockingEntryPositionRequest();
        getMower().send(getDockingEntryPositionRequest, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                long x = getDockingEntryPositionRequest.getResponse().getX();
                long y = getDockingEntryPositionRequest.getResponse().getY();
                Point point = new Point(x, y);
                listener.success(point);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Three dependent steps: create the mission and read back its id, set its type and area id in
     * one batch, then add a default schedule. Each step starts only after the previous one
     * succeeds. A later failure leaves earlier steps in place, for example a created mission with
     * no schedule.
     */
    @Override
    public void createMissionForArea(final String name, final Mission.MissionType missionType, final String areaId, final CreateMissionForAreaRequestListener listener) {
        final MissionsCommands.CreateMissionRequest request = new MissionsCommands.CreateMissionRequest(name);
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final long missionId = request.getResponse().getMissionId();
                Log.d(TAG, " BI Create Mission SUCCESS with MissionId: " + missionId);
                final MissionsCommands.SetMissionTypeRequest missionTypeRequest = new MissionsCommands.SetMissionTypeRequest(missionId, BluetoothMapping.mapMissionType(missionType));
                final MissionsCommands.SetMowingAreaIdRequest missionAreaRequest = new MissionsCommands.SetMowingAreaIdRequest(missionId, areaId);

                List<Request<?>> requests = new ArrayList<>();
                requests.add(missionTypeRequest);
                requests.add(missionAreaRequest);
                getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
                    @Override
                    public void success() {
                        Log.d(TAG, " BI Link Mission to Area SUCCESS with MissionId: " + missionId);
                        setDefaultScheduleForMission(missionId, new ResponseListener() {
                            @Override
                            public void success() {
                                listener.success();
                            }

                            @Override
                            public void failure() {
                                Log.d(TAG, " BT Add Default Schedule FAILURE with MissionId: " + missionId);
                                listener.failure();
                            }
                        });
                    }

                    @Override
                    public void error() {
                        Log.d(TAG, " BI Link Mission to Area FAILURE with MissionId: " + missionId);
                        listener.failure();
                    }
                });
            }

            @Override
            public void error() {
                Log.d(TAG, " BI Create Mission FAILURE");
                listener.failure();
            }
        });
    }

    /**
     * Adds, inside its own transaction, one mission task that starts at 0 and lasts 86400 seconds
     * on all seven days. Unlike setSchedule, existing tasks are not deleted first.
     */
    private void setDefaultScheduleForMission(long missionId, final ResponseListener listener) {
        final List<Request<?>> requests = new ArrayList<>();
        CalendarCommands.StartTaskTransactionRequest startTaskTransactionRequest = new CalendarCommands.StartTaskTransactionRequest();
        requests.add(startTaskTransactionRequest);

        CalendarCommands.AddTaskWithMissionRequest addTaskWithMissionRequest = new CalendarCommands.AddTaskWithMissionRequest(0, 86400, true, true, true, true, true, true, true, missionId);
        requests.add(addTaskWithMissionRequest);

        CalendarCommands.CommitTaskTransactionRequest endTransaction = new CalendarCommands.CommitTaskTransactionRequest();
        requests.add(endTransaction);

        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Converts latitude and longitude with BluetoothMapping.convertPointMicroDegreesToDegree
     * before passing them on.
     */
    @Override
    public void getReferenceStationInstalledPosition(final GetReferenceStationInstalledPositionListener listener) {
        final ReferenceStationCommands.GetInstalledPositionRequest request = new ReferenceStationCommands.GetInstalledPositionRequest();
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                double latitude = BluetoothMapping.convertPointMicroDegreesToDegree(request.getResponse().getLatitude());
                double longitude = BluetoothMapping.convertPointMicroDegreesToDegree(request.getResponse().getLongitude());
                listener.success(latitude, longitude);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reports the reference station signal quality as the int the mower returns.
     */
    @Override
    public void getReferenceStationSignalQuality(final GetReferenceStationSignalQualityListener listener) {
        final ReferenceStationCommands.GetSignalQualityRequest request = new ReferenceStationCommands.GetSignalQualityRequest();
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                int signalQuality = request.getResponse().getSignalQuality();
                listener.success(signalQuality);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });

    }

    /**
     * Renames a mission by id in one request.
     */
    @Override
    public void renameMission(long missionId, String name, final RenameMissionRequestListener listener) {
        final MissionsCommands.SetNameRequest request = new MissionsCommands.SetNameRequest(missionId, name);
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                Log.d(TAG, " BT Rename Mission Success");
                listener.success();

            }

            @Override
            public void error() {
                Log.d(TAG, " BT Rename Mission FAILURE");
                listener.failure();
            }
        });
    }

    /**
     * Sets the cutting height of a single mission, separate from the mower-wide height in
     * setSettings.
     */
    @Override
    public void setAreaCuttingHeight(long missionId, int height, final SetAreaCuttingHeightListener listener) {
        final MissionsCommands.SetCuttingHeightRequest request = new MissionsCommands.SetCuttingHeightRequest(missionId, height);
        getMower().send(request, getMainNode(), new BluetoothMowerInterface.SendCallback() {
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
        });
    }

    /**
     * Position and station id in one batch. Latitude, longitude and altitude all pass through
     * convertPointMicroDegreesToDegree before the ReferenceStation is built.
     */
    @Override
    public void getInstalledReferenceStation(final GetReferenceStationInfoListener listener) {
        final ReferenceStationCommands.GetInstalledPositionRequest getInstalledPositionRequest = new ReferenceStationCommands.GetInstalledPositionRequest();
        final ReferenceStationCommands.GetStationIdRequest getStationIdRequest = new ReferenceStationCommands.GetStationIdRequest();

        List<Request<?>> requests = new ArrayList<>();
        requests.add(getInstalledPositionRequest);
        requests.add(getStationIdRequest);
        getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                double latitude = BluetoothMapping.convertPointMicroDegreesToDegree(getInstalledPositionRequest.getResponse().getLatitude());
                double longitude = BluetoothMapping.convertPointMicroDegreesToDegree(getInstalledPositionRequest.getResponse().getLongitude());
                double altitude = BluetoothMapping.convertPointMicroDegreesToDegree(getInstalledPositionRequest.getResponse().getAltitude());
                long stationId = getStationIdRequest.getResponse().getStationId();
                ReferenceStation referenceStation = new ReferenceStation(stationId, latitude, longitude, altitude);
                listener.success(referenceStation);
            }

            @Override
            public void error() {
                listener.failure();
            }
        });
    }

    /**
     * Reads the schedule with getSchedule, then in one batch deletes every task bound to this
     * mission and then the mission itself. Task deletions are wrapped in a transaction only when
     * there are any; the mission delete is always sent. Task indices are list positions from
     * getSchedule, which follow mower task index order.
     */
    @Override
    public void deleteMission(MowerCapabilities capabilities, final Mission mission, final ResponseListener listener) {
        final long missionId = mission.getId();
        // fetch schedule
        getSchedule(capabilities, new GetScheduleResponseListener() {
            @Override
            public void success(List<CuttingTask> cuttingTasks) {
                // Indices are collected from the highest down, so the DeleteTaskRequests run last
                // index first. With mission tasks at 1 and 3, task 3 is deleted before task 1, so
                // if the mower renumbers later tasks after a delete, the indices still waiting to
                // be deleted are unaffected.
                List<Integer> taskIndices = new ArrayList<>();
                // delete tasks associated with mission
                for (int x = cuttingTasks.size() - 1; x >= 0; x--) {
                    CuttingTask cuttingTask = cuttingTasks.get(x);
                    if (cuttingTask instanceof MissionTask) {
                        if (((MissionTask) cuttingTask).getMissionId() == missionId) {
                            taskIndices.add(x);
                        }
                    }
                }

                List<Request<?>> requests = new ArrayList<>();
                // delete tasks
                if (!taskIndices.isEmpty()) {
                    requests.add(new CalendarCommands.StartTaskTransactionRequest());
                    for (int taskIndex : taskIndices) {
                        requests.add(new CalendarCommands.DeleteTaskRequest(taskIndex));
                    }
                    requests.add(new CalendarCommands.CommitTaskTransactionRequest());
                }
                // The mission delete comes after the task commit, so the tasks that point to the
                // mission are removed before the mission itself.
                requests.add(new MissionsCommands.DeleteMissionRequest(missionId));
                getMower().send(requests, getMainNode(), new BluetoothMowerInterface.SendCallback() {
                    @Override
                    public void success() {
                        listener.success();
                    }

                    @Override
                    public void error() {
                        listener.failure();
                    }
                });
            }

            @Override
            public void failure() {
                listener.failure();
            }
        });
    }

    @Override
    public void forgotPin(ResponseListener listener) {
    }
}
