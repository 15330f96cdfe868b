/*
 * Extends the mower contract with operations for access and installation: PIN entry and change,
 * AMC pairing, the geofence and AMC switches, factory reset, undocking and driving, and charging
 * and reference station pairing. The geofence and AMC setters all take the PIN as an argument. It
 * keeps the callback style of MowerInterface, with each method reporting through a listener
 * instead of returning a value.
 */
package com.ralravo.dss.amc.data;

import com.ralravo.dss.amc.blelib.domain.site.ChargingStation;
import com.ralravo.dss.amc.domain.model.p3.DockingState;
import com.ralravo.dss.amc.domain.model.p3.DriverDirectives;
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;

public interface MowerSecurityInterface extends MowerInterface {

    /**
     * Reports the remaining block time as a long count of seconds.
     */
    interface IsBlockedListener {
        void success(long secondsLeft);
        void failure();
    }

    interface ChargingStationLocated {
        void success(boolean located);
        void failure();
    }

    interface ChargingStationInstallationListener {
        void success(ChargingStation chargingStation);
        void failure();
    }

    interface AmcPairingListener {
        void success(int pairingId);
        void failure();
    }

    /**
     * Each call to found carries one ReferenceStation.
     */
    interface ReferenceStationScanFoundListener {
        void found(ReferenceStation referenceStation);
        void failure();
    }

    /**
     * Besides success and failure, PIN entry has a third outcome for a dropped connection.
     */
    interface InputPinListener  {
        void success();
        void failure();
        void disconnected();
    }

    interface UndockingPossible {
        void success(boolean possible);
        void failure();
    }

    interface ReferenceStationIdListener {
        void success(long referenceStationId);
        void failure();
    }

    interface DockingStateListener {
        void success(DockingState dockingState);
        void failure();
    }

    interface ChargingStationIdListener {
        void success(long chargingStationId);
        void failure();
    }

    /**
     * Undocking reports started and completed through separate callbacks, plus failure.
     */
    interface UndockingListener {
        void started();
        void completed();
        void failure();
    }


    void isUndockingPossible(UndockingPossible undockingPossible);
    void undockMower(UndockingListener undockingListener);
    void drive(DriverDirectives driverDirectives, ResponseListener responseListener);
    void runChargingStationInstallation(ChargingStationInstallationListener responseListener);
    void startReferenceStationScanning(ReferenceStationScanFoundListener referenceStationScanFoundListener);
    /**
     * Station pairing takes the station id as a long, the same type that getReferenceStationId and
     * getChargingStationSerialNumber deliver.
     */
    void pairWithReferenceStation(long referenceStationId, ResponseListener responseListener);
    void pairWithChargingStationP3(long chargingStationId, ResponseListener responseListener);
    void newAmcPairing(AmcPairingListener amcPairingListener);
    void inputPin(int pin, InputPinListener responseListener);
    /**
     * Changing the PIN takes both the old and the new value.
     */
    void setPin(int oldPin, int newPin, ResponseListener responseListener);
    void getBlockedTime(IsBlockedListener isBlockedListener);
    void factoryReset(ResponseListener responseListener);
    void removeAllAmcPairings(ResponseListener responseListener);
    void setGeofenceEnabledWithRange(int geofenceRange, int pin, boolean enabled, ResponseListener responseListener);
    void setGeofenceEnabled(boolean enabled, int pin, ResponseListener responseListener);
    void setGeofenceCentralPoint(int pin, final ResponseListener responseListener);
    void setAmcEnabled(boolean enabled, int pin, ResponseListener responseListener);
    void getChargingStationLocated(ChargingStationLocated chargingStationLocated);
    void getDockingState(DockingStateListener dockingStateListener);
    void getChargingStationSerialNumber(ChargingStationIdListener chargingStationIdListener);
    void getReferenceStationId(ReferenceStationIdListener referenceStationIdListener);
}
