/*
 * Fetches sensor data for the active mower, using its capabilities, into LiveData. Each call to
 * getSensorLiveData starts a new fetch. Without a mower connection nothing is fetched and the last
 * value stays; a failed fetch sets null.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.domain.model.awd.SensorData;

public class MowerSensorDataViewModel extends ViewModel {
    private final MutableLiveData<SensorData> sensorLiveData = new MutableLiveData<>();

    public LiveData<SensorData> getSensorLiveData() {
        loadSensorData();
        return sensorLiveData;
    }

    public void loadSensorData() {
        if (Data.getInstance().getMowerConnection() == null) {
            return;
        }
        Data.getInstance().getMowerConnection().getSensorData(Data.getInstance().getActiveMower().getCapabilities(), new MowerInterface.GetSensorDataListener() {
            @Override
            public void success(SensorData data) {
                sensorLiveData.setValue(data);
            }

            @Override
            public void failure() {
                sensorLiveData.setValue(null);
            }
        });
    }
}
