/*
 * Remembers the PIN code entered for each identifier, such as a serial, for fifteen minutes,
 * through one shared instance. addToPinEntryMap stamps each entry with the time it was entered.
 * getPinCode returns the PIN only while that stamp is recent, and it removes an expired entry on
 * the first lookup after expiry.
 */
package com.ralravo.dss.amc.data.cache;

import android.util.ArrayMap;

import java.util.Date;

public class PinCodeCache {

    private static PinCodeCache pinCodeCache;
    private ArrayMap<String, PinEntry> enteredPins = new ArrayMap<>();

    private PinCodeCache() {}

    public static PinCodeCache getInstance() {

        if (pinCodeCache == null) {
            pinCodeCache = new PinCodeCache();
        }
        return pinCodeCache;
    }

    /**
     * Storing under a serial that already has an entry replaces it and restarts its fifteen-minute
     * window.
     */
    public void addToPinEntryMap(String serial, int pin) {
        PinEntry pinEntry = new PinEntry(pin);
        enteredPins.put(serial, pinEntry);
    }

    /**
     * Returns null both when no PIN is stored and when the stored one has expired; in the second
     * case the entry is also removed.
     */
    public Integer getPinCode(String identifier) {
        PinEntry pinEntry = getPinEntry(identifier);

        if (pinEntry != null) {
            if (pinEntry.isValid()) {
                return pinEntry.getPin();

            } else {
                deletePinEntry(identifier);
            }

        }

        return null;
    }

    public void deletePinEntry(String identifier) {
        enteredPins.remove(identifier);
    }

    private PinEntry getPinEntry(String identifier) {
        if (enteredPins.containsKey(identifier)) {
            return enteredPins.get(identifier);
        }
        return null;
    }

    private static class PinEntry {

        private static long FIFTEEN_MINUTES_IN_MILLIS = 15 * 60 * 1000;

        private int pin;
        private Date lastEntered;

        PinEntry(int pin) {
            this.pin = pin;
            lastEntered = new Date();
        }

        boolean isValid() {
            Date date = new Date();
            long currentTime = date.getTime();
            // Valid up to and including the limit: a PIN entered at 12:00:00.000 is still returned
            // at 12:15:00.000 and rejected one millisecond later.
            return (currentTime <= lastEntered.getTime() + FIFTEEN_MINUTES_IN_MILLIS);
        }
        
        public int getPin() {
            return pin;
        }
    }
}
