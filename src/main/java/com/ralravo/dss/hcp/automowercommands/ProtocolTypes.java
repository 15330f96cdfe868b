/*
 * Maps the numeric codes of a command protocol onto named constants, with one nested enum per
 * field type, so that a raw integer read from or written to a message can be turned into a
 * constant and back. Each enum stores its code in a final field set by its constructor.
 * getRawValue hands that code out for encoding. The static fromRawValue walks values() in
 * declaration order and returns the first constant whose code equals the argument, or null when no
 * constant matches. The enums share no state and need no call order; two of them use long codes
 * instead of int, and a few reuse or skip codes, which limits what fromRawValue can return.
 */
package com.ralravo.dss.hcp.automowercommands;

/**
 * Serves only as a namespace with no fields or methods of its own. Nested enums are implicitly
 * static, so callers write ProtocolTypes.X and never need an instance.
 */
public class ProtocolTypes {

    /**
     * Five alarm states coded 0x00 to 0x04 in declaration order, so each constant's code equals
     * its ordinal. A code of 0x05 or higher, or any negative number, decodes to null.
     */
    public enum ITheftProtectionAlarmState {
        ITHEFTPROTECTION_ALARM_IDLE(0x00),
        ITHEFTPROTECTION_ALARM_PENDING(0x01),
        ITHEFTPROTECTION_ALARM_ACTIVE(0x02),
        ITHEFTPROTECTION_ALARM_DISABLED(0x03),
        ITHEFTPROTECTION_ALARM_ENABLED(0x04);


        /**
         * The code carried in a message. It is final and set once per constant, so the mapping
         * cannot change at run time.
         */
        private final int value;

        ITheftProtectionAlarmState(int v) {
            this.value = v;
        }

        /**
         * This is the encoding direction. Codes in this enum are unique, so
         * fromRawValue(c.getRawValue()) returns c for each of the five constants.
         */
        public int getRawValue() {
            return this.value;
        }

        /**
         * Linear search: values() returns a fresh copy of the constant array on each call, so
         * every decode allocates and compares at most five codes. For example, fromRawValue(2)
         * stops at the third constant, ITHEFTPROTECTION_ALARM_ACTIVE.
         */
        public static ITheftProtectionAlarmState fromRawValue(int v) {
            for (ITheftProtectionAlarmState e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            // An unknown code yields null rather than an exception, so callers must check the
            // result before dereferencing it; fromRawValue(7) is one such case here.
            return null;
        }
    }

    /**
     * Two event channel codes, SETTINGS at 0x00 and STATUS at 0x01. Decoding succeeds only for
     * those two values.
     */
    public enum CuttingHeightTifEventChannel {
        CUTTINGHEIGHT_TIF_EVENT_CHANNEL_SETTINGS(0x00),
        CUTTINGHEIGHT_TIF_EVENT_CHANNEL_STATUS(0x01);


        private final int value;

        CuttingHeightTifEventChannel(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        /**
         * Compares with ==, so the int argument must already be the unsigned code. A value of 1
         * returns the STATUS channel and any other value except 0 returns null.
         */
        public static CuttingHeightTifEventChannel fromRawValue(int v) {
            for (CuttingHeightTifEventChannel e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Codes here are not unique. 0x08 and 0x09 each belong to two constants, the cutting disc pair
     * and the P2Z pair, while 0x0A to 0x0C belong only to the three P3 constants.
     */
    public enum IDimensionsCoordinate {
        IDIMENSIONS_REAR_TRACK_CENTER(0x00),
        IDIMENSIONS_CUTTING_DISC(0x01),
        IDIMENSIONS_FRONT_LEFT(0x02),
        IDIMENSIONS_FRONT_RIGHT(0x03),
        IDIMENSIONS_REAR_LEFT(0x04),
        IDIMENSIONS_REAR_CENTER(0x05),
        IDIMENSIONS_REAR_RIGHT(0x06),
        IDIMENSIONS_CHARGING_PLATES(0x07),
        IDIMENSIONSCFG_LEFT_CUTTING_DISC(0x08),
        IDIMENSIONSCFG_RIGHT_CUTTING_DISC(0x09),
        IDIMENSIONSCFG_RTK_ANTENNA_P3(0x0A),
        IDIMENSIONSCFG_INSTALLATION_FRONT_LEFT_P3(0x0B),
        IDIMENSIONSCFG_INSTALLATION_CENTER_P3(0x0C),
        IDIMENSIONSCFG_RTK_ANTENNA_P2Z(0x08),
        IDIMENSIONSCFG_INSTALLATION_FRONT_LEFT_P2Z(0x09);


        /**
         * Two constants may hold the same value, so this field does not identify a constant on its
         * own.
         */
        private final int value;

        IDimensionsCoordinate(int v) {
            this.value = v;
        }

        /**
         * Round trip fails for the P2Z constants: IDIMENSIONSCFG_RTK_ANTENNA_P2Z encodes 0x08, but
         * decoding 0x08 returns IDIMENSIONSCFG_LEFT_CUTTING_DISC.
         */
        public int getRawValue() {
            return this.value;
        }

        /**
         * The scan returns the first match in declaration order. fromRawValue(0x08) therefore
         * yields IDIMENSIONSCFG_LEFT_CUTTING_DISC and fromRawValue(0x09) yields
         * IDIMENSIONSCFG_RIGHT_CUTTING_DISC. The two P2Z constants come back only when referenced
         * by name, so reordering the declarations changes the decoded result.
         */
        public static IDimensionsCoordinate fromRawValue(int v) {
            for (IDimensionsCoordinate e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            // Reached for any code outside 0x00 to 0x0C, for example 0x0D or -1.
            return null;
        }
    }

    /**
     * Five states coded 0x00 to 0x04, matching their ordinals; a decoded value of 3 gives
     * IREMOTEDRIVER_STATE_ERROR.
     */
    public enum IRemoteDriverState {
        IREMOTEDRIVER_STATE_IDLE(0x00),
        IREMOTEDRIVER_STATE_IN_OPERATION(0x01),
        IREMOTEDRIVER_STATE_PERFORMING_ACTION(0x02),
        IREMOTEDRIVER_STATE_ERROR(0x03),
        IREMOTEDRIVER_STATE_PENDING_START(0x04);


        private final int value;

        IRemoteDriverState(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IRemoteDriverState fromRawValue(int v) {
            for (IRemoteDriverState e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Two-valued status, OUTSIDE at 0x00 and INSIDE at 0x01. A code of 2 decodes to null rather
     * than to either constant, so callers cannot treat the result as a boolean without a null
     * check.
     */
    public enum IGeoFenceStatus {
        IGEOFENCE_OUTSIDE(0x00),
        IGEOFENCE_INSIDE(0x01);


        private final int value;

        IGeoFenceStatus(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IGeoFenceStatus fromRawValue(int v) {
            for (IGeoFenceStatus e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Unlike most enums in this file, the code is a long. The int literals 0x00 to 0x02 widen to
     * long when passed to the constructor.
     */
    public enum IChargingStationInstallationResult {
        ICHARGINGSTATION_INSTALLATION_RESULT_NONE(0x00),
        ICHARGINGSTATION_INSTALLATION_RESULT_SUCCESS(0x01),
        ICHARGINGSTATION_INSTALLATION_RESULT_ERROR(0x02);


        /**
         * Stored as long, so assigning getRawValue() to an int variable needs an explicit cast.
         */
        private final long value;

        IChargingStationInstallationResult(long v) {
            this.value = v;
        }

        public long getRawValue() {
            return this.value;
        }

        /**
         * Takes a long, so an int argument widens implicitly. A 64-bit value such as 0x100000001L
         * is compared in full and decodes to null rather than being truncated to 1.
         */
        public static IChargingStationInstallationResult fromRawValue(long v) {
            for (IChargingStationInstallationResult e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Also long-coded, with the same widening rules as the installation result enum above. Only 0L
     * (IDLE) and 1L (IN_OPERATION) decode to a constant.
     */
    public enum IChargingStationInstallationState {
        ICHARGINGSTATION_INSTALLATION_STATE_IDLE(0x00),
        ICHARGINGSTATION_INSTALLATION_STATE_IN_OPERATION(0x01);


        private final long value;

        IChargingStationInstallationState(long v) {
            this.value = v;
        }

        public long getRawValue() {
            return this.value;
        }

        /**
         * Same linear scan over two constants; any long other than 0 or 1 returns null.
         */
        public static IChargingStationInstallationState fromRawValue(long v) {
            for (IChargingStationInstallationState e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Two write modes, APPEND at 0x00 and TRUNCATE at 0x01; any other code decodes to null.
     */
    public enum FileSystemTifWriteMode {
        FILESYSTEMTIF_WRITEMODE_APPEND(0x00),
        FILESYSTEMTIF_WRITEMODE_TRUNCATE(0x01);


        private final int value;

        FileSystemTifWriteMode(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static FileSystemTifWriteMode fromRawValue(int v) {
            for (FileSystemTifWriteMode e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Object kind for a file-system entry: FILE is 0x00 and DIR is 0x01.
     */
    public enum IFileSystemObjType {
        IFILESYSTEM_TYPE_FILE(0x00),
        IFILESYSTEM_TYPE_DIR(0x01);


        private final int value;

        IFileSystemObjType(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IFileSystemObjType fromRawValue(int v) {
            for (IFileSystemObjType e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * The last constant, IFILESYSTEMCFG_VOLUMES_COUNT, carries code 0x02, which equals the number
     * of constants declared before it. fromRawValue(2) returns that constant like any other code,
     * and values().length is 3 because the count constant is included.
     */
    public enum IFileSystemVolume {
        IFILESYSTEMCFG_VOLUME1(0x00),
        IFILESYSTEMCFG_VOLUME2(0x01),
        IFILESYSTEMCFG_VOLUMES_COUNT(0x02);


        private final int value;

        IFileSystemVolume(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        /**
         * Returns VOLUME1 for 0 and VOLUME2 for 1. Callers that iterate values() to list volumes
         * also visit VOLUMES_COUNT.
         */
        public static IFileSystemVolume fromRawValue(int v) {
            for (IFileSystemVolume e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Four mission types coded 0x00 to 0x03, with DEFAULT at zero.
     */
    public enum IMissionsMissionType {
        IMISSIONS_TYPE_DEFAULT(0x00),
        IMISSIONS_TYPE_HIREP_RANDOM(0x01),
        IMISSIONS_TYPE_HIREP_SYSTEMATIC(0x02),
        IMISSIONS_TYPE_LOREP_DIGITAL_ZONE(0x03);


        private final int value;

        IMissionsMissionType(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IMissionsMissionType fromRawValue(int v) {
            for (IMissionsMissionType e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Three docking states coded 0x00 to 0x02, with DOCKED at zero, so a zero code decodes to
     * DOCKED rather than to null.
     */
    public enum IDockingState {
        I_DOCKING_STATE_DOCKED(0x00),
        I_DOCKING_STATE_AUTO_DOCKABLE(0x01),
        I_DOCKING_STATE_FAR_FROM_CS(0x02);


        private final int value;

        IDockingState(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IDockingState fromRawValue(int v) {
            for (IDockingState e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Six sensor positions coded 0x00 to 0x05. The three front positions come first and the three
     * rear positions follow, each group ordered right, center, left; REAR_RIGHT is 0x03.
     */
    public enum ILoopSystemSensor {
        LOOPSYSTEM_SENSOR_FRONT_RIGHT(0x00),
        LOOPSYSTEM_SENSOR_FRONT_CENTER(0x01),
        LOOPSYSTEM_SENSOR_FRONT_LEFT(0x02),
        LOOPSYSTEM_SENSOR_REAR_RIGHT(0x03),
        LOOPSYSTEM_SENSOR_REAR_CENTER(0x04),
        LOOPSYSTEM_SENSOR_REAR_LEFT(0x05);


        private final int value;

        ILoopSystemSensor(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static ILoopSystemSensor fromRawValue(int v) {
            for (ILoopSystemSensor e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * A single channel at 0x00. fromRawValue returns it for 0 and null for every other code.
     */
    public enum HeadlightsTifEventChannel {
        HEADLIGHTS_TIF_EVENT_CHANNEL_SETTINGS(0x00);


        private final int value;

        HeadlightsTifEventChannel(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static HeadlightsTifEventChannel fromRawValue(int v) {
            for (HeadlightsTifEventChannel e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Three connection statuses coded 0x00 to 0x02 in declaration order.
     */
    public enum IFotaConnectionStatus {
        IFOTA_CONNECTION_STATUS_NOT_CONNECTED(0x00),
        IFOTA_CONNECTION_STATUS_CONNECTING(0x01),
        IFOTA_CONNECTION_STATUS_CONNECTED(0x02);


        private final int value;

        IFotaConnectionStatus(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IFotaConnectionStatus fromRawValue(int v) {
            for (IFotaConnectionStatus e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Three channels: SETTINGS at 0x00, TEST_OUT at 0x01 and TEST_IN at 0x02.
     */
    public enum FollowWireTifEventChannel {
        FOLLOWWIRE_TIF_EVENT_CHANNEL_SETTINGS(0x00),
        FOLLOWWIRE_TIF_EVENT_CHANNEL_TEST_OUT(0x01),
        FOLLOWWIRE_TIF_EVENT_CHANNEL_TEST_IN(0x02);


        private final int value;

        FollowWireTifEventChannel(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static FollowWireTifEventChannel fromRawValue(int v) {
            for (FollowWireTifEventChannel e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * The same OUT and IN pair as the TEST_OUT and TEST_IN channels above, but coded 0x00 and 0x01
     * here instead of 0x01 and 0x02. A raw value must be decoded with the enum that matches the
     * field it came from: 1 is IN here but TEST_OUT there.
     */
    public enum FollowWireTifTestMode {
        FOLLOWWIRE_TIF_TEST_MODE_OUT(0x00),
        FOLLOWWIRE_TIF_TEST_MODE_IN(0x01);


        private final int value;

        FollowWireTifTestMode(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static FollowWireTifTestMode fromRawValue(int v) {
            for (FollowWireTifTestMode e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Six test states coded 0x00 to 0x05. PENDING_START takes the highest code, 0x05, although it
     * is not the last step of a test, so these codes carry no ordering of progress.
     */
    public enum FollowWireTifTestState {
        FOLLOWWIRE_TIF_TEST_STATE_IDLE(0x00),
        FOLLOWWIRE_TIF_TEST_STATE_IN_OPERATION(0x01),
        FOLLOWWIRE_TIF_TEST_STATE_DONE(0x02),
        FOLLOWWIRE_TIF_TEST_STATE_ERROR(0x03),
        FOLLOWWIRE_TIF_TEST_STATE_ABORTED(0x04),
        FOLLOWWIRE_TIF_TEST_STATE_PENDING_START(0x05);


        private final int value;

        FollowWireTifTestState(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        /**
         * Scans the six constants; fromRawValue(4) returns FOLLOWWIRE_TIF_TEST_STATE_ABORTED and 6
         * returns null.
         */
        public static FollowWireTifTestState fromRawValue(int v) {
            for (FollowWireTifTestState e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * BOUNDARY is 0x00, the three guide constants take 0x01 to 0x03 so that each code equals its
     * guide number, and DIRECT is 0x04.
     */
    public enum ISearchChargingStationSearchType {
        ISEARCHCHARGINGSTATION_SEARCH_TYPE_BOUNDARY(0x00),
        ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_1(0x01),
        ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_2(0x02),
        ISEARCHCHARGINGSTATION_SEARCH_TYPE_GUIDE_3(0x03),
        ISEARCHCHARGINGSTATION_SEARCH_TYPE_DIRECT(0x04);


        private final int value;

        ISearchChargingStationSearchType(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static ISearchChargingStationSearchType fromRawValue(int v) {
            for (ISearchChargingStationSearchType e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Five modes coded 0x00 to 0x04, with AUTO at zero.
     */
    public enum IMowerAppMowerMode {
        IMOWERAPP_MODE_AUTO(0x00),
        IMOWERAPP_MODE_MANUAL(0x01),
        IMOWERAPP_MODE_HOME(0x02),
        IMOWERAPP_MODE_DEMO(0x03),
        IMOWERAPP_MODE_POI(0x04);


        private final int value;

        IMowerAppMowerMode(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IMowerAppMowerMode fromRawValue(int v) {
            for (IMowerAppMowerMode e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * UNDEFINED holds 0x00 and the lettered constants run from 0x01 for A up to 0x16 for V, one
     * code per letter. A letter's code is therefore its position in the alphabet; J is the tenth
     * letter and has code 0x0A.
     */
    public enum ISystemDeviceType {
        ISYSTEM_DEVICE_TYPE_UNDEFINED(0x00),
        ISYSTEM_DEVICE_TYPE_A(0x01),
        ISYSTEM_DEVICE_TYPE_B(0x02),
        ISYSTEM_DEVICE_TYPE_C(0x03),
        ISYSTEM_DEVICE_TYPE_D(0x04),
        ISYSTEM_DEVICE_TYPE_E(0x05),
        ISYSTEM_DEVICE_TYPE_F(0x06),
        ISYSTEM_DEVICE_TYPE_G(0x07),
        ISYSTEM_DEVICE_TYPE_H(0x08),
        ISYSTEM_DEVICE_TYPE_I(0x09),
        ISYSTEM_DEVICE_TYPE_J(0x0A),
        ISYSTEM_DEVICE_TYPE_K(0x0B),
        ISYSTEM_DEVICE_TYPE_L(0x0C),
        ISYSTEM_DEVICE_TYPE_M(0x0D),
        ISYSTEM_DEVICE_TYPE_N(0x0E),
        ISYSTEM_DEVICE_TYPE_O(0x0F),
        ISYSTEM_DEVICE_TYPE_P(0x10),
        ISYSTEM_DEVICE_TYPE_Q(0x11),
        ISYSTEM_DEVICE_TYPE_R(0x12),
        ISYSTEM_DEVICE_TYPE_S(0x13),
        ISYSTEM_DEVICE_TYPE_T(0x14),
        ISYSTEM_DEVICE_TYPE_U(0x15),
        ISYSTEM_DEVICE_TYPE_V(0x16);


        private final int value;

        ISystemDeviceType(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        /**
         * Scans up to 23 constants. Any code above 0x16 returns null, while 0 returns
         * ISYSTEM_DEVICE_TYPE_UNDEFINED rather than null.
         */
        public static ISystemDeviceType fromRawValue(int v) {
            for (ISystemDeviceType e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * A single settings channel at 0x00; every other code decodes to null.
     */
    public enum CalendarTifEventChannel {
        CALENDAR_TIF_EVENT_CHANNEL_SETTINGS(0x00);


        private final int value;

        CalendarTifEventChannel(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static CalendarTifEventChannel fromRawValue(int v) {
            for (CalendarTifEventChannel e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * The two boundary sides take 0x00 (RIGHT) and 0x01 (LEFT), then guide wires 1 to 3 take 0x02
     * to 0x04, so a guide's code is its number plus one.
     */
    public enum IFollowWireWire {
        IFOLLOWWIRE_WIRE_BOUNDARY_RIGHT(0x00),
        IFOLLOWWIRE_WIRE_BOUNDARY_LEFT(0x01),
        IFOLLOWWIRE_WIRE_GUIDE_1(0x02),
        IFOLLOWWIRE_WIRE_GUIDE_2(0x03),
        IFOLLOWWIRE_WIRE_GUIDE_3(0x04);


        private final int value;

        IFollowWireWire(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IFollowWireWire fromRawValue(int v) {
            for (IFollowWireWire e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Six power modes at 0x00 to 0x05, plus ISYSTEMPOWER_MODE_COUNT at 0x06, which equals the
     * number of modes declared before it. fromRawValue(6) returns COUNT itself rather than null.
     */
    public enum ISystemPowerMode {
        ISYSTEMPOWER_MODE_POWER_UP_AND_INIT(0x00),
        ISYSTEMPOWER_MODE_ACTIVE(0x01),
        ISYSTEMPOWER_MODE_STANDBY(0x02),
        ISYSTEMPOWER_MODE_SHUTDOWN(0x03),
        ISYSTEMPOWER_MODE_SWITCH_TO_STANDBY(0x04),
        ISYSTEMPOWER_MODE_SWITCH_TO_SHUTDOWN(0x05),
        ISYSTEMPOWER_MODE_COUNT(0x06);


        private final int value;

        ISystemPowerMode(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static ISystemPowerMode fromRawValue(int v) {
            for (ISystemPowerMode e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * NOT_ACTIVE takes 0x00, and the two forcing actions take 0x01 (PARK) and 0x02 (MOW).
     */
    public enum IPlannerOverrideAction {
        IPLANNER_OVERRIDE_ACTION_NOT_ACTIVE(0x00),
        IPLANNER_OVERRIDE_ACTION_FORCE_PARK(0x01),
        IPLANNER_OVERRIDE_ACTION_FORCE_MOW(0x02);


        private final int value;

        IPlannerOverrideAction(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IPlannerOverrideAction fromRawValue(int v) {
            for (IPlannerOverrideAction e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * A single settings channel at 0x00, with the same decode rule as the other single-channel
     * enums in this file.
     */
    public enum AutotimerTifEventChannel {
        AUTOTIMER_TIF_EVENT_CHANNEL_SETTINGS(0x00);


        private final int value;

        AutotimerTifEventChannel(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static AutotimerTifEventChannel fromRawValue(int v) {
            for (AutotimerTifEventChannel e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Two themes: SOLID_ORANGE at 0x00 and FLASHING_ORANGE at 0x01.
     */
    public enum IHeadlightsTheme {
        IHEADLIGHTS_THEME_SOLID_ORANGE(0x00),
        IHEADLIGHTS_THEME_FLASHING_ORANGE(0x01);


        private final int value;

        IHeadlightsTheme(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IHeadlightsTheme fromRawValue(int v) {
            for (IHeadlightsTheme e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Four schemes coded 0x00 to 0x03 in declaration order; ALWAYS_OFF is 0x01.
     */
    public enum IHeadlightsScheme {
        IHEADLIGHTS_SCHEME_ALWAYS_ON(0x00),
        IHEADLIGHTS_SCHEME_ALWAYS_OFF(0x01),
        IHEADLIGHTS_SCHEME_EVENING_ONLY(0x02),
        IHEADLIGHTS_SCHEME_EVENING_AND_NIGHT(0x03);


        private final int value;

        IHeadlightsScheme(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IHeadlightsScheme fromRawValue(int v) {
            for (IHeadlightsScheme e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Two channels: SETTINGS at 0x00 and PAIRING at 0x01.
     */
    public enum ChargingStationTifEventChannel {
        CHARGINGSTATION_TIF_EVENT_CHANNEL_SETTINGS(0x00),
        CHARGINGSTATION_TIF_EVENT_CHANNEL_PAIRING(0x01);


        private final int value;

        ChargingStationTifEventChannel(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static ChargingStationTifEventChannel fromRawValue(int v) {
            for (ChargingStationTifEventChannel e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Three ranges coded 0x00 (MINIMUM) to 0x02 (MAXIMUM), so a larger code names a larger range.
     */
    public enum ISearchChargingStationRange {
        ISEARCHCHARGINGSTATION_RANGE_MINIMUM(0x00),
        ISEARCHCHARGINGSTATION_RANGE_MEDIUM(0x01),
        ISEARCHCHARGINGSTATION_RANGE_MAXIMUM(0x02);


        private final int value;

        ISearchChargingStationRange(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static ISearchChargingStationRange fromRawValue(int v) {
            for (ISearchChargingStationRange e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Three statuses coded 0x00 to 0x02, with NO_SIGNAL at zero.
     */
    public enum IGpsNavigationStatus {
        IGPSNAVIGATION_STATUS_NO_SIGNAL(0x00),
        IGPSNAVIGATION_STATUS_INITIALISING(0x01),
        IGPSNAVIGATION_STATUS_GPSMAP_IN_USE(0x02);


        private final int value;

        IGpsNavigationStatus(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IGpsNavigationStatus fromRawValue(int v) {
            for (IGpsNavigationStatus e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Codes start at 0x02 and skip 0x05: LOW is 0x02, MEDIUM 0x03, HIGH 0x04 and UNKNOWN 0x06. A
     * constant's ordinal cannot stand in for its code, since LOW has ordinal 0 but code 2.
     */
    public enum IGeoFenceSensitivity {
        IGEOFENCE_SENSITIVITY_LOW(0x02),
        IGEOFENCE_SENSITIVITY_MEDIUM(0x03),
        IGEOFENCE_SENSITIVITY_HIGH(0x04),
        IGEOFENCE_SENSITIVITY_UNKNOWN(0x06);


        private final int value;

        IGeoFenceSensitivity(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        /**
         * Returns null for 0, 1 and 5 as well as for any code above 0x06. Only 2, 3, 4 and 6
         * decode.
         */
        public static IGeoFenceSensitivity fromRawValue(int v) {
            for (IGeoFenceSensitivity e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Five levels coded 0x00 (VERY_LOW) to 0x04 (VERY_HIGH), with each code equal to its ordinal.
     */
    public enum ISpotCuttingSensitivity {
        ISPOTCUTTING_SENSITIVITY_VERY_LOW(0x00),
        ISPOTCUTTING_SENSITIVITY_LOW(0x01),
        ISPOTCUTTING_SENSITIVITY_MEDIUM(0x02),
        ISPOTCUTTING_SENSITIVITY_HIGH(0x03),
        ISPOTCUTTING_SENSITIVITY_VERY_HIGH(0x04);


        private final int value;

        ISpotCuttingSensitivity(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static ISpotCuttingSensitivity fromRawValue(int v) {
            for (ISpotCuttingSensitivity e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Six login levels coded 0x00 to 0x05 in declaration order; SUPER is 0x04 and INTERNAL_LINK is
     * 0x05.
     */
    public enum IAuthenticationLoginLevel {
        IAUTHENTICAITON_LEVEL_NONE(0x00),
        IAUTHENTICATION_LEVEL_OPERATOR(0x01),
        IAUTHENTICATION_LEVEL_SERVICE(0x02),
        IAUTHENTICATION_LEVEL_ADVANCED(0x03),
        IAUTHENTICATION_LEVEL_SUPER(0x04),
        IAUTHENTICATION_LEVEL_INTERNAL_LINK(0x05);


        private final int value;

        IAuthenticationLoginLevel(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IAuthenticationLoginLevel fromRawValue(int v) {
            for (IAuthenticationLoginLevel e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Four statuses at 0x00 to 0x03, plus IAUTOMOWERCONNECT_PAIRING_STATUS_COUNT at 0x04, which
     * equals the number before it. fromRawValue(4) returns COUNT.
     */
    public enum IAutomowerConnectPairingStatus {
        IAUTOMOWERCONNECT_PAIRING_STATUS_NOT_APPLICABLE(0x00),
        IAUTOMOWERCONNECT_PAIRING_STATUS_IN_PROGRESS(0x01),
        IAUTOMOWERCONNECT_PAIRING_STATUS_PAIRING_CODE_AVAILABLE(0x02),
        IAUTOMOWERCONNECT_PAIRING_STATUS_FAILED(0x03),
        IAUTOMOWERCONNECT_PAIRING_STATUS_COUNT(0x04);


        private final int value;

        IAutomowerConnectPairingStatus(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IAutomowerConnectPairingStatus fromRawValue(int v) {
            for (IAutomowerConnectPairingStatus e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Nine application states coded 0x00 to 0x08. OFF is zero and ERROR has the highest code,
     * 0x08, after RESTRICTED at 0x07.
     */
    public enum IMowerAppState {
        IMOWERAPP_STATE_OFF(0x00),
        IMOWERAPP_STATE_WAIT_FOR_SAFETYPIN(0x01),
        IMOWERAPP_STATE_STOPPED(0x02),
        IMOWERAPP_STATE_FATAL_ERROR(0x03),
        IMOWERAPP_STATE_PENDING_START(0x04),
        IMOWERAPP_STATE_PAUSED(0x05),
        IMOWERAPP_STATE_IN_OPERATION(0x06),
        IMOWERAPP_STATE_RESTRICTED(0x07),
        IMOWERAPP_STATE_ERROR(0x08);


        private final int value;

        IMowerAppState(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        /**
         * Linear scan over nine constants; fromRawValue(6) returns IMOWERAPP_STATE_IN_OPERATION
         * and 9 returns null.
         */
        public static IMowerAppState fromRawValue(int v) {
            for (IMowerAppState e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Two corridor settings: MIN at 0x00 and MAX at 0x01.
     */
    public enum IFollowWireTestOutCorridor {
        IFOLLOWWIRE_TEST_OUT_CORRIDOR_MIN(0x00),
        IFOLLOWWIRE_TEST_OUT_CORRIDOR_MAX(0x01);


        private final int value;

        IFollowWireTestOutCorridor(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IFollowWireTestOutCorridor fromRawValue(int v) {
            for (IFollowWireTestOutCorridor e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Five statuses at 0x00 to 0x04, plus a COUNT constant at 0x05. NOT_APPLICABLE takes zero, so
     * a zero code decodes to a constant rather than to null.
     */
    public enum IAutomowerConnectConnectionStatus {
        IAUTOMOWERCONNECT_CONNECTION_STATUS_NOT_APPLICABLE(0x00),
        IAUTOMOWERCONNECT_CONNECTION_STATUS_CONNECTED(0x01),
        IAUTOMOWERCONNECT_CONNECTION_STATUS_NOT_CONNECTED(0x02),
        IAUTOMOWERCONNECT_CONNECTION_STATUS_SIM_CARD_ERROR(0x03),
        IAUTOMOWERCONNECT_CONNECTION_STATUS_NO_SIM_CARD(0x04),
        IAUTOMOWERCONNECT_CONNECTION_STATUS_COUNT(0x05);


        private final int value;

        IAutomowerConnectConnectionStatus(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IAutomowerConnectConnectionStatus fromRawValue(int v) {
            for (IAutomowerConnectConnectionStatus e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Three levels coded 0x00 to 0x02. This enum is separate from IAutotimerSensitivity below:
     * code 0x01 is MEDIUM here but LOW there, so neither enum can decode the other's values.
     */
    public enum IAutotimer2Sensitivity {
        IAUTOTIMER2_SENSITIVITY_LOW(0x00),
        IAUTOTIMER2_SENSITIVITY_MEDIUM(0x01),
        IAUTOTIMER2_SENSITIVITY_HIGH(0x02);


        private final int value;

        IAutotimer2Sensitivity(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IAutotimer2Sensitivity fromRawValue(int v) {
            for (IAutotimer2Sensitivity e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Five levels coded 0x00 (VERY_LOW) to 0x04 (VERY_HIGH); code 0x02 is MEDIUM here.
     */
    public enum IAutotimerSensitivity {
        IAUTOTIMER_SENSITIVITY_VERY_LOW(0x00),
        IAUTOTIMER_SENSITIVITY_LOW(0x01),
        IAUTOTIMER_SENSITIVITY_MEDIUM(0x02),
        IAUTOTIMER_SENSITIVITY_HIGH(0x03),
        IAUTOTIMER_SENSITIVITY_VERY_HIGH(0x04);


        private final int value;

        IAutotimerSensitivity(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IAutotimerSensitivity fromRawValue(int v) {
            for (IAutotimerSensitivity e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Seven activities coded 0x00 to 0x06, with NONE at zero and STOPPED_IN_GARDEN at 0x06.
     */
    public enum IMowerAppActivity {
        IMOWERAPP_ACTIVITY_NONE(0x00),
        IMOWERAPP_ACTIVITY_CHARGING(0x01),
        IMOWERAPP_ACTIVITY_GOING_OUT(0x02),
        IMOWERAPP_ACTIVITY_MOWING(0x03),
        IMOWERAPP_ACTIVITY_GOING_HOME(0x04),
        IMOWERAPP_ACTIVITY_PARKED(0x05),
        IMOWERAPP_ACTIVITY_STOPPED_IN_GARDEN(0x06);


        private final int value;

        IMowerAppActivity(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IMowerAppActivity fromRawValue(int v) {
            for (IMowerAppActivity e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Eight restriction reasons coded 0x00 to 0x07, with NONE at zero; FROST_SENSOR is 0x06.
     */
    public enum IPlannerRestrictionReason {
        IPLANNER_RESTRICTION_REASON_NONE(0x00),
        IPLANNER_RESTRICTION_REASON_WEEK_SCHEDULE(0x01),
        IPLANNER_RESTRICTION_REASON_PARK_OVERRIDE(0x02),
        IPLANNER_RESTRICTION_REASON_SENSOR(0x03),
        IPLANNER_RESTRICTION_REASON_DAILY_LIMIT(0x04),
        IPLANNER_RESTRICTION_REASON_FOTA(0x05),
        IPLANNER_RESTRICTION_REASON_FROST_SENSOR(0x06),
        IPLANNER_RESTRICTION_REASON_ALL_MISSIONS_COMPLETED(0x07);


        private final int value;

        IPlannerRestrictionReason(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        /**
         * Scans the eight constants; any code from 0x08 upward returns null.
         */
        public static IPlannerRestrictionReason fromRawValue(int v) {
            for (IPlannerRestrictionReason e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * UNDEFINED is declared first but coded 0xFF, while DEFAULT is 0x00 and the letters A to Z run
     * from 0x01 to 0x1A. Ordinal and code therefore differ for every constant; A has ordinal 2 but
     * code 0x01.
     */
    public enum ISystemDeviceVariant {
        ISYSTEM_DEVICE_VARIANT_UNDEFINED(0xFF),
        ISYSTEM_DEVICE_VARIANT_DEFAULT(0x00),
        ISYSTEM_DEVICE_VARIANT_A(0x01),
        ISYSTEM_DEVICE_VARIANT_B(0x02),
        ISYSTEM_DEVICE_VARIANT_C(0x03),
        ISYSTEM_DEVICE_VARIANT_D(0x04),
        ISYSTEM_DEVICE_VARIANT_E(0x05),
        ISYSTEM_DEVICE_VARIANT_F(0x06),
        ISYSTEM_DEVICE_VARIANT_G(0x07),
        ISYSTEM_DEVICE_VARIANT_H(0x08),
        ISYSTEM_DEVICE_VARIANT_I(0x09),
        ISYSTEM_DEVICE_VARIANT_J(0x0A),
        ISYSTEM_DEVICE_VARIANT_K(0x0B),
        ISYSTEM_DEVICE_VARIANT_L(0x0C),
        ISYSTEM_DEVICE_VARIANT_M(0x0D),
        ISYSTEM_DEVICE_VARIANT_N(0x0E),
        ISYSTEM_DEVICE_VARIANT_O(0x0F),
        ISYSTEM_DEVICE_VARIANT_P(0x10),
        ISYSTEM_DEVICE_VARIANT_Q(0x11),
        ISYSTEM_DEVICE_VARIANT_R(0x12),
        ISYSTEM_DEVICE_VARIANT_S(0x13),
        ISYSTEM_DEVICE_VARIANT_T(0x14),
        ISYSTEM_DEVICE_VARIANT_U(0x15),
        ISYSTEM_DEVICE_VARIANT_V(0x16),
        ISYSTEM_DEVICE_VARIANT_W(0x17),
        ISYSTEM_DEVICE_VARIANT_X(0x18),
        ISYSTEM_DEVICE_VARIANT_Y(0x19),
        ISYSTEM_DEVICE_VARIANT_Z(0x1A);


        /**
         * The value holds up to 0xFF, one unsigned byte, in an int, so it stays positive.
         */
        private final int value;

        ISystemDeviceVariant(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        /**
         * Compares full int values, so 0xFF must arrive as 255. A Java byte 0xFF widens to -1, and
         * fromRawValue(-1) returns null, whereas fromRawValue(b & 0xFF) returns
         * ISYSTEM_DEVICE_VARIANT_UNDEFINED.
         */
        public static ISystemDeviceVariant fromRawValue(int v) {
            for (ISystemDeviceVariant e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Seven severities coded 0x00 to 0x06. UNKNOWN is zero, then FATAL through DEBUG take 0x01 to
     * 0x05, and SW takes 0x06.
     */
    public enum IMessagesSeverity {
        IMESSAGES_SEVERITY_UNKNOWN(0x00),
        IMESSAGES_SEVERITY_FATAL(0x01),
        IMESSAGES_SEVERITY_ERROR(0x02),
        IMESSAGES_SEVERITY_WARNING(0x03),
        IMESSAGES_SEVERITY_INFO(0x04),
        IMESSAGES_SEVERITY_DEBUG(0x05),
        IMESSAGES_SEVERITY_SW(0x06);


        private final int value;

        IMessagesSeverity(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IMessagesSeverity fromRawValue(int v) {
            for (IMessagesSeverity e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Six states coded 0x00 to 0x06 exclusive, with DISABLED at zero and INSTALLING_SW at 0x05.
     */
    public enum IFotaState {
        IFOTA_STATE_DISABLED(0x00),
        IFOTA_STATE_IDLE(0x01),
        IFOTA_STATE_TRANSFERRING_SW(0x02),
        IFOTA_STATE_TRANSFER_PAUSED(0x03),
        IFOTA_STATE_SW_READY_FOR_INSTALLATION(0x04),
        IFOTA_STATE_INSTALLING_SW(0x05);


        private final int value;

        IFotaState(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        public static IFotaState fromRawValue(int v) {
            for (IFotaState e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * INVALID holds 0x00, six object kinds take 0x01 to 0x06, and SITEMAP_OBJECT_TYPE_COUNT sits
     * at 0x07, one past the last kind.
     */
    public enum SiteMapObjectType {
        SITEMAP_OBJECT_TYPE_INVALID(0x00),
        SITEMAP_OBJECT_TYPE_WORKING_AREA(0x01),
        SITEMAP_OBJECT_TYPE_TRANSPORT_AREA(0x02),
        SITEMAP_OBJECT_TYPE_PLAIN_TRANSPORT_PATH(0x03),
        SITEMAP_OBJECT_TYPE_FORBIDDEN_AREA(0x04),
        SITEMAP_OBJECT_TYPE_CHARGING_STATION_PATH(0x05),
        SITEMAP_OBJECT_TYPE_POINT_OF_INTEREST_PATH(0x06),
        SITEMAP_OBJECT_TYPE_COUNT(0x07);


        private final int value;

        SiteMapObjectType(int v) {
            this.value = v;
        }

        public int getRawValue() {
            return this.value;
        }

        /**
         * Code 0x00 decodes to SITEMAP_OBJECT_TYPE_INVALID, not null, and 0x07 decodes to COUNT.
         * Null comes back only for codes above 0x07 or below zero.
         */
        public static SiteMapObjectType fromRawValue(int v) {
            for (SiteMapObjectType e : values()) {
                if (e.getRawValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

}
