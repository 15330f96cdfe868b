package com.ralravo.dss.amc.map;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.MapView;
import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.fragments.GeoFenceFragment;
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper;
import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.blelib.domain.site.SiteSvg;
import com.ralravo.dss.amc.data.development.MockBluetoothHelperFunctions;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.soldatix.automowerconnect.R;

import org.robolectric.shadows.ShadowMediaPlayer;

/** Steps on the map and the drive screen, shared by the map tests. */
final class MapSteps {

    private MapSteps() {
    }

    /**
     * The demo mower as shipped, out on the lawn at its usual spot with its own site map, and the
     * phone able to play the drop-point sound.
     */
    static void demoMowerOnTheLawn() {
        PairingSteps.demoMowerAsShipped();
        MockBluetoothMower.Companion.getP3Options().setUndockable(false);
        MockBluetoothMower.Companion.getP3Options().setPosition(MockBluetoothHelperFunctions.Companion.getPosition());
        MockBluetoothMower.Companion.getP3Options().setSiteMapFile(MockBluetoothHelperFunctions.Companion.getSiteMapString());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Pairs the demo mower and opens its map from the dashboard. */
    static GeoFenceFragment openDemoMowerMap(AppHost host) {
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_dashboard);
        host.waitForFragment(DashboardFragment.class, 20000);
        host.click(R.id.buttonMap);
        GeoFenceFragment map = host.waitForFragment(GeoFenceFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.showsText("Boundary"), 20000));
        return map;
    }

    /** The site map the demo mower holds now. */
    static Site siteOnMower() {
        return SiteSvg.loadFromString(MockBluetoothMower.Companion.getP3Options().getSiteMapFile());
    }

    /** Holds a pad of the drive joystick down for a while, then lets go. */
    static void drive(AppHost host, int pad, long millis) {
        View view = host.reach(host.find(pad));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        host.settle(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        host.settle(500);
    }

    static void dropPoint(AppHost host) {
        assertTrue(host.waitUntil(() -> host.find(R.id.image_draw).isShown() && host.find(R.id.image_draw).isEnabled(), 20000));
        host.click(R.id.image_draw);
    }

    /** Drops a point where the mower stands, then at each place it is driven to (forward, then right and forward). */
    static void recordByDriving(AppHost host, int points) {
        dropPoint(host);
        for (int i = 1; i < points; i++) {
            if (i > 1) {
                drive(host, R.id.right, 1500);
            }
            drive(host, R.id.up, 1500);
            dropPoint(host);
        }
        host.click(R.id.button_done);
    }

    /** Taps the map with this id where it shows a point of the site, scaled as the edit screen scales it. */
    static void tapOnMap(AppHost host, int mapId, Point point) {
        MapView mapView = host.reach((MapView) host.find(mapId));
        android.graphics.Point[] onScreen = {null};
        mapView.getMapAsync(map -> onScreen[0] = map.getProjection().toScreenLocation(
                GoogleMapViewHelper.getPositionLatLngFromReferencePoint(point, 20)));
        assertTrue(host.waitUntil(() -> onScreen[0] != null, 20000));
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, onScreen[0].x, onScreen[0].y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, onScreen[0].x, onScreen[0].y, 0));
        host.settle(200);
    }
}
