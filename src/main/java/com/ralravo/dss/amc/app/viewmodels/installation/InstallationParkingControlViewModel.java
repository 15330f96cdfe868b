package com.ralravo.dss.amc.app.viewmodels.installation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerSecurityInterface;
import com.ralravo.dss.amc.domain.model.p3.DockingState;
import com.ralravo.dss.amc.domain.model.p3.Driver;
import com.ralravo.dss.amc.domain.model.p3.DriverDirectives;

public class InstallationParkingControlViewModel extends ViewModel {

    /**
     * Keeps at most one docking-state request in flight; both callbacks clear it.
     */
    private boolean isFetchingDockingState;

    private MutableLiveData<Boolean> parkingData = new MutableLiveData<>();

    public void setDriverDirectives(Driver driver, DriverDirectives driverDirectives) {
        // Make sure every time we set the driver directives from the UI, we
        // update the actual driver model as well.
        driver.setDriverDirectives(driverDirectives);

        // If the speed has been adjusted to be extremely slow, which means the mower should
        // be stopping soon, we will proceed to check if the mower has already stopped (or parked).
        //
        // Note that, if this request is still in progress, when the mower stops,
        // we want to avoid sending more than one request.
        //
        // If there's is still a previous request in progress, then we will just
        // simply return.
        if (driverDirectives.getSpeed() < 10.0F && !isFetchingDockingState) {
            // Set before the request, so calls made while it is pending skip the check.
            isFetchingDockingState = true;
            Data.getInstance().getMowerConnection().getDockingState(new MowerSecurityInterface.DockingStateListener() {
                @Override
                public void success(DockingState dockingState) {
                    if (dockingState == DockingState.docked || dockingState == DockingState.autoDockable) {
                        // Only the docked result is posted. Other states leave parkingData
                        // unchanged, and nothing here sets it back to false.
                        parkingData.postValue(true);
                    }

                    // Once the request has been completed, we need to reset the
                    // boolean value, so that the next request can be executed,
                    // if it reaches the if clause.
                    isFetchingDockingState = false;
                }

                @Override
                public void failure() {
                    isFetchingDockingState = false;
                }
            });
        }
    }

    public LiveData<Boolean> getParkingData() {
        // Defaults to false only when unset, so a true that was already posted is kept.
        if (this.parkingData.getValue() == null) {
            this.parkingData.setValue(false);
        }

        return this.parkingData;
    }
}
