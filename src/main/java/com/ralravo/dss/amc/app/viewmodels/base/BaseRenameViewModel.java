/*
 * Renames the active mower: buttonSubmitClicked reports pending, updates the name on the active
 * mower and in the paired mowers repository, then sends the rename over the mower connection and
 * reports success or failure through statusLiveData.
 */
package com.ralravo.dss.amc.app.viewmodels.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;

public class BaseRenameViewModel extends ViewModel {

    /**
     * pending is posted first on each submit; success or failure follows when the mower answers.
     */
    public enum Status{
        success,
        pending,
        failure
    }

    MutableLiveData<Status> statusLiveData = new MutableLiveData<>();

    public LiveData<Status> getStatus() {
        return statusLiveData;
    }

    public String getName() {
        return Data.getInstance().getActiveMower().getName();
    }

    /**
     * The local and stored names change before the mower answers and are not reverted on failure,
     * so failure means only the mower itself was not renamed. postValue lets the callbacks report
     * from any thread.
     */
    public void buttonSubmitClicked(String name) {
        statusLiveData.postValue(Status.pending);
        Data.getInstance().getActiveMower().setName(name);
        PairedMowersRepositoryFactory.create(ApplicationEx.getAppContext(), Data.getInstance().getUser())
                .setMowerName(Data.getInstance().getActiveMower().getId(), name);

        Data.getInstance().getMowerConnection().renameMower(name, new MowerInterface.ResponseListener() {

            @Override
            public void success() {
                statusLiveData.postValue(Status.success);
            }

            @Override
            public void failure() {
                statusLiveData.postValue(Status.failure);
            }
        });
    }
}
