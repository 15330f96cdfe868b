/*
 * Routes mower requests from the app to one of two transports: a live Bluetooth link or the
 * backend. Most routed methods first call isConnectedToBluetooth, which asks the Data singleton's
 * connection manager whether its mower is connected. If that fails, the operations the backend
 * supports fall back on the hasBackendConnection flag, which other code must set through its
 * setter; otherwise the method reports failure through the listener instead of throwing. Most
 * calls go through wrappers that pair a MowerCache with a transport implementation, though a few
 * reach the raw implementations directly. Results of mower requests come back only through
 * listener callbacks.
 */
package com.ralravo.dss.amc.data;

import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode;
import com.ralravo.dss.amc.blelib.domain.mower.LoopWire;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.data.backend.BackendInterface;
import com.ralravo.dss.amc.data.bluetooth.BluetoothInterface;
import com.ralravo.dss.amc.data.cache.CachedMowerInterface;
import com.ralravo.dss.amc.data.cache.CachedMowerSecurityInterface;
import com.ralravo.dss.amc.data.cache.MowerCache;
import com.ralravo.dss.amc.domain.model.p3.DriverDirectives;

import java.util.Calendar;
import java.util.List;

public class MowerConnection implements MowerInterface, MowerSecurityInterface {

    /**
     * One cache per transport, and each is passed to only one wrapper below, so the two transports
     * never share cached entries.
     */
    MowerCache backendMowerCache = new MowerCache();
    MowerCache bluetoothMowerCache = new MowerCache();

    /**
     * Raw transport implementations. testFollowOut, stopTestFollowOut, getMowerLocalPosition,
     * getReferenceStationInstalledPosition, getInstalledReferenceStation and the backend sides of
     * getSiteMap and setAreaCuttingHeight call these directly and so skip the cache wrappers.
     */
    BackendInterface backendImpl = new BackendInterface();
    BluetoothInterface bluetoothImpl = new BluetoothInterface();

    /**
     * Wrappers that pair each cache with its implementation; by default the routed methods below
     * call these rather than the raw implementations.
     */
    MowerInterface backend = new CachedMowerInterface(backendMowerCache, backendImpl);
    MowerSecurityInterface bluetooth = new CachedMowerSecurityInterface(bluetoothMowerCache, bluetoothImpl);

    /**
     * Both flags start false and change only through the setters below; this class never sets them
     * itself. The backend flag gates the backend fallbacks, while the Bluetooth flag is read only
     * by isConnected, because routing checks the live link instead.
     */
    boolean hasBackendConnection = false;
    boolean hasBluetoothConnection = false;

    public boolean hasBackendConnection() {
        return hasBackendConnection;
    }

    /**
     * Until a caller sets this true, every backend fallback below except the one in
     * setAreaCuttingHeight is skipped and the listener gets failure.
     */
    public void setHasBackendConnection(boolean hasBackendConnection) {
        this.hasBackendConnection = hasBackendConnection;
    }

    public boolean hasBluetoothConnection() {
        return hasBluetoothConnection;
    }

    /**
     * Only isConnected reads this flag, so setting it true does not by itself route any request
     * over Bluetooth.
     */
    public void setHasBluetoothConnection(boolean hasBluetoothConnection) {
        this.hasBluetoothConnection = hasBluetoothConnection;
    }

    /**
     * Returns the mower held by bluetoothImpl, which is a different lookup from the one
     * isConnectedToBluetooth makes through the connection manager.
     */
    public BluetoothMowerInterface getBluetoothMower() {
        return bluetoothImpl.getMower();
    }

    /**
     * Exposes the main LinkedNode of bluetoothImpl; nothing in this class reads it.
     */
    public LinkedNode getBluetoothMainNode() {
        return bluetoothImpl.getMainNode();
    }

    /**
     * The live Bluetooth check used by the routed methods. It is true only when the connection
     * manager holds a mower and that mower reports itself connected, and a null mower counts as
     * disconnected.
     */
    public boolean isConnectedToBluetooth() {
        BluetoothMowerInterface mower = Data.getInstance().getConnectionManager().getMower();
        return mower != null && mower.isConnected();
    }

    /**
     * Combines each flag with a live status, Bluetooth first. All four values are read through
     * Data.getInstance().getMowerConnection() rather than this instance's fields, and all are read
     * before any test, so the active mower's status is fetched even when Bluetooth alone decides.
     * Example: Bluetooth flag false, link up, backend flag false gives false despite the live
     * link, because the first branch needs both Bluetooth values.
     */
    public boolean isConnected() {
        boolean hasBackend = Data.getInstance().getMowerConnection().hasBackendConnection();
        boolean backendConnected = Data.getInstance().getActiveMower().getStatus().isConnectedToBackend();
        boolean hasBluetooth = Data.getInstance().getMowerConnection().hasBluetoothConnection();
        boolean bluetoothConnected = Data.getInstance().getMowerConnection().isConnectedToBluetooth();

        if (hasBluetooth && bluetoothConnected) {
            // bluetoothConnected is true on this branch, so it returns true; the backend branch
            // below likewise can only return true.
            return bluetoothConnected;
        } else if (hasBackend && backendConnected) {
            return backendConnected;
        }

        return false;
    }

    @Override
    public void getStatus(MowerCapabilities mowerCapabilities, GetStatusResponseListener listener) {
        // Unlike the other fallbacks, failure here carries an error code, Unknown, when neither
        // transport is usable.
        if (this.isConnectedToBluetooth()) {
            bluetooth.getStatus(mowerCapabilities, listener);
        } else if (this.hasBackendConnection) {
            backend.getStatus(mowerCapabilities, listener);
        } else {
            listener.failure(GetStatusResponseListener.Error.Unknown);
        }
    }

    @Override
    public void getGeofenceLocations(GetGeofenceResponseListener listener) {
        // Needs both a live Bluetooth link and the backend flag, yet only the backend receives the
        // request. With the link down the call fails even when the backend is available.
        if (this.isConnectedToBluetooth() && this.hasBackendConnection) {
            backend.getGeofenceLocations(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getMessages(GetMessagesListener listener) {
        // Messages come only over Bluetooth; the backend flag plays no part here.
        if (this.isConnectedToBluetooth()) {
            bluetooth.getMessages(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getSettings(MowerCapabilities mowerCapabilities, GetSettingsResponseListener listener) {
        // The backend branch here checks only the flag, unlike setSettings, which also requires
        // the active mower to report a backend connection.
        if (this.isConnectedToBluetooth()) {
            bluetooth.getSettings(mowerCapabilities, listener);
        } else if (this.hasBackendConnection) {
            backend.getSettings(mowerCapabilities, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void setSettings(MowerSettings mowerSettings, MowerCapabilities mowerCapabilities, ResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.setSettings(mowerSettings, mowerCapabilities, responseListener);
        } else if (this.hasBackendConnection && Data.getInstance().getActiveMower().getStatus().isConnectedToBackend()) {
            backend.setSettings(mowerSettings, mowerCapabilities, responseListener);
        } else {
            responseListener.failure();
        }
    }

    public void testFollowOut(int distance, ResponseListener responseListener) {

        // Calls bluetoothImpl directly, bypassing the Bluetooth cache wrapper, and has no backend
        // path; distance is forwarded unchanged.
        if (this.isConnectedToBluetooth()) {
            bluetoothImpl.testFollowOut(distance, responseListener);
        } else {
            responseListener.failure();
        }
    }

    public void stopTestFollowOut(MowerCapabilities mowerCapabilities, ResponseListener responseListener) {
        // Also calls bluetoothImpl directly and fails without a link.
        if (this.isConnectedToBluetooth()) {
            bluetoothImpl.stopTestFollowOut(mowerCapabilities, responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void getTestFollowOutDistance(GetTestFollowOutDistanceListener listener) {
        // Unlike testFollowOut, this read goes through the cache wrapper, not bluetoothImpl.
        if (isConnectedToBluetooth()) {
            bluetooth.getTestFollowOutDistance(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getAmcConnectionStatus(GetAmcConnectionStatusListener listener) {
        // Without a link the listener is told disconnected rather than failure, and there is no
        // backend path.
        if (this.isConnectedToBluetooth()) {
            bluetooth.getAmcConnectionStatus(listener);
        } else {
            listener.disconnected();
        }
    }

    @Override
    public void startMainArea(ResponseListener response) {
        // The common command shape: live Bluetooth first, then the backend on the flag alone, else
        // failure. The override-timer starts, pause, the three park variants, confirmError,
        // getStatistics, resetBladeUsageTime, getCuttingHeight, getSchedule, setSchedule,
        // getMissions, getSoftwareVersion and the firmware methods repeat it.
        if (this.isConnectedToBluetooth()) {
            bluetooth.startMainArea(response);
        } else if (this.hasBackendConnection) {
            backend.startMainArea(response);
        } else {
            response.failure();
        }
    }

    @Override
    public void startMainAreaOverrideTimer(int overrideDuration, ResponseListener response) {
        // overrideDuration is forwarded unchanged to whichever transport is chosen.
        if (this.isConnectedToBluetooth()) {
            bluetooth.startMainAreaOverrideTimer(overrideDuration, response);
        } else if (this.hasBackendConnection) {
            backend.startMainAreaOverrideTimer(overrideDuration, response);
        } else {
            response.failure();
        }
    }

    @Override
    public void startMainAreaMissionOverrideTimer(int overrideDuration, Long missionId, ResponseListener response) {
        // missionId is a boxed Long and is forwarded as-is to either transport, with no check in
        // this class.
        if (this.isConnectedToBluetooth()) {
            bluetooth.startMainAreaMissionOverrideTimer(overrideDuration, missionId, response);
        } else if (this.hasBackendConnection) {
            backend.startMainAreaMissionOverrideTimer(overrideDuration, missionId, response);
        } else {
            response.failure();
        }
    }

    /**
     * Start mowing in Secondary area until battery empty
     *
     * @param listener
     */
    @Override
    public void startSecondaryAreaOnMissionUntilBatteryIsEmpty(Long missionId, ResponseListener listener) {
        // Secondary-area starts are routed over Bluetooth. The backend branch, when the flag is
        // set, sends nothing and reports failure to the listener.
        if (this.isConnectedToBluetooth()) {
            bluetooth.startSecondaryAreaOnMissionUntilBatteryIsEmpty(missionId, listener);
        } else if (this.hasBackendConnection) {
            /**
             * Not sent over the backend
             */
            listener.failure();
        } else {
            listener.failure();
        }
    }

    @Override
    public void startSecondaryAreaForever(ResponseListener response) {
        if (this.isConnectedToBluetooth()) {
            // Secondary-area starts have no backend branch.
            bluetooth.startSecondaryAreaForever(response);
        } else {
            response.failure();
        }
    }

    @Override
    public void startSecondaryArea(int secondaryAreaId, ResponseListener response) {
        if (this.isConnectedToBluetooth()) {
            // secondaryAreaId is forwarded unchanged; it is not checked against known areas here.
            bluetooth.startSecondaryArea(secondaryAreaId, response);
        } else {
            response.failure();
        }
    }

    @Override
    public void pause(ResponseListener response) {
        // Pause can fall back to the backend, but resume below has no backend branch and fails
        // without a live link.
        if (this.isConnectedToBluetooth()) {
            bluetooth.pause(response);
        } else if (this.hasBackendConnection) {
            backend.pause(response);
        } else {
            response.failure();
        }
    }

    @Override
    public void resume(ResponseListener response) {
        if (this.isConnectedToBluetooth()) {
            // Bluetooth only: with just the backend flag set, the listener gets failure.
            bluetooth.resume(response);
        } else {
            response.failure();
        }
    }

    @Override
    public void parkUntilNextStart(ResponseListener response) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.parkUntilNextStart(response);
        } else if (this.hasBackendConnection) {
            backend.parkUntilNextStart(response);
        } else {
            response.failure();
        }
    }

    @Override
    public void parkWithDuration(int durationInMinutes, ResponseListener response) {
        if (this.isConnectedToBluetooth()) {
            // durationInMinutes is forwarded unchanged to either transport.
            bluetooth.parkWithDuration(durationInMinutes, response);
        } else if (this.hasBackendConnection) {
            backend.parkWithDuration(durationInMinutes, response);
        } else {
            response.failure();
        }
    }

    @Override
    public void parkUntilFurtherNotice(ResponseListener response) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.parkUntilFurtherNotice(response);
        } else if (this.hasBackendConnection) {
            backend.parkUntilFurtherNotice(response);
        } else {
            response.failure();
        }
    }

    @Override
    public void confirmError(ResponseListener response) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.confirmError(response);
        } else if (this.hasBackendConnection) {
            backend.confirmError(response);
        } else {
            response.failure();
        }
    }

    @Override
    public void renameMower(String name, ResponseListener listener) {
        // With both transports available the new name goes to both. Bluetooth reports to the
        // caller's listener, while the backend call gets a listener with empty callbacks, so its
        // success or failure is dropped and the caller sees only the Bluetooth result.
        if (this.isConnectedToBluetooth() && this.hasBackendConnection) {
            bluetooth.renameMower(name, listener);

            backend.renameMower(name, new ResponseListener() {
                @Override
                public void failure() {

                }

                @Override
                public void success() {

                }
            });

        } else {
            // With one transport available, the caller's listener is wired to that one, Bluetooth
            // first.
            if (this.isConnectedToBluetooth()) {
                bluetooth.renameMower(name, listener);
            } else if (this.hasBackendConnection) {
                backend.renameMower(name, listener);
            } else {
                listener.failure();
            }
        }
    }

    @Override
    public void inputPin(int pin, InputPinListener listener) {
        // Reports disconnected, not failure, when the link is down; PIN entry has no backend path.
        if (this.isConnectedToBluetooth()) {
            bluetooth.inputPin(pin, listener);
        } else {
            listener.disconnected();
        }
    }

    @Override
    public void setPin(int oldPin, int newPin, ResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Both PINs are forwarded as ints with no range check in this class.
            bluetooth.setPin(oldPin, newPin, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void forgotPin(ResponseListener listener) {
        // The only routed method that skips the Bluetooth check entirely; it is gated solely by
        // the backend flag, so a live link alone does not help.
        if (this.hasBackendConnection) {
            backend.forgotPin(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getStatistics(MowerCapabilities mowerCapabilities, GetStatisticsResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getStatistics(mowerCapabilities, responseListener);
        } else if (this.hasBackendConnection) {
            backend.getStatistics(mowerCapabilities, responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void resetBladeUsageTime(ResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.resetBladeUsageTime(listener);
        } else if (this.hasBackendConnection) {
            backend.resetBladeUsageTime(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getCuttingHeight(GetCuttingHeightListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getCuttingHeight(listener);
        } else if (this.hasBackendConnection) {
            backend.getCuttingHeight(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getGeofenceSettings(MowerCapabilities mowerCapabilities, GetAllGeofenceSettingsListener listener) {

        // Geofence settings are read only over the link.
        if (this.isConnectedToBluetooth()) {
            bluetooth.getGeofenceSettings(mowerCapabilities, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getTestState(GetTestStateListener listener) {
        // From here through pairWithChargingStation each request is Bluetooth only and fails
        // without a link, even when the backend flag is set.
        if (this.isConnectedToBluetooth()) {
            bluetooth.getTestState(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getBlockedTime(IsBlockedListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getBlockedTime(responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void newAmcPairing(AmcPairingListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.newAmcPairing(responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void setAmcEnabled(boolean enabled, int id, ResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            // enabled and id are forwarded unchanged; their meaning is left to the Bluetooth side.
            bluetooth.setAmcEnabled(enabled, id, responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void removeAllAmcPairings(ResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.removeAllAmcPairings(responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void setGeofenceEnabled(boolean enabled, int type, ResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.setGeofenceEnabled(enabled, type, responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void setGeofenceCentralPoint(int pointId, ResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.setGeofenceCentralPoint(pointId, responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void factoryReset(ResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.factoryReset(responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void setGeofenceEnabledWithRange(int type, int enabled, boolean range, ResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            // The argument order differs from setGeofenceEnabled: type comes first, enabled is an
            // int and range a boolean, all forwarded in this order.
            bluetooth.setGeofenceEnabledWithRange(type, enabled, range, responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void setTimeDate(Calendar timeToSet, ResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            // The Calendar is handed over as received.
            bluetooth.setTimeDate(timeToSet, responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void getDeviceInformation(GetDeviceInformationListener getDeviceInformationListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getDeviceInformation(getDeviceInformationListener);
        } else {
            getDeviceInformationListener.failure();
        }
    }

    @Override
    public void getMowerTime(GetMowerTimeListener getDeviceInformationListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getMowerTime(getDeviceInformationListener);
        } else {
            getDeviceInformationListener.failure();
        }
    }

    @Override
    public void getInitialSetupRequired(SetupNeededResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getInitialSetupRequired(responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void clearInitialSetupRequired(ResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.clearInitialSetupRequired(responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void pairWithChargingStation(ResponseListener responseListener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.pairWithChargingStation(responseListener);
        } else {
            responseListener.failure();
        }
    }

    @Override
    public void getSchedule(MowerCapabilities mowerCapabilities, GetScheduleResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Schedules can be read from the backend when the link is down.
            bluetooth.getSchedule(mowerCapabilities, listener);
        } else if (this.hasBackendConnection) {
            backend.getSchedule(mowerCapabilities, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void setSchedule(List<CuttingTask> schedule, ResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            // The list is forwarded as given; an empty list is sent like any other.
            bluetooth.setSchedule(schedule, listener);
        } else if (this.hasBackendConnection) {
            backend.setSchedule(schedule, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getMissions(MowerCapabilities mowerCapabilities, GetAllMissionsResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Mission lists fall back to the backend, while creating, renaming and deleting
            // missions below do not.
            bluetooth.getMissions(mowerCapabilities, listener);
        } else if (this.hasBackendConnection) {
            backend.getMissions(mowerCapabilities, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getSensorData(MowerCapabilities mowerCapabilities, GetSensorDataListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Sensor data is Bluetooth only.
            bluetooth.getSensorData(mowerCapabilities, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getSoftwareVersion(MowerCapabilities mowerCapabilities, GetSoftwareVersionListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getSoftwareVersion(mowerCapabilities, listener);
        } else if (this.hasBackendConnection) {
            backend.getSoftwareVersion(mowerCapabilities, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void testFollowIn(LoopWire loopWire, ResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.testFollowIn(loopWire, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void setFotaUpdateAutoCheck(boolean autoCheck, SetFotaAutoUpdateResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Both the auto-check setting and its read, and the firmware install below, have a
            // backend fallback.
            bluetooth.setFotaUpdateAutoCheck(autoCheck, listener);
        } else if (this.hasBackendConnection) {
            backend.setFotaUpdateAutoCheck(autoCheck, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getFotaUpdateAutoCheck(GetFotaAutoUpdateResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getFotaUpdateAutoCheck(listener);
        } else if (this.hasBackendConnection) {
            backend.getFotaUpdateAutoCheck(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void installFirmwareUpdate(ResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.installFirmwareUpdate(listener);
        } else if (this.hasBackendConnection) {
            backend.installFirmwareUpdate(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getReferenceStationId(ReferenceStationIdListener listener) {
        if (this.isConnectedToBluetooth()) {
            // The reference-station, charging-station, driving and docking requests from here
            // through getMowerLocalPosition have no backend path.
            bluetooth.getReferenceStationId(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void pairWithReferenceStation(long referenceStationId, ResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.pairWithReferenceStation(referenceStationId, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void startReferenceStationScanning(ReferenceStationScanFoundListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.startReferenceStationScanning(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getChargingStationSerialNumber(ChargingStationIdListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getChargingStationSerialNumber(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void pairWithChargingStationP3(long serialNumber, ResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.pairWithChargingStationP3(serialNumber, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void runChargingStationInstallation(ChargingStationInstallationListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.runChargingStationInstallation(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void drive(DriverDirectives driverDirectives, ResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Each call forwards one DriverDirectives object; nothing here queues or merges
            // repeated calls.
            bluetooth.drive(driverDirectives, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getDockingState(DockingStateListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getDockingState(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getChargingStationLocated(ChargingStationLocated listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getChargingStationLocated(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void undockMower(UndockingListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.undockMower(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void isUndockingPossible(UndockingPossible listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.isUndockingPossible(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getMowerLocalPosition(MowerDimensionCoordinateType coordinateType, GetMowerLocalPositionListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Uses bluetoothImpl directly, so this position request skips the Bluetooth cache
            // wrapper.
            bluetoothImpl.getMowerLocalPosition(coordinateType, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getSiteMap(GetSiteMapListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Reads the map through the Bluetooth cache wrapper, but the backend fallback calls
            // backendImpl directly and skips backendMowerCache.
            bluetooth.getSiteMap(listener);
        } else if (this.hasBackendConnection) {
            backendImpl.getSiteMap(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void setSiteMap(Site site, SetSiteMapListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Writing the map, and reading or writing its checksum below, need the link; only
            // getSiteMap has a backend fallback.
            bluetooth.setSiteMap(site, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getSiteMapChecksum(GetSitemapChecksumListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getSiteMapChecksum(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void setSiteMapChecksum(byte[] checksum, ResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            // The checksum array is forwarded as received; null or empty arrays are not checked
            // here.
            bluetooth.setSiteMapChecksum(checksum, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getCSDockEntryPoint(GetCSDocEntryPointRequestListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getCSDockEntryPoint(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void createMissionForArea(String mowingAreaName, Mission.MissionType mowingAreaType, String missionName, CreateMissionForAreaRequestListener listener) {
        if (this.isConnectedToBluetooth()) {
            // All three naming arguments are forwarded unchanged to the Bluetooth side.
            bluetooth.createMissionForArea(mowingAreaName, mowingAreaType, missionName, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getReferenceStationInstalledPosition(GetReferenceStationInstalledPositionListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Calls bluetoothImpl directly, skipping the cache wrapper like getMowerLocalPosition.
            bluetoothImpl.getReferenceStationInstalledPosition(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void deleteMission(MowerCapabilities mowerCapabilities, Mission mission, ResponseListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Mission deletion is Bluetooth only, even though getMissions can read from the
            // backend.
            bluetooth.deleteMission(mowerCapabilities, mission, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void getReferenceStationSignalQuality(GetReferenceStationSignalQualityListener listener) {
        if (this.isConnectedToBluetooth()) {
            bluetooth.getReferenceStationSignalQuality(listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void renameMission(long missionId, String missionName, RenameMissionRequestListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Unlike renameMower, a mission rename has no backend path.
            bluetooth.renameMission(missionId, missionName, listener);
        } else {
            listener.failure();
        }
    }

    @Override
    public void setAreaCuttingHeight(long areaId, int cuttingHeight, SetAreaCuttingHeightListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Has no failure branch. Without a link the request goes to backendImpl whether or not
            // the backend flag is set, and it bypasses the backend cache wrapper, so with neither
            // transport up the outcome rests on backendImpl.
            bluetooth.setAreaCuttingHeight(areaId, cuttingHeight, listener);
        }else {
            backendImpl.setAreaCuttingHeight(areaId, cuttingHeight, listener);
        }
    }

    @Override
    public void getInstalledReferenceStation(GetReferenceStationInfoListener listener) {
        if (this.isConnectedToBluetooth()) {
            // Both branches call the raw implementations, so neither cache wrapper is used for
            // this lookup.
            bluetoothImpl.getInstalledReferenceStation(listener);
        } else if (this.hasBackendConnection) {
            backendImpl.getInstalledReferenceStation(listener);
        } else {
            listener.failure();
        }
    }
}
