/*
 * Saves a newly drawn area under the given name and, for a working area, creates a mission for it.
 * A single SUCCESS or FAILURE is reported through the one-shot saveStatus event. The chained
 * switchMaps run in order: the mission is created only after the area is added successfully, so a
 * failed area save never creates a mission. The returned LiveData carries nothing and must be
 * observed for the chain to run.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.interactors.MissionInteractor;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.site.Area;
import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.repositories.SiteMapRepository;

public class SaveAreaViewModel extends ViewModel {
    private final SingleLiveEvent<RequestStatus> saveStatus = new SingleLiveEvent<>();
    private final SiteMapRepository siteMapRepository;
    MissionInteractor missionInteractor = new MissionInteractor();

    public SaveAreaViewModel(SiteMapRepository siteMapRepository) {
        this.siteMapRepository = siteMapRepository;
    }

    public LiveData<RequestStatus> getSaveStatus() {
        return saveStatus;
    }

    public LiveData<Void> saveArea(Area area, String areaName) {
        // Capabilities are read at call time, before any asynchronous step, and later choose the
        // mission type.
        MowerCapabilities capabilities = Data.getInstance().getActiveMower().getCapabilities();
        LiveData<Void> liveData = new MutableLiveData<>();

        // The name is set on the passed area itself, so the caller's object changes even if saving
        // fails.
        area.setName(areaName);
        return Transformations.switchMap(siteMapRepository.addAreaToSite(area), status -> {
            if (status == SiteMapRepository.SaveStatus.SUCCESS) {
                if (area.getType() == AreaType.WORKING_AREA) {
                    // Mowers that support systematic missions get a systematic mission; all others
                    // get a random one.
                    Mission.MissionType mt = (capabilities.hasSystematicMissions()) ? Mission.MissionType.SYSTEMATIC : Mission.MissionType.RANDOM;
                    return Transformations.switchMap(missionInteractor.createMissionForArea(area.getName(), mt, area.getId()), missionStatus -> {
                        if (missionStatus == MissionInteractor.RequestStatus.SUCCESS) {
                            saveStatus.setValue(RequestStatus.SUCCESS);
                        } else {
                            // A failed mission creation reports FAILURE even though the area was
                            // already added to the site.
                            saveStatus.setValue(RequestStatus.FAILURE);
                        }
                        return liveData;
                    });
                } else {
                    saveStatus.setValue(RequestStatus.SUCCESS);
                }
            } else {
                saveStatus.setValue(RequestStatus.FAILURE);
            }
            return liveData;
        });
    }

    public enum RequestStatus {
        SUCCESS, FAILURE;
    }
}
