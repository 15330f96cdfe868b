/*
 * Runs the drive screen: it forwards mower position updates, decides which action button to show,
 * and sends pause and undock commands over the active mower connection. The position stream is
 * switch-mapped off the driver's drive status. Each status value throttles position and signal
 * requests and remaps the repository's position stream, so button state follows the latest driving
 * flag. actionButtonsChangedData starts HIDDEN, becomes UNDOCK when the mower reports undocking is
 * possible, and position updates never replace UNDOCK. setDriver must be called before
 * setDriverDirectives or getMowerLocalPositionLiveData, because both dereference driver.
 */
package com.ralravo.dss.amc.app.viewmodels.drive;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;
import com.ralravo.dss.amc.app.helpers.MowerStateHelper;
import com.ralravo.dss.amc.app.interactors.OperatorInteractor;
import com.ralravo.dss.amc.app.interactors.ReferenceStationInteractor;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus;
import com.ralravo.dss.amc.blelib.domain.site.Position;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerConnection;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.MowerSecurityInterface;
import com.ralravo.dss.amc.data.repositories.MowerPositionRepository;
import com.ralravo.dss.amc.data.repositories.SiteMapRepository;
import com.ralravo.dss.amc.domain.model.p3.Driver;
import com.ralravo.dss.amc.domain.model.p3.DriverDirectives;
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;

public class DriveViewModel extends ViewModel {
    private final SiteMapRepository siteMapRepository;
    private Driver driver;
    ReferenceStationInteractor referenceStationInteractor = new ReferenceStationInteractor();
    OperatorInteractor operatorInteractor = new OperatorInteractor();
    /**
     * Counter from 0 to 7, advanced once for each drive status value.
     */
    private int iteration = 0;
    /**
     * Passed to the position request; it stays null until setMowerDimensionCoordinateType is
     * called.
     */
    private MowerDimensionCoordinateType mowerDimensionCoordinateType;
    private final SingleLiveEvent<Void> pauseFailedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> bluetoothConnectedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<DriveEvent> driveEvent = new SingleLiveEvent<>();
    /**
     * Declared as MutableLiveData, but it holds a SingleLiveEvent.
     */
    private final MutableLiveData<ActionButtonStatus> actionButtonsChangedData = new SingleLiveEvent<>();

    public DriveViewModel(SiteMapRepository siteMapRepository) {
        this.siteMapRepository = siteMapRepository;
    }

    public void setDriverDirectives(DriverDirectives driverDirectives) {
        driver.setDriverDirectives(driverDirectives);
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public LiveData<Position> getMowerLocalPositionLiveData() {
        // Each new drive status value drops the previous inner mapping and builds a new one around
        // the repository's position LiveData. positionUpdated therefore always receives the
        // current driving flag.
        return Transformations.switchMap(driver.getDriveStatusEvent(), driving -> {

                    fetchPositionAndSignalQuality();
                    return Transformations.map(MowerPositionRepository.getInstance().getMowerPosition(), position -> {
                        positionUpdated(position, driving);
                        return position;
                    });
                });
    }

    public void getMowerPosition() {
        MowerPositionRepository.getInstance().getMowerLocalPosition(mowerDimensionCoordinateType);
    }

    public LiveData<ReferenceStation> getInstalledReferenceStationLiveData() {
        return referenceStationInteractor.getInstalledReferenceStationLiveData();
    }

    private void getReferenceStationSignalQuality() {
        referenceStationInteractor.getReferenceStationSignalQuality();
    }

    public LiveData<Integer> getReferenceStationSignalQualityLiveData() {
        return referenceStationInteractor.getReferenceStationSignalQualityLiveData();
    }

    // Requests the position and the signal quality alternately, each once per 8 drive status updates
    private void fetchPositionAndSignalQuality() {
        if (iteration == 0) {
            getMowerPosition();
        } else if (iteration == 4) {
            getReferenceStationSignalQuality();
        }
        // Tracing updates 1 to 9: update 1 requests the position, update 5 requests the signal
        // quality, and update 9 requests the position again because the counter has wrapped to 0.
        iteration = (iteration + 1) % 8;
    }

    public LiveData<Void> pauseMowerGetEventOnFailure() {
        // Each guard fires pauseFailedEvent and returns that same event object. When every guard
        // passes, the event fires only if the connection later reports a failure.
        Mower mower = Data.getInstance().getActiveMower();

        if (mower == null) {
            pauseFailedEvent.call();
            return pauseFailedEvent;
        }

        MowerStatus mowerStatus = mower.getStatus();

        if (mowerStatus == null) {
            pauseFailedEvent.call();
            return pauseFailedEvent;
        }

        if (Data.getInstance().getMowerConnection() == null) {
            pauseFailedEvent.call();
            return pauseFailedEvent;
        }

        // The state is checked before the pause is sent. A state that does not allow pausing
        // fires the failure event without sending the command.
        if (!MowerStateHelper.isAllowedToSendPause(mowerStatus)) {
            pauseFailedEvent.call();
            return pauseFailedEvent;
        }

        sendPauseToMower();

        return pauseFailedEvent;
    }

    private void sendPauseToMower() {
        MowerConnection connection = Data.getInstance().getMowerConnection();
        // The connection is read again, so a connection that has gone null since the caller's
        // check stops the send quietly.
        if (connection == null) {
            return;
        }

        connection.pause(new MowerInterface.ResponseListener() {
            @Override
            public void success() {

            }

            @Override
            public void failure() {
                pauseFailedEvent.call();
            }
        });
    }

    public void setMowerDimensionCoordinateType(MowerDimensionCoordinateType mowerDimensionCoordinateType) {
        this.mowerDimensionCoordinateType = mowerDimensionCoordinateType;
    }

    public LiveData<ActionButtonStatus> getActionButtonsChangedData() {
        // Only the first call seeds HIDDEN and asks the mower whether undocking is possible. Later
        // calls return the same LiveData without asking again.
        if (actionButtonsChangedData.getValue() == null) {
            actionButtonsChangedData.setValue(ActionButtonStatus.HIDDEN);
            fetchUnDockingPossible();
        }

        return actionButtonsChangedData;
    }

    public void onUnDockButtonPressed() {
        MowerConnection connection = Data.getInstance().getMowerConnection();
        if (connection == null) {
            return;
        }

        // Driving is stopped before the undock command is sent; completed and failure both post
        // START.
        driveEvent.setValue(DriveEvent.STOP);

        connection.undockMower( new MowerSecurityInterface.UndockingListener() {

            @Override
            public void started() {
                // postValue lets these callbacks run on any thread, and the value is delivered on
                // the main thread.
                actionButtonsChangedData.postValue(ActionButtonStatus.HIDDEN);
            }

            @Override
            public void completed() {
                driveEvent.postValue(DriveEvent.START);
            }

            @Override
            public void failure() {
                // After a failure the mower is asked again, so the UNDOCK button can return if
                // undocking is still possible.
                fetchUnDockingPossible();
                driveEvent.postValue(DriveEvent.START);
            }
        });
    }

    public LiveData<DriveEvent> getDriveEvent() {
        return driveEvent;
    }

    private void positionUpdated(Position position, boolean isDriving) {
        if (!isDriving ) {
            return;
        }

        // getValue does not yet see a value that was posted but not delivered, so an UNDOCK still
        // in flight can be overtaken here.
        if (actionButtonsChangedData.getValue() == ActionButtonStatus.UNDOCK) {
            return;
        }

        if (position.hasGoodAccuracy()) {
            actionButtonsChangedData.postValue(ActionButtonStatus.DROP_POINT_POSSIBLE);
        } else {
            actionButtonsChangedData.postValue(ActionButtonStatus.DROP_POINT_NOT_POSSIBLE);
        }
    }

    private void fetchUnDockingPossible() {
        MowerConnection mowerConnection = Data.getInstance().getMowerConnection();
        if (mowerConnection == null) {
            return;
        }

        // Only a positive answer shows UNDOCK; a negative answer or a failed query leaves the
        // buttons HIDDEN.
        mowerConnection.isUndockingPossible(new MowerSecurityInterface.UndockingPossible() {
            @Override
            public void success(boolean unDockingPossible) {

                if (unDockingPossible) {
                    actionButtonsChangedData.postValue(ActionButtonStatus.UNDOCK);
                } else {
                    actionButtonsChangedData.postValue(ActionButtonStatus.HIDDEN);
                }
            }

            @Override
            public void failure() {
                actionButtonsChangedData.postValue(ActionButtonStatus.HIDDEN);
            }
        });
    }

    public LiveData<Boolean> getMowerConnectionStatusEvent() {
        // Pushes the current connection state at once on every call, so a new observer receives a
        // value immediately.
        connectionStateChanged();

        return bluetoothConnectedEvent;
    }

    public void connectionStateChanged() {
        // A missing connection counts as not connected.
        MowerConnection connection = Data.getInstance().getMowerConnection();
        boolean isConnected = connection != null && connection.isConnectedToBluetooth();

        // driveEvent is set before bluetoothConnectedEvent, so observers of both receive START or
        // STOP first.
        if (isConnected) {
            driveEvent.setValue(DriveEvent.START);
        } else {
            driveEvent.setValue(DriveEvent.STOP);
        }

        bluetoothConnectedEvent.setValue(isConnected);
    }

    public void handleOperatorNotLoggedIn() {
        operatorInteractor.handleOperatorNotLoggedIn();
    }

    public SingleLiveEvent<Void> getEnterPinCodeRequiredEvent() {
        return operatorInteractor.getEnterPinCodeRequiredEvent();
    }

    public LiveData<Site> getSiteMapLiveData() {
        return siteMapRepository.getSiteMapLiveData_2();
    }

    public enum ActionButtonStatus {
        HIDDEN,
        UNDOCK,
        DROP_POINT_POSSIBLE,
        DROP_POINT_NOT_POSSIBLE
    }

    public enum DriveEvent {
        START,
        STOP
    }
}
