/*
 * Describes what one mower supports. The profile is fixed by model and variant, plus a few flags
 * the caller sets later. getMowerCapabilities switches on the model and passes a long positional
 * argument list to the private constructor. Most getters return a stored field, while others
 * derive their answer from the platform (isG4, isP3), from the guide and area counts, or from
 * several flags combined. Setters change the instance after creation, so the derived getters
 * reflect those later calls. The range and delay getters near the end return fixed numbers that do
 * not depend on the profile.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

public class MowerCapabilities {

  /**
   * These four flags are not constructor parameters, so every instance starts with them false
   * until the matching setter is called.
   */
  private boolean frostSensor;
  private boolean isCuttingDown;
  private boolean isFotaAvailable;
  private boolean isTrustedToEnterSafetyPin;

  /**
   * Model and variant are kept so that the cutting-height getters and shouldShowGeoFence can
   * branch on them directly instead of on a copied flag.
   */
  private final MowerModel mowerModel;
  private final MowerVariant mowerVariant;
  /**
   * When both counts are 0 (the X and Z profiles), supportsMissions, hasSetupWizard and hasEposMap
   * return true and hasWires returns false. A guide count of 0 also forces hasSearchBoundary and
   * hasCorridorWidth to false.
   */
  private int numberOfGuides;
  private int numberOfAreas;
  private boolean gpsAssistance;
  private boolean ultrasonic;
  private boolean headlights;
  private boolean settableCuttingHeight;
  private boolean weatherTimer;
  /**
   * These four distances come only from the profile and have no setters; for example, H gets 20,
   * 50, 150 and 3000, while AA gets 20, 50, 15 and 300.
   */
  private int minDrivePastWire, maxDrivePastWire, minReversingDistance, maxReversingDistance;
  private boolean extendedBluetoothSettings;
  private boolean reversingOut;
  private boolean exitAngles;
  private boolean searchBoundary;
  private boolean searchDirect;
  private boolean searchGuide;
  private boolean corridorWidth;
  private boolean spiralCutting;
  private boolean settableGeoFenceRange;
  private boolean liftAlarm;
  private boolean tiltAlarm;
  private boolean motionAlarm;
  private boolean testFollowInOut;
  private boolean sensorData;
  /**
   * isG4 is true for P25, P3 and P16, and many has... getters simply return isG4; P3 alone also
   * enables hasSystematicMissions and isP3.
   */
  private MowerPlatform platform;
  private boolean mowerHouse;
  private boolean hmi;
  private boolean isPinRequiredForAlarm;
  private boolean isPinCodeRequired;
  private boolean passageCutting;

  public boolean hasSystematicMissions() {
    return this.platform == MowerPlatform.P3;
  }
  public boolean isTrustedToEnterSafetyPin() {
    return isTrustedToEnterSafetyPin;
  }

  public void setIsTrustedToEnterSafetyPin(boolean isTrustedToEnterSafetyPin) {
    this.isTrustedToEnterSafetyPin = isTrustedToEnterSafetyPin;
  }
  /**
   * This overrides the profile value, and hasAccessories reads it, so passing true makes
   * hasAccessories true even for a profile without headlights or ultrasonic.
   */
  public void setHasMowerHouse(boolean mowerHouse) {
    this.mowerHouse = mowerHouse;
  }

  public int getNumberOfGuides() {
    return numberOfGuides;
  }

  public int getNumberOfAreas() {
    return numberOfAreas;
  }

  public boolean hasGpsAssistance() {
    return gpsAssistance;
  }

  public boolean hasHeadlights() { return headlights; }

  public boolean isUltrasonic() { return ultrasonic; }

  public boolean hasSettableCuttingHeight() {
    return settableCuttingHeight;
  }

  public boolean isWeatherTimer() {
    return weatherTimer;
  }

  public int getMinDrivePastWire() {
    return minDrivePastWire;
  }

  public int getMaxDrivePastWire() {
    return maxDrivePastWire;
  }

  public boolean hasExtendedBluetoothSettings() {
    return extendedBluetoothSettings;
  }

  public boolean hasExitAngles() { return exitAngles; }

  public boolean isReversingOut() { return reversingOut; }

  public boolean hasSearchBoundary() {
    // The guide check runs before the flag, so a zero-guide profile returns false here even after
    // setSearchBoundary(true).
    if (this.getNumberOfGuides() == 0) {return false;}
    return searchBoundary;
  }

  public boolean hasSearchDirect() {
    return searchDirect;
  }

  public boolean hasSearchGuide() {
    return searchGuide;
  }

  public boolean hasSearchChargingStation() {
    // This reads the three fields directly, with no guide-count check, so a zero-guide profile
    // returns true here after setSearchBoundary(true) even though hasSearchBoundary is false. For
    // T, searchDirect and searchGuide are true, giving true.
    return this.searchBoundary || this.searchDirect || this.searchGuide;
  }

  public boolean hasCorridorWidth() {
    // Same zero-guide guard as hasSearchBoundary; hasCorridorWidthGuides guards on the platform
    // instead.
    if (this.getNumberOfGuides() == 0) {return false;}
    return corridorWidth;
  }

  public boolean hasSpiralCutting() { return spiralCutting; }

  public boolean hasSettableGeoFenceRange() {
    return settableGeoFenceRange;
  }

  public boolean hasSensorData() {
    return sensorData;
  }

  public boolean hasLiftAlarm() {

    // Because supportsTheftProtection returns true, each alarm getter equals its stored flag; for
    // X, motionAlarm is true and liftAlarm and tiltAlarm are false.
    return liftAlarm && supportsTheftProtection();
  }

  public boolean hasTiltAlarm() {

    return tiltAlarm && supportsTheftProtection();
  }

  public boolean hasMotionAlarm() {

    return motionAlarm && supportsTheftProtection();
  }

  public boolean hasTestFollowInOut() {
    return testFollowInOut;
  }

  public boolean hasMowerHouse() {
    return mowerHouse;
  }

  public boolean hasHmi() {
    return hmi;
  }

  /**
   * Arguments are positional, and their order differs from the field declarations: sensorData
   * comes before the three alarms, and isPinCodeRequired comes before isPinRequiredForAlarm.
   * Swapping two booleans in a factory call still compiles, so count positions when editing a
   * profile.
   */
  private MowerCapabilities(MowerModel mowerModel,
                            MowerVariant mowerVariant,
                            int numberOfGuides,
                            int numberOfAreas,
                            boolean gpsAssistance,
                            boolean ultrasonic,
                            boolean headlights,
                            boolean settableCuttingHeight,
                            boolean weatherTimer,
                            int minDrivePastWire,
                            int maxDrivePastWire,
                            int minReversingDistance,
                            int maxReversingDistance,
                            boolean extendedBluetoothSettings,
                            boolean reversingOut,
                            boolean exitAngles,
                            boolean searchBoundary,
                            boolean searchDirect,
                            boolean searchGuide,
                            boolean corridorWidth,
                            boolean spiralCutting,
                            boolean settableGeoFenceRange,
                            boolean sensorData,
                            boolean liftAlarm,
                            boolean tiltAlarm,
                            boolean motionAlarm,
                            boolean testFollowInOut,
                            MowerPlatform platform,
                            boolean mowerHouse,
                            boolean hmi,
                            boolean isPinCodeRequired,
                            boolean isPinRequiredForAlarm,
                            boolean passageCutting) {
    this.mowerModel = mowerModel;
    this.mowerVariant = mowerVariant;
    this.numberOfGuides = numberOfGuides;
    this.numberOfAreas = numberOfAreas;
    this.gpsAssistance = gpsAssistance;
    this.ultrasonic = ultrasonic;
    this.headlights = headlights;
    this.settableCuttingHeight = settableCuttingHeight;
    this.weatherTimer = weatherTimer;
    this.minDrivePastWire = minDrivePastWire;
    this.maxDrivePastWire = maxDrivePastWire;
    this.minReversingDistance = minReversingDistance;
    this.maxReversingDistance = maxReversingDistance;
    this.extendedBluetoothSettings = extendedBluetoothSettings;
    this.reversingOut = reversingOut;
    this.exitAngles = exitAngles;
    this.searchBoundary = searchBoundary;
    this.searchDirect = searchDirect;
    this.searchGuide = searchGuide;
    this.corridorWidth = corridorWidth;
    this.spiralCutting = spiralCutting;
    this.settableGeoFenceRange = settableGeoFenceRange;
    this.sensorData = sensorData;
    this.liftAlarm = liftAlarm;
    this.tiltAlarm = tiltAlarm;
    this.motionAlarm = motionAlarm;
    this.testFollowInOut = testFollowInOut;
    this.platform = platform;
    this.mowerHouse = mowerHouse;
    this.hmi = hmi;
    this.isPinRequiredForAlarm = isPinRequiredForAlarm;
    this.isPinCodeRequired = isPinCodeRequired;
    this.passageCutting = passageCutting;
  }

  /**
   * A null model throws NullPointerException at the enum switch. Each call builds a new instance,
   * so setter changes never carry over between calls. Trace for H: 3 guides, 5 areas, GPS,
   * ultrasonic, headlights, settable height and weather timer all true, distances 20/50/150/3000,
   * extended Bluetooth false, then seven true flags from reversingOut to corridorWidth,
   * spiralCutting true, the next six flags false, then P2, mower house true, hmi true, PIN code
   * true, PIN for alarm false, passage cutting false.
   */
  public static MowerCapabilities getMowerCapabilities(MowerModel mowerModel, MowerVariant mowerVariant) {
    switch (mowerModel) {
      case H:
        //H parking with mowerHouse
        return new MowerCapabilities(mowerModel,mowerVariant, 3, 5, true, true,true,true,true, 20, 50,150,3000, false,true,true,true,true,true,true, true,false,false,false,false,false,false, MowerPlatform.P2,true,true, true, false, false);
      case O:
        return new MowerCapabilities(mowerModel,mowerVariant, 3, 5, false,false,false,true,true, 20, 50,150,3000, false,true,true,true,true,true,true, true,false,false,false,false,false,false, MowerPlatform.P2,true,true, true, false, false);
      case G:
        return new MowerCapabilities(mowerModel,mowerVariant, 2, 5, true,false, true,true,true, 20, 50,150,3000, false,true,true,true,true,true,true, true,false,false,false,false,false,false, MowerPlatform.P2,true,true, true, false, false);
      case E:
        return new MowerCapabilities(mowerModel,mowerVariant, 2, 5, false,false,false,true,true, 20, 50,150,3000, false,true,true,true,true,true,true, true,false,false,false,false,false,false, MowerPlatform.P2,true,true, true,false, false);
      case L:
        // variants B and X have gps assistance and headlights
        if (mowerVariant == MowerVariant.B || mowerVariant == MowerVariant.X) {
          return new MowerCapabilities(mowerModel, mowerVariant, 1, 3, true, false, true, false, true, 25, 40, 150, 3000, false, true, true, true, true, true, true, true, false, false, false, false, false, false, MowerPlatform.P15,true,true,true, false, false);
        } else {
          return new MowerCapabilities(mowerModel, mowerVariant, 1, 3, false, false, false, false, true, 25, 40, 150, 3000, false, true, true, true, true, true, true, true, false, false, false, false, false, false, MowerPlatform.P15,true,true,true, false, false);
        }
      case K:
        return new MowerCapabilities(mowerModel,mowerVariant, 1, 3, false,false,false,false,	false, 25, 50,150,3000, false,true,true,true,true,true,true, true,false,false,false,false,false,false, MowerPlatform.P15,true,true,true, false, false);
      case P:
        return new MowerCapabilities(mowerModel,mowerVariant, 3, 5, true,true, false,true,true, 20, 50, 150, 3000, true,true,true,true,true,true,true, true,false,false,true,true,false,true, MowerPlatform.P2,true,false, true, false, false);
      case Q:
        return new MowerCapabilities(mowerModel,mowerVariant, 3, 5, true,false, false,true,true, 20, 50, 150, 3000, true,true,true,true,true,true,true, true,false,false,true,true,false,true, MowerPlatform.P2,true,false, true, false, false);
      case S:
        return new MowerCapabilities(mowerModel,mowerVariant, 1, 3, false,false,false,	false, false, 25, 40, 200, 3000, false,false,false,false,false,false,false, false,false,false,false,false,false,false, MowerPlatform.P0,true,true, true, false, false);
      case T:
        return new MowerCapabilities(mowerModel,mowerVariant, 2, 5, false, false, true,true, false, 20, 50, 600, 5000, true,false,false,false,true,true,false, false,true,true,false,false,true,true, MowerPlatform.P25,false,true, true, true, false);
      case U:
        return new MowerCapabilities(mowerModel,mowerVariant, 3, 5, false, false, false,true, false, 20, 50, 600, 5000, true, false,	false,	false, true, true, false, false, true, true, false, false, true, true, MowerPlatform.P25, false,	false, false, false, false);
      case W:
        return new MowerCapabilities(mowerModel,mowerVariant, 1, 3, false, false, false, false, true, 25, 40, 150, 3000, false, true, true, true, true, true, true, true, false, false, false, false, false, false, MowerPlatform.P15,true,true,true, false, true);
      case X:
        // X: zero guides and areas on P3, headlights and extended Bluetooth true, motionAlarm
        // true, hmi false. So isG4, hasSystematicMissions, supportsMissions and
        // isInitialSetupPerformedInApp are true, while hasSearchBoundary and hasWires are false.
        return new MowerCapabilities(mowerModel,mowerVariant, 0, 0, false, false, true, false, false, 20, 50, 150, 3000, true, false, false, false, false, false, false, false,	false, false, false, false, true, false, MowerPlatform.P3, false,	false, false, false, false);
      case Z:
        return new MowerCapabilities(mowerModel,mowerVariant, 0, 0, false, false, true,false, true, 20, 50, 150, 3000, true,false,false,false, false,false,false, false,false,false,false,false,true,false, MowerPlatform.P25,false,false, false, false, false);
      case AA:
        return new MowerCapabilities(mowerModel,mowerVariant, 3, 5, true, true, true, true, true, 20, 50, 15, 300, true, true, true ,true, true, true, true, true, false, false, true, true, false, true, MowerPlatform.P2,true,false,true, false, false);
      case AB:
        return new MowerCapabilities(mowerModel,mowerVariant, 1, 3, true, false, true, true, true, 25, 40, 600, 3000, true, true, false, true, true, true, true, true, true, true, false, false, true, true, MowerPlatform.P16, true,	true, true, false, true);
      default:
        // Any model without a case (V, UNKNOWN and every AUTOMOWER_ constant) lands here, and the
        // stored model becomes UNKNOWN rather than the argument, so both cutting-height getters
        // return -1 and shouldShowGeoFence returns false.
        return new MowerCapabilities(MowerModel.UNKNOWN,mowerVariant, 1, 3, false, false, false, false, false, 25, 50, 150, 3000, false, true, true, true, true, true, true, true, false, false, false, false, false, false, MowerPlatform.P0,false,true, true, false, false);
    }
  }

  public int getMinReversingDistance() { return minReversingDistance; }

  public int getMaxReversingDistance() { return maxReversingDistance; }

  /**
   * This functions gets minimal accepted cutting height in millimeters.
   * Value depends on mowerModel and mowerVariant.
   * For other models and variants, -1 is returned.
   * @return Minimal accepted cutting height in millimeters.
   */
  public int getMinCuttingHeight() {
    if (mowerModel == MowerModel.X) {
      return 20;
    }

    if (mowerModel == MowerModel.Z) {
      if (mowerVariant == MowerVariant.B) {
        return 20;
      } else if (mowerVariant == MowerVariant.C) {
        return 50;
      }
    }

    return -1;

  }

  /**
   * This functions gets maximum accepted cutting height in millimeters.
   * Value depends on mowerModel and mowerVariant.
   * For other models and variants, -1 is returned.
   * @return Maximum accepted cutting height in millimeters.
   */
  public int getMaxCuttingHeight() {
    if (mowerModel == MowerModel.X) {
      return 70;
    }

    if (mowerModel == MowerModel.Z) {
      if (mowerVariant == MowerVariant.B) {
        return 60;
      } else if (mowerVariant == MowerVariant.C) {
        return 90;
      }
    }

    return -1;

  }

  public MowerPlatform getPlatform() {
    return platform;
  }

  /**
   * These isG4 delegates all share one answer: false for the P0, P15 and P2 profiles such as H,
   * and true for P25, P3 and P16 profiles such as T, X and AB.
   */
  public boolean hasSoftwareUpdateRequiredSupport() {
    return isG4();
  }

  public boolean hasErrorConfirmation() {
    return isG4();
  }

  public boolean hasBladeUsageTime() {
    return isG4();
  }

  public boolean hasForgotPinSupport() {
    return isG4();
  }

  public boolean hasTestAbortSupport() {
    return isG4();
  }

  public boolean hasTimeLockSupport() {
    // P gives true (P2, extended Bluetooth true); H gives false (extended Bluetooth false); T
    // gives false because P25 counts as G4.
    return !isG4() && hasExtendedBluetoothSettings() && supportsTheftProtection();
  }

  public boolean hasCachedPinCode() {
    return isG4();
  }

  public boolean hasAccessories() {
    // For E, headlights and ultrasonic are false but the mower house is true, so the result is
    // true; U has all three false, so it returns false.
    return hasHeadlights() || isUltrasonic() || hasMowerHouse();
  }

  public boolean isBluetoothRequiredForPairingCode() {return hasExtendedBluetoothSettings();}

  public boolean isInitialSetupPerformedInApp() {
    // Profiles with hmi false (P, Q, U, X, Z) return true.
    return !hasHmi();
  }

  public boolean useNewP25ApiCommands() {
    // A zero guide count alone also selects the new commands, whatever the platform.
    return this.platform == MowerPlatform.P25 || this.platform == MowerPlatform.P3 || this.getNumberOfGuides() == 0;
  }

  public boolean hasFotaSupport() {
    return isG4();
  }

  public void setFotaAvailable(boolean fotaAvailable) {
    // No check against hasFotaSupport is made; the flag is stored as given.
    isFotaAvailable = fotaAvailable;
  }

  public boolean isFotaAvailable() {
    return isFotaAvailable;
  }

  public boolean hasCorridorWidthGuides() {
    // Unlike hasCorridorWidth, this skips the guide-count check. P2 profiles with corridorWidth
    // true give true, while T and U (P25) give false.
    return !isG4() && corridorWidth;
  }

  public void setGpsAssistance(boolean gpsAssistance) {
    this.gpsAssistance = gpsAssistance;
  }

  public void setWeatherTimer(boolean weatherTimer) {
    this.weatherTimer = weatherTimer;
  }

  public void setSearchBoundary(boolean searchBoundary) {
    this.searchBoundary = searchBoundary;
    // Turning search boundary on also turns corridor width on; passing false leaves corridorWidth
    // as it was, and hasCorridorWidth still returns false when there are no guides.
    if (searchBoundary) {
      this.corridorWidth = true;
    }
  }

  public boolean isG4() {
    // P16 is included, so AB counts as G4 alongside the P25 and P3 profiles.
    return platform == MowerPlatform.P25 || platform == MowerPlatform.P3 || platform == MowerPlatform.P16;
  }

  public boolean isP3() {
    return platform == MowerPlatform.P3;
  }

  public boolean isPinRequiredForAlarm() {
    return isPinRequiredForAlarm;
  }

  public boolean isPinCodeRequired() {
    return isPinCodeRequired;
  }

  public boolean hasSetupWizard() {
    // hasSetupWizard, hasEposMap and supportsMissions test the same condition. A profile with
    // exactly one count at zero would satisfy none of them and would also fail hasWires.
    return numberOfGuides == 0 && numberOfAreas==0;
  }

  public boolean hasEposMap() {
    return numberOfGuides == 0 && numberOfAreas==0;
  }

  public boolean hasWires() {
    return getNumberOfGuides() != 0 && getNumberOfAreas() != 0;
  }

  public boolean hasFrostSensor() {
    return frostSensor;
  }

  public void setFrostSensor(boolean frostSensor) { this.frostSensor = frostSensor; }

  public boolean hasPassageCutting() { return passageCutting; }

  public boolean hasGetSwPackageVersionString() { return isG4(); }

  public boolean shouldShowGeoFence() {
    // This depends on the stored model, not on settableGeoFenceRange, so a default profile (stored
    // as UNKNOWN) always returns false.
    return mowerModel == MowerModel.T || mowerModel == MowerModel.AB;
  }

  /**
   * The Boolean argument is unboxed, so passing null throws NullPointerException.
   */
  public void setCuttingDown(Boolean cuttingDown) { this.isCuttingDown = cuttingDown; }

  public boolean hasCuttingDown() {
    return this.isCuttingDown;
  }

  public boolean supportsMissions() {
    return this.numberOfGuides==0 && this.numberOfAreas==0;
  }

  public boolean shouldShowStartNextSchedule() {
    // For X and Z, supportsMissions is true, so this returns false; every wired profile returns
    // true.
    return !supportsMissions();
  }
  /**
   * These range, delay, angle, distance, radius and profile-count getters return constants that do
   * not depend on model, variant or any setter.
   */
  public int getChargingStationRangeAverage() {
    return 350;
  }

  public int getChargingStationRangeMax() {
    return 700;
  }

  public int getChargingStationRangeMin() {
    return 0;
  }

  public int getMaxDelayTime() { return 30; }

  public int getMaxExitAngle() {
    return 315;
  }

  public int getMaxFollowWireDistance() {
    return 500;
  }

  public int getMaxGeofenceRadius() {
    return 1000;
  }

  public int getMinDelayTime() {
    return 0;
  }

  public int getMinExitAngle() {
    return 45;
  }

  public int getMinFollowWireDistance() { return 1; }

  public int getMinGeofenceRadius() {
    return 200;
  }

  public int getNumberOfProfiles() {
    return 3;
  }

  public boolean supportsTheftProtection() {
    // Because this always returns true, the alarm getters and hasTimeLockSupport depend only on
    // their other conditions.
    return true;
  }
}
