/*
 * Edits the points of one area on a map. setupArea copies each point twice under the same random
 * key: one copy is the working point that edits change, and the other is the baseline.
 * valueChangedOnId recomputes a working point from its baseline and then reports whether the two
 * maps differ through the save-button and modified-area events. Back, save and confirm presses
 * fire one-shot events for dialogs and focus. confirmPressed sends the edited area through the
 * repository and, on success, replaces the baseline with a copy of the working points. setupArea
 * must run before getPoints or getType, which throw otherwise.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.enums.ObjectType;
import com.ralravo.dss.amc.app.helpers.EnumMappingHelper;
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper;
import com.ralravo.dss.amc.app.helpers.SiteMapObjectHelper;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.app.util.StringUtils;
import com.ralravo.dss.amc.blelib.domain.site.Area;
import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.repositories.SiteMapRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public class EditAreaViewModel extends ViewModel {
    private final SingleLiveEvent<Void> discardDialogEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> confirmSaveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> unfocusEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> saveButtonEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> modifiedAreaEvent = new SingleLiveEvent<>();
    private final SiteMapRepository siteMapRepository;
    private Area area;
    private String activePointId;
    /**
     * Working copies keyed by the ids from setupArea. Insertion order keeps the area's original
     * point order, which getUpdatedArea depends on when it rebuilds the point list.
     */
    private Map<String, Point> points = new LinkedHashMap<>();
    /**
     * Baseline for both translation and change detection. Its keys match those of points, because
     * the two maps are filled together and replaced only by key-preserving copies.
     */
    private Map<String, Point> unModifiedPoints = new LinkedHashMap<>();
    private final SingleLiveEvent<SavingState> savingStateEvent = new SingleLiveEvent<>();

    public enum SavingState {
        NONE,
        INVALID,
        SAVING,
        SAVED,
        FAILED_TO_SAVE,
        FAILED_TO_SAVE_NO_CONNECTION
    }

    public EditAreaViewModel(SiteMapRepository siteMapRepository) {
        this.siteMapRepository = siteMapRepository;
    }

    public LiveData<Void> getDiscardDialogEvent() {
        return discardDialogEvent;
    }

    public LiveData<Void> getConfirmSaveEvent() {
        return confirmSaveEvent;
    }

    public LiveData<Void> getUnfocusEvent() {
        return unfocusEvent;
    }

    public LiveData<Boolean> getSaveButtonEvent() {
        // Reset to false on each fetch, so a newly attached observer starts with saving disabled
        // until an edit arrives.
        saveButtonEvent.setValue(false);
        return saveButtonEvent;
    }

    public LiveData<Boolean> getModifiedAreaEvent() {
        return modifiedAreaEvent;
    }

    public LiveData<SavingState> getSavingStateEvent() {
        // Reset to NONE on each fetch, so a new observer does not see an earlier save outcome.
        savingStateEvent.setValue(SavingState.NONE);
        return savingStateEvent;
    }

    /**
     * Set the Area to work with here.
     * Will make a <b>copy</b> of the points into a collection with randomly generated strings as keys
     */
    public void setupArea(Area area) {
        this.area = area;
        for (Point p : area.getPoints()) {
            String id = StringUtils.getRandomUniqueString();
            points.put(id, new Point(p));
            unModifiedPoints.put(id, new Point(p));
        }
    }

    public Map<String, Point> getPoints() {
        Objects.requireNonNull(area, "Area must be initialized");

        return points;
    }

    public ObjectType getType() {
        Objects.requireNonNull(area, "Area must be initialized");

        return EnumMappingHelper.getObjTypeForAreaType(area.getType());
    }

    public void setActivePoint(String id) {
        this.activePointId = id;
    }

    public void valueChangedOnId(String id, float scale, int base) {
        // The translation starts from the baseline point rather than the current working point.
        // Each slider change therefore sets the position afresh instead of stacking on the
        // previous edit.
        Point curr = GoogleMapViewHelper.translateCoordinates(base, unModifiedPoints.get(id), scale);
        Point toEdit = points.get(id);

        toEdit.setX(curr.getX());
        toEdit.setY(curr.getY());

        pointsWereModified();
    }

    /**
     * Back arrow (top left, Google MapView toolbar) and system back button
     *
     * @return false if no dialog is to be displayed/nothing should happen, true if any dialog was shown
     */
    public boolean backButtonPressed() {
        // A focused point is unfocused first. Only when no point is focused does back check for
        // unsaved changes, so one press does at most one of the two.
        if (activePointId != null) {
            activePointId = null;
            unfocusEvent.call();
            return true;
        }

        if (!hasAreaBeenChanged()) {
            return false;
        }

        discardDialogEvent.call();
        return true;
    }

    public void savePressed() {
        // An invalid shape stops here with INVALID, and no confirmation event is sent.
        if (!SiteMapObjectHelper.isValidArea(new ArrayList<>(points.values()))) {
            savingStateEvent.setValue(SavingState.INVALID);
            return;
        }

        confirmSaveEvent.call();
    }

    // Event Subscribers:

    public LiveData<Void> confirmPressed() {
        // SAVING is set at once. The returned LiveData must be observed for the switchMap to
        // subscribe to the repository result and run the callback below.
        savingStateEvent.setValue(SavingState.SAVING);
        // An empty holder returned from the switchMap carries no value. The outcome is delivered
        // only through savingStateEvent.
        LiveData<Void> liveData = new MutableLiveData<>();

        Area upArea = getUpdatedArea();

        return Transformations.switchMap(siteMapRepository.updateAreaToSite(upArea), status -> {
            if (status == SiteMapRepository.SaveStatus.SUCCESS) {
                activePointId = null;
                unfocusEvent.call();
                // The baseline becomes a separate copy, not the same map, so later edits to points
                // register as changes again.
                unModifiedPoints = copyPoints(points);
                savingStateEvent.setValue(SavingState.SAVED);
            } else {
                notifyFailed();
            }

            return liveData;
        });
    }

    /*package*/ Area getUpdatedArea() {
        // Copies the stored area and sets the working points on the copy, which leaves the area
        // from setupArea unchanged.
        Area upArea = new Area(area);
        upArea.setPoints(new ArrayList<>(points.values()));
        return upArea;
    }

    public void discardChangesPressed() {
        // Restores the points by copying the baseline rather than sharing it, so later edits
        // cannot alter the baseline. No event fires here.
        points = copyPoints(unModifiedPoints);
    }

    // private:

    private static Map<String, Point> copyPoints(Map<String, Point> source) {
        Map<String, Point> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Point> entry : source.entrySet()) {
            copy.put(entry.getKey(), new Point(entry.getValue()));
        }
        return copy;
    }

    private void pointsWereModified() {
        saveButtonEvent.setValue(hasAreaBeenChanged());
        modifiedAreaEvent.setValue(hasAreaBeenChanged());
    }

    private boolean hasAreaBeenChanged() {
        // Map equality compares keys and Point.equals. A point moved away and then back to its
        // baseline position therefore counts as unchanged.
        return !points.equals(unModifiedPoints);
    }

    private void notifyFailed() {
        // A failure counts as a plain save failure only while a connection object exists and
        // reports Bluetooth. Otherwise, including when there is no connection object, it is
        // reported as having no connection.
        if (Data.getInstance().getMowerConnection() != null
                && Data.getInstance().getMowerConnection().isConnectedToBluetooth()) {
            savingStateEvent.setValue(SavingState.FAILED_TO_SAVE);
        } else {
            savingStateEvent.setValue(SavingState.FAILED_TO_SAVE_NO_CONNECTION);
        }
    }
}
