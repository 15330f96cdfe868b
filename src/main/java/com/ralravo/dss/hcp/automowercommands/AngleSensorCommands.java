/*
 * Defines one request/response pair for component 0x12C6, command 0x0000. The request sends no
 * parameters and carries a fresh GetAngleResponse whose single declared slot is a signed 16-bit
 * angle.
 */
package com.ralravo.dss.hcp.automowercommands;

/**
 * Class with all predefined protocol commands for the component with the id 0x12C6.
 */
public class AngleSensorCommands
{
    private AngleSensorCommands()
    {
    }

    public static class GetAngleRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetAngleResponse>
    {
        public GetAngleRequest()
        {
            super(0x12C6, 0x0000, false, new GetAngleResponse());
        }
    }

    public static class GetAngleResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetAngleResponse()
        {
            super(0x12C6, 0x0000);

            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("angle", "sint16"));
        }

        public int getAngle()
        {
            // Reads slot 0, which the constructor declares as sint16, so the declared range is
            // -32768..32767 and the value can be negative.
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

}
