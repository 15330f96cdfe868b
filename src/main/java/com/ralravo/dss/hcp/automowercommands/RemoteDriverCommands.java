/*
 * Defines the message classes for one command group. Each request subclass is built with the group
 * number 5358, a command number and a fresh response object of the class that shares that command
 * number. A caller builds a request and later reads typed values from the paired response.
 * Responses and events declare their parameter descriptors in their constructors, and their
 * getters read those parameters back by list index, so the order of the add calls fixes which
 * index each getter reads. The three events reuse command numbers 0 to 2, which requests also use.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

/**
 * Holder class only: the private constructor prevents instances, and everything useful is in the
 * static nested types.
 */
public class RemoteDriverCommands {
  private RemoteDriverCommands() {
  }

  /**
   * Carries no parameters; ActionFailedEvent and ActionCompletedEvent differ only in the second
   * constructor number, 2 versus 1.
   */
  public static class ActionFailedEvent extends Event {
    public ActionFailedEvent() {
      super(5358, 2);
    }
  }

  public static class ActionCompletedEvent extends Event {
    public ActionCompletedEvent() {
      super(5358, 1);
    }
  }

  public static class StateUpdatedEvent extends Event {
    public StateUpdatedEvent() {
      super(5358, 0);
      // Declares the single uint8 state parameter at index 0, which getState reads.
      this.getProtocolData().getParameters().add(new Parameter("state", "uint8"));
    }

    public ProtocolTypes.IRemoteDriverState getState() {
      // Turns the raw integer at index 0 into the state type through fromRawValue.
      return ProtocolTypes.IRemoteDriverState.fromRawValue(this.getProtocolData().getParameters().get(0).getIntValue());
    }
  }

  public static class GetAvailableResponse extends Response {
    public GetAvailableResponse() {
      super(5358, 8);
      this.getProtocolData().getParameters().add(new Parameter("available", "bool"));
    }

    public boolean isAvailable() {
      // Reads the boolean at index 0, the only parameter the constructor declares.
      return this.getProtocolData().getParameters().get(0).getBoolValue();
    }
  }

  public static class GetAvailableRequest extends Request<GetAvailableResponse> {
    public GetAvailableRequest() {
      // Hands a new GetAvailableResponse to the base class, which pairs the request with the
      // response type named by its generic parameter.
      super(5358, 8, false, new GetAvailableResponse());
    }
  }

  public static class AbortResponse extends Response {
    public AbortResponse() {
      super(5358, 7);
    }
  }

  public static class AbortRequest extends Request<AbortResponse> {
    public AbortRequest() {
      super(5358, 7, false, new AbortResponse());
    }
  }

  public static class SubscribeStatusEventsResponse extends Response {
    public SubscribeStatusEventsResponse() {
      super(5358, 6);
    }
  }

  public static class SubscribeStatusEventsRequest extends Request<SubscribeStatusEventsResponse> {
    public SubscribeStatusEventsRequest() {
      super(5358, 6, false, new SubscribeStatusEventsResponse());
    }
  }

  public static class IsUndockingPossibleResponse extends Response {
    public IsUndockingPossibleResponse() {
      super(5358, 5);
      this.getProtocolData().getParameters().add(new Parameter("undockingPossible", "bool"));
    }

    public boolean isUndockingPossible() {
      return this.getProtocolData().getParameters().get(0).getBoolValue();
    }
  }

  public static class IsUndockingPossibleRequest extends Request<IsUndockingPossibleResponse> {
    public IsUndockingPossibleRequest() {
      super(5358, 5, false, new IsUndockingPossibleResponse());
    }
  }

  public static class IsDockingPossibleResponse extends Response {
    public IsDockingPossibleResponse() {
      super(5358, 4);
      this.getProtocolData().getParameters().add(new Parameter("dockingPossible", "bool"));
    }

    public boolean isDockingPossible() {
      return this.getProtocolData().getParameters().get(0).getBoolValue();
    }
  }

  public static class IsDockingPossibleRequest extends Request<IsDockingPossibleResponse> {
    public IsDockingPossibleRequest() {
      super(5358, 4, false, new IsDockingPossibleResponse());
    }
  }

  public static class UndockResponse extends Response {
    public UndockResponse() {
      super(5358, 3);
    }
  }

  public static class UndockRequest extends Request<UndockResponse> {
    public UndockRequest() {
      super(5358, 3, false, new UndockResponse());
    }
  }

  public static class DockResponse extends Response {
    public DockResponse() {
      super(5358, 2);
    }
  }

  public static class DockRequest extends Request<DockResponse> {
    public DockRequest() {
      super(5358, 2, false, new DockResponse());
    }
  }

  public static class GetStateResponse extends Response {
    public GetStateResponse() {
      super(5358, 0);
      this.getProtocolData().getParameters().add(new Parameter("state", "uint8"));
    }

    public ProtocolTypes.IRemoteDriverState getState() {
      // Same conversion as StateUpdatedEvent.getState; both classes declare one uint8 state
      // parameter at index 0.
      return ProtocolTypes.IRemoteDriverState.fromRawValue(this.getProtocolData().getParameters().get(0).getIntValue());
    }
  }

  public static class GetStateRequest extends Request<GetStateResponse> {
    public GetStateRequest() {
      super(5358, 0, false, new GetStateResponse());
    }
  }

  public static class DriveResponse extends Response {
    public DriveResponse() {
      super(5358, 1);
    }
  }

  public static class DriveRequest extends Request<DriveResponse> {
    /**
     * Unlike the other requests here, this one carries arguments. Speed goes in first as a signed
     * 16-bit value and steering second as a tAngle value, so the order of the two add calls fixes
     * their positions in the message.
     */
    public DriveRequest(int speed, int steering) {
      super(5358, 1, false, new DriveResponse());
      Parameter speedParameter = new Parameter("speed", "sint16");
      // A sint16 field spans -32768 to 32767; this constructor passes the int to setIntValue as
      // given and does no range check.
      speedParameter.setIntValue(speed);
      this.protocolData.getParameters().add(speedParameter);
      Parameter steeringParameter = new Parameter("steering", "tAngle");
      steeringParameter.setIntValue(steering);
      this.protocolData.getParameters().add(steeringParameter);
    }
  }
}
