package com.ralravo.dss.amc.blelib.domain.mower;

import java.util.Date;

/**
 * Status snapshot. Only mode, state, activity, error code, restricted reason, next start time and
 * override take part in getCopy and shouldExitPendingMode.
 */
public class MowerStatus {

    // ------------------------- Attributes -------------------------

    private static final int PENDING_MODE_TIME_MILLISECONDS = 3000;

    private int batteryPercent = 0;
    private RestrictedReason restrictedReason = RestrictedReason.NONE;
    private OverrideStatus override = new OverrideStatus();
    /**
     * Null means no next start time is set.
     */
    private Date nextStartTime;
    private long lastErrorCode = 0;
    private Date lastErrorCodeTimestamp;
    private boolean confirmableError = false;

    private MowerMode mode = MowerMode.unknown;
    private MowerState state = MowerState.unknown;
    private MowerActivity activity = MowerActivity.unknown;


    private boolean connectedToBackend;
    private Date timestamp;

    private GeofenceStatus geofenceStatus;
    private FotaState fotaState;
    private String firmwareUpdateVersion = "";
    private String installedMowerSwVersion;
    private AmcConnectionStatus amcConnectionStatus;
    private int amcSignalStrength;

    // ------------------------- Getters and setters -------------------------

    /**
     * Returns the charged level, from 0 to 100.
     * Might be 0 if no status is received yet
     */
    public int getBatteryLevel() {
        return batteryPercent;
    }

    /**
     * Setter for the battery percent status.
     * The value is clamped to the range 0 to 100.
     *
     * @param percent Value as a percentage
     */
    public void setBatteryPercent(int percent) {
        // Out-of-range input is clamped rather than rejected: 120 becomes 100 and -5 becomes 0.
        this.batteryPercent = Math.min(100, Math.max(0, percent));
    }


    /**
     * @return Scheduler restriction reason
     */
    public RestrictedReason getRestrictedReason() {
        return restrictedReason;
    }

    public void setRestrictedReason(RestrictedReason restrictedReason) {
        this.restrictedReason = restrictedReason;
    }


    public OverrideStatus getOverride() {
        return override;
    }

    public void setOverride(OverrideStatus override) {
        this.override = override;
    }


    /**
     * @return Next start time or null if not set
     */
    public Date getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(Date nextStartTime) {
        this.nextStartTime = nextStartTime;
    }


    /**
     * Returns the code of the latest error.
     */
    public long getLastErrorCode() {
        return lastErrorCode;

    }

    /**
     * Sets the code of the latest error.
     *
     * @param lastErrorCode
     */
    public void setLastErrorCode(long lastErrorCode) {
        this.lastErrorCode = lastErrorCode;
    }


    /**
     * Returns the date of occurrence of the error defined with getLastErrorCode.
     */
    public Date getLastErrorCodeTimestamp() {
        return lastErrorCodeTimestamp;
    }

    /**
     * Sets the date of the latest error occurrence.
     *
     * @param lastErrorCodeTimestamp
     */
    public void setLastErrorCodeTimestamp(Date lastErrorCodeTimestamp) {
        this.lastErrorCodeTimestamp = lastErrorCodeTimestamp;
    }


    public boolean isConfirmableError() {
        return confirmableError;
    }

    public void setConfirmableError(boolean confirmableError) {
        this.confirmableError = confirmableError;
    }


    /**
     * Returns the current operation mode of the mower
     */

    public MowerMode getMode() {
        return mode;
    }

    public void setMode(MowerMode mode) {
        this.mode = mode;
    }


    /**
     * Returns the current operation state.
     */
    public MowerState getState() {
        return state;
    }

    /**
     * Sets the current operation state.
     *
     * @param state
     */

    public void setState(MowerState state) {
        this.state = state;
    }


    /**
     * Returns the current activity.
     */
    public MowerActivity getActivity() {
        return activity;
    }

    /**
     * Sets the current activity.
     *
     * @param activity
     */
    public void setActivity(MowerActivity activity) {
        this.activity = activity;
    }


    /**
     * Shows whether the mower is connected to the backend.
     */
    public boolean isConnectedToBackend() {
        return connectedToBackend;
    }

    public void setConnectedToBackend(boolean connectedToBackend) {
        this.connectedToBackend = connectedToBackend;
    }


    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }


    public AmcConnectionStatus getAmcConnectionStatus() {
        return amcConnectionStatus;
    }

    public void setAmcConnectionStatus(AmcConnectionStatus amcConnectionStatus) {
        this.amcConnectionStatus = amcConnectionStatus;
    }

    public int getAmcSignalStrength() {
        return amcSignalStrength;
    }

    public void setAmcSignalStrength(int amcSignalStrength) {
        this.amcSignalStrength = amcSignalStrength;
    }


    public GeofenceStatus getGeofenceStatus() {
        return geofenceStatus;
    }

    public void setGeofenceStatus(GeofenceStatus geofenceStatus) {
        this.geofenceStatus = geofenceStatus;
    }


    public void setFotaState(FotaState fotaState) {
        this.fotaState = fotaState;
    }

    public FotaState getFotaState() {
        return fotaState;
    }


    /**
     * Sets the Firmware Update Version
     */
    public void setFirmwareUpdateVersion(String firmwareUpdateVersion) {
        this.firmwareUpdateVersion = firmwareUpdateVersion;
    }

    /**
     * Returns the Firmware Update Version
     */
    public String getFirmwareUpdateVersion() {
        return firmwareUpdateVersion;
    }


    // ------------------------- Public methods -------------------------

    @Override
    public String toString() {
        return "MowerStatus [mode=" + mode + ", state=" + state + ", activity=" + activity + ", batteryPercent=" + batteryPercent + ", errorCode=" + lastErrorCode + "]";
    }

    /**
     * Partial copy: battery, error timestamp, confirmable flag, backend state, geofence, FOTA and
     * version fields keep their defaults in the copy.
     */
    public MowerStatus getCopy() {
        MowerStatus copy = new MowerStatus();
        copy.setMode(this.mode);
        copy.setState(this.state);
        copy.setActivity(this.activity);
        copy.setLastErrorCode(this.lastErrorCode);
        copy.setRestrictedReason(this.restrictedReason);
        // A new Date is made so that changing the copy's start time does not touch the original;
        // null stays null.
        if (this.nextStartTime != null) copy.setNextStartTime(new Date(this.nextStartTime.getTime()));
        copy.setOverride(new OverrideStatus(this.override));
        return copy;
    }


    /**
     * Check if need to out of pending mode
     *
     * @param startTime time when pending mode started in milliseconds. Can be obtained with new Date().getTime()
     * @param previousStatus status to compare with
     * @return boolean
     */
    public boolean shouldExitPendingMode(long startTime, MowerStatus previousStatus) {
        // The timeout is checked first. Started at 10000 ms, this returns true from 13001 ms on;
        // at 13000 it depends on the field comparison below.
        if ((new Date().getTime() - startTime) > PENDING_MODE_TIME_MILLISECONDS) return true;
        // With nothing to compare against, pending mode ends at once.
        if (previousStatus == null) return true;
        // Compares exactly the fields getCopy copies, so a copy taken when pending mode starts is
        // a fitting previousStatus. Override must not be null here, since its equals is called on
        // this side.
        if(previousStatus.mode != this.mode ||
                previousStatus.state != this.state||
                previousStatus.activity != this.activity ||
                previousStatus.lastErrorCode != this.lastErrorCode ||
                previousStatus.restrictedReason != this.restrictedReason ||
                !(this.nextStartTime != null ? this.nextStartTime.equals(previousStatus.nextStartTime) : previousStatus.nextStartTime == null) ||
                !this.override.equals(previousStatus.override)){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Returns true if the mower is in the charging station.
     */
    public boolean isMowerInChargingStation() {
        // Activity must not be null, because equals is called on it.
        if (activity.equals(MowerActivity.parkedInCs) || activity.equals(MowerActivity.charging)) {
            return true;
        }

        return false;
    }

    /**
     * Sets current software version of robot.
     */
    public void setInstalledMowerSwVersion(String versionName) {
        installedMowerSwVersion = versionName;
    }

    public String getInstalledMowerSwVersion() {
        return installedMowerSwVersion;
    }


}
