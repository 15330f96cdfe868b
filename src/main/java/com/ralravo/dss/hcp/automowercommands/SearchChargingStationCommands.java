/*
 * Defines request and response classes for command group 4708, which holds charging-station search
 * settings. Each request passes its paired response object to the base constructor, and each pair
 * shares one command number from 0 to 7. Most requests begin with a searchType parameter sent as a
 * uint8 through getRawValue, so one command set serves each search type. The range setter takes a
 * range value instead, and GetDirectSearchChargingStationRangeRequest takes no argument. Responses
 * declare their parameters in the constructor and read them back by index.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

/**
 * Private constructor: the class only groups the static nested message types.
 */
public class SearchChargingStationCommands {
  private SearchChargingStationCommands() {
  }

  public static class GetAllSettingsResponse extends Response {
    public GetAllSettingsResponse() {
      super(4708, 7);
      // Parameter order is fixed: available at index 0, enabled at 1, delayTime at 2, matching the
      // indices the three getters read. Reordering these adds would shift every getter.
      this.getProtocolData().getParameters().add(new Parameter("available", "bool"));
      this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
      this.getProtocolData().getParameters().add(new Parameter("delayTime", "uint32"));
    }

    public boolean isAvailable() {
      return this.getProtocolData().getParameters().get(0).getBoolValue();
    }

    public boolean isEnabled() {
      return this.getProtocolData().getParameters().get(1).getBoolValue();
    }

    public long getDelayTime() {
      // A uint32 can reach 4,294,967,295, which is above the Java int maximum of 2,147,483,647, so
      // the value is read as a long.
      return this.getProtocolData().getParameters().get(2).getLongValue();
    }
  }

  public static class GetAllSettingsRequest extends Request<GetAllSettingsResponse> {
    public GetAllSettingsRequest(ProtocolTypes.ISearchChargingStationSearchType searchType) {
      super(4708, 7, false, new GetAllSettingsResponse());
      Parameter searchTypeParameter = new Parameter("searchType", "uint8");
      // The search type is sent as its raw integer, so the request names exactly one type.
      searchTypeParameter.setIntValue(searchType.getRawValue());
      this.protocolData.getParameters().add(searchTypeParameter);
    }
  }

  public static class SetDirectSearchChargingStationRangeResponse extends Response {
    public SetDirectSearchChargingStationRangeResponse() {
      super(4708, 6);
    }
  }

  public static class SetDirectSearchChargingStationRangeRequest extends Request<SetDirectSearchChargingStationRangeResponse> {
    /**
     * Takes a range value rather than a search type and sends it as its raw uint8 value.
     */
    public SetDirectSearchChargingStationRangeRequest(ProtocolTypes.ISearchChargingStationRange range) {
      super(4708, 6, false, new SetDirectSearchChargingStationRangeResponse());
      Parameter rangeParameter = new Parameter("range", "uint8");
      rangeParameter.setIntValue(range.getRawValue());
      this.protocolData.getParameters().add(rangeParameter);
    }
  }

  public static class GetDirectSearchChargingStationRangeResponse extends Response {
    public GetDirectSearchChargingStationRangeResponse() {
      super(4708, 5);
      this.getProtocolData().getParameters().add(new Parameter("range", "uint8"));
    }

    public ProtocolTypes.ISearchChargingStationRange getRange() {
      // Converts the raw index-0 integer back to the range type, reversing what
      // SetDirectSearchChargingStationRangeRequest sends.
      return ProtocolTypes.ISearchChargingStationRange.fromRawValue(this.getProtocolData().getParameters().get(0).getIntValue());
    }
  }

  public static class GetDirectSearchChargingStationRangeRequest extends Request<GetDirectSearchChargingStationRangeResponse> {
    public GetDirectSearchChargingStationRangeRequest() {
      super(4708, 5, false, new GetDirectSearchChargingStationRangeResponse());
    }
  }

  public static class SetDelayTimeResponse extends Response {
    public SetDelayTimeResponse() {
      super(4708, 4);
    }
  }

  public static class SetDelayTimeRequest extends Request<SetDelayTimeResponse> {
    /**
     * Sends two parameters in order, searchType then delayTime. A long is accepted because a
     * uint32 does not fit in an int; this constructor does not check for values outside 0 to
     * 4,294,967,295.
     */
    public SetDelayTimeRequest(ProtocolTypes.ISearchChargingStationSearchType searchType, long delayTime) {
      super(4708, 4, false, new SetDelayTimeResponse());
      Parameter searchTypeParameter = new Parameter("searchType", "uint8");
      searchTypeParameter.setIntValue(searchType.getRawValue());
      this.protocolData.getParameters().add(searchTypeParameter);
      Parameter delayTimeParameter = new Parameter("delayTime", "uint32");
      delayTimeParameter.setLongValue(delayTime);
      this.protocolData.getParameters().add(delayTimeParameter);
    }
  }

  public static class GetDelayTimeResponse extends Response {
    public GetDelayTimeResponse() {
      super(4708, 3);
      this.getProtocolData().getParameters().add(new Parameter("delayTime", "uint32"));
    }

    public long getDelayTime() {
      // Reads the single uint32 at index 0 as a long, for the same range reason as
      // GetAllSettingsResponse.getDelayTime.
      return this.getProtocolData().getParameters().get(0).getLongValue();
    }
  }

  public static class GetDelayTimeRequest extends Request<GetDelayTimeResponse> {
    public GetDelayTimeRequest(ProtocolTypes.ISearchChargingStationSearchType searchType) {
      super(4708, 3, false, new GetDelayTimeResponse());
      Parameter searchTypeParameter = new Parameter("searchType", "uint8");
      searchTypeParameter.setIntValue(searchType.getRawValue());
      this.protocolData.getParameters().add(searchTypeParameter);
    }
  }

  public static class SetEnabledResponse extends Response {
    public SetEnabledResponse() {
      super(4708, 2);
    }
  }

  public static class SetEnabledRequest extends Request<SetEnabledResponse> {
    /**
     * Parameters are searchType then the enabled flag, the same two-field order as
     * SetDelayTimeRequest.
     */
    public SetEnabledRequest(ProtocolTypes.ISearchChargingStationSearchType searchType, boolean enabled) {
      super(4708, 2, false, new SetEnabledResponse());
      Parameter searchTypeParameter = new Parameter("searchType", "uint8");
      searchTypeParameter.setIntValue(searchType.getRawValue());
      this.protocolData.getParameters().add(searchTypeParameter);
      Parameter enabledParameter = new Parameter("enabled", "bool");
      enabledParameter.setBoolValue(enabled);
      this.protocolData.getParameters().add(enabledParameter);
    }
  }

  public static class GetEnabledResponse extends Response {
    public GetEnabledResponse() {
      super(4708, 1);
      this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
    }

    public boolean isEnabled() {
      return this.getProtocolData().getParameters().get(0).getBoolValue();
    }
  }

  public static class GetEnabledRequest extends Request<GetEnabledResponse> {
    /**
     * Only the search type is sent; GetEnabledResponse returns the enabled flag as its index-0
     * boolean.
     */
    public GetEnabledRequest(ProtocolTypes.ISearchChargingStationSearchType searchType) {
      super(4708, 1, false, new GetEnabledResponse());
      Parameter searchTypeParameter = new Parameter("searchType", "uint8");
      searchTypeParameter.setIntValue(searchType.getRawValue());
      this.protocolData.getParameters().add(searchTypeParameter);
    }
  }

  public static class GetSearchTypeAvailableResponse extends Response {
    public GetSearchTypeAvailableResponse() {
      super(4708, 0);
      this.getProtocolData().getParameters().add(new Parameter("available", "bool"));
    }

    public boolean isAvailable() {
      return this.getProtocolData().getParameters().get(0).getBoolValue();
    }
  }

  public static class GetSearchTypeAvailableRequest extends Request<GetSearchTypeAvailableResponse> {
    /**
     * Asks about the given search type; the answer is the boolean at index 0 of
     * GetSearchTypeAvailableResponse.
     */
    public GetSearchTypeAvailableRequest(ProtocolTypes.ISearchChargingStationSearchType searchType) {
      super(4708, 0, false, new GetSearchTypeAvailableResponse());
      Parameter searchTypeParameter = new Parameter("searchType", "uint8");
      searchTypeParameter.setIntValue(searchType.getRawValue());
      this.protocolData.getParameters().add(searchTypeParameter);
    }
  }
}
