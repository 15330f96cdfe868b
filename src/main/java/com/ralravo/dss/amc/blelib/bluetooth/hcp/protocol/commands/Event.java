/*
 * Base event whose module and event id live in an inner EventProtocolData. That object's command
 * slot is fixed at -1 because events carry an event id instead. Every getter reads through that
 * object.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands;

import java.util.List;

public class Event implements Command {
    protected final EventProtocolData protocolData;

    /**
     * Protected, so events come only from subclasses. EventFactory also needs those subclasses to
     * have a no-argument constructor.
     */
    protected Event(int module, int eventId) {
        this.protocolData = new EventProtocolData(module, eventId);
    }
	
    public EventProtocolData getProtocolData() {
        return protocolData;
    }
	
    public int getModule() {
        return getProtocolData().module;
    }
	
    public int getEventId() {
        return getProtocolData().eventId;
    }
	
    @Override
    public List<Parameter> getParameters() {
        return getProtocolData().getParameters();
    }

    public class EventProtocolData extends CommandProtocolData {
        private final int eventId;

        public EventProtocolData(int module, int eventId) {
            super(module, -1);
            this.eventId = eventId;
        }

        public int getEventId() {
            return eventId;
        }
    }
}
