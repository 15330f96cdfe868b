/*
 * Immutable outcome of one decode attempt. Its state says that nothing was found, the data was
 * invalid, a response arrived or an event arrived, and it also carries a data length, an optional
 * event and a channel ID. The static factories decide which fields each state fills; only event()
 * sets an event.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;

public class DecodeResult {

	public enum DecodeResultState {
		NONE, INVALID, RESPONSE, EVENT
	}

	private final DecodeResultState result;
	private final Event event;
	private final int dataLength;
	private final long channelId;

	/**
	 * Constructors that take no channel ID store -1 as the channel.
	 */
	public DecodeResult(DecodeResultState result, int dataLength) {
		this(result, null, dataLength, -1);
	}

	public DecodeResult(DecodeResultState result, int dataLength, long channelId) {
		this(result, null, dataLength, channelId);
	}

	public DecodeResult(DecodeResultState result, Event event, int dataLength) {
		this(result, event, dataLength, -1);
	}

	public DecodeResult(DecodeResultState result, Event event, int dataLength, long channelId) {
		this.result = result;
		this.event = event;
		this.dataLength = dataLength;
		this.channelId = channelId;
	}

	/**
	 * Besides its state, a none result also reports a data length of 0.
	 */
	public static DecodeResult none() {
		return new DecodeResult(DecodeResultState.NONE, 0);
	}

	public static DecodeResult invalid(int dataLength) {
		return new DecodeResult(DecodeResultState.INVALID, dataLength);
	}

	public static DecodeResult response(int dataLength, long channelId) {
		return new DecodeResult(DecodeResultState.RESPONSE, dataLength, channelId);
	}

	public static DecodeResult event(Event event, int dataLength, long channelId) {
		return new DecodeResult(DecodeResultState.EVENT, event, dataLength, channelId);
	}

	public DecodeResultState getResult() {
		return result;
	}

	public Event getEvent() {
		return event;
	}

	public int getDataLength() {
		return dataLength;
	}

	public long getChannelId() { return channelId; }
}
