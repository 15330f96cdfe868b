/*
 * Passes reference station scan results, the request status and the user's selection straight
 * through to a ReferenceStationInteractor that this ViewModel creates for itself.
 */
package com.ralravo.dss.amc.app.viewmodels.installation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.interactors.ReferenceStationInteractor;
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;

public class InstallationReferenceStationScanningViewModel extends ViewModel {

    /**
     * Created together with the ViewModel, so each instance has its own interactor and its own
     * state.
     */
    ReferenceStationInteractor referenceStationInteractor = new ReferenceStationInteractor();

    public LiveData<ReferenceStation> getReferenceStations() {
        return referenceStationInteractor.getReferenceStationsLiveData();
    }

    public LiveData<ReferenceStationInteractor.RequestStatus> getRequestStatusLiveData() {
        return referenceStationInteractor.getRequestStatus();
    }

    public void selectReferenceStation(ReferenceStation referenceStation) {
        referenceStationInteractor.selectReferenceStation(referenceStation);
    }
}
