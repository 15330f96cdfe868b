/*
 * Aggregates what is known about one mower: identity (device id, serial number, name, pin), model
 * and variant with capabilities derived from them, software version, settings, cutting schedule
 * and status. Settings, schedule and status start as empty objects, so their getters return
 * non-null values until a setter stores null. Identity is linked: getId falls back to the serial
 * number when no device id is set, and setDeviceId may fill the serial number from the id.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;

import java.util.ArrayList;
import java.util.List;

public class Mower {
    /**
     * Null until setMowerModel is called, the only place it is computed, from the given model and
     * variant.
     */
    private MowerCapabilities capabilities;
    private String softwareVersion;
    private MowerSettings settings = new MowerSettings();
    private List<CuttingTask> schedule = new ArrayList<>();
    private MowerStatus status = new MowerStatus();
    private String deviceId = "";
    private long serialNumber = 0;
    private String name = "";
    private MowerModel mowerModel = MowerModel.UNKNOWN;
    private MowerVariant mowerVariant = MowerVariant.UNKNOWN;
    private boolean initialSetupRequired = false;
    private int pin;

    public MowerSettings getSettings() {
        return settings;
    }

    public void setSettings(MowerSettings settings) {
        this.settings = settings;
    }

    public List<CuttingTask> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<CuttingTask> schedule) {
        this.schedule = schedule;
    }

    public MowerStatus getStatus() {
        return status;
    }

    public void setStatus(MowerStatus status) {
        this.status = status;
    }

    /**
     * For example, an empty device id with serial 12345 returns "12345", and with neither set it
     * returns "0".
     */
    public String getId() {
        if (deviceId == null || deviceId.isEmpty()) {
            return String.valueOf(serialNumber);
        }

        return deviceId;
    }

    public void setDeviceId(String id) {
        // An existing non-zero serial number is kept. The id fills it only while it is still 0, so
        // a serial set earlier through setSerialNumber wins. The id must be non-null while the
        // serial is 0.
        this.deviceId = id;
        if (serialNumber == 0) {
            // Derive the serial number from a "<serial>-<suffix>" device id
            int posDash = id.indexOf('-');
            // Requires exactly one dash, not at the start. "12345-AB" yields 12345, while "-12",
            // "1-2-3" or an id without a dash leave the serial at 0.
            if (posDash > 0 && posDash == id.lastIndexOf('-')) {
                try {
                    serialNumber = Long.parseLong(id.substring(0, posDash));
                } catch (NumberFormatException ex) {
                    // Prefix is not numeric; keep the serial number unset
                }
            }
        }
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MowerModel getMowerModel() {
        return mowerModel;
    }

    /**
     * Model and variant are set together, so the stored capabilities always match the stored pair.
     */
    public void setMowerModel(MowerModel mowerModel, MowerVariant mowerVariant) {
        this.mowerModel = mowerModel;
        this.mowerVariant = mowerVariant;
        this.capabilities = MowerCapabilities.getMowerCapabilities(mowerModel, mowerVariant);
    }

    public MowerVariant getMowerVariant() {
        return mowerVariant;
    }

    public MowerCapabilities getCapabilities() {
        return capabilities;
    }

    public boolean isInitialSetupRequired() {
        return initialSetupRequired;
    }

    public void setInitialSetupRequired(boolean initialSetupRequired) {
        this.initialSetupRequired = initialSetupRequired;
    }

    public int getPin() {
        return pin;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }
}
