/*
 * Loads the user's IFTTT connection list from the backend and exposes it together with a spinner
 * state. Each getIFTTTConnectionList call starts a new request. getSpinnerStateEvent sets the
 * state to loading every time it is read, so reading it after the request has finished overwrites
 * the outcome with loading.
 */
package com.ralravo.dss.amc.app.viewmodels.smarthome;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.data.backend.smarthome.GetIFTTTConnectionListRequest;
import com.ralravo.dss.amc.domain.model.ifttt.IFTTTList;

public class SmartHomeViewModel extends ViewModel {

    private final MutableLiveData<IFTTTList> connectionList = new MutableLiveData<>();
    private MutableLiveData<SpinnerState> spinnerStateEvent = new SingleLiveEvent<>();

    public LiveData<IFTTTList> getIFTTTConnectionList() {
        getConnectionList();
        return connectionList;
    }

    public LiveData<SpinnerState> getSpinnerStateEvent() {
        spinnerStateEvent.setValue(SpinnerState.loading);
        return spinnerStateEvent;
    }

    private void getConnectionList() {
        new GetIFTTTConnectionListRequest().getIFTTTConnectionList(new GetIFTTTConnectionListRequest.GetIFTTTConnectionListRequestListener() {
            @Override
            public void onIFTTTConnectionListRequestSuccess(IFTTTList iftttList) {
                // The spinner is set at once with setValue, while the list goes through postValue,
                // which delivers later on the main thread, so observers can see success before the
                // list arrives.
                spinnerStateEvent.setValue(SpinnerState.success);
                connectionList.postValue(iftttList);
            }

            @Override
            public void onIFTTTConnectionListRequestFailure() {
                // On failure, list observers receive null and must handle it.
                connectionList.postValue(null);
                spinnerStateEvent.setValue(SpinnerState.failed);
            }
        });
    }


    public enum SpinnerState {
        loading, success, failed
    }
}
