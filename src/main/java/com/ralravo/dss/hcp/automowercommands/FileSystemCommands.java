/*
 * Builds typed request and response messages for a remote file-system service: volume info and
 * garbage collection, file open, read, write and close, directory listings, stat, move, remove,
 * format and checksum. Each operation is a Request subclass paired with a Response subclass, and
 * both pass the same two numbers to their superclass constructors. Each request constructor also
 * creates the response instance it is paired with, then appends Parameter objects holding the
 * caller's values. Response constructors declare empty typed Parameters, and their getters read
 * them back by list position. OpenResponse and OpenListingResponse return sint32 handles of the
 * same shape that the read, write, stat and close requests take as long arguments.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class FileSystemCommands {
    /**
     * The private constructor stops instantiation, so the outer class only groups the nested
     * message types.
     */
    private FileSystemCommands() {}

    /**
     * The getters depend on declaration order. "length" is added first and lands at index 0, and
     * "data" lands at index 1, so getLength reads get(0) and getData reads get(1). Inserting or
     * reordering a Parameter here shifts every index the getters use.
     */
    public static class GetFileChecksumResponse extends Response {
        public GetFileChecksumResponse() {
            super(0x16C2, 0);
            getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            getProtocolData().getParameters().add(new Parameter("data", "byteArray"));
        }

        /**
         * The uint32 is returned as a long because a Java int tops out at 2147483647, while a
         * uint32 can reach 4294967295.
         */
        public long getLength() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public byte[] getData() {
            return getProtocolData().getParameters().get(1).getDataValue();
        }
    }

    /**
     * The request shares 0x16C2 and 0 with GetFileChecksumResponse, and it hands a fresh response
     * instance to the superclass. Parameters go in volume-then-path order, which is the order they
     * are appended to protocolData.
     */
    public static class GetFileChecksumRequest extends Request<GetFileChecksumResponse> {
        public GetFileChecksumRequest(ProtocolTypes.IFileSystemVolume volume, String path) {
            super(0x16C2, 0, false, new GetFileChecksumResponse());
            Parameter volumeParam;
            Parameter pathParam;
            

            volumeParam = new Parameter("volume", "uint8");
            // getRawValue supplies the numeric code stored in the uint8 slot. A null volume throws
            // NullPointerException here, before any parameter is added.
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);

            pathParam = new Parameter("path", "ascii", -1);
            pathParam.setStringValue(path);
            protocolData.getParameters().add(pathParam);
        }
    }

    /**
     * The reply echoes the volume at index 0 and the flag at index 1. getVolume maps the raw uint8
     * back through IFileSystemVolume.fromRawValue, the reverse of the getRawValue call that
     * requests make.
     */
    public static class GetAutoGCEnabledResponse extends Response {
        public GetAutoGCEnabledResponse() {
            super(0x135C, 3);
            getProtocolData().getParameters().add(new Parameter("volume", "uint8"));
            getProtocolData().getParameters().add(new Parameter("isEnabled", "bool"));
        }

        public ProtocolTypes.IFileSystemVolume getVolume() {
            return ProtocolTypes.IFileSystemVolume.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }

        public boolean isIsEnabled() {
            return getProtocolData().getParameters().get(1).getBoolValue();
        }
    }

    /**
     * Only the volume is sent. The pair 0x135C and 3 ties this request to
     * GetAutoGCEnabledResponse, because both constructors pass the same numbers.
     */
    public static class GetAutoGCEnabledRequest extends Request<GetAutoGCEnabledResponse> {
        public GetAutoGCEnabledRequest(ProtocolTypes.IFileSystemVolume volume) {
            super(0x135C, 3, false, new GetAutoGCEnabledResponse());
            Parameter volumeParam;
            

            volumeParam = new Parameter("volume", "uint8");
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);
        }
    }

    /**
     * No parameters are declared, so the reply exposes nothing beyond what Response itself
     * provides.
     */
    public static class SetAutoGCEnabledResponse extends Response {
        public SetAutoGCEnabledResponse() {
            super(0x135C, 2);
        }
    }

    /**
     * The volume goes at index 0 and isEnabled at index 1. The flag is stored through setBoolValue
     * into a "bool" Parameter.
     */
    public static class SetAutoGCEnabledRequest extends Request<SetAutoGCEnabledResponse> {
        public SetAutoGCEnabledRequest(ProtocolTypes.IFileSystemVolume volume, boolean isEnabled) {
            super(0x135C, 2, false, new SetAutoGCEnabledResponse());
            Parameter volumeParam;
            Parameter isEnabledParam;
            

            volumeParam = new Parameter("volume", "uint8");
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);

            isEnabledParam = new Parameter("isEnabled", "bool");
            isEnabledParam.setBoolValue(isEnabled);
            protocolData.getParameters().add(isEnabledParam);
        }
    }

    /**
     * newFreeBlocks is the only declared field, so getNewFreeBlocks reads index 0.
     */
    public static class GarbageCollectionResponse extends Response {
        public GarbageCollectionResponse() {
            super(0x135C, 1);
            getProtocolData().getParameters().add(new Parameter("newFreeBlocks", "uint32"));
        }

        public long getNewFreeBlocks() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    /**
     * Only the volume is sent. Within the 0x135C group, the second number separates the
     * operations: 0 is GetInfo, 1 is this one, 2 is SetAutoGCEnabled and 3 is GetAutoGCEnabled.
     */
    public static class GarbageCollectionRequest extends Request<GarbageCollectionResponse> {
        public GarbageCollectionRequest(ProtocolTypes.IFileSystemVolume volume) {
            super(0x135C, 1, false, new GarbageCollectionResponse());
            Parameter volumeParam;
            

            volumeParam = new Parameter("volume", "uint8");
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);
        }
    }

    /**
     * Seven fields are declared in a fixed order, giving indices 0 to 6: total, used, blocks,
     * freeBlocks, pageAlloc, pageDelete, retval. For example, getFreeBlocks reads get(3) because
     * freeBlocks is the fourth Parameter added.
     */
    public static class GetInfoResponse extends Response {
        public GetInfoResponse() {
            super(0x135C, 0);
            getProtocolData().getParameters().add(new Parameter("total", "uint32"));
            getProtocolData().getParameters().add(new Parameter("used", "uint32"));
            getProtocolData().getParameters().add(new Parameter("blocks", "uint32"));
            getProtocolData().getParameters().add(new Parameter("freeBlocks", "uint32"));
            getProtocolData().getParameters().add(new Parameter("pageAlloc", "uint32"));
            getProtocolData().getParameters().add(new Parameter("pageDelete", "uint32"));
            getProtocolData().getParameters().add(new Parameter("retval", "sint32"));
        }

        public long getTotal() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getUsed() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public long getBlocks() {
            return getProtocolData().getParameters().get(2).getLongValue();
        }

        public long getFreeBlocks() {
            return getProtocolData().getParameters().get(3).getLongValue();
        }

        public long getPageAlloc() {
            return getProtocolData().getParameters().get(4).getLongValue();
        }

        public long getPageDelete() {
            return getProtocolData().getParameters().get(5).getLongValue();
        }

        /**
         * retval is the only field declared sint32; the other six are uint32. All seven are read
         * through getLongValue.
         */
        public long getRetval() {
            return getProtocolData().getParameters().get(6).getLongValue();
        }
    }

    /**
     * This request sends the volume alone, under the same 0x135C and 0 pair as GetInfoResponse.
     */
    public static class GetInfoRequest extends Request<GetInfoResponse> {
        public GetInfoRequest(ProtocolTypes.IFileSystemVolume volume) {
            super(0x135C, 0, false, new GetInfoResponse());
            Parameter volumeParam;
            

            volumeParam = new Parameter("volume", "uint8");
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);
        }
    }

    /**
     * The two uint8 counters sit at indices 0 and 1. They are read with getIntValue, since any
     * uint8 fits in an int.
     */
    public static class GetFileHandlesInfoResponse extends Response {
        public GetFileHandlesInfoResponse() {
            super(0x12DA, 15);
            getProtocolData().getParameters().add(new Parameter("fileHandlesAvailable", "uint8"));
            getProtocolData().getParameters().add(new Parameter("fileHandlesMinAvailable", "uint8"));
        }

        public int getFileHandlesAvailable() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }

        public int getFileHandlesMinAvailable() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
    }

    /**
     * It has the same volume-only shape as GetInfoRequest, but is filed under 0x12DA with second
     * number 15.
     */
    public static class GetFileHandlesInfoRequest extends Request<GetFileHandlesInfoResponse> {
        public GetFileHandlesInfoRequest(ProtocolTypes.IFileSystemVolume volume) {
            super(0x12DA, 15, false, new GetFileHandlesInfoResponse());
            Parameter volumeParam;
            

            volumeParam = new Parameter("volume", "uint8");
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);
        }
    }

    /**
     * No reply fields are declared, so a FormatResponse carries nothing to read.
     */
    public static class FormatResponse extends Response {
        public FormatResponse() {
            super(0x12DA, 14);
        }
    }

    /**
     * Only the volume is sent to identify what the operation applies to.
     */
    public static class FormatRequest extends Request<FormatResponse> {
        public FormatRequest(ProtocolTypes.IFileSystemVolume volume) {
            super(0x12DA, 14, false, new FormatResponse());
            Parameter volumeParam;
            

            volumeParam = new Parameter("volume", "uint8");
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);
        }
    }

    /**
     * The layout here is size at index 0, type at 1 and path at 2. FStatResponse and StatResponse
     * put type first and size second, so getters copied between these classes need their indices
     * swapped.
     */
    public static class ReadListingResponse extends Response {
        public ReadListingResponse() {
            super(0x12DA, 13);
            getProtocolData().getParameters().add(new Parameter("size", "uint32"));
            getProtocolData().getParameters().add(new Parameter("type", "uint8"));
            getProtocolData().getParameters().add(new Parameter("path", "ascii"));
        }

        public long getSize() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        /**
         * The raw uint8 at index 1 becomes an IFileSystemObjType through fromRawValue.
         */
        public ProtocolTypes.IFileSystemObjType getType() {
            return ProtocolTypes.IFileSystemObjType.fromRawValue(getProtocolData().getParameters().get(1).getIntValue());
        }

        public String getPath() {
            return getProtocolData().getParameters().get(2).getStringValue();
        }
    }

    /**
     * The listing handle is sent as a sint32 via setLongValue. It has the same shape as the value
     * OpenListingResponse.getListing returns.
     */
    public static class ReadListingRequest extends Request<ReadListingResponse> {
        public ReadListingRequest(long listing) {
            super(0x12DA, 13, false, new ReadListingResponse());
            Parameter listingParam;
            

            listingParam = new Parameter("listing", "sint32");
            listingParam.setLongValue(listing);
            protocolData.getParameters().add(listingParam);
        }
    }

    public static class CloseListingResponse extends Response {
        public CloseListingResponse() {
            super(0x12DA, 12);
        }
    }

    /**
     * This has the same single-handle shape as ReadListingRequest and differs only in its second
     * number, 12 instead of 13.
     */
    public static class CloseListingRequest extends Request<CloseListingResponse> {
        public CloseListingRequest(long listing) {
            super(0x12DA, 12, false, new CloseListingResponse());
            Parameter listingParam;
            

            listingParam = new Parameter("listing", "sint32");
            listingParam.setLongValue(listing);
            protocolData.getParameters().add(listingParam);
        }
    }

    /**
     * The listing handle is the only reply field and sits at index 0. It is returned as a long.
     */
    public static class OpenListingResponse extends Response {
        public OpenListingResponse() {
            super(0x12DA, 11);
            getProtocolData().getParameters().add(new Parameter("listing", "sint32"));
        }

        public long getListing() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    /**
     * The volume is sent first, then the directory path. The resulting handle comes back in
     * OpenListingResponse.
     */
    public static class OpenListingRequest extends Request<OpenListingResponse> {
        public OpenListingRequest(ProtocolTypes.IFileSystemVolume volume, String path) {
            super(0x12DA, 11, false, new OpenListingResponse());
            Parameter volumeParam;
            Parameter pathParam;
            

            volumeParam = new Parameter("volume", "uint8");
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);

            pathParam = new Parameter("path", "ascii", 0);
            pathParam.setStringValue(path);
            protocolData.getParameters().add(pathParam);
        }
    }

    /**
     * The reply holds type at index 0, size at 1 and path at 2, the same order as StatResponse.
     */
    public static class FStatResponse extends Response {
        public FStatResponse() {
            super(0x12DA, 10);
            getProtocolData().getParameters().add(new Parameter("type", "uint8"));
            getProtocolData().getParameters().add(new Parameter("size", "uint32"));
            getProtocolData().getParameters().add(new Parameter("path", "ascii"));
        }

        public ProtocolTypes.IFileSystemObjType getType() {
            return ProtocolTypes.IFileSystemObjType.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }

        public long getSize() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public String getPath() {
            return getProtocolData().getParameters().get(2).getStringValue();
        }
    }

    /**
     * This request identifies the object by an open file handle, where StatRequest uses a volume
     * and path.
     */
    public static class FStatRequest extends Request<FStatResponse> {
        public FStatRequest(long file) {
            super(0x12DA, 10, false, new FStatResponse());
            Parameter fileParam;
            

            fileParam = new Parameter("file", "sint32");
            fileParam.setLongValue(file);
            protocolData.getParameters().add(fileParam);
        }
    }

    /**
     * The layout matches FStatResponse exactly, so both parse the same three fields at the same
     * indices.
     */
    public static class StatResponse extends Response {
        public StatResponse() {
            super(0x12DA, 9);
            getProtocolData().getParameters().add(new Parameter("type", "uint8"));
            getProtocolData().getParameters().add(new Parameter("size", "uint32"));
            getProtocolData().getParameters().add(new Parameter("path", "ascii"));
        }

        public ProtocolTypes.IFileSystemObjType getType() {
            return ProtocolTypes.IFileSystemObjType.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }

        public long getSize() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public String getPath() {
            return getProtocolData().getParameters().get(2).getStringValue();
        }
    }

    /**
     * The object is identified by volume and path rather than by handle. The reply is parsed by
     * StatResponse.
     */
    public static class StatRequest extends Request<StatResponse> {
        public StatRequest(ProtocolTypes.IFileSystemVolume volume, String path) {
            super(0x12DA, 9, false, new StatResponse());
            Parameter volumeParam;
            Parameter pathParam;
            

            volumeParam = new Parameter("volume", "uint8");
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);

            pathParam = new Parameter("path", "ascii", 0);
            pathParam.setStringValue(path);
            protocolData.getParameters().add(pathParam);
        }
    }

    /**
     * No reply fields are declared.
     */
    public static class RemoveResponse extends Response {
        public RemoveResponse() {
            super(0x12DA, 7);
        }
    }

    /**
     * Volume and path are sent in that order, the same shape as StatRequest, under second number 9
     * versus 7 here.
     */
    public static class RemoveRequest extends Request<RemoveResponse> {
        public RemoveRequest(ProtocolTypes.IFileSystemVolume volume, String path) {
            super(0x12DA, 7, false, new RemoveResponse());
            Parameter volumeParam;
            Parameter pathParam;
            

            volumeParam = new Parameter("volume", "uint8");
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);

            pathParam = new Parameter("path", "ascii", 0);
            pathParam.setStringValue(path);
            protocolData.getParameters().add(pathParam);
        }
    }

    /**
     * No reply fields are declared.
     */
    public static class MoveResponse extends Response {
        public MoveResponse() {
            super(0x12DA, 6);
        }
    }

    /**
     * Three parameters go in order: volume at 0, from at 1 and to at 2. The from and to Parameters
     * each get their own third constructor argument, 120 and 119.
     */
    public static class MoveRequest extends Request<MoveResponse> {
        public MoveRequest(ProtocolTypes.IFileSystemVolume volume, String from, String to) {
            super(0x12DA, 6, false, new MoveResponse());
            Parameter volumeParam;
            Parameter fromParam;
            Parameter toParam;
            

            volumeParam = new Parameter("volume", "uint8");
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);

            fromParam = new Parameter("from", "ascii", 120);
            fromParam.setStringValue(from);
            protocolData.getParameters().add(fromParam);

            toParam = new Parameter("to", "ascii", 119);
            toParam.setStringValue(to);
            protocolData.getParameters().add(toParam);
        }
    }

    /**
     * Only a uint32 length comes back, at index 0.
     */
    public static class WriteResponse extends Response {
        public WriteResponse() {
            super(0x12DA, 5);
            getProtocolData().getParameters().add(new Parameter("length", "uint32"));
        }

        public long getLength() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    /**
     * Parameters go in order: file, length, data. The constructor does not compare length with
     * data.length, so the caller must keep the two consistent.
     */
    public static class WriteRequest extends Request<WriteResponse> {
        public WriteRequest(long file, long length, byte[] data) {
            super(0x12DA, 5, false, new WriteResponse());
            Parameter fileParam;
            Parameter lengthParam;
            Parameter dataParam;
            

            fileParam = new Parameter("file", "sint32");
            fileParam.setLongValue(file);
            protocolData.getParameters().add(fileParam);

            lengthParam = new Parameter("length", "uint32");
            lengthParam.setLongValue(length);
            protocolData.getParameters().add(lengthParam);

            dataParam = new Parameter("data", "byteArray", 0);
            dataParam.setDataValue(data);
            protocolData.getParameters().add(dataParam);
        }
    }

    /**
     * The layout matches GetFileChecksumResponse: length at index 0, byte array at index 1.
     */
    public static class ReadResponse extends Response {
        public ReadResponse() {
            super(0x12DA, 4);
            getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            getProtocolData().getParameters().add(new Parameter("data", "byteArray"));
        }

        public long getLength() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public byte[] getData() {
            return getProtocolData().getParameters().get(1).getDataValue();
        }
    }

    /**
     * This sends a file handle and the requested uint32 length, with no data. The bytes arrive in
     * ReadResponse.getData.
     */
    public static class ReadRequest extends Request<ReadResponse> {
        public ReadRequest(long file, long length) {
            super(0x12DA, 4, false, new ReadResponse());
            Parameter fileParam;
            Parameter lengthParam;
            

            fileParam = new Parameter("file", "sint32");
            fileParam.setLongValue(file);
            protocolData.getParameters().add(fileParam);

            lengthParam = new Parameter("length", "uint32");
            lengthParam.setLongValue(length);
            protocolData.getParameters().add(lengthParam);
        }
    }

    /**
     * No reply fields are declared.
     */
    public static class CloseResponse extends Response {
        public CloseResponse() {
            super(0x12DA, 3);
        }
    }

    /**
     * It has the same single-handle shape as FStatRequest, under second number 3.
     */
    public static class CloseRequest extends Request<CloseResponse> {
        public CloseRequest(long file) {
            super(0x12DA, 3, false, new CloseResponse());
            Parameter fileParam;
            

            fileParam = new Parameter("file", "sint32");
            fileParam.setLongValue(file);
            protocolData.getParameters().add(fileParam);
        }
    }

    /**
     * The sint32 file handle sits at index 0 and is returned as a long. That is the shape the
     * read, write, fstat and close requests accept.
     */
    public static class OpenResponse extends Response {
        public OpenResponse() {
            super(0x12DA, 2);
            getProtocolData().getParameters().add(new Parameter("file", "sint32"));
        }

        public long getFile() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    /**
     * Six parameters go in fixed order: volume, read, write, writeMode, create, path. writeMode is
     * converted with getRawValue into a uint8 like the volume, so a null writeMode or volume
     * throws NullPointerException.
     */
    public static class OpenRequest extends Request<OpenResponse> {
        public OpenRequest(ProtocolTypes.IFileSystemVolume volume, boolean read, boolean write, ProtocolTypes.FileSystemTifWriteMode writeMode, boolean create, String path) {
            super(0x12DA, 2, false, new OpenResponse());
            Parameter volumeParam;
            Parameter readParam;
            Parameter writeParam;
            Parameter writeModeParam;
            Parameter createParam;
            Parameter pathParam;
            

            volumeParam = new Parameter("volume", "uint8");
            volumeParam.setIntValue(volume.getRawValue());
            protocolData.getParameters().add(volumeParam);

            readParam = new Parameter("read", "bool");
            readParam.setBoolValue(read);
            protocolData.getParameters().add(readParam);

            writeParam = new Parameter("write", "bool");
            writeParam.setBoolValue(write);
            protocolData.getParameters().add(writeParam);

            writeModeParam = new Parameter("writeMode", "uint8");
            writeModeParam.setIntValue(writeMode.getRawValue());
            protocolData.getParameters().add(writeModeParam);

            createParam = new Parameter("create", "bool");
            createParam.setBoolValue(create);
            protocolData.getParameters().add(createParam);

            pathParam = new Parameter("path", "ascii", 0);
            pathParam.setStringValue(path);
            protocolData.getParameters().add(pathParam);
        }
    }

    /**
     * The reply holds a uint32 length at index 0 and a single uint8 volumes field at index 1.
     * getVolumes maps that one raw value through fromRawValue.
     */
    public static class GetVolumesResponse extends Response {
        public GetVolumesResponse() {
            super(0x12DA, 1);
            getProtocolData().getParameters().add(new Parameter("length", "uint32"));
            getProtocolData().getParameters().add(new Parameter("volumes", "uint8"));
        }

        public long getLength() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public ProtocolTypes.IFileSystemVolume getVolumes() {
            return ProtocolTypes.IFileSystemVolume.fromRawValue(getProtocolData().getParameters().get(1).getIntValue());
        }
    }

    /**
     * No parameters are appended, so the request consists only of its numbers and its paired
     * response.
     */
    public static class GetVolumesRequest extends Request<GetVolumesResponse> {
        public GetVolumesRequest() {
            super(0x12DA, 1, false, new GetVolumesResponse());
        }
    }

    /**
     * A single bool at index 0 is read by isAvailable.
     */
    public static class GetAvailableResponse extends Response {
        public GetAvailableResponse() {
            super(0x12DA, 0);
            getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Like GetVolumesRequest, it carries no parameters. It is matched to its reply by 0x12DA and
     * 0.
     */
    public static class GetAvailableRequest extends Request<GetAvailableResponse> {
        public GetAvailableRequest() {
            super(0x12DA, 0, false, new GetAvailableResponse());
        }
    }

}
