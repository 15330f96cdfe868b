/*
 * Defines request and response classes for command group 4710, which covers spot cutting:
 * availability, an enabled flag, a sensitivity setting and a combined settings read. Each request
 * hands a new paired response to the base constructor, and each pair uses one command number from
 * 0 to 5. Sensitivity is sent as a raw uint8 and is converted to and from
 * ProtocolTypes.ISpotCuttingSensitivity with getRawValue and fromRawValue.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class SpotCuttingCommands {
  private SpotCuttingCommands() {
  }

  public static class GetAllSettingsResponse extends Response {
    public GetAllSettingsResponse() {
      super(4710, 5);
      // enabled is index 0 and sensitivity index 1, and the getters below rely on this order.
      this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
      this.getProtocolData().getParameters().add(new Parameter("sensitivity", "uint8"));
    }

    public boolean isEnabled() {
      return this.getProtocolData().getParameters().get(0).getBoolValue();
    }

    public ProtocolTypes.ISpotCuttingSensitivity getSensitivity() {
      // Converts the raw index-1 value to a sensitivity, reversing what SetSensitivityRequest
      // sends.
      return ProtocolTypes.ISpotCuttingSensitivity.fromRawValue(this.getProtocolData().getParameters().get(1).getIntValue());
    }
  }

  public static class GetAllSettingsRequest extends Request<GetAllSettingsResponse> {
    public GetAllSettingsRequest() {
      // Takes no arguments, unlike the per-search-type settings read in the charging-station
      // group; the response returns both settings in one message.
      super(4710, 5, false, new GetAllSettingsResponse());
    }
  }

  public static class SetSensitivityResponse extends Response {
    public SetSensitivityResponse() {
      super(4710, 4);
    }
  }

  public static class SetSensitivityRequest extends Request<SetSensitivityResponse> {
    public SetSensitivityRequest(ProtocolTypes.ISpotCuttingSensitivity sensitivity) {
      super(4710, 4, false, new SetSensitivityResponse());
      Parameter sensitivityParameter = new Parameter("sensitivity", "uint8");
      // The sensitivity is sent as its raw integer in a single uint8 parameter.
      sensitivityParameter.setIntValue(sensitivity.getRawValue());
      this.protocolData.getParameters().add(sensitivityParameter);
    }
  }

  public static class GetSensitivityResponse extends Response {
    public GetSensitivityResponse() {
      super(4710, 3);
      this.getProtocolData().getParameters().add(new Parameter("sensitivity", "uint8"));
    }

    public ProtocolTypes.ISpotCuttingSensitivity getSensitivity() {
      // Reads index 0 here, whereas GetAllSettingsResponse reads sensitivity at index 1 because
      // enabled comes first there.
      return ProtocolTypes.ISpotCuttingSensitivity.fromRawValue(this.getProtocolData().getParameters().get(0).getIntValue());
    }
  }

  public static class GetSensitivityRequest extends Request<GetSensitivityResponse> {
    public GetSensitivityRequest() {
      super(4710, 3, false, new GetSensitivityResponse());
    }
  }

  public static class SetEnabledResponse extends Response {
    public SetEnabledResponse() {
      super(4710, 2);
    }
  }

  public static class SetEnabledRequest extends Request<SetEnabledResponse> {
    public SetEnabledRequest(boolean enabled) {
      super(4710, 2, false, new SetEnabledResponse());
      Parameter enabledParamenter = new Parameter("enabled", "bool");
      // The flag is the only parameter of this request.
      enabledParamenter.setBoolValue(enabled);
      this.protocolData.getParameters().add(enabledParamenter);
    }
  }

  public static class GetEnabledResponse extends Response {
    public GetEnabledResponse() {
      super(4710, 1);
      this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
    }

    public boolean isEnabled() {
      return this.getProtocolData().getParameters().get(0).getBoolValue();
    }
  }

  public static class GetEnabledRequest extends Request<GetEnabledResponse> {
    public GetEnabledRequest() {
      super(4710, 1, false, new GetEnabledResponse());
    }
  }

  public static class GetAvailableResponse extends Response {
    public GetAvailableResponse() {
      super(4710, 0);
      this.getProtocolData().getParameters().add(new Parameter("available", "bool"));
    }

    public boolean isAvailable() {
      // Returns the single boolean at index 0.
      return this.getProtocolData().getParameters().get(0).getBoolValue();
    }
  }

  public static class GetAvailableRequest extends Request<GetAvailableResponse> {
    public GetAvailableRequest() {
      super(4710, 0, false, new GetAvailableResponse());
    }
  }
}
