package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders.AutomowerProtocol2PayloadEventDecoder;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders.PayloadEventDecoder;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;

import java.util.Objects;

/**
 * The Automower Linked Packet event class that contains the data from decoded received data.
 * Every property is decoded and the event is constructed during {@link Builder#decode() decode()} of a {@link Builder Builder}, hence {@link #getResult() getResult()} must always be checked before accessing the other properties
 */
public class AutomowerLinkedPacketEvent {
    /**
     * Obtained only through protocol2PayloadDecoder; withData is required, while control and
     * channel ID default to 0.
     */
    public final static class Builder {
        private long channelId = 0;
        private byte[] dataReceived;
        private int control;
        private final PayloadEventDecoder payloadDecoder;

        private Builder(final PayloadEventDecoder payloadDecoder) {
            this.payloadDecoder = payloadDecoder;
        }

        public Builder withData(final byte[] data) {
            this.dataReceived = data;
            return this;
        }

        public Builder withControl(final int control) {
            this.control = control;
            return this;
        }

        public Builder withChannelId(final long channelId) {
            this.channelId = channelId;
            return this;
        }

        public AutomowerLinkedPacketEvent decode() {
            // Calling decode before withData throws NullPointerException with this message.
            Objects.requireNonNull(dataReceived, "No data is specified");
            Objects.requireNonNull(payloadDecoder, "No decoder is specified");
            // The whole received array is handed to the decoder as payload, from offset 0 to its
            // full length.
            final DecodeState decodeState = new DecodeState(dataReceived);
            decodeState.setControl(control);
            decodeState.setChannelId(channelId);
            decodeState.setPayloadPosition(0);
            decodeState.setPayloadLength(dataReceived.length);
            // Result, length, channel ID and event are all taken from the decoder's result, not
            // from the builder.
            DecodeResult result = payloadDecoder.decode(decodeState);
            return new AutomowerLinkedPacketEvent(result.getResult(), result.getDataLength(), result.getChannelId(), result.getEvent());
        }
    }

    /**
     * The result from the decoding in the {@link Builder#decode() decode} method in the {@link Builder Builder} class
     * @return the result from the decoding in the {@link Builder#decode() decode} method in the {@link Builder Builder} class
     */
    public DecodeResult.DecodeResultState getResult() {
        return result;
    }

    public int getDataLength() {
        return dataLength;
    }

    public long getChannelId() {
        return channelId;
    }

    /**
     * The decoded event after {@link Builder#decode() decode} is called on the {@link Builder Builder} class.
     * Note that {@link #getResult() getResult} must be checked before {@link #getEvent() getEvent} is called
     * @return the decoded {@link Event Event}
     */
    public Event getEvent() {
        return event;
    }

    /**
     * Set once at construction; a decoded event never changes afterwards.
     */
    private final DecodeResult.DecodeResultState result;
    private final int dataLength;
    private final long channelId;
    private final Event event;

    private AutomowerLinkedPacketEvent(DecodeResult.DecodeResultState result, int dataLength, long channelId, Event event) {
        this.result = result;
        this.dataLength = dataLength;
        this.channelId = channelId;
        this.event = event;
    }

    private AutomowerLinkedPacketEvent(DecodeResult.DecodeResultState result, int dataLength, long channelId) {
        this(result, dataLength, channelId, null);
    }

    /**
     * A builder that will return a new {@link AutomowerLinkedPacketEvent AutomowerLinkedPacketEvent} class if {@link Builder#decode() decode} is called
     * @return A new {@link Builder Builder} builder for {@link AutomowerLinkedPacketEvent AutomowerLinkedPacketEvent}
     */
    public static Builder protocol2PayloadDecoder() {
        // Each builder gets its own decoder instance.
        return new Builder(new AutomowerProtocol2PayloadEventDecoder());
    }
}
