/*
 * Collects a directory listing from a mower node through chained asynchronous file-system
 * requests. getFileListing stores the node, prefix and callback and resets the result list, and
 * openListing obtains a listing handle. readListing then fetches one entry per request and calls
 * itself until a request fails, after which closeListing releases the handle. The handle and
 * result list are instance fields shared by these callbacks, so a second getFileListing on the
 * same instance while one runs replaces them.
 */
package com.ralravo.dss.amc.data.bluetooth;

import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.hcp.automowercommands.FileSystemCommands;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes;

import java.util.ArrayList;
import java.util.List;

public class ListFilesCommand {

    /**
     * Non-static inner class, so each FileListing belongs to an enclosing ListFilesCommand
     * instance.
     */
    public class FileListing {
        public FileType type;
        public String path;
        public long size;
    }

    enum FileType {
        File,
        Directory
    }

    public interface GetFileListingCallback {
        void success(List<FileListing> files);

        void error();
    }

    private LinkedNode node;
    private String prefix;
    private GetFileListingCallback callback;
    /**
     * Handle from the open-listing response, passed to every read request and to the close
     * request.
     */
    private long listing;
    private List<FileListing> fileList;

    public void getFileListing(LinkedNode node, String prefix, GetFileListingCallback callback) {
        this.node = node;
        this.prefix = prefix;
        this.callback = callback;

        fileList = new ArrayList<>();
        openListing();
    }

    private void openListing() {
        final FileSystemCommands.OpenListingRequest openListingRequest = new FileSystemCommands.OpenListingRequest(
                ProtocolTypes.IFileSystemVolume.IFILESYSTEMCFG_VOLUME1,
                prefix);

        Data.getInstance().getMowerConnection().getBluetoothMower().send(openListingRequest, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                FileSystemCommands.OpenListingResponse response = openListingRequest.getResponse();
                listing = response.getListing();
                readListing();
            }

            @Override
            public void error() {
                // A failed open ends the operation with error, and no close request is sent.
                callback.error();
            }
        });
    }

    private void readListing() {
        final FileSystemCommands.ReadListingRequest readListingRequest = new FileSystemCommands.ReadListingRequest(listing);

        Data.getInstance().getMowerConnection().getBluetoothMower().send(readListingRequest, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {
                FileListing fileListing = new FileListing();
                fileListing.path = readListingRequest.getResponse().getPath();
                fileListing.size = readListingRequest.getResponse().getSize();
                // Any object type other than the file type is recorded as Directory.
                fileListing.type = (readListingRequest.getResponse().getType() == ProtocolTypes.IFileSystemObjType.IFILESYSTEM_TYPE_FILE ? FileType.File : FileType.Directory);
                fileList.add(fileListing);
                readListing();
            }

            @Override
            public void error() {
                // A failed read marks the end of the listing: the entries collected so far,
                // possibly none, are reported as success, and only then is the close sent.
                callback.success(fileList);
                closeListing();
            }
        });
    }

    /**
     * The close outcome is ignored, because the caller has already received its list.
     */
    private void closeListing() {
        FileSystemCommands.CloseListingRequest request = new FileSystemCommands.CloseListingRequest(listing);

        Data.getInstance().getMowerConnection().getBluetoothMower().send(request, node, new BluetoothMowerInterface.SendCallback() {
            @Override
            public void success() {}

            @Override
            public void error() {}
        });
    }
}
