/*
 * Derives everything a dashboard shows for one mower from a status snapshot, the cutting schedule,
 * the capabilities and whether a Bluetooth link exists. That covers the state texts, the colors,
 * the status circle animation, and which command buttons are visible or enabled. The constructor
 * runs setFromState, which switches on the state and then on activity and mode to fill the fields.
 * It then runs setDisconnectedIfNoConnection, which overlays disconnected texts and hides buttons
 * when neither link is up. The fields are computed once per instance, so a new status needs a new
 * helper. The button getters combine the stored flags with live checks on connection and the EPOS
 * installation flag. The static isAllowedToSendPause works from a status alone.
 */
package com.ralravo.dss.amc.app.helpers;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.views.StatusCircleView;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerActivity;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerMode;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus;
import com.ralravo.dss.amc.blelib.domain.mower.OverrideStatus;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class MowerStateHelper {
    /**
     * Set only by the Mower-based constructor, and only after the state fields have been computed.
     */
    private Mower mower;

    private MowerStatus status;
    private List<CuttingTask> schedule;
    private MowerCapabilities capabilities;
    private boolean bluetoothMowerConnected;

    /**
     * These initial values remain when a state reaches a switch default. They then show a pending
     * color, a pulse animation, empty texts and shown buttons.
     */
    private int stateColor = R.color.state_pending;
    private int secondaryColor = R.color.text_inverse;
    private String primaryState = "";
    private String secondaryState = "";
    private String tertiaryState = "";
    private boolean showButtons = true;
    private boolean parkButtonEnabled = false;
    /**
     * These flags start false. Start and pause therefore stay hidden and disabled unless a state
     * branch sets them.
     */
    private boolean pauseButtonEnabled;
    private boolean startButtonEnabled;
    private boolean startButtonVisible;
    private boolean pauseButtonVisible;
    private boolean parkButtonVisible = true;
    private boolean troubleshootButtonVisible = true;
    /**
     * Becomes true only in setStopped.
     */
    private boolean isStopped = false;
    /**
     * Set through its setter after construction. It therefore affects only getters evaluated
     * later, never the texts or flags computed in the constructor.
     */
    private boolean eposInstallationRequired = false;

    private int statusCircleColor = R.color.state_pending;
    private StatusCircleView.StatusCircleAnimations statusCircleAnimation = StatusCircleView.StatusCircleAnimations.pulseAnimation;

    /**
     * The status must be non-null, because setStatesFromStatus reads it immediately. The schedule
     * may be null, in which case the mowing end-time text is skipped.
     */
    public MowerStateHelper(MowerStatus mowerStatus, List<CuttingTask> schedule, MowerCapabilities capabilities, boolean bluetoothMowerConnected) {
        this.status = mowerStatus;
        this.schedule = schedule;
        this.capabilities = capabilities;
        this.bluetoothMowerConnected = bluetoothMowerConnected;
        setStatesFromStatus();
    }

    public MowerStateHelper(Mower mower, boolean bluetoothMowerConnected) {
        // The delegated constructor already runs all state computation, so mower is still null at
        // that point. The field is assigned afterwards and only matters to the installation-button
        // check.
        this(mower.getStatus(), mower.getSchedule(), mower.getCapabilities(), bluetoothMowerConnected);
        this.mower = mower;
    }

    private String getString(int id) {
        return ApplicationEx.getAppContext().getString(id);
    }

    /**
     * Either link counts as connected. This is read both during construction and by every enabled
     * getter, so a later change to the backend flag changes enabled results but not the stored
     * texts.
     */
    public boolean isConnected() {
        return bluetoothMowerConnected || status.isConnectedToBackend();
    }

    public boolean isStopped() {
        return isStopped;
    }

    public int getStateColor() {
        return stateColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public String getPrimaryState() {
        return primaryState;
    }

    public String getSecondaryState() {
        return secondaryState;
    }

    public String getTertiaryState() {
        return tertiaryState;
    }

    public int getStatusCircleColor() {
        return statusCircleColor;
    }

    public StatusCircleView.StatusCircleAnimations getStatusCircleAnimation(){
        return statusCircleAnimation;
    }

    public boolean isShowButtons() {
        return showButtons;
    }

    public boolean isParkButtonVisible() {
        // A command button is visible only when its own flag, showButtons, and the absence of a
        // pending EPOS installation button all hold. The three getters share this shape.
        return parkButtonVisible && !isStartInstallationButtonButtonVisible() && showButtons;
    }

    public boolean isStartButtonVisible() {
        return startButtonVisible && !isStartInstallationButtonButtonVisible() && showButtons;
    }

    public boolean isPauseButtonVisible() {
        return pauseButtonVisible && !isStartInstallationButtonButtonVisible() && showButtons;
    }

    public boolean isParkButtonEnabled() {
        // Enabled additionally requires the button's flag and a live connection. For example, a
        // paused mower with no link has its buttons hidden by setNotConnected, so all three return
        // false.
        return isParkButtonVisible() &&
                parkButtonEnabled &&
                isConnected();
    }

    public boolean isStartButtonEnabled() {
        return isStartButtonVisible() &&
                startButtonEnabled &&
                isConnected();
    }

    public boolean isPauseButtonEnabled() {
        return isPauseButtonVisible() &&
                pauseButtonEnabled &&
                isConnected();
    }


    public boolean isTroubleshootButtonVisible() {
        // Troubleshoot is the inverse of the command buttons: it can appear only when showButtons
        // is false. The pending state clears both, so neither appears there.
        if (showButtons) {
            return false;
        } else {
            return troubleshootButtonVisible;
        }
    }

    private boolean isStartInstallationButtonButtonVisible() {
        // Helpers built from the status-based constructor have no mower, so this is always false
        // for them.
        if(mower == null) return false;
        // When true, this replaces the park, start and pause buttons through the visibility
        // getters above.
        return capabilities.hasEposMap() && eposInstallationRequired;
    }

    /**
     * The connection overlay must run second so that its secondary text, color and hidden buttons
     * override whatever the state branch set.
     */
    private void setStatesFromStatus() {
        setFromState();
        setDisconnectedIfNoConnection();
    }

    private void setDisconnectedIfNoConnection() {
        // A disconnected state already has its own primary text and hidden buttons, so the overlay
        // is skipped there. For paused with no link, the primary stays the paused text and the
        // secondary becomes the disconnected message.
        if (!isConnected() && status.getState() != MowerState.disconnected) {
            setNotConnected();
        }
    }

    private void setFromState() {
        // error and fatalError share one path, restricted and inOperation share another, and six
        // states collapse into stopped. A state not listed leaves every field at its initial
        // value.
        switch (status.getState()) {
            case connecting:
                stateColor = R.color.state_pending;
                statusCircleColor = R.color.state_pending;
                statusCircleAnimation = StatusCircleView.StatusCircleAnimations.pulseAnimation;
                primaryState = getString(R.string.mower_state_connecting);
                secondaryState = getString(R.string.mower_state_secondary_please_wait);
                showButtons = false;
                break;
            case pending:
                stateColor = R.color.state_sending_command;
                statusCircleColor = R.color.state_sending_command;
                statusCircleAnimation = StatusCircleView.StatusCircleAnimations.pulseAnimation;
                primaryState = getString(R.string.mower_state_sending_command);
                secondaryState = getString(R.string.mower_state_secondary_please_wait);
                showButtons = false;
                // Only this state also hides troubleshoot. While a command is being sent, no
                // button of any kind is offered.
                troubleshootButtonVisible = false;
                break;
            case disconnected:
                stateColor = R.color.state_pending;
                statusCircleColor = R.color.state_pending;
                statusCircleAnimation = StatusCircleView.StatusCircleAnimations.pulseAnimation;
                primaryState = getString(R.string.mower_state_disconnected);
                showButtons = false;
                break;
            case error:
                setError();
                break;
            case fatalError:
                setError();
                break;
            case restricted:
            case inOperation:
                setInOperationState();
                break;
            case paused:
                setPaused();
                break;
            case stopped:
            case off:
            case checkSafety:
            case pendingStart:
            case waitForSafetyPin:
            case unknown:
                setStopped();
                break;
            default:
                break;
        }
    }

    /**
     * Pause is hidden and start is shown. pauseButtonEnabled is never set here, but the hidden
     * button makes that irrelevant.
     */
    private void setPaused() {
        stateColor = R.color.state_paused;
        statusCircleColor = R.color.state_paused;
        statusCircleAnimation = StatusCircleView.StatusCircleAnimations.pulseAnimation;
        primaryState = getString(R.string.mower_state_paused);
        parkButtonEnabled = true;
        startButtonEnabled = true;
        startButtonVisible = true;
        pauseButtonVisible = false;
    }

    private void setStopped() {
        isStopped = true;
        stateColor = R.color.state_stopped;
        statusCircleColor = R.color.state_stopped;
        statusCircleAnimation = StatusCircleView.StatusCircleAnimations.pulseAnimation;
        primaryState = getString(R.string.mower_state_stopped);
        secondaryState = getString(R.string.mower_state_secondary_manual_action_required);
        showButtons = false;
    }

    private void setError() {
        stateColor = R.color.state_error;
        statusCircleColor = R.color.state_error;
        statusCircleAnimation = StatusCircleView.StatusCircleAnimations.pulseAnimation;
        primaryState = getString(R.string.mower_state_error);
        // Only positive codes are looked up. Zero or a negative code leaves the secondary text
        // empty.
        if (status.getLastErrorCode() > 0) {
            secondaryState = ErrorCodesHelper.getMessage(status.getLastErrorCode());
        }
        showButtons = false;
    }

    private void setInOperationState() {
        // These are the defaults for an active mower. Each activity branch below then overrides
        // the parts that differ, for example goingHome disables park.
        parkButtonEnabled = true;
        startButtonVisible = false;
        pauseButtonVisible = true;
        pauseButtonEnabled = true;

        switch (status.getActivity()) {
            case mowing:
                setMowingState();
                break;
            case goingHome:
                stateColor = R.color.state_mowing;
                statusCircleColor = R.color.state_mowing;
                statusCircleAnimation = StatusCircleView.StatusCircleAnimations.rotateAnimation;
                parkButtonEnabled = false;
                primaryState = getString(R.string.mower_state_mowing);
                secondaryState = getString(R.string.mower_state_secondary_searching);
                break;
            case leaving:
                stateColor = R.color.state_mowing;
                statusCircleColor = R.color.state_mowing;
                statusCircleAnimation = StatusCircleView.StatusCircleAnimations.rotateAnimation;
                primaryState = getString(R.string.mower_state_mowing);
                secondaryState = getString(R.string.mower_state_secondary_leaving);
                break;
            case charging:
                setChargingState();
                break;
            case parkedInCs:
                setParkedState();
                break;
            case stoppedInGarden:
                stateColor = R.color.state_stopped;
                statusCircleColor = R.color.state_stopped;
                statusCircleAnimation = StatusCircleView.StatusCircleAnimations.pulseAnimation;
                // In secondary mode, a garden stop swaps pause for start. Start is enabled only
                // when capabilities are known and report extended Bluetooth settings.
                if(status.getMode() ==  MowerMode.secondary) {
                    parkButtonEnabled = false;
                    pauseButtonVisible = false;
                    startButtonVisible = true;
                    startButtonEnabled = capabilities != null && capabilities.hasExtendedBluetoothSettings() ? true : false;

                }
                primaryState = getString(R.string.mower_state_stopped);
                break;
            case unknown:
            // These activities give an empty primary text and hide all command buttons. The colors
            // keep their initial pending values.
            case none:
                primaryState = "";
                showButtons = false;
                startButtonVisible = false;
                pauseButtonVisible = false;
                parkButtonVisible = false;
                break;
            default:
                break;
        }
    }

    private void setMowingState() {
        primaryState = getString(R.string.mower_state_mowing);


        stateColor = R.color.state_mowing;
        statusCircleColor = R.color.state_mowing;
        statusCircleAnimation = StatusCircleView.StatusCircleAnimations.rotateAnimation;

        // Modes not listed here leave the secondary and tertiary texts empty.
        switch (status.getMode()) {
            case main:
                // A forced mow shows the override label, with its end time in the tertiary line.
                // Otherwise the end time comes from the schedule, and a null schedule leaves the
                // secondary text empty.
                if (status.getOverride().action == OverrideStatus.OverrideAction.forcedMow) {
                    secondaryState = getString(R.string.mower_state_secondary_override_timer);
                    tertiaryState = OverrideEndTimeString.getOverrideEndString(status);
                } else {
                    if( schedule != null ) {
                        secondaryState = MowingEndTimeString.builder()
                                .withSchedule(schedule)
                                .build();
                    }
                }
                break;
            case secondary:
                secondaryState = getString(R.string.mower_state_secondary_secondary_area);
                // Park is always disabled in the secondary area. Pause stays enabled only over a
                // Bluetooth link.
                if( bluetoothMowerConnected ) {
                    parkButtonEnabled = false;
                    pauseButtonEnabled = true;
                }
                else {
                    parkButtonEnabled = false;
                    pauseButtonEnabled = false;
                }

                break;
            case demo:
                secondaryState = getString(R.string.mower_state_secondary_demo_mode);
                parkButtonEnabled = false;
                pauseButtonEnabled = false;
                break;
        }
    }


    private void setChargingState() {
        stateColor = R.color.state_parked;
        statusCircleColor = R.color.state_parked;
        statusCircleAnimation = StatusCircleView.StatusCircleAnimations.pulseAnimation;
        primaryState = getString(R.string.mower_state_charging);
        parkButtonEnabled = true;
        // Start is visible but disabled while charging. The secondary line is the battery level
        // with a percent sign, so a level of 80 gives "80%".
        startButtonEnabled = false;
        startButtonVisible = true;
        pauseButtonVisible = false;
        secondaryState = status.getBatteryLevel() + "%";
        tertiaryState = NextStartString.getNextStartString(status);
    }

    private void setParkedState() {
        stateColor = R.color.state_parked;
        statusCircleColor = R.color.state_parked;
        statusCircleAnimation = StatusCircleView.StatusCircleAnimations.pulseAnimation;
        primaryState = getString(R.string.mower_state_parked);
        parkButtonEnabled = true;
        startButtonEnabled = true;
        startButtonVisible = true;
        pauseButtonVisible = false;

        // Home mode always shows "until further notice" whatever the restriction. Other modes
        // depend on the restricted reason, and any reason not listed leaves the secondary text
        // empty.
        if(status.getMode() ==  MowerMode.home) {
            secondaryState = getString(R.string.mower_state_secondary_until_further_notice);
        }
        else {
            switch (status.getRestrictedReason()) {
                case WEEK_SCHEDULE: {
                    secondaryState = NextStartString.getNextStartString(status);
                    break;
                }
                case PARK_OVERRIDE: {
                    secondaryState = NextStartString.getNextStartString(status);
                    break;
                }
                case SENSOR: {
                    secondaryState = getString(R.string.mower_state_secondary_weather_timer);
                    tertiaryState = NextStartString.getNextStartString(status);
                    break;
                }
                case DAILY_LIMIT: {
                    secondaryState = getString(R.string.mower_state_secondary_daily_limit_reached);
                    tertiaryState = NextStartString.getNextStartString(status);
                    // Of all the restriction reasons, only the daily limit disables start.
                    startButtonEnabled = false;
                    break;
                }
                case FROST_SENSOR: {
                    secondaryState = getString(R.string.mower_state_secondary_frost_sensor);
                    tertiaryState = NextStartString.getNextStartString(status);
                    break;
                }
                case DOWNLOADING_FOTA: {
                    secondaryState = getString(R.string.mower_state_downloading_firmware);
                    tertiaryState = NextStartString.getNextStartString(status);
                    break;
                }
            }
        }
    }

    /**
     * Only the secondary line and its color change; the primary text from the state branch is
     * kept. The tertiary line becomes the last-connected time in the locale's short date-time
     * form. With no timestamp, the tertiary line keeps whatever the state branch put there.
     */
    private void setNotConnected() {
        secondaryState = getString(R.string.mower_state_secondary_disconnected);
        secondaryColor = R.color.dashboard_disconnected;
        showButtons = false;
        startButtonVisible = false;
        pauseButtonVisible = false;
        parkButtonVisible = false;
        if (status.getTimestamp() != null) {
            tertiaryState = String.format(getString(R.string.mower_state_tertiary_last_connected), DateTimeFormat.shortDateTime().print(new DateTime(status.getTimestamp())));
        }
    }

    public boolean isMowerInChargingStation() {
        // This reads only the activity, so it can be true even when the state is stopped or in
        // error.
        return status.getActivity() == MowerActivity.parkedInCs || status.getActivity() == MowerActivity.charging;
    }

    public boolean isInErrorState() {
        return status.getState() == MowerState.error || status.getState() == MowerState.fatalError;
    }

    public void setEposInstallationRequired(boolean eposInstallationRequired) {
        this.eposInstallationRequired = eposInstallationRequired;
    }

    public boolean isAppDriveButtonVisible() {
        // Requires a paused state, a Bluetooth link and a pending EPOS installation.
        return isDrivePossible() && eposInstallationRequired;
    }

    public boolean isDrivePossible() {
        return status.getState() == MowerState.paused && bluetoothMowerConnected;
    }

    public boolean isScheduleButtonEnabled() {
        return isConnected() && !eposInstallationRequired;
    }

    public boolean isMapButtonVisible(boolean alwaysVisible) {
        return alwaysVisible || capabilities.hasEposMap();
    }

    public boolean isMapButtonEnabled(boolean alwaysEnabled) {
        // A pending installation disables the map even when alwaysEnabled is true.
        if(eposInstallationRequired) return false;
        // When alwaysEnabled is false, capabilities must be non-null. The same holds for
        // isMapButtonVisible when alwaysVisible is false.
        return alwaysEnabled || (bluetoothMowerConnected && capabilities.hasEposMap());
    }

    public static boolean isAllowedToSendPause(MowerStatus status) {
        // A null status never allows pause. States not listed in the switch fall to the default
        // and allow it.
        if(status == null ) return false;

        switch (status.getState()){
            case checkSafety:
            case disconnected:
            case error:
            case fatalError:
            case off:
            case pendingStart:
            case connecting:
            case stopped:
            case unknown:
            case waitForSafetyPin:
                return false;

            case inOperation:
            case restricted:
                // Active states defer to the activity: for example, inOperation with
                // stoppedInGarden returns false.
                return isAllowedToSendPause(status.getActivity());

            case paused:
            default:
                return true;
        }
    }

    private static boolean isAllowedToSendPause(MowerActivity activity) {
        // none, stoppedInGarden and unknown refuse pause. Every other activity, including any
        // unlisted one, allows it.
        switch (activity){
            case none:
            case stoppedInGarden:
            case unknown:
                return false;

            case charging:
            case goingHome:
            case leaving:
            case mowing:
            case parkedInCs:
            default:
                return true;
        }
    }
}
