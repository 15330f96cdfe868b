/*
 * Reads a whole file from a mower node in steps chained through send callbacks. It opens the path
 * to get a handle, gets the file size with fstat, reads chunks of up to 200 bytes until the
 * running count reaches that size, then closes. Each step starts the next from its success
 * callback, and any failure after the open closes the handle and reports error. The collected
 * bytes and counters are fields that only the constructor initialises, so they carry over if
 * readFile is called again on the same instance.
 */
package com.ralravo.dss.amc.data.bluetooth;

import com.google.common.primitives.Bytes;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.hcp.automowercommands.FileSystemCommands;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes;

import java.util.ArrayList;
import java.util.List;

public class ReadFileCommand {
    /**
     * Maximum number of bytes asked for in each read request.
     */
    private static final int MAX_BYTES_PER_MESSAGE = 200;

    public interface ReadFileCallback {
        void success(byte[] data);

        void error();
    }

    private LinkedNode node;
    private String path;
    private ReadFileCallback callback;
    /**
     * size comes from fstat and fileHandle from the open response, and bytesRead is the running
     * total of the lengths that read responses report.
     */
    private long size, fileHandle, bytesRead;
    private List<Byte> bytes;

    public ReadFileCommand() {
        bytes = new ArrayList<>();
    }

    public void readFile(LinkedNode node, String path, ReadFileCallback callback) {
        this.node = node;
        this.path = path;
        this.callback = callback;

        openFile();
    }

    private void openFile() {
        final FileSystemCommands.OpenRequest openRequest = new FileSystemCommands.OpenRequest(
                ProtocolTypes.IFileSystemVolume.IFILESYSTEMCFG_VOLUME1,
                true,
                false,
                ProtocolTypes.FileSystemTifWriteMode.FILESYSTEMTIF_WRITEMODE_APPEND,
                false,
                path);

        Data.getInstance().getMowerConnection().getBluetoothMower().send(openRequest, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                FileSystemCommands.OpenResponse response = openRequest.getResponse();
                fileHandle = response.getFile();
                fileStat();
            }

            @Override
            public void error() {
                // A failed open reports error without sending a close.
                callback.error();
            }
        });
    }

    private void fileStat() {
        final FileSystemCommands.FStatRequest fStatRequest = new FileSystemCommands.FStatRequest(fileHandle);

        Data.getInstance().getMowerConnection().getBluetoothMower().send(fStatRequest, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                size = fStatRequest.getResponse().getSize();
                readFile();
            }

            @Override
            public void error() {
                // The close is sent before the error callback, and its outcome is ignored.
                closeFile();
                callback.error();
            }
        });
    }

    private void readFile() {
        final FileSystemCommands.ReadRequest readRequest = new FileSystemCommands.ReadRequest(fileHandle, MAX_BYTES_PER_MESSAGE);

        Data.getInstance().getMowerConnection().getBluetoothMower().send(readRequest, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                bytes.addAll(Bytes.asList(readRequest.getResponse().getData()));
                // Progress is counted from each response's length field, while the bytes appended
                // are whatever its data array holds.
                bytesRead += readRequest.getResponse().getLength();

                // Example: for a size of 450, the totals run 200, 400, 450, so the third response
                // closes the file and delivers the data. A size of zero still takes one read
                // before finishing.
                if (bytesRead >= size) {
                    closeFile();
                    callback.success(Bytes.toArray(bytes));
                } else {
                    readFile();
                }
            }

            @Override
            public void error() {
                closeFile();
                callback.error();
            }
        });
    }

    /**
     * Close with empty callbacks: by the time this runs, success or error has already been
     * reported or is about to be, so its result is ignored.
     */
    private void closeFile() {
        FileSystemCommands.CloseRequest request = new FileSystemCommands.CloseRequest(fileHandle);
        Data.getInstance().getMowerConnection().getBluetoothMower().send(request, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
            }

            @Override
            public void error() {
            }
        });
    }
}
