package com.ralravo.dss.amc.app.interactors;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

public class ChargingStationInteractor {

    private MutableLiveData<Point> csDocEntryPointLiveData = new MutableLiveData<>();

    /**
     * Get the {@link Point} for the Charging Station docking entry, loading it if not yet known
     */
    public LiveData<Point> getCSDocEntryPointLiveData() {
        // A null value means not loaded yet or the last load failed, so each call in that state
        // starts another request.
        if (csDocEntryPointLiveData.getValue() == null) {
            loadCSDocEntryPoint();
        }
        return csDocEntryPointLiveData;
    }

    /**
     * Load the {@link Point} requested for the Charging Station docking position
     */
    public void loadCSDocEntryPoint() {
        if (Data.getInstance().getMowerConnection()  == null) {
            // setValue is synchronous and must run on the main thread. The callbacks below use
            // postValue because they may arrive on another thread.
            csDocEntryPointLiveData.setValue(null);
            return;
        }

        Data.getInstance().getMowerConnection().getCSDockEntryPoint(new MowerInterface.GetCSDocEntryPointRequestListener() {
            @Override
            public void success(Point charginStationEntryPoint) {
                csDocEntryPointLiveData.postValue(charginStationEntryPoint);
            }

            @Override
            public void failure() {
                csDocEntryPointLiveData.postValue(null);
            }
        });

    }
}
