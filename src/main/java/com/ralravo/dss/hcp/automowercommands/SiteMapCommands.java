/*
 * Defines request and response classes for a site-map command group whose number is kept in
 * FAMILY_ID and passed to every constructor here. The pairs cover availability, the site-map file
 * path and a checksum. Each setter sends one value, and each getter response declares one
 * parameter and reads it back from index 0.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class SiteMapCommands {

  /**
   * Shared group number: every class below passes it as its first constructor argument, so
   * changing it moves the whole group.
   */
  public static final int FAMILY_ID = 5578;
  public static final int SITE_ATTRIBUTE_ID = 100;

  private SiteMapCommands() {
  }

  public static class SetSiteMapChecksumResponse extends Response {
    public SetSiteMapChecksumResponse() {
      super(FAMILY_ID, 24);
    }
  }

  public static class SetSiteMapChecksumRequest extends Request<SetSiteMapChecksumResponse> {
    public SetSiteMapChecksumRequest(byte[] checksum) {
      super(FAMILY_ID, 24, false, new SetSiteMapChecksumResponse());
      // The sending side builds the byteArray descriptor with an extra third argument of 16, while
      // GetSiteMapChecksumResponse declares the same parameter without it.
      Parameter checksumParameter = new Parameter("checksum", "byteArray", 16);
      checksumParameter.setDataValue(checksum);
      this.protocolData.getParameters().add(checksumParameter);
    }
  }

  public static class GetSiteMapChecksumResponse extends Response {
    public GetSiteMapChecksumResponse() {
      super(FAMILY_ID, 23);
      this.getProtocolData().getParameters().add(new Parameter("checksum", "byteArray"));
    }

    public byte[] getChecksum() {
      // Returns the bytes held in the index-0 parameter.
      return this.getProtocolData().getParameters().get(0).getDataValue();
    }
  }

  public static class GetSiteMapChecksumRequest extends Request<GetSiteMapChecksumResponse> {
    public GetSiteMapChecksumRequest() {
      super(FAMILY_ID, 23, false, new GetSiteMapChecksumResponse());
    }
  }

  public static class SetSiteMapFilenameResponse extends Response {
    public SetSiteMapFilenameResponse() {
      super(FAMILY_ID, 5);
    }
  }

  public static class SetSiteMapFilenameRequest extends Request<SetSiteMapFilenameResponse> {
    public SetSiteMapFilenameRequest(String path) {
      super(FAMILY_ID, 5, false, new SetSiteMapFilenameResponse());
      // Same pattern as the checksum: the ascii path descriptor gets a third argument of 196 here
      // and none in GetSiteMapFilenameResponse.
      Parameter pathParameter = new Parameter("path", "ascii", 196);
      pathParameter.setStringValue(path);
      this.protocolData.getParameters().add(pathParameter);
    }
  }

  public static class GetSiteMapFilenameResponse extends Response {
    public GetSiteMapFilenameResponse() {
      super(FAMILY_ID, 4);
      this.getProtocolData().getParameters().add(new Parameter("path", "ascii"));
    }

    public String getPath() {
      // Returns the path string from the single index-0 parameter.
      return this.getProtocolData().getParameters().get(0).getStringValue();
    }
  }

  public static class GetSiteMapFilenameRequest extends Request<GetSiteMapFilenameResponse> {
    public GetSiteMapFilenameRequest() {
      super(FAMILY_ID, 4, false, new GetSiteMapFilenameResponse());
    }
  }

  public static class GetAvailableResponse extends Response {
    public GetAvailableResponse() {
      super(FAMILY_ID, 0);
      this.getProtocolData().getParameters().add(new Parameter("available", "bool"));
    }

    public boolean isAvailable() {
      return this.getProtocolData().getParameters().get(0).getBoolValue();
    }
  }

  public static class GetAvailableRequest extends Request<GetAvailableResponse> {
    public GetAvailableRequest() {
      super(FAMILY_ID, 0, false, new GetAvailableResponse());
    }
  }
}
