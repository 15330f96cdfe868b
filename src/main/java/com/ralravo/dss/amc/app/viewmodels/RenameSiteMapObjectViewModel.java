/*
 * Renames a site map object and, for a working area, the mission tied to it. A single success or
 * failure is reported through requestStatusLiveData. The new name is applied to the site in
 * memory, the whole site is then saved through the repository, and the old name is put back if
 * saving fails. The returned LiveData carries no values and must be observed for the chained
 * switchMaps to run.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.interactors.MissionInteractor;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.site.Area;
import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.blelib.domain.site.SiteObject;
import com.ralravo.dss.amc.data.repositories.SiteMapRepository;

public class RenameSiteMapObjectViewModel extends ViewModel {

    public enum RenameRequestStatus {
        RENAME_REQUEST_SUCCESS, RENAME_REQUEST_FAILURE;
    }

    private final SiteMapRepository siteMapRepository;
    private MutableLiveData<RenameRequestStatus> requestStatusLiveData = new MutableLiveData<>();
    MissionInteractor missionInteractor = new MissionInteractor();

    public RenameSiteMapObjectViewModel(SiteMapRepository siteMapRepository) {
        this.siteMapRepository = siteMapRepository;
    }

    public LiveData<RenameRequestStatus> getRequestStatusLiveData() {
        return requestStatusLiveData;
    }

    public LiveData<Void> renameObject(Site activeSite, SiteObject siteObj, String name) {
        String oldName = siteObj.getName();
        // The rename is applied before saving so that the saved site carries the new name. oldName
        // is kept to undo the rename if saving fails.
        activeSite.renameObject(siteObj, name);

        return Transformations.switchMap(siteMapRepository.setSiteMap(activeSite), status -> {
            if (status == SiteMapRepository.SaveStatus.SUCCESS) {
                // Only working areas lead to a mission rename. For them, the status is deferred
                // until the mission step finishes.
                if (siteObj instanceof Area && ((Area) siteObj).getType() == AreaType.WORKING_AREA) {
                    return renameMissions(siteObj, name);
                } else {
                    requestStatusLiveData.setValue(RenameRequestStatus.RENAME_REQUEST_SUCCESS);
                }
            } else {
                activeSite.renameObject(siteObj, oldName);
                requestStatusLiveData.setValue(RenameRequestStatus.RENAME_REQUEST_FAILURE);
            }
            // Empty holder for paths that skip the mission rename. Results go only through
            // requestStatusLiveData.
            return new MutableLiveData<>();
        });
    }

    private LiveData<Void> renameMissions(SiteObject siteObj, String name) {
        LiveData<Void> liveData = new MutableLiveData<>();

        // Only the first mission whose area id matches is renamed. If that rename fails, a failure
        // status is posted.
        return Transformations.switchMap(missionInteractor.getMissionLiveData(), missions -> {
            // Runs for each list the mission LiveData emits while it is observed, so a later
            // emission repeats the search and the rename.
            for (Mission missionItem : missions) {
                // Missions are matched by the area's id, not its name, so the search is unaffected
                // by the rename just saved.
                if (missionItem.getAreaId().equals(siteObj.getId())) {
                    return Transformations.switchMap(missionInteractor.renameMission(missionItem, name), status -> {
                        if (status == MissionInteractor.RequestStatus.SUCCESS) {
                            requestStatusLiveData.setValue(RenameRequestStatus.RENAME_REQUEST_SUCCESS);
                        } else {
                            requestStatusLiveData.setValue(RenameRequestStatus.RENAME_REQUEST_FAILURE);
                        }
                        return liveData;
                    });
                }
            }
            // Finding no matching mission is not an error here. The site save already succeeded,
            // so success is posted.
            requestStatusLiveData.setValue(RenameRequestStatus.RENAME_REQUEST_SUCCESS);

            return liveData;
        });
    }

}
