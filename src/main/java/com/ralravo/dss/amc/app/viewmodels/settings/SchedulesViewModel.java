/*
 * Backs a paged view of missions. getMissionLiveData maps the interactor's mission list, caches it
 * in missions and gives observers an empty list in place of null, while onPageSelected records the
 * current page. editPressed combines the two and emits the mission on that page, or null when
 * nothing matches. On a connection change, missions are reloaded only when the active mower
 * reports mission support.
 */
package com.ralravo.dss.amc.app.viewmodels.settings;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.interactors.MissionInteractor;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

public class SchedulesViewModel extends ViewModel {

    /**
     * Static so it can be checked without an instance; it is false when there is no active mower
     * or no capabilities.
     */
    public static boolean hasMissions() {
        if (Data.getInstance().getActiveMower() == null) {
            return false;
        }

        return Data.getInstance().getActiveMower().getCapabilities() != null
                && Data.getInstance().getActiveMower().getCapabilities().supportsMissions();
    }

    private MissionInteractor missionInteractor;
    /**
     * Cached raw result, which stays null before a load or after a failed one even though
     * observers got an empty list.
     */
    private List<Mission> missions;

    //consumer LiveData
    private MutableLiveData<Boolean> connectedData = new MutableLiveData<>();
    //consumer observable events
    private SingleLiveEvent<Mission> navigateEditMissionEvent = new SingleLiveEvent<>();
    /**
     * Page index from onPageSelected; it starts at the first page.
     */
    private int adapterPosition = 0;

    public SchedulesViewModel() {
        missionInteractor = new MissionInteractor();
    }

    public SchedulesViewModel(MissionInteractor missionInteractor) {
        this.missionInteractor = missionInteractor;
    }

    public LiveData<List<Mission>> getMissionLiveData() {
        return Transformations.map(missionInteractor.getMissionLiveData(), new Function<List<Mission>, List<Mission>>() {
            @Override
            public List<Mission> apply(List<Mission> input) {
                // Cached before the null check so that editPressed sees a failed load as having no
                // missions.
                SchedulesViewModel.this.missions = input;
                if (input == null) {
                    //return an empty list
                    return new ArrayList<>();
                }
                return input;
            }
        });
    }

    public void loadMissions() {
        missionInteractor.loadMissions();
    }

    public LiveData<Boolean> getConnectedData() {
        // setValue needs the main thread; mowerStatusUpdated uses postValue instead.
        connectedData.setValue(isMowerConnected());
        return connectedData;
    }

    public SingleLiveEvent<Mission> getNavigateEditMissionEvent() {
        return navigateEditMissionEvent;
    }

    public void connectionStatusChanged() {
        mowerStatusUpdated();
        if (hasMissions()) {
            loadMissions();
        }
    }

    public void mowerStatusUpdated() {
        connectedData.postValue(isMowerConnected());
    }

    public void onPageSelected(int position) {
        adapterPosition = position;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void editPressed() {
        // Example: with two missions, page 1 emits the second mission and page 2 emits null.
        if (missions != null && !missions.isEmpty() && adapterPosition >= 0 && missions.size() > adapterPosition) {
            navigateEditMissionEvent.setValue(missions.get(adapterPosition));
        } else {
            // The event still fires, with null, so the observer can handle the case with nothing
            // to edit.
            navigateEditMissionEvent.setValue(null);
        }
    }

    private boolean isMowerConnected() {
        if (Data.getInstance().getMowerConnection() != null) {
            return Data.getInstance().getMowerConnection().isConnected();
        }
        return false;
    }
}
