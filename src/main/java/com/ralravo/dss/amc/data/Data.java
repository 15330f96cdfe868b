/*
 * Keeps the app-wide state in one lazily created instance: the current AppMode, the logged-in
 * User, the active ConnectedMower, a lazily built BLE ConnectionManager and a mock Bluetooth
 * mower. Changing the active mower goes through setActiveMowerFromMowerEntry. If a connection to
 * the given entry is already under way, it folds that entry into the active mower. Otherwise it
 * disconnects the old mower, connects the new one, updates crash-report keys and broadcasts a
 * MOWER_CHANGED intent. setActiveMower also hands the mower to the application container, so both
 * places hold the same object. logoutUser removes tokens on the backend and the device, then
 * clears stored messages, the stored user and the in-memory user.
 */
package com.ralravo.dss.amc.data;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.helpers.InstanceIdHelper;
import com.ralravo.dss.amc.blelib.bluetooth.BleConnectionManager;
import com.ralravo.dss.amc.blelib.bluetooth.ConnectionManager;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.backend.device.RemovePushTokenRequest;
import com.ralravo.dss.amc.data.backend.iam.RemoveTokenRequest;
import com.ralravo.dss.amc.data.bluetooth.BleConfig;
import com.ralravo.dss.amc.data.cache.PinCodeCache;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.data.repositories.MenoMessageRepository;
import com.ralravo.dss.amc.data.repositories.UserRepository;
import com.ralravo.dss.amc.domain.model.account.User;
import com.ralravo.dss.amc.domain.model.app.UnitHandler;

public class Data {
    private final static String TAG = "Data";

    /**
     * Modes the app can run in. GOOGLE_PIN_CODE_MODE has no is-helper, so code that needs it must
     * compare against the constant directly.
     */
    public enum AppMode {
        AMC, AMC_DIRECT, GET_PAIRING_CODE, BACKEND_SETTINGS, GOOGLE_PIN_CODE_MODE;

        public boolean isInRegularAmcMode() {
            return this == AMC;
        }

        public boolean isInBluetoothDirectMode() {
            return this == AMC_DIRECT;
        }

        public boolean isInPairingCodeMode() {
            return this == GET_PAIRING_CODE;
        }

        public boolean isInBackendSettingMode() {
            return this == BACKEND_SETTINGS;
        }
    }

    /**
     * Constant names are lower case, so Enum.valueOf only matches the exact strings "amc" and
     * "fleet".
     */
    public enum BrandingSystem {
        amc, fleet;

        public boolean isFleetBranding() {
            return this == fleet;
        }

        public boolean isAmcBranding() {
            return this == amc;
        }
    }

    private MockBluetoothMower mockBluetoothMower;
    /**
     * The mower the app is working with, or null when none is selected; the mower, its entry and
     * its connection are all read through this wrapper.
     */
    private ConnectedMower activeMower;
    private User user;
    private ConnectionManager connectionManager;
    private AppMode mode;
    /**
     * Single shared instance, created by the first getInstance call and reused by every later one.
     */
    private static Data data;

    public static Data getInstance(){
        if(data == null) {
            data = new Data();
        }
        return data;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private Data(){}

    /**
     * Get the AppMode
     */
    public AppMode getMode() {
        // Null until setMode has been called.
        return mode;
    }

    /**
     * Set the AppMode
     * @param mode
     * EX: AMC, AMC_DIRECT, GET_PAIRING_CODE
     */
    public void setMode(AppMode mode) {
        this.mode = mode;
    }

    /**
     * Get user
     * @return user
     */
    public User getUser() {
        return user;
    }

    /**
     * Set user
     * @param user object
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * To empty user
     */
    private void clearUser(){
        user = null;
    }

    /**
     * Log out of the user
     * @param context
     */
    public void logoutUser(Context context){
        // remove push token from backend, if logged in
        if(user.getPushToken() != null) {
            // Runs while user is still set, since the push token is read from it; after clearUser
            // at the end it could no longer be reached.
            new RemovePushTokenRequest().removePushToken(user.getPushToken());
        }

        // Deletes this device's FCM token; both callbacks only log, so a failure here does not
        // stop the logout.
        InstanceIdHelper.deleteToken(context, new InstanceIdHelper.InstanceCallbackInterface() {
            @Override
            public void done(String token) {
                Log.i(TAG, "done deleting FCM Token: " + token);
            }


            @Override
            public void error(String message) {
                Log.e(TAG, "error deleting FCM Token: " + message);
            }
        });

        // Both listener methods are empty, so the result of the backend token removal is not acted
        // on and the local clean-up below runs either way.
        new RemoveTokenRequest().removeToken(new RemoveTokenRequest.RemoveTokenRequestListener() {
            @Override
            public void logoutSuccessful() {
            }

            @Override
            public void logoutFailed() {
            }
        });

        // Local clean-up comes last: cached messages first, then the stored user, then the
        // in-memory user.
        MenoMessageRepository.getInstance().clearStoredTimeAndMessages();
        new UserRepository(context).removeUser();
        clearUser();
    }

    /**
     * Get the used unit
     */
    public UnitHandler.Unit getUnit() {
        // Without a logged-in user the unit falls back to metric.
        if(user != null)
            return user.getUnit();
        else
            return UnitHandler.Unit.metric;
    }

    public ConnectionManager getConnectionManager() {
        if(connectionManager == null) {
            // Built on first use with a new BleConfig and reused afterward.
            connectionManager = new BleConnectionManager(new BleConfig());
        }
        return connectionManager;
    }

    public MowerConnection getMowerConnection() {
        // Null when no mower is active, so callers must check the result.
        if(activeMower == null) {
            return null;
        } else {
            return activeMower.getMowerConnection();
        }
    }

    public Mower getActiveMower() {
        return activeMower == null ? null : activeMower.getMower();
    }

    public ConnectedMower getConnectedMower() {
        return activeMower;
    }

    public void setActiveMower(ConnectedMower mower) {
        activeMower = mower;
        // Keeps the application container's connected mower in step with this field; null is
        // passed on as well.
        ApplicationEx.getAppContainer().setConnectedMower(activeMower);
    }

    public void setActiveMowerFromMowerEntry(MowerEntry mowerEntry) {
        // Same-mower case: a mower is active and its connection was already started for this
        // entry, so nothing is reconnected and only the entry data is refreshed.
        if (mowerEntry != null && activeMower != null && activeMower.isConnectionInitiatedToMower(mowerEntry)) {
            Log.i(TAG, "setActiveMowerFromMowerEntry Mower already active.");
            MowerEntry activeMowerEntry = activeMower.getMowerEntry();
            // When the entries differ, the incoming entry absorbs the active one through merge and
            // then replaces it on the active mower. In the merge the other name wins, the longer
            // deviceId is kept, the connection flags are OR-ed and an empty Bluetooth address is
            // filled in. Entries that are equal by deviceId and both flags skip this step.
            if (!mowerEntry.equals(activeMowerEntry)) {
                mowerEntry.merge(activeMowerEntry);
                activeMower.updateMowerEntry(mowerEntry);
            }
        } else {
            // Switching or clearing: the old mower, if any, is disconnected before the field is
            // replaced.
            disconnectFromActiveMower();
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            // A null entry clears the active mower and resets the crash-report keys to empty
            // values.
            if (mowerEntry == null) {
                setActiveMower(null);
                instance.setCustomKey("Mower type", null);
                instance.setCustomKey("Mower variant", null);
                instance.setCustomKey("Has backend connection", false);
                instance.setCustomKey("Has bluetooth connection", false);
            } else {
                // The keys below read activeMower, so they must come after setActiveMower.
                setActiveMower(ConnectedMower.connect(mowerEntry));
                instance.setCustomKey("Mower type", activeMower.getMower().getMowerModel().toString());
                instance.setCustomKey("Mower variant", activeMower.getMower().getMowerVariant().toString());
                instance.setCustomKey("Has backend connection", activeMower.getMowerConnection().hasBackendConnection());
                instance.setCustomKey("Has bluetooth connection", activeMower.getMowerConnection().hasBluetoothConnection);
            }
            // Sent only when the active mower was replaced or cleared, not when an existing entry
            // was merged.
            Intent intent = new Intent("MOWER_CHANGED");
            ApplicationEx.getAppContext().sendBroadcast(intent);
        }
    }

    /**
     * Close down the connections to the currently connected Mower
     */
    public void disconnectFromActiveMower() {
        // Does nothing without an active mower, as does reconnectToActiveMower.
        if(activeMower != null) {
            activeMower.disconnect();
        }
    }

    /**
     * Reopen connections for the currently connected Mower
     */
    public void reconnectToActiveMower() {
        if(activeMower != null) {
            activeMower.reconnect();
        }
    }

    /**
     * Get the Mock Mower
     */
    public MockBluetoothMower getMockBluetoothMower() {
        // Created on first use and shared afterward.
        if (mockBluetoothMower == null) {
            mockBluetoothMower = new MockBluetoothMower();
        }
        return mockBluetoothMower;
    }

    /**
     * Set the pin on the connected mower and cache it if the mower supports cached pin codes
     */
    public void setPin(int pin) {
        // Does nothing when no mower is connected.
        if(getConnectedMower() == null){
            return;
        }

        getConnectedMower().getMower().setPin(pin);

        // Stored under the entry's Bluetooth address, and only for mowers whose capabilities
        // report cached PIN support.
        if(getActiveMower().getCapabilities().hasCachedPinCode()){
            PinCodeCache.getInstance().addToPinEntryMap(getConnectedMower().getMowerEntry().bluetoothAddress, pin);
        }
    }
}
