/*
 * Extends the caching wrapper with PIN, pairing, geofence, charging-station, reference-station and
 * driving operations. The constructor hands the same delegate to the parent and also keeps it in a
 * field typed as MowerSecurityInterface. Every method here calls through that field, including the
 * overrides of parent methods. setAmcEnabled and setGeofenceEnabled patch a valid cached
 * MowerSettings in place after the mower confirms. Factory reset and charging-station installation
 * clear the whole cache before sending, and the other calls are forwarded without touching the
 * cache.
 */
package com.ralravo.dss.amc.data.cache;

import com.ralravo.dss.amc.blelib.domain.mower.LoopWire;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.MowerSecurityInterface;
import com.ralravo.dss.amc.domain.model.p3.DriverDirectives;

public class CachedMowerSecurityInterface extends CachedMowerInterface implements MowerSecurityInterface {

    /**
     * Hides the parent's field of the same name; it points at the same object, but with the wider
     * type that the security calls need.
     */
    private MowerSecurityInterface mowerInterface;

    public CachedMowerSecurityInterface(MowerCache mowerCache, MowerSecurityInterface mowerInterface) {
        // super stores the shared cache and the delegate, so the cache-aware methods inherited
        // from CachedMowerInterface still work on this object.
        super(mowerCache, mowerInterface);
        this.mowerInterface = mowerInterface;

    }

    @Override
    public void inputPin(int pin, InputPinListener listener) {
        mowerInterface.inputPin(pin, listener);
    }

    @Override
    public void setPin(int oldPin, int newPin, ResponseListener listener) {
        mowerInterface.setPin(oldPin, newPin, listener);
    }

    @Override
    public void getBlockedTime(IsBlockedListener listener) {
        mowerInterface.getBlockedTime(listener);
    }

    @Override
    public void newAmcPairing(AmcPairingListener listener) {
        mowerInterface.newAmcPairing(listener);
    }

    @Override
    public void setAmcEnabled(final boolean enabled, int pin, final ResponseListener listener) {
        mowerInterface.setAmcEnabled(enabled, pin, new ResponseListener() {

            @Override
            public void success() {
                // Patched only when the cache already holds valid settings and the mower has
                // confirmed, so a refused change leaves the cached flag as it was.
                if (mowerCache.hasValidMowerSettings()) {
                    mowerCache.getMowerSettings().setAmcEnabled(enabled);
                }
                listener.success();
            }

            @Override
            public void failure() {
                listener.failure();
            }
        });
    }

    @Override
    public void removeAllAmcPairings(ResponseListener listener) {
        mowerInterface.removeAllAmcPairings(listener);
    }

    @Override
    public void setGeofenceEnabled(final boolean enabled, int pin, final ResponseListener listener) {
        mowerInterface.setGeofenceEnabled(enabled, pin, new ResponseListener() {

            @Override
            public void success() {
                if (mowerCache.hasValidMowerSettings()) {
                    // Same rule as setAmcEnabled, applied to the geofence section of the cached
                    // settings.
                    mowerCache.getMowerSettings().getGeofence().setEnabled(enabled);
                }
                listener.success();
            }

            @Override
            public void failure() {
                listener.failure();
            }
        });
    }

    @Override
    public void setGeofenceCentralPoint(int pin, ResponseListener listener) {
        mowerInterface.setGeofenceCentralPoint(pin, listener);
    }

    @Override
    public void factoryReset(ResponseListener listener) {
        // Cleared first and regardless of the outcome, so the first settings or schedule read
        // after a reset goes to the mower.
        mowerCache.clear();
        mowerInterface.factoryReset(listener);
    }

    @Override
    public void getMowerTime(GetMowerTimeListener listener) {
        // These overrides reach the same delegate as the parent methods they replace, through this
        // class's field instead of the parent's.
        mowerInterface.getMowerTime(listener);
    }

    @Override
    public void testFollowIn(LoopWire wire, ResponseListener listener) {
        mowerInterface.testFollowIn(wire, listener);
    }

    @Override
    public void getGeofenceSettings(MowerCapabilities mowerCapabilities, GetAllGeofenceSettingsListener listener) {
        mowerInterface.getGeofenceSettings(mowerCapabilities, listener);
    }

    @Override
    public void getTestState(GetTestStateListener listener) {
        mowerInterface.getTestState(listener);
    }

    @Override
    public void getAmcConnectionStatus(GetAmcConnectionStatusListener listener) {
        mowerInterface.getAmcConnectionStatus(listener);
    }

    @Override
    public void setGeofenceEnabledWithRange(int geofenceId, int geofenceRangeId, boolean enabled, ResponseListener listener) {
        // Changes geofence state on the mower but, unlike setGeofenceEnabled, does not patch the
        // cached settings.
        mowerInterface.setGeofenceEnabledWithRange(geofenceId, geofenceRangeId, enabled, listener);
    }

    @Override
    public void getReferenceStationId(ReferenceStationIdListener listener) {
        mowerInterface.getReferenceStationId(listener);
    }

    @Override
    public void pairWithReferenceStation(long id, ResponseListener listener) {
        mowerInterface.pairWithReferenceStation(id, listener);
    }

    @Override
    public void startReferenceStationScanning(ReferenceStationScanFoundListener listener) {
        mowerInterface.startReferenceStationScanning(listener);
    }

    @Override
    public void getChargingStationSerialNumber(ChargingStationIdListener listener) {
        mowerInterface.getChargingStationSerialNumber(listener);
    }

    @Override
    public void pairWithChargingStationP3(long serialNumber, ResponseListener listener) {
        mowerInterface.pairWithChargingStationP3(serialNumber, listener);
    }

    @Override
    public void runChargingStationInstallation(ChargingStationInstallationListener listener) {
        // Emptied before the installation starts, the same way as in factoryReset, so later reads
        // fetch from the mower.
        mowerCache.clear();
        mowerInterface.runChargingStationInstallation(listener);
    }

    @Override
    public void drive(DriverDirectives driverDirectives, ResponseListener listener) {
        // Driving, docking and undocking requests pass straight through and leave the cache alone.
        mowerInterface.drive(driverDirectives, listener);
    }

    @Override
    public void getDockingState(DockingStateListener listener) {
        mowerInterface.getDockingState(listener);
    }

    @Override
    public void getChargingStationLocated(ChargingStationLocated listener) {
        mowerInterface.getChargingStationLocated(listener);
    }

    @Override
    public void undockMower(UndockingListener listener) {
        mowerInterface.undockMower(listener);
    }

    @Override
    public void isUndockingPossible(UndockingPossible listener) {
        mowerInterface.isUndockingPossible(listener);
    }
}
