/*
 * Defines one parameterless request and response pair for command 1 of group 5486. The request
 * hands the base constructor a new response instance carrying the same group and command numbers.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class BLECentralCtrlCommands {

    private BLECentralCtrlCommands() {
        // Prevent instantiation by setting constructor private
    }

    public static class ErasePairedDeviceListRequest extends Request<ErasePairedDeviceListResponse> {
        public ErasePairedDeviceListRequest() {
            super(5486, 1, false, new ErasePairedDeviceListResponse());
        }
    }

    public static class ErasePairedDeviceListResponse extends Response {
        public ErasePairedDeviceListResponse() {
            super(5486, 1);
        }
    }

}
