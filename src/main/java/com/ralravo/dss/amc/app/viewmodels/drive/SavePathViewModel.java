/*
 * Names a path and saves it through the repository, reporting the outcome once as SUCCESS or
 * FAILURE on saveStatus.
 */
package com.ralravo.dss.amc.app.viewmodels.drive;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.site.Path;
import com.ralravo.dss.amc.data.repositories.SiteMapRepository;

public class SavePathViewModel extends ViewModel {
    private final SiteMapRepository siteMapRepository;
    private final SingleLiveEvent<RequestStatus> saveStatus = new SingleLiveEvent<>();

    public SavePathViewModel(SiteMapRepository siteMapRepository) {
        this.siteMapRepository = siteMapRepository;
    }

    public LiveData<RequestStatus> getSaveStatus() {
        return saveStatus;
    }

    public LiveData<Void> savePath(Path path, String name) {
        // Sets the name on the caller's Path object itself.
        path.setName(name);

        // The returned LiveData never emits. The caller must observe it so the mapping runs, and
        // must read the outcome from getSaveStatus. Every status other than SUCCESS counts as
        // FAILURE.
        return Transformations.switchMap(siteMapRepository.addPathToSite(path), status -> {
            if (status == SiteMapRepository.SaveStatus.SUCCESS) {
                saveStatus.setValue(RequestStatus.SUCCESS);
            } else {
                saveStatus.setValue(RequestStatus.FAILURE);
            }
            return new MutableLiveData<>();
        });
    }

    public enum RequestStatus {
        SUCCESS,
        FAILURE
    }
}
