package com.ralravo.dss.amc.app.viewmodels.installation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

/**
 * Runs the geofence installation step as a chain of mower commands. Every path ends by posting
 * exactly one of SUCCESS, SKIP or FAILURE, so the view can rely on a terminal state.
 */
public class InstallationGeofenceViewModel extends ViewModel {

    public enum Status {
        /**
         * The {@link Status#SUCCESS} status is sent after the set button has been clicked,
         * the Geofence has been enabled, the Central Point has been set and the
         * initial setup requirement has been cleared.
         *
         * <p>This state tells the view layer if all steps has been completed successfully.
         */
        SUCCESS,

        /**
         * The {@link Status#PENDING} state is posted to the view layer once
         * the set button has been clicked.
         *
         * <p>This will allow the view to show any kind of loading indication, before any
         * of the async tasks have been executed.
         */
        PENDING,

        /**
         * The {@link Status#PENDING_SKIP} state is posted to the view layer once
         * the skip button has been clicked.
         *
         * <p>This will allow the view to show any kind of loading indication, before any
         * of the async tasks have been executed.
         */
        PENDING_SKIP,

        /**
         * The {@link Status#FAILURE} state is posted to the view layer both in the case of
         * the {@code set} button, and the {@code skip} button has been clicked.
         *
         * <p>If the {@code set} button is clicked and enabling the Geofence or setting
         * the central point fails, the Geofence setting of the mower is set back to
         * not enabled.
         *
         * <p>If however, the {@code skip} button is clicked, and this state is used,
         * the settings for the mower will be not be affected.
         */
        FAILURE,

        /**
         * The {@link InstallationGeofenceViewModel.Status#SKIP} state is posted to the view layer once
         * the skip button has been clicked, and async tasks has been done successfully.
         */
        SKIP,
    }

    private SingleLiveEvent<Status> statusLiveData = new SingleLiveEvent<>();

    public LiveData<Status> getGeofenceInstallationStatus() {
        return this.statusLiveData;
    }

    /**
     * A stateful click handler, to execute multiple async tasks, in sequence.
     *
     * <p>Notifies the view, at each stage.
     *
     * @see InstallationGeofenceViewModel.Status for detailed documentation about each stage.
     */
    public void setButtonClicked() {
        // PENDING is set before the checks, so the view shows loading even when FAILURE follows at
        // once.
        statusLiveData.setValue(Status.PENDING);

        // The chain below reads both the mower and the connection, so if either is missing the
        // flow ends here.
        if (Data.getInstance().getActiveMower() == null || Data.getInstance().getMowerConnection() == null) {
            statusLiveData.setValue(Status.FAILURE);
            // Could be the case that the mower has been disconnected from the app.
        } else {
            enableGeofenceAndSetCentralPoint();
        }
    }

    /**
     * A stateful click handler, that posts statuses to {@link InstallationGeofenceViewModel#statusLiveData}
     *
     * <p>Notifies the view, at each stage.
     *
     * @see InstallationGeofenceViewModel.Status for detailed documentation about each stage.
     */
    public void skipButtonClicked() {
        statusLiveData.setValue(Status.PENDING_SKIP);

        if (Data.getInstance().getActiveMower() == null || Data.getInstance().getMowerConnection() == null) {
            statusLiveData.setValue(Status.FAILURE);
            // Could be the case that the mower has been disconnected from the app.
        } else {
            // Skip only clears the initial-setup flag; the geofence settings are left untouched.
            clearInitialSetupRequiredAndRespondWith(Status.SKIP);
        }
    }

    /**
     * Set the Geofence to be enabled, then if it succeeds, set the Central Point.
     *
     * <p>Once the enabling part has been done successfully, the code will proceed
     * with calling the {@link #setGeofenceCentralPoint()} method.
     *
     * <p>If enabling fails, the Geofence is disabled again via {@link #disableGeofence()},
     * which posts the {@link Status#FAILURE} state.
     */
    private void enableGeofenceAndSetCentralPoint() {
        // The local model is updated before the mower confirms. Any later failure resets it in
        // disableGeofence().
        Data.getInstance().getActiveMower().getSettings().getGeofence().setEnabled(true);
        int pin = Data.getInstance().getActiveMower().getPin();

        Data.getInstance().getMowerConnection().setGeofenceEnabled(true, pin,
                new MowerInterface.ResponseListener() {
                    @Override
                    public void success() {
                        setGeofenceCentralPoint();
                    }

                    @Override
                    public void failure() {
                        // Enabling failed, so the geofence is turned off again rather than left
                        // half configured.
                        disableGeofence();
                    }
                });
    }

    /**
     * Sets the Central Point of the Geofence, then clears the initial setup requirement.
     *
     * <p>If setting the central point fails, the Geofence is disabled again.
     */
    private void setGeofenceCentralPoint() {
        int pin = Data.getInstance().getActiveMower().getPin();

        Data.getInstance().getMowerConnection().setGeofenceCentralPoint(pin,
                new MowerInterface.ResponseListener() {
                    @Override
                    public void success() {
                        // Clearing the setup flag is the last step, reached only after enabling
                        // and setting the central point both succeed.
                        clearInitialSetupRequiredAndRespondWith(Status.SUCCESS);
                    }

                    @Override
                    public void failure() {
                        // A failure here rolls back the enable that already succeeded.
                        disableGeofence();
                    }
                });
    }

    /**
     * A generic method that will clear the InitialSetupRequired state, and take
     * the original response back to the view.
     *
     * @param response The response to send to the {@link InstallationGeofenceViewModel#statusLiveData}
     */
    private void clearInitialSetupRequiredAndRespondWith(Status response) {
        Data.getInstance().getMowerConnection().clearInitialSetupRequired(
                new MowerInterface.ResponseListener() {
                    @Override
                    public void success() {
                        // Posted because callbacks may run off the main thread. The response is
                        // SUCCESS or SKIP, depending on the caller.
                        statusLiveData.postValue(response);
                    }

                    @Override
                    public void failure() {
                        // A failure here should result in an error.
                        statusLiveData.postValue(Status.FAILURE);
                    }
                });
    }

    /**
     * Sets the Geofence functionality on the mower, to be disabled.
     *
     * <p>This method will post a state of {@link Status#FAILURE} to the
     * {@link InstallationGeofenceViewModel#statusLiveData} instance, whether disabling succeeds or not.
     */
    private void disableGeofence() {
        // The local flag is reset immediately, whether or not the mower accepts the command.
        Data.getInstance().getActiveMower().getSettings().getGeofence().setEnabled(false);
        int pin = Data.getInstance().getActiveMower().getPin();

        Data.getInstance().getMowerConnection().setGeofenceEnabled(false, pin,
                new MowerInterface.ResponseListener() {
                    @Override
                    public void success() {
                        // Even a successful disable reports FAILURE, because the geofence setup
                        // itself did not complete.
                        statusLiveData.postValue(Status.FAILURE);
                    }

                    @Override
                    public void failure() {
                        statusLiveData.postValue(Status.FAILURE);
                    }
                });
    }
}
