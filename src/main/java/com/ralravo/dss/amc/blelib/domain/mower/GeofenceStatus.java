/*
 * Mutable holder for a backend connection flag, a timestamp and a list of recorded locations. The
 * list's last element counts as the latest position.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The GeofenceStatus holds the data from and related to geofence/GPS data
 */
public class GeofenceStatus {
    private boolean connected;
    private Date timestamp;
    /**
     * Starts empty, but setLastPositions may replace it with any list, including null. The getter
     * hands out the held list itself.
     */
    private List<Location> lastPositions = new ArrayList<>();


    public List<Location> getLastPositions() {
        return lastPositions;
    }

    public void setLastPositions(List<Location> lastPositions) {
        this.lastPositions = lastPositions;
    }

    public boolean isConnectedToBackend() {
        return connected;
    }

    public void setConnectedToBackend(boolean isConnected) {
        this.connected = isConnected;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Both null and empty lists print null as the position. Otherwise the final element is
        // shown, so callers must append newer positions at the end.
        Location lastPosition = (lastPositions == null || lastPositions.isEmpty()) ? null : lastPositions.get(lastPositions.size() - 1);
        return "GEOFENCE STATUS  ISCONNECTED" + connected + ", LAST MOWER POSITION=" + lastPosition;
    }
}
