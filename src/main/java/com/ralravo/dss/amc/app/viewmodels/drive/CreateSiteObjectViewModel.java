/*
 * Records a work area, stay-out area or path on the site map from mower positions the user drops
 * while driving. drawPressed reads the mower's current position and rejects it if it is missing,
 * inaccurate or makes the drawn shape intersect itself; otherwise it appends it to
 * positionLiveData. donePressed turns the collected positions into an Area or Path according to
 * the type given to setObjectType, and publishes the result, or null, through completedEvent.
 * Problems are reported as AlertMessage values on alertMessageEvent. setObjectType must be called
 * before donePressed, because switching on a null enum throws NullPointerException.
 */
package com.ralravo.dss.amc.app.viewmodels.drive;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.enums.ObjectType;
import com.ralravo.dss.amc.app.helpers.SiteMapObjectHelper;
import com.ralravo.dss.amc.app.interactors.ChargingStationInteractor;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.site.Area;
import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.blelib.domain.site.Path;
import com.ralravo.dss.amc.blelib.domain.site.PathType;
import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.ralravo.dss.amc.blelib.domain.site.Position;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.blelib.domain.site.SiteObject;
import com.ralravo.dss.amc.data.repositories.MowerPositionRepository;
import com.ralravo.dss.amc.data.repositories.SiteMapRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreateSiteObjectViewModel extends ViewModel {
    /**
     * Accepted positions in the order they were dropped. getDrawPositions sets it to an empty list
     * on first access, and every reader goes through that getter, so readers never see null.
     */
    private final MutableLiveData<List<Position>> positionLiveData = new MutableLiveData<>();
    private ObjectType type;
    private final SingleLiveEvent<AlertMessage> alertMessageEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<AlertMessage> alertDialogEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> pointAddedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<SiteObject> completedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    /**
     * Set only inside the mapping function of getChargingStationDocPointLiveData, which runs only
     * while that LiveData has an active observer.
     */
    private Point csDocEntryPoint;
    ChargingStationInteractor chargingStationInteractor = new ChargingStationInteractor();
    MowerPositionRepository mowerPositionRepository = MowerPositionRepository.getInstance();
    private final SiteMapRepository siteMapRepository;

    public CreateSiteObjectViewModel(SiteMapRepository siteMapRepository) {
        this.siteMapRepository = siteMapRepository;
    }


    /**
     * Area types build an Area and path types build a Path. Any other type returns null, and
     * donePressed then publishes that null as the completed object.
     */
    private SiteObject getRecordedSiteObject() {
        switch (type) {
            case WORK_AREA:
            case STAY_OUT_AREA:
                return getAreaFromDroppedPoints();
            case TRANSPORT_PATH:
            case CHARGING_STATION_PATH:
            case POI_PATH:
                return getPathFromDroppedPoints();
            default:
                return null;
        }
    }

    private Area getAreaFromDroppedPoints() {
        // Works on a copy, so the helper calls cannot change the stored positions.
        ArrayList<Point> points = new ArrayList<>(getDrawnPoints());
        // When there are too few points, the alert is raised and the method returns before
        // createAreaFromPoints is called.
        if (!SiteMapObjectHelper.hasEnoughPointsForArea(points)) {
            alertMessageEvent.setValue(AlertMessage.AREA_NOT_ENOUGH_VALID_POINTS);
            return null;
        }

        // A null area means the helper rejected the points; the alert is raised and the null is
        // still returned to the caller.
        Area area = SiteMapObjectHelper.createAreaFromPoints(getAreaType(), points);
        if (area == null) {
            alertMessageEvent.setValue(AlertMessage.AREA_NOT_VALID);
        }

        return area;
    }

    private Path getPathFromDroppedPoints() {
        ArrayList<Point> points = new ArrayList<>(getDrawnPoints());
        // This local shadows the field; the getter falls back to the repository's site map when
        // the field is not cached.
        Point csDocEntryPoint = getCsDocEntryPoint();

        if (csDocEntryPoint == null) {
            alertMessageEvent.setValue(AlertMessage.FAILED_TO_LOAD_CS_DOC_ENTRY_POINT);
            return null;
        }

        // The path starts at the charging station dock entry point
        points.add(csDocEntryPoint);
        // Appending and then reversing puts the dock entry point first, followed by the drops
        // newest-first: drawn A, B, C becomes A, B, C, D and then D, C, B, A.
        Collections.reverse(points);
        // The count includes the dock entry point, so one drawn point plus the dock gives a
        // two-point list.
        if (!SiteMapObjectHelper.hasEnoughPointsForPath(points)) {
            alertMessageEvent.setValue(AlertMessage.PATH_NOT_ENOUGH_VALID_POINTS);
            return null;
        }

        Path path = SiteMapObjectHelper.createPathFromPoints(getPathType(), points);
        if (path == null) {
            alertMessageEvent.setValue(AlertMessage.PATH_NOT_VALID);
        }

        return path;
    }

    private ArrayList<Point> getDrawnPoints() {
        return getDrawnPoints(getDrawPositions().getValue());
    }

    /**
     * Keeps the order of the positions. The list must not be null, because the loop iterates over
     * it directly.
     */
    private ArrayList<Point> getDrawnPoints(List<Position> positions) {
        ArrayList<Point> drawnPoints = new ArrayList<>();
        for (Position position : positions) {
            drawnPoints.add(position.getPoint());
        }

        return drawnPoints;
    }

    /**
     * Only path types reach this method from getRecordedSiteObject, so UNKNOWN is not produced on
     * that route.
     */
    private PathType getPathType() {
        switch (type) {
            case TRANSPORT_PATH:
                return PathType.TRANSPORT_PATH;
            case CHARGING_STATION_PATH:
                return PathType.CHARGING_STATION_PATH;
            case POI_PATH:
                return PathType.POI_PATH;
            default:
                return PathType.UNKNOWN;
        }
    }

    private AreaType getAreaType() {
        switch (type) {
            case WORK_AREA:
                return AreaType.WORKING_AREA;
            case STAY_OUT_AREA:
                return AreaType.STAYOUT_AREA;
            default:
                return AreaType.UNDEFINED;
        }
    }

    /**
     * True only for WORK_AREA and STAY_OUT_AREA, because every other type maps to UNDEFINED.
     */
    private boolean isArea() {
        return (getAreaType() != AreaType.UNDEFINED);
    }

    public LiveData<Point> getChargingStationDocPointLiveData() {
        // Each call wraps the source in a new LiveData. The caching and the alert happen only when
        // a value arrives while that LiveData is observed.
        return Transformations.map(chargingStationInteractor.getCSDocEntryPointLiveData(), csDocEntryPoint -> {
            if (csDocEntryPoint != null) {
                this.csDocEntryPoint = csDocEntryPoint;
            } else {
                // A null value leaves any point cached earlier in place.
                alertMessageEvent.setValue(AlertMessage.FAILED_TO_LOAD_CS_DOC_ENTRY_POINT);
            }

            return csDocEntryPoint;
        });
    }

    /**
     * The cached point from the charging-station LiveData wins. Otherwise the site map currently
     * held by the repository supplies it.
     */
    private Point getCsDocEntryPoint() {
        if (csDocEntryPoint != null) {
            return csDocEntryPoint;
        }

        // getValue returns the last value the repository set, or null before the site map has
        // loaded.
        Site site = siteMapRepository.getSiteMapLiveData_2().getValue();
        if (site != null) {
            return site.getChargingStation().getDockEntryPosition();
        }

        return null;
    }

    public void setObjectType(ObjectType type) {
        this.type = type;
    }

    public ObjectType getObjectType() {
        return type;
    }

    public LiveData<List<Position>> getDrawPositions() {
        // LiveData.setValue must run on the main thread, so this lazy initialisation has to happen
        // there too.
        if (positionLiveData.getValue() == null) {
            positionLiveData.setValue(new ArrayList<>());
        }
        return positionLiveData;
    }

    public LiveData<Void> getPointAddedEvent() {
        return pointAddedEvent;
    }

    public void drawPressed() {
        Position mowerPosition = mowerPositionRepository.getMowerCurrentPosition();

        if (mowerPosition == null) {
            alertMessageEvent.setValue(AlertMessage.POSITION_NOT_VALID);
            return;
        }

        // A duplicate position with good accuracy is ignored without an alert. An inaccurate
        // position gets POSITION_NOT_ACCURATE whether or not it is new.
        if (isNewPosition(mowerPosition) && mowerPosition.hasGoodAccuracy()) {
            List<Position> positions = getDrawPositions().getValue();
            // The intersection test runs on a copy, so a rejected point never reaches the stored
            // list.
            List<Position> positionsNew = new ArrayList<>(getDrawPositions().getValue());
            positionsNew.add(mowerPosition);

            if (SiteMapObjectHelper.intersects(getDrawnPoints(positionsNew))) {
                alertMessageEvent.setValue(AlertMessage.POINT_NOT_VALID);
                return;
            }

            // The stored list is changed in place and then set again, so observers are notified of
            // the same list instance.
            positions.add(mowerPosition);
            positionLiveData.setValue(positions);
            pointAddedEvent.call();
        } else if (!mowerPosition.hasGoodAccuracy()) {
            alertMessageEvent.setValue(AlertMessage.POSITION_NOT_ACCURATE);
        }
    }

    private boolean isNewPosition(Position position) {
        // contains compares with Position.equals, so a position counts as repeated whenever equals
        // matches an earlier drop.
        return (!getDrawPositions().getValue().contains(position));
    }

    public LiveData<Site> getSiteMapLiveData() {
        // The loading alert is raised on every call, before the returned LiveData is observed.
        alertMessageEvent.setValue(AlertMessage.LOADING_SITE_MAP);

        return Transformations.map(siteMapRepository.getSiteMapLiveData_2(), site -> {
            if (site == null) {
                alertMessageEvent.setValue(AlertMessage.LOADING_SITE_MAP_FAILED);
            }
            return site;
        });
    }

    public LiveData<AlertMessage> getRequestStatus() {
        return alertMessageEvent;
    }

    public LiveData<AlertMessage> getAlertDialogEvents() {
        return alertDialogEvent;
    }

    public void donePressed() {
        // Publishes null when recording fails; the failure reason has already been sent on
        // alertMessageEvent.
        completedEvent.setValue(getRecordedSiteObject());
    }

    public void backPressed() {
        // With nothing drawn the screen closes directly; otherwise the user is asked to confirm
        // discarding the points.
        if (getDrawPositions().getValue().isEmpty()) {
            closeEvent.call();
        } else {
            alertDialogEvent.setValue(AlertMessage.SITE_HAS_UNSAVED_POSITIONS);
        }
    }

    public LiveData<SiteObject> getCompletedEvent() {
        return completedEvent;
    }

    public LiveData<Void> getCloseEvent() {
        return closeEvent;
    }

    public enum AlertMessage {
        SITE_HAS_UNSAVED_POSITIONS,
        LOADING_SITE_MAP,
        LOADING_SITE_MAP_FAILED,
        POSITION_NOT_VALID,
        POSITION_NOT_ACCURATE,
        POINT_NOT_VALID,
        AREA_NOT_VALID,
        AREA_NOT_ENOUGH_VALID_POINTS,
        PATH_NOT_VALID,
        PATH_NOT_ENOUGH_VALID_POINTS,
        FAILED_TO_LOAD_CS_DOC_ENTRY_POINT
    }
}
