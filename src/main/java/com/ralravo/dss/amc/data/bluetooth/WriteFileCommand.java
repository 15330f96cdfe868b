/*
 * Writes a byte array to a file on a mower node through chained asynchronous requests. writeFile
 * copies the data into a list, and openFile opens either the target path or, with useTempFile set,
 * the path plus .tmp. The private writeFile then sends chunks of up to 200 bytes from the front of
 * the list until it is empty, and then closes the file. In temp mode a successful close leads to a
 * checksum request for the temp file and a comparison with the caller's checksum. A combined
 * remove-and-move then puts the temp file at the target path. The useTempFile flag decides which
 * step reports the final result.
 */
package com.ralravo.dss.amc.data.bluetooth;

import android.util.Log;

import com.google.common.primitives.Bytes;
import com.ralravo.dss.amc.app.helpers.ChecksumHelper;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.hcp.automowercommands.FileSystemCommands;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WriteFileCommand {
    private static final int MAX_BYTES_PER_MESSAGE = 200;

    public interface WriteFileCallback {
        void success();

        void error();
    }

    private WriteFileCallback callback;
    private LinkedNode node;
    private String path;
    /**
     * Copy of the input as a list; the private writeFile removes sent bytes from its front, so its
     * size is what remains to send.
     */
    private List<Byte> dataToWrite;
    private long fileHandle;
    /**
     * Set by the caller but cleared after a write error, so the close that follows neither checks
     * the checksum nor reports a second error.
     */
    private boolean useTempFile;
    private byte[] checksum;

    public void writeFile(
            LinkedNode node,
            String path,
            byte[] data,
            boolean useTempFile,
            byte[] checksum,
            WriteFileCallback callback
    ) {
        this.node = node;
        this.path = path;
        this.useTempFile = useTempFile;
        this.callback = callback;

        dataToWrite = new ArrayList<>(Bytes.asList(data));
        this.checksum = checksum;

        openFile();
    }

    private void openFile() {
        // With a temp file the target stays untouched until renameFile; for example, cfg/x.bin is
        // written as cfg/x.bin.tmp.
        final String pathToUse = useTempFile ? getTempPath() : path;
        final FileSystemCommands.OpenRequest openRequest = new FileSystemCommands.OpenRequest(
                ProtocolTypes.IFileSystemVolume.IFILESYSTEMCFG_VOLUME1,
                false,
                true,
                ProtocolTypes.FileSystemTifWriteMode.FILESYSTEMTIF_WRITEMODE_TRUNCATE,
                true,
                pathToUse);

        Data.getInstance().getMowerConnection().getBluetoothMower().send(openRequest, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                FileSystemCommands.OpenResponse response = openRequest.getResponse();
                fileHandle = response.getFile();
                writeFile();
            }

            @Override
            public void error() {
                callback.error();
            }
        });
    }

    private void writeFile() {
        // When no data is left without a temp file, success is reported before the close, whose
        // outcome is then ignored; with a temp file the result waits for the close, the checksum
        // check and the rename.
        if (dataToWrite.isEmpty()) {
            if (!useTempFile) {
                callback.success();
            }
            closeFile();
            return;
        }

        // Example: 450 bytes go out as 200, 200 and 50, and a fourth call finds the list empty.
        // Empty input goes straight to the close.
        int bytesToWriteSize = Math.min(MAX_BYTES_PER_MESSAGE, dataToWrite.size());
        byte[] bytesToWrite = new byte[bytesToWriteSize];

        for (int i = 0; i < bytesToWriteSize; i++) {
            // Taking index 0 each time keeps the bytes in their original order.
            bytesToWrite[i] = dataToWrite.remove(0);
        }

        final FileSystemCommands.WriteRequest request = new FileSystemCommands.WriteRequest(fileHandle, bytesToWriteSize, bytesToWrite);

        Data.getInstance().getMowerConnection().getBluetoothMower().send(request, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                writeFile();
            }

            @Override
            public void error() {
                // Error is reported first, then useTempFile is cleared so the close callbacks stay
                // silent and no checksum check runs.
                callback.error();
                useTempFile = false;
                closeFile();
            }
        });
    }

    private void closeFile() {
        FileSystemCommands.CloseRequest request = new FileSystemCommands.CloseRequest(fileHandle);
        Data.getInstance().getMowerConnection().getBluetoothMower().send(request, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                // Only temp mode goes on after the close; in direct mode the result was already
                // reported.
                if (useTempFile) {
                    validateChecksum();
                }
            }

            @Override
            public void error() {
                if (useTempFile) {
                    callback.error();
                }
            }
        });
    }

    private void validateChecksum() {
        final FileSystemCommands.GetFileChecksumRequest getFileChecksumRequest = new FileSystemCommands.GetFileChecksumRequest(
                ProtocolTypes.IFileSystemVolume.IFILESYSTEMCFG_VOLUME1,
                getTempPath());

        Data.getInstance().getMowerConnection().getBluetoothMower().send(getFileChecksumRequest, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                FileSystemCommands.GetFileChecksumResponse response =
                        getFileChecksumRequest.getResponse();

                // Check if checksum match

                byte[] responseChecksum = response.getData();
                // Byte-for-byte comparison of the checksum the mower reports for the temp file
                // with the one passed to writeFile.
                if (Arrays.equals(responseChecksum, checksum)) {
                    Log.d("WriteFile", "Checksum did match:");
                    Log.d("WriteFile", "File:  " + ChecksumHelper.bytesToHex(checksum));
                    Log.d("WriteFile", "Mower: " + ChecksumHelper.bytesToHex(responseChecksum));
                    Log.d("WriteFile", "File transferred correctly");
                    renameFile();
                } else {
                    Log.e("WriteFile", "Checksum did not match:");
                    Log.e("WriteFile", "File:  " + ChecksumHelper.bytesToHex(checksum));
                    Log.e("WriteFile", "Mower: " + ChecksumHelper.bytesToHex(responseChecksum));
                    Log.e("WriteFile", "File transferred Incorrectly");
                    callback.error();
                }
            }

            @Override
            public void error() {
                // If the checksum request itself fails, the file is still renamed, without the
                // comparison.
                renameFile();
            }
        });
    }

    private void renameFile() {
        // Both requests go out in one send, so one callback reports the result of removing the old
        // target and moving the temp file onto it.
        List spells = new ArrayList<>();

        final FileSystemCommands.RemoveRequest removeRequest = new FileSystemCommands.RemoveRequest(
                ProtocolTypes.IFileSystemVolume.IFILESYSTEMCFG_VOLUME1,
                path);
        // The remove is flagged with setOptional and queued ahead of the move, so the target path
        // is cleared first.
        removeRequest.setOptional();

        spells.add(removeRequest);
        spells.add(new FileSystemCommands.MoveRequest(
                ProtocolTypes.IFileSystemVolume.IFILESYSTEMCFG_VOLUME1,
                getTempPath(),
                path));

        Data.getInstance().getMowerConnection().getBluetoothMower().send(spells, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                callback.success();
            }

            @Override
            public void error() {
                callback.error();
            }
        });
    }

    /**
     * The target path with .tmp appended, used by the open, the checksum request and the move.
     */
    private String getTempPath() {
        return path + ".tmp";
    }
}
