package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders.AutomowerProtocol2PayloadResponseDecoder;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders.PayloadResponseDecoder;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

import java.util.Objects;

/**
 * The Automower Linked Packet response class that contains the data from decoded received data.
 * Every property is decoded and the response is constructed during {@link Builder#decode() decode()} of a {@link Builder Builder}, hence {@link #getResult() getResult()} must always be checked before accessing the other properties
 * @param <E> The response class that should contain the decoded values from {@link #getResponse() getResponse}.
 */
public class AutomowerLinkedPacketResponse<E extends Response> {
    /**
     * The Builder class which will return a  {@link AutomowerLinkedPacketResponse AutomowerLinkedPacketResponse} if {@link #decode() decode} is called
     * @param <T> The response class that should contain the decoded values.
     */
    public final static class Builder<T extends Response> {
        private byte[] dataReceived;
        private int control;
        private final PayloadResponseDecoder payloadDecoder;
        /**
         * The decoder is given this object; decode returns this same instance as the response
         * rather than a new one.
         */
        private T expectedResponse;

        private Builder(PayloadResponseDecoder payloadDecoder) {
            this.payloadDecoder = payloadDecoder;
        }

        public Builder<T> withData(byte[] dataReceived) {
            this.dataReceived = dataReceived;
            return this;
        }

        public Builder<T> withControl(int control) {
            this.control = control;
            return this;
        }

        public Builder<T> withResponseObject(T responseObject) {
            this.expectedResponse = responseObject;
            return this;
        }

        /**
         * Requires withData; control defaults to 0 and, unlike the event builder, no channel ID is
         * set on the decode state.
         */
        public AutomowerLinkedPacketResponse<T> decode() {
            Objects.requireNonNull(dataReceived, "No data is specified");
            Objects.requireNonNull(payloadDecoder, "No decoder is specified");
            DecodeState decodeState = new DecodeState(dataReceived);
            decodeState.setControl(control);
            // The whole array is decoded as payload, from offset 0 to its full length.
            decodeState.setPayloadPosition(0);
            decodeState.setPayloadLength(dataReceived.length);
            DecodeResult result = payloadDecoder.decode(decodeState, expectedResponse);
            // Channel ID and data length come from the decoder's result; the response is
            // expectedResponse itself.
            return new AutomowerLinkedPacketResponse<T>(result.getResult(), result.getDataLength(), result.getChannelId(), expectedResponse);
        }

    }

    /**
     * Set once at construction; each decode creates a new instance, but repeated calls on one
     * builder share the same response object.
     */
    private final DecodeResult.DecodeResultState result;
    private final int dataLength;
    private final long channelId;
    private final E response;

    private AutomowerLinkedPacketResponse(DecodeResult.DecodeResultState result, int dataLength, long channelId, E response) {
        this.result = result;
        this.dataLength = dataLength;
        this.channelId = channelId;
        this.response = response;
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
     * The generic response object after {@link Builder#decode() decode} is called on the {@link Builder Builder} class.
     * Note that {@link #getResult() getResult} must be checked before {@link #getResponse() getResponse} is called
     * @return the object supplied to {@link Builder#withResponseObject(Response) withResponseObject}, holding the decoded values
     */
    public E getResponse() {
        return response;
    }

    /**
     * A builder that will return a new {@link AutomowerLinkedPacketResponse AutomowerLinkedPacketResponse} class if {@link Builder#decode() decode} is called
     * @return A new {@link Builder Builder} builder for {@link AutomowerLinkedPacketResponse AutomowerLinkedPacketResponse}
     */
    public static <T extends Response> Builder<T> protocol2PayloadDecoder() {
        // Each builder gets its own decoder instance; T is chosen by the caller.
        return new Builder<T>(new AutomowerProtocol2PayloadResponseDecoder());
    }
}
