/*
 * Gathers the mower's settings into one object: scalar values such as cutting height and
 * distances, flags for single features, and nested setting objects and lists for weather timing,
 * security, geofence, areas, guide wires, exit angles, spiral cutting, profiles, headlight and
 * FotaSettingData. The default constructor gives every reference field a fresh default object or
 * empty list, and the copy constructor builds an independent deep copy by calling each nested
 * type's copy constructor. Getters return the live nested objects and lists, so editing them
 * changes this instance, and equals compares every field so an edited copy can be compared with
 * the instance it came from.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MowerSettings implements Serializable
{
    /**
     * Starts at Date(0) and is compared in equals by its millisecond value, not by reference.
     */
    private Date currentDate;

    private int cuttingHeight;

    private WeatherTimerSettings weatherTimer;

    private SecuritySettings security;

    private GeofenceSettings geofence;

    /**
     * The setters for this and the other lists store the caller's list itself, so later changes
     * the caller makes to that list show up here.
     */
    private List<AreaSettings> areaCoverage;
    private GuideSettings boundary;
    private List<GuideSettings> guides;

    /**
     * Plain integers with no range check; the accessors for drivePastWire and reversingDistance
     * carry centimetre and millimetre suffixes in their names but pass values through unchanged.
     */
    private int chargingStationRange;
    private int drivePastWire;
    private int reversingDistance;

    private ExitAnglesSettings exitAngles;

    private boolean gpsAssistedNavigation;

    private SpiralCuttingSettings spiralCutting;

    private boolean ecoMode;

    private boolean frostGuardEnabled;

    private boolean usingProfiles;

    private boolean targetHeight;

    private List<ProfileSettings> profiles;

    private HeadlightSettings headlight;

    private boolean ultraSonicSensorsEnabled;

    private boolean avoidCollisionWithHouse;

    /**
     * Not assigned in the default constructor, so it starts false as a Java field default; the
     * copy constructor and equals still include it.
     */
    private boolean isAmcEnabled;

    /**
     * Has a getter but no setter, so after construction it can only be changed through the object
     * the getter returns.
     */
    private FotaSettingData fotaSettingData;

    public MowerSettings()
    {
        // The initial date is millisecond 0 of the epoch until setCurrentDate replaces it.
        currentDate = new Date(0);

        cuttingHeight = 0;

        // Every nested object and list is created here because equals and the copy constructor
        // dereference each one and would throw NullPointerException on a null.
        weatherTimer = new WeatherTimerSettings();

        security = new SecuritySettings();

        geofence = new GeofenceSettings();

        areaCoverage = new ArrayList<AreaSettings>();
        boundary = new GuideSettings();
        guides = new ArrayList<GuideSettings>();

        chargingStationRange = 0;
        drivePastWire = 0;
        reversingDistance = 0;

        exitAngles = new ExitAnglesSettings();

        gpsAssistedNavigation = false;

        spiralCutting = new SpiralCuttingSettings();

        ecoMode = false;

        frostGuardEnabled = false;

        usingProfiles = false;

        targetHeight = false;

        profiles = new ArrayList<ProfileSettings>();

        headlight = new HeadlightSettings();

        ultraSonicSensorsEnabled = false;

        avoidCollisionWithHouse = false;

        fotaSettingData = new FotaSettingData();
    }

    /**
     * Builds a deep copy: primitives are copied by value, while the date, each nested settings
     * object and each list element are recreated, so later edits to either instance do not reach
     * the other. A null reference in the original, possible after a setter was given null, makes
     * this throw NullPointerException.
     */
    public MowerSettings(MowerSettings original)
    {
        // A new Date is made from the millisecond value because Date is mutable, and sharing one
        // object would let either instance change the other's date.
        this.currentDate = new Date(original.currentDate.getTime());

        this.cuttingHeight = original.cuttingHeight;

        this.weatherTimer = new WeatherTimerSettings(original.weatherTimer);

        this.security = new SecuritySettings(original.security);

        this.geofence = new GeofenceSettings(original.geofence);

        // The list is rebuilt element by element in the same order, so the copy holds new
        // AreaSettings objects in a list of its own; guides and profiles below follow the same
        // pattern.
        this.areaCoverage = new ArrayList<AreaSettings>();
        for (AreaSettings area : original.areaCoverage)
        {
            this.areaCoverage.add(new AreaSettings(area));
        }

        this.boundary = new GuideSettings(original.boundary);

        this.guides = new ArrayList<GuideSettings>();
        for (GuideSettings guideline : original.guides)
        {
            this.guides.add(new GuideSettings(guideline));
        }

        this.chargingStationRange = original.chargingStationRange;

        this.drivePastWire = original.drivePastWire;

        this.reversingDistance = original.reversingDistance;

        this.exitAngles = new ExitAnglesSettings(original.exitAngles);

        this.gpsAssistedNavigation = original.gpsAssistedNavigation;

        this.spiralCutting = new SpiralCuttingSettings(original.spiralCutting);

        this.ecoMode = original.ecoMode;

        this.targetHeight = original.targetHeight;

        this.frostGuardEnabled = original.frostGuardEnabled;

        this.usingProfiles = original.usingProfiles;

        this.profiles = new ArrayList<ProfileSettings>();
        for(ProfileSettings profile : original.profiles)
        {
            this.profiles.add(new ProfileSettings(profile));
        }

        this.headlight = new HeadlightSettings(original.headlight);

        this.ultraSonicSensorsEnabled = original.ultraSonicSensorsEnabled;

        this.avoidCollisionWithHouse = original.avoidCollisionWithHouse;

        // Reads through the accessors, which return the same fields direct access would.
        this.isAmcEnabled = original.isAmcEnabled();

        this.fotaSettingData = new FotaSettingData(original.getFotaSettingData());
    }

    public boolean isTargetHeight()
    {
        return targetHeight;
    }

    public void setTargetHeight(boolean targetHeight)
    {
        this.targetHeight = targetHeight;
    }

    public Date getCurrentDate()
    {
        return currentDate;
    }

    /**
     * Stores the given Date reference, so if the caller later mutates that Date the change shows
     * through getCurrentDate.
     */
    public void setCurrentDate(Date currentDate)
    {
        this.currentDate = currentDate;
    }

    public int getCuttingHeight()
    {
        return cuttingHeight;
    }

    public void setCuttingHeight(int cuttingHeight)
    {
        this.cuttingHeight = cuttingHeight;
    }

    public WeatherTimerSettings getWeatherTimer()
    {
        return weatherTimer;
    }

    public void setWeatherTimer(WeatherTimerSettings weatherTimer)
    {
        this.weatherTimer = weatherTimer;
    }

    public SecuritySettings getSecurity()
    {
        return security;
    }

    public void setSecurity(SecuritySettings security)
    {
        this.security = security;
    }

    public GeofenceSettings getGeofence()
    {
        return geofence;
    }

    public void setGeofence(GeofenceSettings geofence)
    {
        this.geofence = geofence;
    }

    /**
     * Returns the live list, so callers can add or remove areas in place without calling the
     * setter.
     */
    public List<AreaSettings> getAreaCoverage()
    {
        return this.areaCoverage;
    }

    public void setAreaCoverage(List<AreaSettings> areaCoverage)
    {
        this.areaCoverage = areaCoverage;
    }

    public GuideSettings getBoundary()
    {
        return this.boundary;
    }

    public void setBoundary(GuideSettings boundary)
    {
        this.boundary = boundary;
    }

    public List<GuideSettings> getGuides()
    {
        return guides;
    }

    public void setGuides(List<GuideSettings> guides)
    {
        this.guides = guides;
    }

    public int getChargingStationRange()
    {
        return chargingStationRange;
    }

    public void setChargingStationRange(int chargingStationRange)
    {
        this.chargingStationRange = chargingStationRange;
    }

    public int getDrivePastWireInCm()
    {
        return drivePastWire;
    }

    public void setDrivePastWireInCm(int drivePastWire)
    {
        this.drivePastWire = drivePastWire;
    }

    public int getReversingDistanceInMm()
    {
        return reversingDistance;
    }

    public void setReversingDistanceInMm(int reversingDistance)
    {
        this.reversingDistance = reversingDistance;
    }

    public ExitAnglesSettings getExitAngles()
    {
        return exitAngles;
    }

    public void setExitAngles(ExitAnglesSettings exitAngles)
    {
        this.exitAngles = exitAngles;
    }

    public boolean isGpsAssistedNavigation()
    {
        return gpsAssistedNavigation;
    }

    public void setGpsAssistedNavigation(boolean gpsAssistedNavigation)
    {
        this.gpsAssistedNavigation = gpsAssistedNavigation;
    }

    public SpiralCuttingSettings getSpiralCutting()
    {
        return spiralCutting;
    }

    public void setSpiralCutting(SpiralCuttingSettings spiralCutting)
    {
        this.spiralCutting = spiralCutting;
    }

    public boolean isEcoMode()
    {
        return ecoMode;
    }

    public void setEcoMode(boolean ecoMode)
    {
        this.ecoMode = ecoMode;
    }

    public boolean isFrostGuardEnabled()
    {
        return frostGuardEnabled;
    }

    public void setFrostGuardEnabled(boolean frostGuardEnabled)
    {
        this.frostGuardEnabled = frostGuardEnabled;
    }

    public boolean isUsingProfiles()
    {
        return usingProfiles;
    }

    public void setUsingProfiles(boolean usingProfiles)
    {
        this.usingProfiles = usingProfiles;
    }

    public List<ProfileSettings> getProfiles()
    {
        return profiles;
    }

    public void setProfiles(List<ProfileSettings> profiles)
    {
        this.profiles = profiles;
    }

    public HeadlightSettings getHeadlight()
    {
        return headlight;
    }

    public void setHeadlight(HeadlightSettings headlight)
    {
        this.headlight = headlight;
    }

    public boolean isUltraSonicSensorsEnabled()
    {
        return ultraSonicSensorsEnabled;
    }

    public void setUltraSonicSensorsEnabled(boolean ultraSonicSensorsEnabled)
    {
        this.ultraSonicSensorsEnabled = ultraSonicSensorsEnabled;
    }

    public boolean isAvoidCollisionWithHouse()
    {
        return avoidCollisionWithHouse;
    }

    public void setAvoidCollisionWithHouse(boolean AvoidCollisionWithHouse)
    {
        this.avoidCollisionWithHouse = AvoidCollisionWithHouse;
    }

    public boolean isAmcEnabled()
    {
        return isAmcEnabled;
    }

    public void setAmcEnabled(boolean amcEnabled)
    {
        isAmcEnabled = amcEnabled;
    }

    public FotaSettingData getFotaSettingData()
    {
        return fotaSettingData;
    }

    /**
     * Compares all fields with non-short-circuit &=, so every comparison runs even after a
     * mismatch, and lists match only with equal length, same order and element-wise equals. A null
     * date on either side, or a null nested field on this side, throws NullPointerException
     * instead of returning false. Being final, the rule cannot be changed by subclasses.
     */
    @Override
    public final boolean equals(Object object)
    {
        if (!(object instanceof MowerSettings))
        {
            return false;
        }
        final MowerSettings compare = (MowerSettings) object;

        boolean result = true;
        // Dates match when they hold the same millisecond, for example two separately created
        // Date(0) values from default construction.
        result &= (this.currentDate.getTime() == compare.currentDate.getTime());
        result &= (this.cuttingHeight == compare.cuttingHeight);
        result &= this.weatherTimer.equals(compare.weatherTimer);
        result &= this.security.equals(compare.security);
        result &= this.geofence.equals(compare.geofence);
        result &= (this.targetHeight == compare.targetHeight);
        result &= this.areaCoverage.equals(compare.areaCoverage);
        result &= this.boundary.equals(compare.boundary);
        result &= this.guides.equals(compare.guides);
        result &= (this.chargingStationRange == compare.chargingStationRange);
        result &= (this.drivePastWire == compare.drivePastWire);
        result &= (this.reversingDistance == compare.reversingDistance);
        result &= this.exitAngles.equals(compare.exitAngles);
        result &= (this.gpsAssistedNavigation == compare.gpsAssistedNavigation);
        result &= this.spiralCutting.equals(compare.spiralCutting);
        result &= (this.ecoMode == compare.ecoMode);
        result &= (this.frostGuardEnabled == compare.frostGuardEnabled);
        result &= (this.usingProfiles == compare.usingProfiles);
        result &= this.profiles.equals(compare.profiles);
        result &= this.headlight.equals(compare.headlight);
        result &= (this.ultraSonicSensorsEnabled == compare.ultraSonicSensorsEnabled);
        result &= (this.avoidCollisionWithHouse == compare.avoidCollisionWithHouse);
        result &= (this.isAmcEnabled == compare.isAmcEnabled);
        result &= this.fotaSettingData.equals(compare.fotaSettingData);
        return result;
    }
}
