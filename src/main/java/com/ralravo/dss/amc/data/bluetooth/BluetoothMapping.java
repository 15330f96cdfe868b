package com.ralravo.dss.amc.data.bluetooth;

import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;
import com.ralravo.dss.amc.blelib.domain.mower.AmcConnectionStatus;
import com.ralravo.dss.amc.blelib.domain.mower.FotaState;
import com.ralravo.dss.amc.blelib.domain.mower.Location;
import com.ralravo.dss.amc.blelib.domain.mower.LoopWire;
import com.ralravo.dss.amc.blelib.domain.mower.MowerActivity;
import com.ralravo.dss.amc.blelib.domain.mower.MowerMode;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerPlatform;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GeofenceSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GeofenceSettings.SensitivityLevel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.HeadlightSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission.MissionType;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.SpiralCuttingSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.WeatherTimerSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerTestState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant;
import com.ralravo.dss.amc.blelib.domain.mower.OverrideStatus;
import com.ralravo.dss.amc.blelib.domain.mower.RestrictedReason;
import com.ralravo.dss.amc.blelib.domain.mower.Severity;
import com.ralravo.dss.amc.domain.model.p3.DockingState;
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.FollowWireTifTestState;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IAutomowerConnectConnectionStatus;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IAutotimer2Sensitivity;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IAutotimerSensitivity;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IDimensionsCoordinate;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IDockingState;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IFollowWireWire;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IFotaState;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IGeoFenceSensitivity;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IHeadlightsScheme;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IMessagesSeverity;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IMissionsMissionType;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IMowerAppActivity;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IMowerAppMowerMode;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IMowerAppState;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IPlannerOverrideAction;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IPlannerRestrictionReason;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.ISearchChargingStationRange;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.ISpotCuttingSensitivity;
import com.ralravo.dss.hcp.automowercommands.ReferenceStationCommands.StationDiscoveredEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

import static com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IAutotimerSensitivity.IAUTOTIMER_SENSITIVITY_HIGH;
import static com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IAutotimerSensitivity.IAUTOTIMER_SENSITIVITY_LOW;
import static com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IAutotimerSensitivity.IAUTOTIMER_SENSITIVITY_MEDIUM;

public class BluetoothMapping {

  private static final double POINT_MICRODEGREES_IN_DEGREE = 10000000.d;

  public static MowerActivity mapMowerActivity(IMowerAppActivity activity) {
    MowerActivity mowerActivity;
    switch (activity) {
      case IMOWERAPP_ACTIVITY_NONE:
        mowerActivity = MowerActivity.none;
        break;
      case IMOWERAPP_ACTIVITY_GOING_HOME:
        mowerActivity = MowerActivity.goingHome;
        break;
      case IMOWERAPP_ACTIVITY_CHARGING:
        mowerActivity = MowerActivity.charging;
        break;
      case IMOWERAPP_ACTIVITY_MOWING:
        mowerActivity = MowerActivity.mowing;
        break;
      case IMOWERAPP_ACTIVITY_GOING_OUT:
        mowerActivity = MowerActivity.leaving;
        break;
      case IMOWERAPP_ACTIVITY_PARKED:
        mowerActivity = MowerActivity.parkedInCs;
        break;
      case IMOWERAPP_ACTIVITY_STOPPED_IN_GARDEN:
        mowerActivity = MowerActivity.stoppedInGarden;
        break;
      default:
        mowerActivity = MowerActivity.unknown;
    }
    return mowerActivity;
  }

  public static MowerModel getMowerModel(int mowerModelCode) {
    MowerModel mowerModel;

    switch (mowerModelCode) {
      case 0:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 1:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 2:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 3:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 4:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 5:
        mowerModel = MowerModel.E;
        break;
      case 6:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 7:
        mowerModel = MowerModel.G;
        break;
      case 8:
        mowerModel = MowerModel.H;
        break;
      case 9:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 10:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 11:
        mowerModel = MowerModel.K;
        break;
      case 12:
        mowerModel = MowerModel.L;
        break;
      case 13:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 14:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 15:
        mowerModel = MowerModel.O;
        break;
      case 16:
        mowerModel = MowerModel.P;
        break;
      case 17:
        mowerModel = MowerModel.Q;
        break;
      case 18:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 19:
        mowerModel = MowerModel.S;
        break;
      case 20:
        mowerModel = MowerModel.T;
        break;
      case 21:
        mowerModel = MowerModel.U;
        break;
      case 22:
        mowerModel = MowerModel.UNKNOWN;
        break;
      case 23:
        mowerModel = MowerModel.W;
        break;
      case 24:
        mowerModel = MowerModel.X;
        break;
      case 26:
        mowerModel = MowerModel.Z;
        break;
      case 27:
        mowerModel = MowerModel.AA;
        break;
      case 28:
        mowerModel = MowerModel.AB;
        break;
      default:
        mowerModel = MowerModel.UNKNOWN;
    }
    return mowerModel;
  }

  public static Severity mapSeverity(IMessagesSeverity severity) {
    Severity severityToReturn;
    switch (severity) {
      case IMESSAGES_SEVERITY_UNKNOWN:
        severityToReturn = Severity.information;
        break;
      case IMESSAGES_SEVERITY_FATAL:
        severityToReturn = Severity.fatalError;
        break;
      case IMESSAGES_SEVERITY_ERROR:
        severityToReturn = Severity.error;
        break;
      case IMESSAGES_SEVERITY_WARNING:
        severityToReturn = Severity.warning;
        break;
      case IMESSAGES_SEVERITY_INFO:
        severityToReturn = Severity.information;
        break;
      case IMESSAGES_SEVERITY_DEBUG:
        severityToReturn = Severity.information;
        break;
      case IMESSAGES_SEVERITY_SW:
        severityToReturn = Severity.swError;
        break;
      default:
        severityToReturn = Severity.information;
        break;
    }
    return severityToReturn;
  }

  public static MowerMode mapMowerMode(IMowerAppMowerMode mowerMode) {
    MowerMode mode;
    switch (mowerMode) {
      case IMOWERAPP_MODE_AUTO:
        mode = MowerMode.main;
        break;
      case IMOWERAPP_MODE_MANUAL:
        mode = MowerMode.secondary;
        break;
      case IMOWERAPP_MODE_HOME:
        mode = MowerMode.home;
        break;
      case IMOWERAPP_MODE_DEMO:
        mode = MowerMode.demo;
        break;
      default:
        mode = MowerMode.main;
        break;
    }
    return mode;
  }

  public static MowerState mapMowerState(IMowerAppState state) {
    MowerState result;
    switch (state) {

      case IMOWERAPP_STATE_OFF:
        result = MowerState.off;
        break;
      case IMOWERAPP_STATE_WAIT_FOR_SAFETYPIN:
        result = MowerState.waitForSafetyPin;
        break;
      case IMOWERAPP_STATE_STOPPED:
        result = MowerState.stopped;
        break;
      case IMOWERAPP_STATE_FATAL_ERROR:
        result = MowerState.fatalError;
        break;
      case IMOWERAPP_STATE_PENDING_START:
        result = MowerState.pendingStart;
        break;
      case IMOWERAPP_STATE_PAUSED:
        result = MowerState.paused;
        break;
      case IMOWERAPP_STATE_IN_OPERATION:
        result = MowerState.inOperation;
        break;
      case IMOWERAPP_STATE_RESTRICTED:
        result = MowerState.restricted;
        break;
      case IMOWERAPP_STATE_ERROR:
        result = MowerState.error;
        break;
      default:
        result = MowerState.unknown;
    }
    return result;
  }

  public static RestrictedReason mapRestrictedReason(IPlannerRestrictionReason reason) {
    RestrictedReason result;
    switch (reason) {
      case IPLANNER_RESTRICTION_REASON_NONE:
        result = RestrictedReason.NONE;
        break;
      case IPLANNER_RESTRICTION_REASON_WEEK_SCHEDULE:
        result = RestrictedReason.WEEK_SCHEDULE;
        break;
      case IPLANNER_RESTRICTION_REASON_PARK_OVERRIDE:
        result = RestrictedReason.PARK_OVERRIDE;
        break;
      case IPLANNER_RESTRICTION_REASON_SENSOR:
        result = RestrictedReason.SENSOR;
        break;
      case IPLANNER_RESTRICTION_REASON_DAILY_LIMIT:
        result = RestrictedReason.DAILY_LIMIT;
        break;
      case IPLANNER_RESTRICTION_REASON_FOTA:
        result = RestrictedReason.DOWNLOADING_FOTA;
        break;
      case IPLANNER_RESTRICTION_REASON_FROST_SENSOR:
        result = RestrictedReason.FROST_SENSOR;
        break;
      default:
        result = RestrictedReason.NONE;
        break;
    }
    return result;
  }

  public static OverrideStatus.OverrideAction mapOverrideAction(IPlannerOverrideAction action) {
    OverrideStatus.OverrideAction result;
    switch (action) {
      case IPLANNER_OVERRIDE_ACTION_NOT_ACTIVE:
        result = OverrideStatus.OverrideAction.none;
        break;
      case IPLANNER_OVERRIDE_ACTION_FORCE_PARK:
        result = OverrideStatus.OverrideAction.forcedPark;
        break;
      case IPLANNER_OVERRIDE_ACTION_FORCE_MOW:
        result = OverrideStatus.OverrideAction.forcedMow;
        break;
      default:
        result = OverrideStatus.OverrideAction.none;
        break;
    }
    return result;
  }

  public static SpiralCuttingSettings.Intensity mapSpiralCuttingIntensity(ISpotCuttingSensitivity sensitivity) {
    SpiralCuttingSettings.Intensity result;
    switch (sensitivity) {
      case ISPOTCUTTING_SENSITIVITY_VERY_LOW:
        result = SpiralCuttingSettings.Intensity.veryLow;
        break;
      case ISPOTCUTTING_SENSITIVITY_LOW:
        result = SpiralCuttingSettings.Intensity.low;
        break;
      case ISPOTCUTTING_SENSITIVITY_MEDIUM:
        result = SpiralCuttingSettings.Intensity.medium;
        break;
      case ISPOTCUTTING_SENSITIVITY_HIGH:
        result = SpiralCuttingSettings.Intensity.high;
        break;
      case ISPOTCUTTING_SENSITIVITY_VERY_HIGH:
        result = SpiralCuttingSettings.Intensity.veryHigh;
        break;

      default:
        result = SpiralCuttingSettings.Intensity.medium;
        break;
    }
    return result;
  }

  public static ISpotCuttingSensitivity mapSpiralCuttingIntensity(SpiralCuttingSettings.Intensity intensity) {
    ISpotCuttingSensitivity result;
    switch (intensity) {
      case veryLow:
        result = ISpotCuttingSensitivity.ISPOTCUTTING_SENSITIVITY_VERY_LOW;
        break;
      case low:
        result = ISpotCuttingSensitivity.ISPOTCUTTING_SENSITIVITY_LOW;
        break;
      case medium:
        result = ISpotCuttingSensitivity.ISPOTCUTTING_SENSITIVITY_MEDIUM;
        break;
      case high:
        result = ISpotCuttingSensitivity.ISPOTCUTTING_SENSITIVITY_HIGH;
        break;
      case veryHigh:
        result = ISpotCuttingSensitivity.ISPOTCUTTING_SENSITIVITY_VERY_HIGH;
        break;

      default:
        result = ISpotCuttingSensitivity.ISPOTCUTTING_SENSITIVITY_MEDIUM;
        break;
    }
    return result;
  }

  public static int mapChargingStationRange(ISearchChargingStationRange range) {
    int result;
    switch (range) {
      case ISEARCHCHARGINGSTATION_RANGE_MINIMUM:
        result = 0;
        break;
      case ISEARCHCHARGINGSTATION_RANGE_MEDIUM:
        result = 350;
        break;
      case ISEARCHCHARGINGSTATION_RANGE_MAXIMUM:
        result = 700;
        break;
      default:
        result = 350;
        break;
    }
    return result;
  }

  public static ISearchChargingStationRange mapChargingStationRange(int range) {
    ISearchChargingStationRange result;
    switch (range) {
      case 0:
        result = ISearchChargingStationRange.ISEARCHCHARGINGSTATION_RANGE_MINIMUM;
        break;
      case 350:
        result = ISearchChargingStationRange.ISEARCHCHARGINGSTATION_RANGE_MEDIUM;
        break;
      case 700:
        result = ISearchChargingStationRange.ISEARCHCHARGINGSTATION_RANGE_MAXIMUM;
        break;
      default:
        result = ISearchChargingStationRange.ISEARCHCHARGINGSTATION_RANGE_MEDIUM;
        break;
    }
    return result;
  }

  public static LoopWire mapWire(IFollowWireWire wire) {
    LoopWire result;
    switch (wire) {
      case IFOLLOWWIRE_WIRE_BOUNDARY_RIGHT:
        result = LoopWire.rightBoundaryWire;
        break;
      case IFOLLOWWIRE_WIRE_BOUNDARY_LEFT:
        result = LoopWire.leftBoundaryWire;
        break;
      case IFOLLOWWIRE_WIRE_GUIDE_1:
        result = LoopWire.guide1;
        break;
      case IFOLLOWWIRE_WIRE_GUIDE_2:
        result = LoopWire.guide2;
        break;
      case IFOLLOWWIRE_WIRE_GUIDE_3:
        result = LoopWire.guide3;
        break;
      default:
        result = LoopWire.rightBoundaryWire;
    }
    return result;
  }

  public static IFollowWireWire mapWire(LoopWire wire) {
    IFollowWireWire result;
    switch (wire) {
      case rightBoundaryWire:
        result = IFollowWireWire.IFOLLOWWIRE_WIRE_BOUNDARY_RIGHT;
        break;
      case leftBoundaryWire:
        result = IFollowWireWire.IFOLLOWWIRE_WIRE_BOUNDARY_LEFT;
        break;
      case guide1:
        result = IFollowWireWire.IFOLLOWWIRE_WIRE_GUIDE_1;
        break;
      case guide2:
        result = IFollowWireWire.IFOLLOWWIRE_WIRE_GUIDE_2;
        break;
      case guide3:
        result = IFollowWireWire.IFOLLOWWIRE_WIRE_GUIDE_3;
        break;
      default:
        result = IFollowWireWire.IFOLLOWWIRE_WIRE_BOUNDARY_LEFT;
    }
    return result;
  }

  public static HeadlightSettings.HeadlightMode mapHeadlightMode(IHeadlightsScheme scheme) {
    HeadlightSettings.HeadlightMode ret;
    switch (scheme) {

      case IHEADLIGHTS_SCHEME_ALWAYS_ON:
        ret = HeadlightSettings.HeadlightMode.alwaysOn;
        break;
      case IHEADLIGHTS_SCHEME_ALWAYS_OFF:
        ret = HeadlightSettings.HeadlightMode.alwaysOff;
        break;
      case IHEADLIGHTS_SCHEME_EVENING_ONLY:
        ret = HeadlightSettings.HeadlightMode.eveningOnly;
        break;
      case IHEADLIGHTS_SCHEME_EVENING_AND_NIGHT:
        ret = HeadlightSettings.HeadlightMode.eveningAndNight;
        break;
      default:
        ret = HeadlightSettings.HeadlightMode.alwaysOn;
        break;

    }
    return ret;

  }

  public static IHeadlightsScheme mapHeadlightMode(HeadlightSettings.HeadlightMode mode) {
    IHeadlightsScheme ret;
    switch (mode) {

      case alwaysOn:
        ret = IHeadlightsScheme.IHEADLIGHTS_SCHEME_ALWAYS_ON;
        break;
      case alwaysOff:
        ret = IHeadlightsScheme.IHEADLIGHTS_SCHEME_ALWAYS_OFF;
        break;
      case eveningOnly:
        ret = IHeadlightsScheme.IHEADLIGHTS_SCHEME_EVENING_ONLY;
        break;
      case eveningAndNight:
        ret = IHeadlightsScheme.IHEADLIGHTS_SCHEME_EVENING_AND_NIGHT;
        break;
      default:
        ret = IHeadlightsScheme.IHEADLIGHTS_SCHEME_ALWAYS_ON;
        break;
    }
    return ret;

  }

  public static GeofenceSettings.SensitivityLevel mapGeofenceSensitivity(IGeoFenceSensitivity
                                                                           iGeoFenceSensitivity) {
    SensitivityLevel ret;
    switch (iGeoFenceSensitivity) {

      case IGEOFENCE_SENSITIVITY_LOW:
        ret = SensitivityLevel.low;
        break;
      case IGEOFENCE_SENSITIVITY_MEDIUM:
        ret = SensitivityLevel.medium;
        break;
      case IGEOFENCE_SENSITIVITY_HIGH:
        ret = SensitivityLevel.high;
        break;
      case IGEOFENCE_SENSITIVITY_UNKNOWN:
        ret = SensitivityLevel.medium;
        break;
      default:
        ret = SensitivityLevel.medium;
        break;
    }
    return ret;

  }

  public static Location mapGeofenceCentralPoint(long latitude,
                                                 long longitude) {
    return new Location(
      (double) latitude / 1E07,
      (double) longitude / 1E07);

  }

  public static WeatherTimerSettings.CuttingTime mapIncreasedCuttingTime(IAutotimerSensitivity sensitivity) {
    WeatherTimerSettings.CuttingTime cuttingTime;
    switch (sensitivity) {
      case IAUTOTIMER_SENSITIVITY_VERY_LOW:
        cuttingTime = WeatherTimerSettings.CuttingTime.low;
        break;
      case IAUTOTIMER_SENSITIVITY_LOW:
        cuttingTime = WeatherTimerSettings.CuttingTime.low;
        break;
      case IAUTOTIMER_SENSITIVITY_MEDIUM:
        cuttingTime = WeatherTimerSettings.CuttingTime.medium;
        break;
      case IAUTOTIMER_SENSITIVITY_HIGH:
        cuttingTime = WeatherTimerSettings.CuttingTime.high;
        break;
      case IAUTOTIMER_SENSITIVITY_VERY_HIGH:
        cuttingTime = WeatherTimerSettings.CuttingTime.high;
        break;
      default:
        cuttingTime = WeatherTimerSettings.CuttingTime.medium;
        break;
    }
    return cuttingTime;
  }

  public static WeatherTimerSettings.CuttingTime mapIncreasedCuttingTime(
    IAutotimer2Sensitivity sensitivity) {
    WeatherTimerSettings.CuttingTime cuttingTime;
    switch (sensitivity) {
      case IAUTOTIMER2_SENSITIVITY_LOW:
        cuttingTime = WeatherTimerSettings.CuttingTime.low;
        break;
      case IAUTOTIMER2_SENSITIVITY_MEDIUM:
        cuttingTime = WeatherTimerSettings.CuttingTime.medium;
        break;
      case IAUTOTIMER2_SENSITIVITY_HIGH:
        cuttingTime = WeatherTimerSettings.CuttingTime.high;
        break;
      default:
        cuttingTime = WeatherTimerSettings.CuttingTime.medium;
        break;
    }
    return cuttingTime;
  }

  public static IAutotimerSensitivity mapIncreasedCuttingTime(WeatherTimerSettings.CuttingTime time) {
    IAutotimerSensitivity sensitivity;
    switch (time) {
      case low:
        sensitivity = IAUTOTIMER_SENSITIVITY_LOW;
        break;
      case medium:
        sensitivity = IAUTOTIMER_SENSITIVITY_MEDIUM;
        break;
      case high:
        sensitivity = IAUTOTIMER_SENSITIVITY_HIGH;
        break;
      default:
        sensitivity = IAUTOTIMER_SENSITIVITY_MEDIUM;
        break;
    }
    return sensitivity;
  }

  public static AmcConnectionStatus mapAmcConnectionStatus(IAutomowerConnectConnectionStatus status) {
    AmcConnectionStatus result;
    switch (status) {
      case IAUTOMOWERCONNECT_CONNECTION_STATUS_NOT_APPLICABLE:
        result = AmcConnectionStatus.notConnected;
        break;
      case IAUTOMOWERCONNECT_CONNECTION_STATUS_CONNECTED:
        result = AmcConnectionStatus.connected;
        break;
      case IAUTOMOWERCONNECT_CONNECTION_STATUS_NOT_CONNECTED:
        result = AmcConnectionStatus.notConnected;
        break;
      case IAUTOMOWERCONNECT_CONNECTION_STATUS_SIM_CARD_ERROR:
        result = AmcConnectionStatus.notConnected;
        break;
      case IAUTOMOWERCONNECT_CONNECTION_STATUS_NO_SIM_CARD:
        result = AmcConnectionStatus.notConnected;
        break;
      case IAUTOMOWERCONNECT_CONNECTION_STATUS_COUNT:
        result = AmcConnectionStatus.notConnected;
        break;
      default:
        result = AmcConnectionStatus.notConnected;
    }
    return result;
  }

  public static MowerVariant getMowerVariant(int mowerVariantCode) {
    MowerVariant mowerVariant;

    switch (mowerVariantCode) {
      case 0: mowerVariant = MowerVariant.A; break;
      case 1: mowerVariant = MowerVariant.B; break;
      case 2: mowerVariant = MowerVariant.C; break;
      case 3: mowerVariant = MowerVariant.D; break;
      case 4: mowerVariant = MowerVariant.E; break;
      case 5: mowerVariant = MowerVariant.F; break;

      default:
        mowerVariant = MowerVariant.UNKNOWN;
    }

    return mowerVariant;
  }

  public static String getStringFromUCS2Bytes(byte[] src) {
    int numOfBytes = 0;
    ByteBuffer src_buf = ByteBuffer.wrap(src).order(ByteOrder.LITTLE_ENDIAN);
    ByteBuffer dst_buf = ByteBuffer.allocate(src_buf.array().length).order(ByteOrder.LITTLE_ENDIAN);
    while (src_buf.hasRemaining()) {
      short s = src_buf.getShort();
      if (s == '\u0000')
        break;
      dst_buf.putShort(s);
      numOfBytes = numOfBytes + 1;
    }
    String new_string = new String(dst_buf.array(), Charset.forName("UTF-16LE"));
    new_string = new_string.substring(0, numOfBytes);
    return new_string;
  }

  /**
   * Encodes the string as UTF-16LE followed by a two-byte null terminator.
   */
  public static byte[] getUCS2ByteFromString(String str) {
    byte[] bytes = str.getBytes(Charset.forName("UTF-16LE"));
    return Arrays.copyOf(bytes, bytes.length + 2);
  }

  public static MowerTestState mapMowerTestState(FollowWireTifTestState followWireTifTestState) {
    MowerTestState ret;
    switch (followWireTifTestState) {
      case FOLLOWWIRE_TIF_TEST_STATE_IDLE:
        ret = MowerTestState.IDLE;
        break;
      case FOLLOWWIRE_TIF_TEST_STATE_IN_OPERATION:
        ret = MowerTestState.INOPERATION;
        break;
      case FOLLOWWIRE_TIF_TEST_STATE_DONE:
        ret = MowerTestState.DONE;
        break;
      case FOLLOWWIRE_TIF_TEST_STATE_ERROR:
        ret = MowerTestState.ERROR;
        break;
      case FOLLOWWIRE_TIF_TEST_STATE_ABORTED:
        ret = MowerTestState.ABORTED;
        break;
      case FOLLOWWIRE_TIF_TEST_STATE_PENDING_START:
        ret = MowerTestState.PENDINGSTART;
        break;
      default:
        ret = MowerTestState.UNKNOWN;
        break;
    }
    return ret;
  }

  public static FotaState mapFotaState(IFotaState state) {
    FotaState ret;
    switch (state) {
      case IFOTA_STATE_IDLE:
        ret = FotaState.idle;
        break;
      case IFOTA_STATE_DISABLED:
        ret = FotaState.disabled;
        break;
      case IFOTA_STATE_INSTALLING_SW:
        ret = FotaState.swInstalling;
        break;
      case IFOTA_STATE_SW_READY_FOR_INSTALLATION:
        ret = FotaState.swReadyForInstallation;
        break;
      case IFOTA_STATE_TRANSFER_PAUSED:
        ret = FotaState.transferPaused;
        break;
      case IFOTA_STATE_TRANSFERRING_SW:
        ret = FotaState.transferring;
        break;
      default:
        ret = FotaState.unknown;
        break;
    }
    return ret;
  }

  public static DockingState mapDockingState(IDockingState iDockingState) {
    DockingState dockingState = DockingState.unknown;

    switch (iDockingState) {
      case I_DOCKING_STATE_DOCKED:
        dockingState = DockingState.docked;
        break;
      case I_DOCKING_STATE_AUTO_DOCKABLE:
        dockingState = DockingState.autoDockable;
        break;
      case I_DOCKING_STATE_FAR_FROM_CS:
        dockingState = DockingState.farFromChargingStation;
        break;
      default:
        dockingState = DockingState.unknown;
        break;
    }
    return dockingState;
  }

  public static IMissionsMissionType mapMissionType(MissionType missionType) {

    switch (missionType) {
      case SYSTEMATIC:
        return IMissionsMissionType.IMISSIONS_TYPE_HIREP_SYSTEMATIC;
      default:
        return IMissionsMissionType.IMISSIONS_TYPE_HIREP_RANDOM;
    }
  }

  public static ReferenceStation getReferenceStation(StationDiscoveredEvent stationDiscoveredEvent) {
    double latitude = convertPointMicroDegreesToDegree(stationDiscoveredEvent.getLatitude());
    double longitude = convertPointMicroDegreesToDegree(stationDiscoveredEvent.getLongitude());

    return new ReferenceStation(stationDiscoveredEvent.getStationId(), latitude, longitude, stationDiscoveredEvent.getAltitude());
  }

  public static IDimensionsCoordinate mapMowerDimensionCoordinateType(MowerPlatform platform, MowerDimensionCoordinateType coordinateType) {
    IDimensionsCoordinate result;
    switch (coordinateType) {

      case INSTALLATION_FRONT_LEFT:
        if (platform == MowerPlatform.P3) {
          result = IDimensionsCoordinate.IDIMENSIONSCFG_INSTALLATION_FRONT_LEFT_P3;
        } else {
          result = IDimensionsCoordinate.IDIMENSIONSCFG_INSTALLATION_FRONT_LEFT_P2Z;
        }
        break;
      case REAR_TRACK_CENTER:
        result = IDimensionsCoordinate.IDIMENSIONS_REAR_TRACK_CENTER;
        break;
      default:
        result = IDimensionsCoordinate.IDIMENSIONS_CUTTING_DISC;
        break;
    }
    return result;
  }

  public static double convertPointMicroDegreesToDegree(long value) {
    return value / POINT_MICRODEGREES_IN_DEGREE;
  }

}
