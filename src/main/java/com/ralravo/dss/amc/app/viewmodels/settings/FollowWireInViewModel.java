/*
 * Reads the active mower and its connection from the shared Data singleton to answer a screen's
 * questions: whether a test may start, whether the mower is docked, whether it is a G4 model, and
 * whether a given test state is DONE.
 */
package com.ralravo.dss.amc.app.viewmodels.settings;

import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerTestState;
import com.ralravo.dss.amc.data.Data;

public class FollowWireInViewModel extends ViewModel {
    public boolean isPreconditionsFulfilled(){
        if(isG4()) {
            // On G4 mowers the preconditions hold only when Bluetooth is connected and the mower
            // state is paused; the ternary just returns that conjunction.
            return !Data.getInstance().getMowerConnection().isConnectedToBluetooth() || !Data.getInstance().getActiveMower().getStatus().getState().equals(MowerState.paused) ? false : true;
        } else {
            // Other mowers must be stopped instead of paused, again while connected over
            // Bluetooth.
            return !Data.getInstance().getMowerConnection().isConnectedToBluetooth() || !Data.getInstance().getActiveMower().getStatus().getState().equals(MowerState.stopped) ? false : true;
        }
    }

    public boolean isMowerInChargingStation() {
        return Data.getInstance().getActiveMower().getStatus().isMowerInChargingStation();
    }

    public boolean isG4(){
        return Data.getInstance().getActiveMower().getCapabilities().isG4();
    }

    public boolean isTestDone(MowerTestState state) {
        // A null state throws here, since equals is called on the argument.
        return state.equals(MowerTestState.DONE);
    }
}
