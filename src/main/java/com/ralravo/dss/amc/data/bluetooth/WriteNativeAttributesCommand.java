/*
 * Sends one byte array to a mower attribute as a chain of Bluetooth requests. write builds a
 * command that holds the data, its CRC-32 and its total length. The command first asks the mower
 * for its maximum payload size, and only after that reply does it send the first chunk as a SetRaw
 * request. Each later chunk goes as a SetNext request, and each send starts only from the success
 * callback of the one before, so chunks go strictly in order. A failed request ends the chain with
 * the caller's error callback, and the acknowledged final chunk triggers success.
 */
package com.ralravo.dss.amc.data.bluetooth;

import com.google.common.primitives.Bytes;
import com.ralravo.dss.amc.app.helpers.ChecksumHelper;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.hcp.automowercommands.NativeAttributesCommands;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a native attribute to the mower in chunks no larger than the mower's maximum payload size.
 */

public class WriteNativeAttributesCommand {
    private final WriteNativeAttributeCallback callback;

    private static final String TAG = "WriteNativeAttributesCommand";

    private final LinkedNode node;

    private final long transactionId;
    /**
     * Shared counter that each constructor bumps, so every command in the process gets a distinct
     * transactionId; the SetNext requests carry only this id to tie their chunks to the opening
     * SetRaw.
     */
    private static long TRANSACTION_ID = 0;

    private long crc32;

    /**
     * Bytes not yet handed to a request; chunks are taken from the front, so an empty list means
     * the final chunk has been built.
     */
    private final List<Byte> bytesToWrite = new ArrayList<>();

    private final int attributeId;
    private final int familyId;

    private long totalSize;
    private long bytesWrittenSize;

    /**
     * Set only from the mower's reply, and getNextDataChunkToSend reads it, so no chunk may be cut
     * before that reply arrives.
     */
    private long maxPayloadSize;

    private WriteNativeAttributesCommand(LinkedNode node, int familyId, int attributeId, WriteNativeAttributeCallback callback) {
        this.node = node;
        this.familyId = familyId;
        this.attributeId = attributeId;
        this.callback = callback;
        ++TRANSACTION_ID;
        this.transactionId = TRANSACTION_ID;
    }

    public static void write(LinkedNode node, int familyId, int attributeId, byte[] data, WriteNativeAttributeCallback callback) {
        WriteNativeAttributesCommand writeNativeAttributesCommand =
                new WriteNativeAttributesCommand(node, familyId, attributeId, callback);
        writeNativeAttributesCommand.prepareAndWriteRaw(data);
    }

    /**
     * The checksum and total size cover the whole payload and are fixed here, before chunking,
     * because the first request carries them.
     */
    private void prepareAndWriteRaw(byte[] data) {
        bytesToWrite.addAll(Bytes.asList(data));
        crc32 = ChecksumHelper.getCrc32(data);
        totalSize = data.length;
        bytesWrittenSize = 0;
        getMaxPayloadSize();
    }

    private void getMaxPayloadSize() {
        final NativeAttributesCommands.GetMaxPayloadSizeRequest request =
                new NativeAttributesCommands.GetMaxPayloadSizeRequest();

        Data.getInstance().getMowerConnection().getBluetoothMower().send(request, node, new BluetoothMowerInterface.SendCallback() {

            @Override
            public void success() {
                NativeAttributesCommands.GetMaxPayloadSizeResponse response = request.getResponse();
                maxPayloadSize = response.getMaxPayloadSize();
                writeRaw();
            }

            @Override
            public void error() {
                callback.error();
            }
        });
    }

    private void writeRaw() {
        // The first chunk also carries family, attribute, CRC and total size. For example, 1000
        // bytes with a limit of 256 go as SetRaw 256, then SetNext 256, 256 and 232, and only the
        // last is flagged final. Empty data gives one SetRaw of length 0, flagged final.
        final byte[] data = getNextDataChunkToSend();
        long dataLength = data.length;
        // Must run after the chunk has been removed, since it checks what is left over.
        final boolean lastData = isEndOfData();
        NativeAttributesCommands.SetRawRequest setRawRequest =
                new NativeAttributesCommands.SetRawRequest(familyId, attributeId, transactionId,
                        crc32, totalSize, lastData, dataLength, data);
        Data.getInstance().getMowerConnection().getBluetoothMower().send(setRawRequest, node, getSendCallback(lastData));
    }

    private void writeNext() {
        final byte[] data = getNextDataChunkToSend();
        long dataLength = data.length;
        final boolean lastData = isEndOfData();
        NativeAttributesCommands.SetNextRequest setNextRequest =
                new NativeAttributesCommands.SetNextRequest(transactionId, lastData, dataLength, data);

        Data.getInstance().getMowerConnection().getBluetoothMower().send(setNextRequest, node, getSendCallback(lastData));
    }

    private byte[] getNextDataChunkToSend() {

        // Takes the smaller of the limit and what remains, so the final chunk may be shorter than
        // the limit.
        int length = (int) Math.min(maxPayloadSize, bytesToWrite.size());
        byte[] data = new byte[length];

        for (int i = 0; i < length; ++i) {
            data[i] = bytesToWrite.remove(0);
        }

        return data;
    }

    private boolean isEndOfData() {
        return bytesToWrite.isEmpty();
    }

    private BluetoothMowerInterface.SendCallback getSendCallback(final boolean isEndOfData) {
        return new BluetoothMowerInterface.SendCallback() {

            @Override
            public void success() {
                // The flag was fixed when the request was built, so this reply knows whether it
                // acknowledged the last chunk or another must follow.
                if (isEndOfData) {
                    finish();
                } else {
                    writeNext();
                }
            }

            @Override
            public void error() {
                callback.error();
            }
        };
    }

    private void finish() {
        callback.success();
    }

    public interface WriteNativeAttributeCallback {
        void success();

        void error();
    }
}
