/*
 * Defines requests, responses and one event for group 4106, covering charge level, charging state,
 * remaining charge time, voltage, current and temperature. Each request passes its base
 * constructor a new instance of the response with the same command number. Each response or event
 * declares its fields in order, so its getters can read them by index. The classes do not appear
 * in command-number order, so the number passed to super, not the position in the file, ties a
 * request to its reply. ChargingStatusEvent bundles the level, charging flag and remaining time
 * that commands 20, 21 and 22 return one at a time.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class BatteryCommands {

    private BatteryCommands() {
        // Prevent instantiation by setting constructor private
    }

    /**
     * Command 23 carries no parameters in either direction.
     */
    public static class SubscribeChargingEventsRequest extends Request<SubscribeChargingEventsResponse> {
        public SubscribeChargingEventsRequest() {
            super(4106, 23, false, new SubscribeChargingEventsResponse());
        }
    }

    public static class SubscribeChargingEventsResponse extends Response {
        public SubscribeChargingEventsResponse() {
            super(4106, 23);
        }
    }

    public static class GetRemainingChargingTimeRequest extends Request<GetRemainingChargingTimeResponse> {
        public GetRemainingChargingTimeRequest() {
            super(4106, 22, false, new GetRemainingChargingTimeResponse());
        }
    }

    public static class GetRemainingChargingTimeResponse extends Response {
        public GetRemainingChargingTimeResponse() {
            super(4106, 22);

            // Read as a long because a uint32 value above 2147483647 would not fit in an int.
            this.getProtocolData().getParameters().add(new Parameter("remainingChargingTime", "uint32"));
        }

        public long getRemainingChargingTime() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class IsChargingRequest extends Request<IsChargingResponse> {
        public IsChargingRequest() {
            super(4106, 21, false, new IsChargingResponse());
        }
    }

    public static class IsChargingResponse extends Response {
        public IsChargingResponse() {
            super(4106, 21);

            this.getProtocolData().getParameters().add(new Parameter("isCharging", "bool"));
        }

        /**
         * Reads the single bool declared in the constructor, at index 0.
         */
        public boolean isIsCharging() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetBatteryLevelRequest extends Request<GetBatteryLevelResponse> {
        public GetBatteryLevelRequest() {
            super(4106, 20, false, new GetBatteryLevelResponse());
        }
    }

    public static class GetBatteryLevelResponse extends Response {
        public GetBatteryLevelResponse() {
            super(4106, 20);

            // A uint8 level, from 0 to 255, fits in an int, so getIntValue is enough here, unlike
            // the uint32 fields in this file.
            this.getProtocolData().getParameters().add(new Parameter("batteryLevel", "uint8"));
        }

        public int getBatteryLevel() {
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class ChargingStatusEvent extends Event {
        public ChargingStatusEvent() {
            // Event 12 of group 4106. The fields are level at index 0, isCharging at 1 and
            // remainingChargingTime at 2, and the getters below use exactly those indexes.
            super(4106, 12);

            this.getProtocolData().getParameters().add(new Parameter("level", "uint8"));
            this.getProtocolData().getParameters().add(new Parameter("isCharging", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("remainingChargingTime", "uint32"));
        }

        public int getLevel() {
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }

        public boolean isIsCharging() {
            return this.getProtocolData().getParameters().get(1).getBoolValue();
        }

        public long getRemainingChargingTime() {
            return this.getProtocolData().getParameters().get(2).getLongValue();
        }
    }

    public static class GetBatteryVoltageRequest extends Request<GetBatteryVoltageResponse> {
        public GetBatteryVoltageRequest() {
            super(4106, 1, false, new GetBatteryVoltageResponse());
        }
    }

    public static class GetBatteryVoltageResponse extends Response {
        public GetBatteryVoltageResponse() {
            super(4106, 1);

            // A uint16 ranges from 0 to 65535, which fits in the int that getBatteryVoltage
            // returns.
            this.getProtocolData().getParameters().add(new Parameter("batteryVoltage", "uint16"));
        }

        public int getBatteryVoltage() {
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetBatteryCurrentRequest extends Request<GetBatteryCurrentResponse> {
        public GetBatteryCurrentRequest() {
            super(4106, 8, false, new GetBatteryCurrentResponse());
        }
    }

    public static class GetBatteryCurrentResponse extends Response {
        public GetBatteryCurrentResponse() {
            super(4106, 8);

            // A sint16 is signed, from -32768 to 32767, so getBatteryCurrent can return a negative
            // value, and its int return type holds the whole range.
            this.getProtocolData().getParameters().add(new Parameter("batteryCurrent", "sint16"));
        }

        public int getBatteryCurrent() {
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetBatteryTemperatureRequest extends Request<GetBatteryTemperatureResponse> {
        public GetBatteryTemperatureRequest() {
            super(4106, 9, false, new GetBatteryTemperatureResponse());
        }
    }

    public static class GetBatteryTemperatureResponse extends Response {
        public GetBatteryTemperatureResponse() {
            super(4106, 9);

            // Also a sint16, so readings below zero come back as negative ints rather than large
            // positive ones.
            this.getProtocolData().getParameters().add(new Parameter("batteryTemperature", "sint16"));
        }

        public int getBatteryTemperature() {
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

}
