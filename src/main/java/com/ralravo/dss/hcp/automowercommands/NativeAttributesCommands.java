/*
 * Request and response pairs for a set of attribute commands, each built on the library's Request
 * and Response base classes. A request and its response pass the same two numbers to their
 * constructors: 5786, then a per-command number from 0 to 19, with 4 and 5 unused here. Each
 * request constructor turns its arguments into Parameter objects and appends them in a fixed order
 * to its protocol data. It also creates an empty response of the matching type, which declares its
 * parameters by name and wire type only. Response getters read parameters by list position, so the
 * order of the add calls is the field layout both sides rely on. The classes share no state;
 * commands that carry no family or attribute id are tied to an earlier command only by the
 * transactionId the caller passes in.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class NativeAttributesCommands {
    /**
     * Private and empty, so the outer class is never instantiated and only groups the static
     * nested command classes.
     */
    private NativeAttributesCommands() {
    }

    /**
     * Declares five fields: crc32, totalLength, endOfData, length, data. Each getter reads a fixed
     * index, 0 to 4. Reordering or inserting an add call in the constructor would make every later
     * getter read the wrong parameter.
     */
    public static class GetSpecifiedFromRawResponse extends Response {
        public GetSpecifiedFromRawResponse() {
            super(5786, 19);
            this.getProtocolData().getParameters().add(new Parameter("crc32", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalLength", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("endOfData", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("data", "byteArray"));
        }

        /**
         * Returned as long because the field is declared uint32, whose range up to 4294967295 does
         * not fit in a Java int but does fit in a long.
         */
        public long getCrc32() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getTotalLength() {
            return this.getProtocolData().getParameters().get(1).getLongValue();
        }

        /**
         * Index 2 matches the third add call above. In GetNextResponse the same field sits at
         * index 0, so this index cannot be copied between the two layouts.
         */
        public boolean isEndOfData() {
            return this.getProtocolData().getParameters().get(2).getBoolValue();
        }

        public long getLength() {
            return this.getProtocolData().getParameters().get(3).getLongValue();
        }

        /**
         * Nothing here checks this byte array against getLength. Any caller that needs them to
         * agree has to compare them itself.
         */
        public byte[] getData() {
            return this.getProtocolData().getParameters().get(4).getDataValue();
        }
    }

    /**
     * Sends familyId and attributeId, both uint16, then transactionId as uint32. GetRawRequest and
     * GetRawChecksumRequest use the same three-field layout and differ only in command number and
     * response type.
     */
    public static class GetSpecifiedFromRawRequest extends Request<GetSpecifiedFromRawResponse> {

        /**
         * The uint16 ids are taken as int, which covers their full 0 to 65535 range. The
         * constructor passes the values through without a range check, so callers keep them within
         * that range. The transactionId is a long so that it can hold any uint32 value.
         */
        public GetSpecifiedFromRawRequest(int familyId, int attributeId, long transactionId) {
            super(5786, 19, false, new GetSpecifiedFromRawResponse());
            Parameter familyIdParameter = new Parameter("familyId", "uint16");
            familyIdParameter.setIntValue(familyId);
            this.protocolData.getParameters().add(familyIdParameter);
            Parameter attributeIdParameter = new Parameter("attributeId", "uint16");
            attributeIdParameter.setIntValue(attributeId);
            this.protocolData.getParameters().add(attributeIdParameter);
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
        }
    }

    /**
     * Same five-field layout and getter indices as GetSpecifiedFromRawResponse, declared under
     * command number 18.
     */
    public static class GetSpecifiedPrepareNextResponse extends Response {
        public GetSpecifiedPrepareNextResponse() {
            super(5786, 18);
            this.getProtocolData().getParameters().add(new Parameter("crc32", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalLength", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("endOfData", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("data", "byteArray"));
        }

        public long getCrc32() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getTotalLength() {
            return this.getProtocolData().getParameters().get(1).getLongValue();
        }

        public boolean isEndOfData() {
            return this.getProtocolData().getParameters().get(2).getBoolValue();
        }

        public long getLength() {
            return this.getProtocolData().getParameters().get(3).getLongValue();
        }

        public byte[] getData() {
            return this.getProtocolData().getParameters().get(4).getDataValue();
        }
    }

    /**
     * Carries a transactionId and one piece of data, with no family or attribute id. The
     * transactionId is the only field in this request that links it to an earlier command.
     */
    public static class GetSpecifiedPrepareNextRequest extends Request<GetSpecifiedPrepareNextResponse> {

        /**
         * The length argument is stored as given. It is not derived from data.length, so the
         * caller keeps the two consistent, for example length 20 with a 20-byte array.
         */
        public GetSpecifiedPrepareNextRequest(long transactionId, boolean endOfData, long length, byte[] data) {
            super(5786, 18, false, new GetSpecifiedPrepareNextResponse());
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
            Parameter endOfDataParameter = new Parameter("endOfData", "bool");
            endOfDataParameter.setBoolValue(endOfData);
            this.protocolData.getParameters().add(endOfDataParameter);
            Parameter lengthParameter = new Parameter("length", "uint32");
            lengthParameter.setLongValue(length);
            this.protocolData.getParameters().add(lengthParameter);
            // The data parameter is built with an extra third constructor argument, as in every
            // request in this group. The byteArray parameters that responses declare use the
            // two-argument form.
            Parameter dataParameter = new Parameter("data", "byteArray", 0);
            dataParameter.setDataValue(data);
            this.protocolData.getParameters().add(dataParameter);
        }
    }

    /**
     * Same five-field layout and getter indices as the other GetSpecified responses, under command
     * number 17.
     */
    public static class GetSpecifiedPrepareResponse extends Response {
        public GetSpecifiedPrepareResponse() {
            super(5786, 17);
            this.getProtocolData().getParameters().add(new Parameter("crc32", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalLength", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("endOfData", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("data", "byteArray"));
        }

        public long getCrc32() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getTotalLength() {
            return this.getProtocolData().getParameters().get(1).getLongValue();
        }

        public boolean isEndOfData() {
            return this.getProtocolData().getParameters().get(2).getBoolValue();
        }

        public long getLength() {
            return this.getProtocolData().getParameters().get(3).getLongValue();
        }

        public byte[] getData() {
            return this.getProtocolData().getParameters().get(4).getDataValue();
        }
    }

    /**
     * Has the widest GetSpecified layout, with seven fields in this order: transactionId, crc32,
     * totalLength, tags, endOfData, length, data. Unlike GetSpecifiedRequest, it includes
     * totalLength and endOfData.
     */
    public static class GetSpecifiedPrepareRequest extends Request<GetSpecifiedPrepareResponse> {

        public GetSpecifiedPrepareRequest(long transactionId, long crc32, long totalLength, long tags, boolean endOfData, long length, byte[] data) {
            super(5786, 17, false, new GetSpecifiedPrepareResponse());
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
            Parameter crc32Parameter = new Parameter("crc32", "uint32");
            crc32Parameter.setLongValue(crc32);
            this.protocolData.getParameters().add(crc32Parameter);
            Parameter totalLengthParameter = new Parameter("totalLength", "uint32");
            totalLengthParameter.setLongValue(totalLength);
            this.protocolData.getParameters().add(totalLengthParameter);
            // The tags field is declared sint32 but set through setLongValue. The constructor
            // applies no range check, so callers keep the value within -2147483648 to 2147483647.
            Parameter tagsParameter = new Parameter("tags", "sint32");
            tagsParameter.setLongValue(tags);
            this.protocolData.getParameters().add(tagsParameter);
            Parameter endOfDataParameter = new Parameter("endOfData", "bool");
            endOfDataParameter.setBoolValue(endOfData);
            this.protocolData.getParameters().add(endOfDataParameter);
            Parameter lengthParameter = new Parameter("length", "uint32");
            lengthParameter.setLongValue(length);
            this.protocolData.getParameters().add(lengthParameter);
            Parameter dataParameter = new Parameter("data", "byteArray", 0);
            dataParameter.setDataValue(data);
            this.protocolData.getParameters().add(dataParameter);
        }
    }

    /**
     * Same five-field layout and getter indices as the other GetSpecified responses, under command
     * number 16.
     */
    public static class GetSpecifiedResponse extends Response {
        public GetSpecifiedResponse() {
            super(5786, 16);
            this.getProtocolData().getParameters().add(new Parameter("crc32", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalLength", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("endOfData", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("data", "byteArray"));
        }

        public long getCrc32() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getTotalLength() {
            return this.getProtocolData().getParameters().get(1).getLongValue();
        }

        public boolean isEndOfData() {
            return this.getProtocolData().getParameters().get(2).getBoolValue();
        }

        public long getLength() {
            return this.getProtocolData().getParameters().get(3).getLongValue();
        }

        public byte[] getData() {
            return this.getProtocolData().getParameters().get(4).getDataValue();
        }
    }

    /**
     * Sends five fields: transactionId, crc32, tags, length and data. It has neither the
     * totalLength nor the endOfData field that GetSpecifiedPrepareRequest adds.
     */
    public static class GetSpecifiedRequest extends Request<GetSpecifiedResponse> {

        public GetSpecifiedRequest(long transactionId, long crc32, long tags, long length, byte[] data) {
            super(5786, 16, false, new GetSpecifiedResponse());
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
            Parameter crc32Parameter = new Parameter("crc32", "uint32");
            crc32Parameter.setLongValue(crc32);
            this.protocolData.getParameters().add(crc32Parameter);
            Parameter tagsParameter = new Parameter("tags", "sint32");
            tagsParameter.setLongValue(tags);
            this.protocolData.getParameters().add(tagsParameter);
            Parameter lengthParameter = new Parameter("length", "uint32");
            lengthParameter.setLongValue(length);
            this.protocolData.getParameters().add(lengthParameter);
            Parameter dataParameter = new Parameter("data", "byteArray", 0);
            dataParameter.setDataValue(data);
            this.protocolData.getParameters().add(dataParameter);
        }
    }

    /**
     * Declares two fields: a uint32 length at index 0 and a checksum byte array at index 1. The
     * getters below rely on that order.
     */
    public static class GetRawChecksumResponse extends Response {
        public GetRawChecksumResponse() {
            super(5786, 15);
            this.getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("checksum", "byteArray"));
        }

        public long getLength() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }

        public byte[] getChecksum() {
            return this.getProtocolData().getParameters().get(1).getDataValue();
        }
    }

    /**
     * Uses the same unsigned familyId and attributeId layout as GetRawRequest, but its reply is
     * the two-field checksum response, not the five-field data response.
     */
    public static class GetRawChecksumRequest extends Request<GetRawChecksumResponse> {

        public GetRawChecksumRequest(int familyId, int attributeId, long transactionId) {
            super(5786, 15, false, new GetRawChecksumResponse());
            Parameter familyIdParameter = new Parameter("familyId", "uint16");
            familyIdParameter.setIntValue(familyId);
            this.protocolData.getParameters().add(familyIdParameter);
            Parameter attributeIdParameter = new Parameter("attributeId", "uint16");
            attributeIdParameter.setIntValue(attributeId);
            this.protocolData.getParameters().add(attributeIdParameter);
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
        }
    }

    /**
     * Same two-field layout as GetRawChecksumResponse, but matched to command number 14.
     */
    public static class GetChecksumResponse extends Response {
        public GetChecksumResponse() {
            super(5786, 14);
            this.getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("checksum", "byteArray"));
        }

        public long getLength() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }

        public byte[] getChecksum() {
            return this.getProtocolData().getParameters().get(1).getDataValue();
        }
    }

    /**
     * The family and attribute filters are declared sint16 and the list index filter sint32.
     * Unlike the uint16 ids of the Raw variants, these fields can carry negative values. The five
     * fields follow the same order as GetRequest.
     */
    public static class GetChecksumRequest extends Request<GetChecksumResponse> {

        /**
         * The sint16 filters are taken as int and the sint32 values as long. Neither is
         * range-checked here, so callers keep them within -32768 to 32767 and -2147483648 to
         * 2147483647.
         */
        public GetChecksumRequest(int familyIdFilter, int attributeIdFilter, long listIndexFilter, long tags, long transactionId) {
            super(5786, 14, false, new GetChecksumResponse());
            Parameter familyIdFilterParameter = new Parameter("familyIdFilter", "sint16");
            familyIdFilterParameter.setIntValue(familyIdFilter);
            this.protocolData.getParameters().add(familyIdFilterParameter);
            Parameter attributeIdFilterParameter = new Parameter("attributeIdFilter", "sint16");
            attributeIdFilterParameter.setIntValue(attributeIdFilter);
            this.protocolData.getParameters().add(attributeIdFilterParameter);
            Parameter listIndexFilterParameter = new Parameter("listIndexFilter", "sint32");
            listIndexFilterParameter.setLongValue(listIndexFilter);
            this.protocolData.getParameters().add(listIndexFilterParameter);
            Parameter tagsParameter = new Parameter("tags", "sint32");
            tagsParameter.setLongValue(tags);
            this.protocolData.getParameters().add(tagsParameter);
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
        }
    }

    /**
     * Declares a single uint32 field at index 0. It is read back as a long so the full unsigned
     * range fits.
     */
    public static class GetMaxPayloadSizeResponse extends Response {
        public GetMaxPayloadSizeResponse() {
            super(5786, 13);
            this.getProtocolData().getParameters().add(new Parameter("maxPayloadSize", "uint32"));
        }

        public long getMaxPayloadSize() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    /**
     * Adds no parameters, so the request consists only of its two command numbers.
     */
    public static class GetMaxPayloadSizeRequest extends Request<GetMaxPayloadSizeResponse> {
        public GetMaxPayloadSizeRequest() {
            super(5786, 13, false, new GetMaxPayloadSizeResponse());
        }
    }

    /**
     * Declares no fields, so there is nothing to read back. It calls setMaxResponseTime(2000), as
     * do the SetRaw, GetNext and GetRaw responses. The other responses here do not call it and
     * keep whatever the Response base class sets.
     */
    public static class SetNextResponse extends Response {
        public SetNextResponse() {
            super(5786, 12);
            this.setMaxResponseTime(2000);
        }
    }

    /**
     * Uses the same four-field layout as GetSpecifiedPrepareNextRequest, in the order
     * transactionId, endOfData, length, data. It has no family or attribute id, so the
     * transactionId alone ties it to earlier commands.
     */
    public static class SetNextRequest extends Request<SetNextResponse> {

        public SetNextRequest(long transactionId, boolean endOfData, long length, byte[] data) {
            super(5786, 12, false, new SetNextResponse());
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
            Parameter endOfDataParameter = new Parameter("endOfData", "bool");
            endOfDataParameter.setBoolValue(endOfData);
            this.protocolData.getParameters().add(endOfDataParameter);
            Parameter lengthParameter = new Parameter("length", "uint32");
            lengthParameter.setLongValue(length);
            this.protocolData.getParameters().add(lengthParameter);
            Parameter dataParameter = new Parameter("data", "byteArray", 0);
            dataParameter.setDataValue(data);
            this.protocolData.getParameters().add(dataParameter);
        }
    }

    /**
     * Declares no fields and does not call setMaxResponseTime.
     */
    public static class SetApplyResponse extends Response {
        public SetApplyResponse() {
            super(5786, 10);
        }
    }

    /**
     * Sends six fields in this order: transactionId, crc32, totalLength, endOfData, length, data.
     * The layout matches SetRequest exactly.
     */
    public static class SetApplyRequest extends Request<SetApplyResponse> {

        public SetApplyRequest(long transactionId, long crc32, long totalLength, boolean endOfData, long length, byte[] data) {
            super(5786, 10, false, new SetApplyResponse());
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
            Parameter crc32Parameter = new Parameter("crc32", "uint32");
            crc32Parameter.setLongValue(crc32);
            this.protocolData.getParameters().add(crc32Parameter);
            Parameter totalLengthParameter = new Parameter("totalLength", "uint32");
            totalLengthParameter.setLongValue(totalLength);
            this.protocolData.getParameters().add(totalLengthParameter);
            Parameter endOfDataParameter = new Parameter("endOfData", "bool");
            endOfDataParameter.setBoolValue(endOfData);
            this.protocolData.getParameters().add(endOfDataParameter);
            Parameter lengthParameter = new Parameter("length", "uint32");
            lengthParameter.setLongValue(length);
            this.protocolData.getParameters().add(lengthParameter);
            Parameter dataParameter = new Parameter("data", "byteArray", 0);
            dataParameter.setDataValue(data);
            this.protocolData.getParameters().add(dataParameter);
        }
    }

    /**
     * Declares no fields and calls setMaxResponseTime(2000), like SetNextResponse.
     */
    public static class SetRawResponse extends Response {
        public SetRawResponse() {
            super(5786, 11);
            this.setMaxResponseTime(2000);
        }
    }

    /**
     * The only request in this group that carries both familyId and attributeId together with a
     * data payload, eight fields in all. Their order is familyId, attributeId, transactionId,
     * crc32, totalLength, endOfData, length, data.
     */
    public static class SetRawRequest extends Request<SetRawResponse> {

        /**
         * Eight positional arguments of similar types make mix-ups easy. Swapping crc32 and
         * totalLength compiles without error but changes what is sent, so argument order matters
         * at call sites.
         */
        public SetRawRequest(int familyId, int attributeId, long transactionId, long crc32, long totalLength, boolean endOfData, long length, byte[] data) {
            super(5786, 11, false, new SetRawResponse());
            Parameter familyIdParameter = new Parameter("familyId", "uint16");
            familyIdParameter.setIntValue(familyId);
            this.protocolData.getParameters().add(familyIdParameter);
            Parameter attributeIdParameter = new Parameter("attributeId", "uint16");
            attributeIdParameter.setIntValue(attributeId);
            this.protocolData.getParameters().add(attributeIdParameter);
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
            Parameter crc32Parameter = new Parameter("crc32", "uint32");
            crc32Parameter.setLongValue(crc32);
            this.protocolData.getParameters().add(crc32Parameter);
            Parameter totalLengthParameter = new Parameter("totalLength", "uint32");
            totalLengthParameter.setLongValue(totalLength);
            this.protocolData.getParameters().add(totalLengthParameter);
            Parameter endOfDataParameter = new Parameter("endOfData", "bool");
            endOfDataParameter.setBoolValue(endOfData);
            this.protocolData.getParameters().add(endOfDataParameter);
            Parameter lengthParameter = new Parameter("length", "uint32");
            lengthParameter.setLongValue(length);
            this.protocolData.getParameters().add(lengthParameter);
            Parameter dataParameter = new Parameter("data", "byteArray", 0);
            dataParameter.setDataValue(data);
            this.protocolData.getParameters().add(dataParameter);
        }
    }

    /**
     * Declares no fields and does not call setMaxResponseTime.
     */
    public static class SetResponse extends Response {
        public SetResponse() {
            super(5786, 9);
        }
    }

    /**
     * Has the same parameter order and types as SetApplyRequest. The two differ only in command
     * number, 9 versus 10, and in the response type they create.
     */
    public static class SetRequest extends Request<SetResponse> {

        public SetRequest(long transactionId, long crc32, long totalLength, boolean endOfData, long length, byte[] data) {
            super(5786, 9, false, new SetResponse());
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
            Parameter crc32Parameter = new Parameter("crc32", "uint32");
            crc32Parameter.setLongValue(crc32);
            this.protocolData.getParameters().add(crc32Parameter);
            Parameter totalLengthParameter = new Parameter("totalLength", "uint32");
            totalLengthParameter.setLongValue(totalLength);
            this.protocolData.getParameters().add(totalLengthParameter);
            Parameter endOfDataParameter = new Parameter("endOfData", "bool");
            endOfDataParameter.setBoolValue(endOfData);
            this.protocolData.getParameters().add(endOfDataParameter);
            Parameter lengthParameter = new Parameter("length", "uint32");
            lengthParameter.setLongValue(length);
            this.protocolData.getParameters().add(lengthParameter);
            Parameter dataParameter = new Parameter("data", "byteArray", 0);
            dataParameter.setDataValue(data);
            this.protocolData.getParameters().add(dataParameter);
        }
    }

    /**
     * Declares three fields, so endOfData sits at index 0 here but at index 2 in the five-field
     * responses. The response has no crc32 or totalLength. A caller that needs those values
     * alongside this data takes them from an earlier response that carried them.
     */
    public static class GetNextResponse extends Response {
        public GetNextResponse() {
            super(5786, 8);
            this.getProtocolData().getParameters().add(new Parameter("endOfData", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("data", "byteArray"));
            // Calls setMaxResponseTime(2000), as GetRawResponse does, unlike GetResponse.
            this.setMaxResponseTime(2000);
        }

        public boolean isEndOfData() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }

        public long getLength() {
            return this.getProtocolData().getParameters().get(1).getLongValue();
        }

        public byte[] getData() {
            return this.getProtocolData().getParameters().get(2).getDataValue();
        }
    }

    /**
     * Sends only a transactionId, so which data comes back depends on the transactionId the caller
     * supplies.
     */
    public static class GetNextRequest extends Request<GetNextResponse> {

        public GetNextRequest(long transactionId) {
            super(5786, 8, false, new GetNextResponse());
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
        }
    }

    /**
     * Uses the five-field layout and getter indices of the GetSpecified responses, and
     * additionally calls setMaxResponseTime(2000).
     */
    public static class GetRawResponse extends Response {
        public GetRawResponse() {
            super(5786, 7);
            this.getProtocolData().getParameters().add(new Parameter("crc32", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalLength", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("endOfData", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("data", "byteArray"));
            this.setMaxResponseTime(2000);
        }

        public long getCrc32() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getTotalLength() {
            return this.getProtocolData().getParameters().get(1).getLongValue();
        }

        public boolean isEndOfData() {
            return this.getProtocolData().getParameters().get(2).getBoolValue();
        }

        public long getLength() {
            return this.getProtocolData().getParameters().get(3).getLongValue();
        }

        public byte[] getData() {
            return this.getProtocolData().getParameters().get(4).getDataValue();
        }
    }

    /**
     * Addresses its target with unsigned familyId and attributeId fields. GetRequest instead uses
     * signed filter fields plus a list index filter and tags.
     */
    public static class GetRawRequest extends Request<GetRawResponse> {

        public GetRawRequest(int familyId, int attributeId, long transactionId) {
            super(5786, 7, false, new GetRawResponse());
            Parameter familyIdParameter = new Parameter("familyId", "uint16");
            familyIdParameter.setIntValue(familyId);
            this.protocolData.getParameters().add(familyIdParameter);
            Parameter attributeIdParameter = new Parameter("attributeId", "uint16");
            attributeIdParameter.setIntValue(attributeId);
            this.protocolData.getParameters().add(attributeIdParameter);
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
        }
    }

    /**
     * Uses the same five-field layout as GetRawResponse, but does not call setMaxResponseTime.
     */
    public static class GetResponse extends Response {
        public GetResponse() {
            super(5786, 6);
            this.getProtocolData().getParameters().add(new Parameter("crc32", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("totalLength", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("endOfData", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("data", "byteArray"));
        }

        public long getCrc32() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getTotalLength() {
            return this.getProtocolData().getParameters().get(1).getLongValue();
        }

        public boolean isEndOfData() {
            return this.getProtocolData().getParameters().get(2).getBoolValue();
        }

        public long getLength() {
            return this.getProtocolData().getParameters().get(3).getLongValue();
        }

        public byte[] getData() {
            return this.getProtocolData().getParameters().get(4).getDataValue();
        }
    }

    /**
     * Has the same signed filter layout and field order as GetChecksumRequest. The matched
     * response here returns crc32, totalLength, endOfData, length and data rather than a checksum.
     */
    public static class GetRequest extends Request<GetResponse> {

        public GetRequest(int familyIdFilter, int attributeIdFilter, long listIndexFilter, long tags, long transactionId) {
            super(5786, 6, false, new GetResponse());
            Parameter familyIdFilterParameter = new Parameter("familyIdFilter", "sint16");
            familyIdFilterParameter.setIntValue(familyIdFilter);
            this.protocolData.getParameters().add(familyIdFilterParameter);
            Parameter attributeIdFilterParameter = new Parameter("attributeIdFilter", "sint16");
            attributeIdFilterParameter.setIntValue(attributeIdFilter);
            this.protocolData.getParameters().add(attributeIdFilterParameter);
            Parameter listIndexFilterParameter = new Parameter("listIndexFilter", "sint32");
            listIndexFilterParameter.setLongValue(listIndexFilter);
            this.protocolData.getParameters().add(listIndexFilterParameter);
            Parameter tagsParameter = new Parameter("tags", "sint32");
            tagsParameter.setLongValue(tags);
            this.protocolData.getParameters().add(tagsParameter);
            Parameter transactionIdParameter = new Parameter("transactionId", "uint32");
            transactionIdParameter.setLongValue(transactionId);
            this.protocolData.getParameters().add(transactionIdParameter);
        }
    }

    /**
     * Declares no fields, so the reply has nothing to read back.
     */
    public static class SetEnabledResponse extends Response {
        public SetEnabledResponse() {
            super(5786, 3);
        }
    }

    /**
     * Sends a single bool field.
     */
    public static class SetEnabledRequest extends Request<SetEnabledResponse> {

        public SetEnabledRequest(boolean enabled) {
            super(5786, 3, false, new SetEnabledResponse());
            Parameter enabledParameter = new Parameter("enabled", "bool");
            enabledParameter.setBoolValue(enabled);
            this.protocolData.getParameters().add(enabledParameter);
        }
    }

    /**
     * Declares one bool field at index 0, which isEnabled reads.
     */
    public static class GetEnabledResponse extends Response {
        public GetEnabledResponse() {
            super(5786, 2);
            this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        public boolean isEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Adds no parameters.
     */
    public static class GetEnabledRequest extends Request<GetEnabledResponse> {
        public GetEnabledRequest() {
            super(5786, 2, false, new GetEnabledResponse());
        }
    }

    /**
     * Declares no fields.
     */
    public static class SetAvailableResponse extends Response {
        public SetAvailableResponse() {
            super(5786, 1);
        }
    }

    /**
     * Sends a single bool field, the same shape as SetEnabledRequest, under command number 1.
     */
    public static class SetAvailableRequest extends Request<SetAvailableResponse> {

        public SetAvailableRequest(boolean available) {
            super(5786, 1, false, new SetAvailableResponse());
            Parameter availableParameter = new Parameter("available", "bool");
            availableParameter.setBoolValue(available);
            this.protocolData.getParameters().add(availableParameter);
        }
    }

    /**
     * Declares one bool field at index 0, which isAvailable reads.
     */
    public static class GetAvailableResponse extends Response {
        public GetAvailableResponse() {
            super(5786, 0);
            this.getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Adds no parameters. Command number 0 is the lowest in this group.
     */
    public static class GetAvailableRequest extends Request<GetAvailableResponse> {
        public GetAvailableRequest() {
            super(5786, 0, false, new GetAvailableResponse());
        }
    }
}
