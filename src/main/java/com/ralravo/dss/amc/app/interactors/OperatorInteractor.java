package com.ralravo.dss.amc.app.interactors;

import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerSecurityInterface;
import com.ralravo.dss.amc.data.cache.PinCodeCache;

public class OperatorInteractor {

    private final SingleLiveEvent<Void> enterPinCodeRequiredEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> getEnterPinCodeRequiredEvent() {
        return enterPinCodeRequiredEvent;
    }

    /**
     * The operator is not logged in.
     * Start the log in process by using the cached pin code.
     * If the cached pin code login fails, ask the user to enter the pin code.
     */
    private void useCachedPinForLogIn() {
        Data data = Data.getInstance();
        PinCodeCache pinCodeCache = PinCodeCache.getInstance();
        final String bluetoothAddress = data.getConnectedMower().getMowerEntry().bluetoothAddress;
        // Cached pins are keyed by the mower's Bluetooth address. Null means none is stored.
        Integer pinCode = pinCodeCache.getPinCode(bluetoothAddress);
        if (pinCode != null) {
            data.getMowerConnection().inputPin(pinCode, new MowerSecurityInterface.InputPinListener() {
                @Override
                public void success() {
                }

                @Override
                public void failure() {
                    // A rejected cached pin is removed, so the next attempt prompts instead of
                    // reusing it.
                    enterPinCodeRequiredEvent.call();
                    pinCodeCache.deletePinEntry(bluetoothAddress);
                }

                @Override
                public void disconnected() {
                    // A disconnect during pin input triggers a reconnect rather than a prompt.
                    Data.getInstance().reconnectToActiveMower();
                }
            });
        } else {
            enterPinCodeRequiredEvent.call();
        }
    }

    /**
     * Handles the case when the operator is not logged in.
     * If possible uses the cached pin to log in.
     */
    public void handleOperatorNotLoggedIn() {
        // Manual pin entry is requested when no mower is connected or its capabilities lack cached
        // pin support.
        if (Data.getInstance().getConnectedMower() == null || !Data.getInstance().getActiveMower().getCapabilities().hasCachedPinCode()) {
            enterPinCodeRequiredEvent.call();
        } else {
            // A mower waiting for the safety pin always gets a manual prompt, even if a pin is
            // cached.
            if (Data.getInstance().getActiveMower().getStatus().getState() == MowerState.waitForSafetyPin) {
                enterPinCodeRequiredEvent.call();
            } else {
                useCachedPinForLogIn();
            }
        }
    }
}
