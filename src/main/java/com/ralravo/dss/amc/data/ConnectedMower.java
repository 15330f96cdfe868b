/*
 * Keeps one mower's state and its backend and Bluetooth connections together, and is built only
 * through connect or pair. Both seed a Mower from the MowerEntry, start a Bluetooth connect or
 * pair through the shared connection manager, and request the mower from the backend. The
 * Bluetooth callback from getBluetoothMowerConnectListener fills the Mower with what the mower
 * reports. It then tells the registered ConnectListeners and sends a CONNECTION_STATUS_CHANGED
 * broadcast. Listeners added after a callback has fired do not receive that callback.
 */
package com.ralravo.dss.amc.data;

import android.content.Intent;
import android.util.Log;

import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.blelib.bluetooth.BleDeviceInterface;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.blelib.bluetooth.ConnectionSequence;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.data.backend.mower.GetMowerRequest;
import com.ralravo.dss.amc.data.bluetooth.AmcConnectionSequence;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a connection either to a cloud and/or BLE device. Exposes interfaces to access features of the mower
 */
public class ConnectedMower {
    private static final String TAG = "ConnectedMower";
    /**
     * Replaced by updateMowerEntry. The Bluetooth callback also writes deviceId, model and variant
     * back into it.
     */
    private MowerEntry mowerEntry;
    /**
     * Notified in registration order. The notify loops walk this list directly, so a listener must
     * not add or remove listeners from inside a callback.
     */
    private List<ConnectListener> listeners;
    private Mower mower = new Mower();
    private MowerConnection mowerConnection = new MowerConnection();

    private ConnectedMower(MowerEntry mowerEntry) {
        this.mowerEntry = mowerEntry;
        listeners = new ArrayList<>();
    }

    /**
     * Starts connecting before returning, so Bluetooth and backend requests may already be
     * underway when the caller adds listeners.
     */
    public static ConnectedMower connect(MowerEntry mowerEntry) {
        Log.i(TAG, "Connecting to mower: " + mowerEntry.name + " with id " + mowerEntry.deviceId +
                      " backendConnected: " + mowerEntry.backendConnected + " bluetoothAddress: " + mowerEntry.bluetoothAddress);
        ConnectedMower connectedMower = new ConnectedMower(mowerEntry);
        connectedMower.connect();
        return connectedMower;
    }

    public static ConnectedMower pair(MowerEntry mowerEntry)
    {
        Log.i(TAG, "Pairing to mower: " + mowerEntry.name + " with id " + mowerEntry.deviceId +
                      " backendConnected: " + mowerEntry.backendConnected + " bluetoothAddress: " + mowerEntry.bluetoothAddress);
        ConnectedMower connection = new ConnectedMower(mowerEntry);
        connection.pair();
        return connection;
    }

    public interface ConnectListener {
        void connected();

        void failedToConnect(BluetoothMowerInterface.FailedToConnectReason reason);

        void disconnected();
    }

    public MowerConnection getMowerConnection() {
        return mowerConnection;
    }

    public Mower getMower() {
        return mower;
    }

    public MowerEntry getMowerEntry() {
        return mowerEntry;
    }

    /**
     * Refreshes the device id and both connection flags from the new entry without starting or
     * stopping any connection; name and model stay as they were.
     */
    public void updateMowerEntry(MowerEntry mowerEntry) {
        this.mowerEntry = mowerEntry;
        mower.setDeviceId(mowerEntry.deviceId);
        mowerConnection.setHasBackendConnection(mowerEntry.backendConnected);
        mowerConnection.setHasBluetoothConnection(mowerEntry.bluetoothConnected);
    }

    public void addListener(ConnectListener connectListener) {
        listeners.add(connectListener);
    }

    public void removeListener(ConnectListener connectListener) {
        listeners.remove(connectListener);
    }

    private void connect() {
        mower.setDeviceId(mowerEntry.deviceId);
        mower.setName(mowerEntry.name);
        mower.setMowerModel(mowerEntry.mowerModel, mowerEntry.mowerVariant);
        mower.getStatus().setState(MowerState.connecting);
        mowerConnection.setHasBackendConnection(mowerEntry.backendConnected);
        mowerConnection.backendImpl.setMower(mower);
        mowerConnection.setHasBluetoothConnection(mowerEntry.bluetoothConnected);
        // A Bluetooth connect starts only when the entry allows Bluetooth and has an address;
        // otherwise no Bluetooth callback arrives.
        if (mowerEntry.bluetoothConnected && !mowerEntry.bluetoothAddress.isEmpty()) {
            Data.getInstance().getConnectionManager().connect(mowerEntry.bluetoothAddress, getBluetoothMowerConnectListener(false));
        }

        if (mowerEntry.backendConnected) {
            // The result is merged into this object's Mower rather than replacing it. The
            // callback's mower parameter shadows the field, hence ConnectedMower.this.mower.
            new GetMowerRequest().getMower(mower.getId(), new GetMowerRequest.GetMowerRequestListener() {
                @Override
                public void onGetMowerFinished(Mower mower) {
                    MowerCapabilities currentMowerCaps =  ConnectedMower.this.mower.getCapabilities();
                    MowerCapabilities backendMowerCaps = mower.getCapabilities();

                    // A capability is kept if either BLE or backend reports it
                    currentMowerCaps.setFotaAvailable(currentMowerCaps.isFotaAvailable() || backendMowerCaps.isFotaAvailable());
                    // For example, fota false from Bluetooth and true from the backend gives true;
                    // a flag that is already true is never turned back to false here.
                    currentMowerCaps.setGpsAssistance(currentMowerCaps.hasGpsAssistance() || backendMowerCaps.hasGpsAssistance());
                    currentMowerCaps.setWeatherTimer(currentMowerCaps.isWeatherTimer() || backendMowerCaps.isWeatherTimer());
                    currentMowerCaps.setFrostSensor(currentMowerCaps.hasFrostSensor() || backendMowerCaps.hasFrostSensor());
                    currentMowerCaps.setHasMowerHouse(currentMowerCaps.hasMowerHouse() || backendMowerCaps.hasMowerHouse());
                    currentMowerCaps.setSearchBoundary(currentMowerCaps.hasSearchBoundary() || backendMowerCaps.hasSearchBoundary());
                    currentMowerCaps.setCuttingDown(currentMowerCaps.hasCuttingDown() || backendMowerCaps.hasCuttingDown());

                    // The backend's software version replaces the current one. The Bluetooth
                    // path's getSoftwareVersion success may overwrite it later.
                    ConnectedMower.this.mower.setSoftwareVersion(mower.getSoftwareVersion());
                    notifyConnectionStateChanged();
                }

                @Override
                public void onGetMowerFailed(GetMowerRequest.ErrorType errorType) {
                    // Broadcasts even on failure, so observers still learn that the connection
                    // state may have changed.
                    notifyConnectionStateChanged();
                }
            });
        }
    }

    /**
     * Same setup as connect, with three differences. Bluetooth goes through the manager's pair
     * without the address check, the callback suppresses the operator-not-logged-in broadcast, and
     * the backend result copies only fota and software version, with no broadcast.
     */
    private void pair()
    {
        mower.setDeviceId(mowerEntry.deviceId);
        mower.setName(mowerEntry.name);
        mower.setMowerModel(mowerEntry.mowerModel, mowerEntry.mowerVariant);
        mower.getStatus().setState(MowerState.connecting);
        mowerConnection.setHasBackendConnection(mowerEntry.backendConnected);
        mowerConnection.backendImpl.setMower(mower);
        mowerConnection.setHasBluetoothConnection(mowerEntry.bluetoothConnected);

        if (mowerEntry.bluetoothConnected) {
            Data.getInstance().getConnectionManager().pair(mowerEntry.bluetoothAddress, getBluetoothMowerConnectListener(true));
        }

        if (mowerEntry.backendConnected) {
            new GetMowerRequest().getMower(mower.getId(), new GetMowerRequest.GetMowerRequestListener() {
                @Override
                public void onGetMowerFinished(Mower mower) {
                    ConnectedMower.this.mower.getCapabilities().setFotaAvailable(mower.getCapabilities().isFotaAvailable());
                    ConnectedMower.this.mower.setSoftwareVersion(mower.getSoftwareVersion());
                }

                @Override
                public void onGetMowerFailed(GetMowerRequest.ErrorType errorType) {
                }
            });
        }
    }

    /**
     * Delegates to the shared connection manager, which holds a single Bluetooth mower (see
     * getMower), rather than to anything owned by this object.
     */
    public void disconnect() {
        Data.getInstance().getConnectionManager().disconnect();
    }

    /**
     * Does nothing while the manager's Bluetooth mower is connected. Otherwise it reruns connect,
     * which resets the state to connecting and repeats the backend request.
     */
    public void reconnect() {
        if (isConnected()) {
            return;
        }
        connect();
    }

    /**
     * False when the manager holds no mower.
     */
    private boolean isConnected() {
        BluetoothMowerInterface bluetoothMower = Data.getInstance().getConnectionManager().getMower();
        return bluetoothMower != null && bluetoothMower.isConnected();
    }

    /**
     * True while the manager holds a mower in any state other than DISCONNECTED, connecting
     * included, and the selected entry has this mower's serial.
     */
    public boolean isConnectionInitiatedToMower(MowerEntry selectedMowerEntry) {
        BluetoothMowerInterface bluetoothMower = Data.getInstance().getConnectionManager().getMower();
        return bluetoothMower != null && selectedMowerEntry.isSameMowerSerial(mower.getId())
                && !bluetoothMower.getConnectionState().equals(BluetoothMowerInterface.ConnectionState.DISCONNECTED);
    }

    /**
     * A plain action broadcast with no extras, so receivers must look up the state themselves.
     */
    private void notifyConnectionStateChanged() {
        Intent intent = new Intent("CONNECTION_STATUS_CHANGED");
        ApplicationEx.getAppContext().sendBroadcast(intent);
    }

    private void notifyListenersConnected() {
        for (ConnectListener l : listeners) {
            l.connected();
        }
        notifyConnectionStateChanged();
    }

    private void notifyListenersFailedToConnect(BluetoothMowerInterface.FailedToConnectReason reason) {
        for (ConnectListener l : listeners) {
            l.failedToConnect(reason);
        }
        notifyConnectionStateChanged();
    }

    private void notifyListenerDisconnected() {
        for (ConnectListener l : listeners) {
            l.disconnected();
        }
        notifyConnectionStateChanged();
    }

    /**
     * isPairing is fixed for each listener: true from pair, false from connect.
     */
    private BluetoothMowerInterface.BluetoothMowerConnectListener getBluetoothMowerConnectListener (final Boolean isPairing) {
        return new BluetoothMowerInterface.BluetoothMowerConnectListener() {
            @Override
            public void connecting() {
            }

            @Override
            public void connected(BluetoothMowerInterface bluetoothMower, ConnectionSequence connectionSequence) {
                AnalyticsHelper.bluetooth_connected();
                // The cast requires the manager to pass an AmcConnectionSequence; any other
                // sequence type would throw ClassCastException here.
                AmcConnectionSequence.MowerInformation mowerInformation =
                        ((AmcConnectionSequence)connectionSequence).getMowerInformation();

                mower.setMowerModel(mowerInformation.getModel(), mowerInformation.getVariant());
                mower.setInitialSetupRequired(mowerInformation.getInitialSetupRequired());
                mower.setSerialNumber(mowerInformation.getSerialNumber());
                mower.getCapabilities().setIsTrustedToEnterSafetyPin(mowerInformation.isTrustedToEnterSafetyPin());
                mower.getStatus().setState(mowerInformation.getState());
                mower.getStatus().setActivity(mowerInformation.getActivity());
                mower.getStatus().setMode(mowerInformation.getMode());
                mower.getStatus().setBatteryPercent(mowerInformation.getBatteryPercent());
                mower.getCapabilities().setFotaAvailable(mowerInformation.getHasFotaAvailable());
                mower.getCapabilities().setCuttingDown(mowerInformation.getHasCuttingDown());

                // The serial number fills the entry's device id only when the id is missing, so an
                // existing id is kept.
                if(mowerEntry.deviceId == null || mowerEntry.deviceId.isEmpty()) {
                    mowerEntry.deviceId = String.valueOf(mowerInformation.getSerialNumber());
                }

                mowerEntry.mowerModel = mowerInformation.getModel();
                mowerEntry.mowerVariant = mowerInformation.getVariant();
                mower.getCapabilities().setGpsAssistance(mowerInformation.getHasGpsNavigation());
                mower.getCapabilities().setWeatherTimer(mowerInformation.getHasWeatherTimerSettings());
                mower.getCapabilities().setFrostSensor(mowerInformation.getHasFrostSensor());
                mower.getCapabilities().setSearchBoundary(mowerInformation.getHasSearchBoundary());
                mower.getCapabilities().setHasMowerHouse(mowerInformation.getHasMowerHouse());
                // The version request starts before listeners are notified. success stores the
                // version, and failure leaves the previous one.
                mowerConnection.getSoftwareVersion(mower.getCapabilities(), new MowerInterface.GetSoftwareVersionListener() {
                    @Override
                    public void success(String softwareVersion) {
                        mower.setSoftwareVersion(softwareVersion);
                    }

                    @Override
                    public void failure() {
                    }
                });

                // Skipped while pairing, so only a normal connect reports an operator who is not
                // logged in, and the report goes out before listeners hear connected.
                if (!isPairing && !mowerInformation.isOperatorLoggedIn()) {
                    notifyOperatorNotLoggedIn();
                }
                notifyListenersConnected();
            }

            @Override
            public void failedToConnect(BluetoothMowerInterface.FailedToConnectReason reason) {
                AnalyticsHelper.bluetooth_connected_failed(reason);
                notifyListenersFailedToConnect(reason);
            }

            @Override
            public void disconnected(BleDeviceInterface.DisconnectReason reason) {
                // User-requested disconnects are left out of analytics, but listeners are told
                // about every disconnect.
                if (!reason.equals(BleDeviceInterface.DisconnectReason.USER_DISCONNECTED)) {
                    AnalyticsHelper.bluetooth_disconnected(reason);
                }
                notifyListenerDisconnected();
            }
        };
    }

    /**
     * A separate broadcast from the connection status one, also with no extras.
     */
    private void notifyOperatorNotLoggedIn() {
        Intent intent = new Intent("OPERATOR_NOT_LOGGED_IN");
        ApplicationEx.getAppContext().sendBroadcast(intent);
    }
}
