/*
 * Supplies the dashboard with the schedule, cutting height, missions and service messages, and
 * says whether basic installation is needed. It reads the active mower and its connection from the
 * Data singleton. Cutting height and messages are cleared to null and then reloaded, with
 * listeners posting results into long-lived LiveData fields. Messages load only in AMC mode and
 * yield a MenoState that either asks for consent or carries the messages. updateInstallationStatus
 * refreshes the installation flag that getStateHelper later reads, so calling it first makes the
 * helper reflect the current setup state.
 */
package com.ralravo.dss.amc.app.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.helpers.MowerStateHelper;
import com.ralravo.dss.amc.app.interactors.MissionInteractor;
import com.ralravo.dss.amc.app.interactors.ScheduleInteractor;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.repositories.MenoMessageRepository;
import com.ralravo.dss.amc.domain.model.app.MenoMessage;

import java.util.ArrayList;
import java.util.List;

public class DashboardViewModel extends ViewModel {

    private final ScheduleInteractor scheduleInteractor = new ScheduleInteractor();
    private final MutableLiveData<Integer> cuttingHeightLiveData = new MutableLiveData<>();
    private final MutableLiveData<MenoState> menoMessageLiveData = new MutableLiveData<>();
    private final MissionInteractor missionInteractor = new MissionInteractor();
    private final MutableLiveData<Boolean> basicInstallationVisibleLiveData = new MutableLiveData<>();

    public LiveData<List<CuttingTask>> getSchedule() {
        return scheduleInteractor.getScheduleLiveData();
    }

    public LiveData<Integer> getCuttingHeight() {
        // Null is set first so observers see no height until the mower answers, rather than a
        // value from an earlier load.
        cuttingHeightLiveData.setValue(null);
        loadCuttingHeightFromMower();
        return cuttingHeightLiveData;
    }

    public void reloadScheduleAndCuttingHeight() {
        scheduleInteractor.loadSchedule();
        loadCuttingHeightFromMower();
    }

    public LiveData<MenoState> getMenoMessages() {
        // Outside AMC mode no request is made and observers receive null.
        if (Data.getInstance().getMode() != Data.AppMode.AMC) {
            menoMessageLiveData.setValue(null);
            return menoMessageLiveData;
        }
        clearMessages();
        loadMenoMessages();
        return menoMessageLiveData;
    }

    public void clearMessages() {
        menoMessageLiveData.setValue(null);
    }

    public void dismissMenoMessage(MenoMessage message) {
        // On success the whole list is reloaded so the dismissed message drops out; on failure a
        // state with no consent request and no messages is posted.
        MenoMessageRepository.getInstance().messageDismissed(message, new MenoMessageRepository.AcknowledgeMessageInterface() {
            @Override
            public void success() {
                loadMenoMessages();
            }

            @Override
            public void failure() {
                menoMessageLiveData.postValue(new MenoState(false, null));
            }
        });
    }

    public MowerStateHelper getStateHelper(Context context) {
        Mower mower = Data.getInstance().getActiveMower();
        if (mower == null) {
            return null;
        }
        boolean isBtConnected = Data.getInstance().getMowerConnection().isConnectedToBluetooth();
        MowerStateHelper helper = new MowerStateHelper(mower, isBtConnected);
        // The flag may never have been set, so null counts as false.
        helper.setEposInstallationRequired(basicInstallationVisibleLiveData.getValue() != null && basicInstallationVisibleLiveData.getValue());
        return helper;
    }

    private void loadCuttingHeightFromMower() {
        // With no connection nothing is posted, so after getCuttingHeight the value stays null.
        if (Data.getInstance().getMowerConnection() == null) {
            return;
        }
        Data.getInstance().getMowerConnection().getCuttingHeight(new MowerInterface.GetCuttingHeightListener() {
            @Override
            public void success(int cuttingHeight) {
                cuttingHeightLiveData.postValue(cuttingHeight);
            }

            @Override
            public void failure() {
                cuttingHeightLiveData.postValue(null);
            }
        });
    }

    private void loadMenoMessages() {
        MenoMessageRepository.getInstance().loadMenoMessages(new MenoMessageRepository.LoadMenoMessageInterface() {
                    @Override
                    public void success(final List<MenoMessage> menoMessages) {
                        boolean needUserApproval = false;

                        // One message without consent is enough to ask for approval. In that case
                        // every message is withheld, so three messages with one unconsented yield
                        // MenoState(true, null).
                        for (MenoMessage message : menoMessages) {
                            if (!message.getHasMenoMessageConsent()) {
                                needUserApproval = true;
                            }
                        }
                        if (needUserApproval) {
                            menoMessageLiveData.postValue(new MenoState(true, null));
                        } else {
                            menoMessageLiveData.postValue(new MenoState(false, menoMessages));
                        }
                    }

                    @Override
                    public void failure() {
                        // Null, also used outside AMC mode, tells observers there is nothing to
                        // show.
                        menoMessageLiveData.postValue(null);
                    }
                });

    }

    public LiveData<Boolean> getBasicInstallationVisibleLiveData() {
        if(basicInstallationVisibleLiveData.getValue() == null) {
            basicInstallationVisibleLiveData.setValue(false);
        }
        return basicInstallationVisibleLiveData;
    }

    /**
     * The outcome is delivered only through basicInstallationVisibleLiveData, and the returned
     * LiveData is created empty. The flag ends true only when the mower is connected over
     * Bluetooth, has a setup wizard and reports that setup is required. Every other branch and the
     * failure callback set false.
     */
    public LiveData<Void> updateInstallationStatus() {

        MutableLiveData<Void> result = new MutableLiveData<>();
        if(Data.getInstance().getActiveMower() == null || Data.getInstance().getMowerConnection() == null) {
            basicInstallationVisibleLiveData.setValue(false);
            return result;
        }

        if(!Data.getInstance().getMowerConnection().isConnectedToBluetooth()) {
            basicInstallationVisibleLiveData.setValue(false);
        } else if(!Data.getInstance().getActiveMower().getCapabilities().hasSetupWizard()) {
            basicInstallationVisibleLiveData.setValue(false);
        } else {
            Data.getInstance().getMowerConnection().getInitialSetupRequired(new MowerInterface.SetupNeededResponseListener() {
                @Override
                public void success(boolean setupIsRequired) {
                    basicInstallationVisibleLiveData.setValue(setupIsRequired);
                }

                @Override
                public void failure() {
                    basicInstallationVisibleLiveData.setValue(false);
                }
            });
        }
        return result;
    }

    public boolean hasEPOS() {
        return Data.getInstance().getActiveMower().getCapabilities().hasEposMap();
    }

    public LiveData<List<Mission>> getMissionLiveData() {
        LiveData<List<Mission>> missionLiveData = missionInteractor.getMissionLiveData();
        return Transformations.map(missionLiveData, missions -> {
            if (missions == null) {
                return new ArrayList<>();
            }
            return missions;
        });
    }

    public boolean showStartNextSchedule() {
        // Returns false when there is no active mower or its capabilities are unknown.
        if (Data.getInstance().getActiveMower() == null || Data.getInstance().getActiveMower().getCapabilities() == null){
            return false;
        }
        return Data.getInstance().getActiveMower().getCapabilities().shouldShowStartNextSchedule();
    }

    /**
     * When requestConsent is true, the user must approve before messages are shown, and messages
     * is null; a failed dismissal also yields false with null messages.
     */
    public class MenoState {
        public boolean requestConsent;
        public List<MenoMessage> messages;

        MenoState(boolean requestConsent, List<MenoMessage> messages) {
            this.requestConsent = requestConsent;
            this.messages = messages;
        }
    }
}
