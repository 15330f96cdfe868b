/*
 * read builds a new command per call and starts it, so each read gets its own transaction id and
 * buffer. readRaw records the expected CRC32 and total length from the first response. Each
 * response's length and data are then added up until one flags end of data. finish accepts the
 * bytes only if the counted length equals the total and the checksum of the bytes matches;
 * otherwise, as with any failed send, the callback gets error.
 */
package com.ralravo.dss.amc.data.bluetooth;

import android.util.Log;

import com.google.common.primitives.Bytes;
import com.ralravo.dss.amc.app.helpers.ChecksumHelper;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.hcp.automowercommands.NativeAttributesCommands;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a native attribute with a GetRaw request, followed by GetNext requests until the end of data.
 */
public class ReadNativeAttributesCommand {
    private static final String TAG = ReadNativeAttributesCommand.class.getSimpleName();
    /**
     * Static counter shared by all commands; the constructor pre-increments it, so the first
     * command uses transaction id 1.
     */
    private static long TRANSACTION_ID = 0L;

    public interface ReadNativeAttributeCallback {
        void success(byte[] data);

        void error();
    }

    private final LinkedNode node;
    private final int familyId;
    private final int attributeId;
    private final long transactionId;
    private final ReadNativeAttributeCallback callback;

    /**
     * Chunk data in arrival order, turned into an array only in finish.
     */
    private final List<Byte> bytesRead = new ArrayList<>();
    private long crc32;
    /**
     * totalSize and crc32 come only from the GetRaw response, while bytesReadSize sums the length
     * fields of every response, GetRaw included.
     */
    private long totalSize;
    private long bytesReadSize;

    private ReadNativeAttributesCommand(LinkedNode node, int familyId, int attributeId,
                                      ReadNativeAttributeCallback callback) {
        this.node = node;
        this.familyId = familyId;
        this.attributeId = attributeId;
        this.callback = callback;

        transactionId = ++TRANSACTION_ID;
    }

    /**
     * The only way to start a read, since the constructor is private, so no instance is used
     * twice.
     */
    public static void read(LinkedNode node, int familyId, int attributeId,
                            ReadNativeAttributeCallback callback) {
        new ReadNativeAttributesCommand(node, familyId, attributeId, callback).readRaw();
    }

    private void readRaw() {
        final NativeAttributesCommands.GetRawRequest getRawRequest =
                new NativeAttributesCommands.GetRawRequest(familyId, attributeId, transactionId);

        Data.getInstance().getMowerConnection().getBluetoothMower().send(getRawRequest, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final NativeAttributesCommands.GetRawResponse response =
                        getRawRequest.getResponse();

                crc32 = response.getCrc32();
                totalSize = response.getTotalLength();
                bytesReadSize += response.getLength();
                bytesRead.addAll(Bytes.asList(response.getData()));
                // A GetRaw response that already flags end of data goes straight to finish, with
                // no GetNext sent.
                if (response.isEndOfData()) {
                    finish();
                } else {
                    readNext();
                }
            }

            @Override
            public void error() {
                Log.d(TAG, "Failure: Failed to send getRawRequest");
                failure();
            }
        });
    }

    private void readNext() {
        // GetNext carries only the transaction id set in the constructor, which is how it refers
        // to the read that GetRaw began.
        final NativeAttributesCommands.GetNextRequest getNextRequest =
                new NativeAttributesCommands.GetNextRequest(transactionId);

        Data.getInstance().getMowerConnection().getBluetoothMower().send(getNextRequest, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                final NativeAttributesCommands.GetNextResponse response =
                        getNextRequest.getResponse();

                bytesReadSize += response.getLength();
                bytesRead.addAll(Bytes.asList(response.getData()));
                if (response.isEndOfData()) {
                    finish();
                } else {
                    readNext();
                }
            }

            @Override
            public void error() {
                Log.d(TAG, "Failure: Failed to send getNextRequest");
                failure();
            }
        });
    }

    private void finish() {
        // Example: a total of 300 read as GetRaw 200 plus GetNext 100 with end of data gives 300
        // and moves on to the CRC check, while an end flag after only 200 fails here.
        if (bytesReadSize != totalSize) {
            Log.d(TAG, "Failure: Total size is: " + totalSize + ", read: " + bytesReadSize);
            failure();
            return;
        }

        byte[] bytes = Bytes.toArray(bytesRead);
        if (isCrcValid(bytes)) {
            callback.success(bytes);
        } else {
            Log.d(TAG, "Failure: CRC32 did not match");
            failure();
        }
    }

    private void failure() {
        callback.error();
    }

    /**
     * Compares the CRC32 that ChecksumHelper computes over the assembled bytes with the value from
     * the GetRaw response.
     */
    private boolean isCrcValid(byte[] bytes) {

        long crc = ChecksumHelper.getCrc32(bytes);
        return crc32 == crc;
    }
}
