/*
 * Defines the request and response pairs for reading stored messages, each built on the shared
 * Request and Response base types. Each request hands a fresh matching response object to the
 * Request base. That response's constructor declares its parameter slots in advance, and its
 * getters read them back by fixed position. Both pairs pass 4730 as the first constructor argument
 * and differ in the second: 0 for the count and 1 for a single entry.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class MessagesCommands {

    /**
     * Private, so the outer class only groups the nested command types and is never instantiated.
     */
    private MessagesCommands() {}

    public static class GetMessageRequest extends Request<MessagesCommands.GetMessageResponse> {

        /**
         * The index is passed as given in a uint32 parameter, and a long holds every uint32 value,
         * e.g. 4294967295, which would overflow int.
         */
        public GetMessageRequest(long index)
        {
            super(4730, 1, false, new MessagesCommands.GetMessageResponse());

            Parameter index_p = new Parameter("index", "uint32");
            index_p.setLongValue(index);
            protocolData.getParameters().add(index_p);
        }
    }

    public static class GetMessageResponse extends Response {

        public GetMessageResponse() {
            super(4730, 1);
            getProtocolData().getParameters().add(new Parameter("time", "tUnixTime"));
            getProtocolData().getParameters().add(new Parameter("code", "uint32"));
            getProtocolData().getParameters().add(new Parameter("severity", "uint8"));
        }

        /**
         * Reads slot 0, the time added first in the constructor. Every getter depends on that add
         * order, so reordering the adds shifts every index.
         */
        public long getTime()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getCode()
        {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public ProtocolTypes.IMessagesSeverity getSeverity()
        {
            // Severity is declared uint8, so it is read as an int and mapped to the enum through
            // fromRawValue.
            return ProtocolTypes.IMessagesSeverity.fromRawValue(getProtocolData().getParameters().get(2).getIntValue());
        }
    }

    public static class GetNumberOfMessagesRequest extends Request<MessagesCommands.GetNumberOfMessagesResponse> {

        public GetNumberOfMessagesRequest()
        {
            super(4730, 0, false, new MessagesCommands.GetNumberOfMessagesResponse());

        }
    }

    public static class GetNumberOfMessagesResponse extends Response {

        public GetNumberOfMessagesResponse() {
            super(4730, 0);
            getProtocolData().getParameters().add(new Parameter("numberOfMessages", "uint32"));
        }

        public long getNumberOfMessages()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }
}
