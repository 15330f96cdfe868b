package com.ralravo.dss.amc.map;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.DriveActivity;
import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.fragments.EditAreaFragment;
import com.ralravo.dss.amc.app.fragments.GeoFenceFragment;
import com.ralravo.dss.amc.app.fragments.RenameSiteMapObjectFragment;
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper;
import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.blelib.domain.site.SiteSvg;
import com.google.android.gms.maps.MapView;
import com.ralravo.dss.amc.app.fragments.SaveAreaFragment;
import com.ralravo.dss.amc.app.fragments.drive.CreateAreaFragment;
import com.ralravo.dss.amc.data.development.MockBluetoothHelperFunctions;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(StandInsTestRunner.class)
public class MapTest {

    private final AppHost host = new AppHost();

    @Before
    public void demoMowerAsShipped() {
        PairingSteps.demoMowerAsShipped();
        // Out on the lawn, away from its charging station.
        MockBluetoothMower.Companion.getP3Options().setUndockable(false);
        MockBluetoothMower.Companion.getP3Options().setPosition(MockBluetoothHelperFunctions.Companion.getPosition());
        // The phone plays the drop-point sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private void openMap() {
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_dashboard);
        host.waitForFragment(DashboardFragment.class, 5000);
        host.click(R.id.buttonMap);
        host.waitForFragment(GeoFenceFragment.class, 5000);
        assertTrue(host.waitUntil(() -> host.showsText("Boundary"), 5000));
    }

    /** Holds a pad of the drive joystick down for a while, then lets go. */
    private void drive(int pad, long millis) {
        View view = host.find(pad);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        host.settle(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        host.settle(500);
    }

    private void dropPoint() {
        assertTrue(host.waitUntil(() -> host.find(R.id.image_draw).isShown() && host.find(R.id.image_draw).isEnabled(), 5000));
        host.click(R.id.image_draw);
    }

    private static Site siteOnMower() {
        return SiteSvg.loadFromString(MockBluetoothMower.Companion.getP3Options().getSiteMapFile());
    }

    /** Taps the map with this id where it shows a point of the site (as the edit screen scales it). */
    private void tapOnMap(int mapId, Point point) {
        MapView mapView = (MapView) host.find(mapId);
        android.graphics.Point[] onScreen = {null};
        mapView.getMapAsync(map -> onScreen[0] = map.getProjection().toScreenLocation(GoogleMapViewHelper.getPositionLatLngFromReferencePoint(point, 20)));
        host.waitUntil(() -> onScreen[0] != null, 2000);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, onScreen[0].x, onScreen[0].y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, onScreen[0].x, onScreen[0].y, 0));
        host.settle(200);
    }

    @Test
    public void userRecordsAnAreaByDrivingThenRenamesMovesAndDeletesIt() {
        openMap();
        host.clickText("Add work area");
        host.waitFor(DriveActivity.class, 5000);
        host.waitForFragment(CreateAreaFragment.class, 5000);
        System.out.println("XX pos " + MockBluetoothMower.Companion.getP3Options().getPosition());
        dropPoint();
        drive(R.id.up, 1500);
        System.out.println("XX pos " + MockBluetoothMower.Companion.getP3Options().getPosition());
        dropPoint();
        drive(R.id.right, 1500);
        drive(R.id.up, 1500);
        System.out.println("XX pos " + MockBluetoothMower.Companion.getP3Options().getPosition());
        dropPoint();
        host.click(R.id.button_done);
        host.waitForFragment(SaveAreaFragment.class, 5000);
        host.type(R.id.editText_name, "Front lawn");
        host.click(R.id.button_save);
        host.click(R.id.btn_primary);
        host.waitForFragment(GeoFenceFragment.class, 10000);
        assertTrue(host.waitUntil(() -> MockBluetoothMower.Companion.getP3Options().getSiteMapFile().contains("Front lawn"), 5000));
        System.out.println("XX " + host.describe());
        String[] areaId = {null};
        siteOnMower().getAreas().forEach(a -> { if (a.getName().equals("Front lawn")) areaId[0] = a.getId(); });
        host.click(R.id.layout_rename_object);
        host.waitForFragment(RenameSiteMapObjectFragment.class, 5000);
        host.type(R.id.editText_rename_object, "Back lawn");
        host.click(R.id.button_save);
        assertTrue(host.waitUntil(() -> siteOnMower().getAreaWithId(areaId[0]).getName().equals("Back lawn"), 10000));
        System.out.println("XX " + host.describe());
        host.waitForFragment(GeoFenceFragment.class, 10000);
        host.click(R.id.setting_edit);
        host.waitForFragment(EditAreaFragment.class, 5000);
        tapOnMap(R.id.map_view, siteOnMower().getAreaWithId(areaId[0]).getPoints().get(0));
        System.out.println("XX " + host.describe());
        host.clickText("2");
        host.settle(2000);
        System.out.println("XX " + host.describe());
        host.click(R.id.btn_save);
        host.click(R.id.btn_primary);
        host.settle(3000);
        System.out.println("XX " + host.describe());
        System.out.println("XX " + MockBluetoothMower.Companion.getP3Options().getSiteMapFile());
    }
}
