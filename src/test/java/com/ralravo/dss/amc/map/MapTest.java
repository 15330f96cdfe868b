/*
 * Opens the map two ways and checks what the GeoFenceViewModel holds rather than pixels. One test
 * reads the demo mower's site, parsed over Bluetooth and opened through MapSteps. The other reads
 * a signed-in cloud mower's geofence, whose camera framing is read back from the map
 * asynchronously.
 */
package com.ralravo.dss.amc.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.fragments.GeoFenceFragment;
import com.ralravo.dss.amc.app.viewmodels.GeoFenceViewModel;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The map: the demo mower's site map over Bluetooth, and the geofence of a mower on the cloud. */
@RunWith(StandInsTestRunner.class)
public class MapTest {

    private final AppHost host = new AppHost();

    @Test
    public void mapShowsTheDemoMowersSiteMapWithItsStations() {
        MapSteps.demoMowerOnTheLawn();
        GeoFenceViewModel model = MapSteps.openDemoMowerMap(host).getModel();

        assertTrue(host.showsText("Forbidden") && host.showsText("path1"));
        Site site = model.getSiteMapData();
        // The demo site map holds four areas and two paths; the charging station tower x of -19697
        // comes from the same file.
        assertEquals(4, site.getAreas().size());
        assertEquals(2, site.getPaths().size());
        assertEquals(-19697, model.getCs().getTowerPosition().getX());
        // The reference station position fills in later than the site, so it is polled rather than
        // read once.
        assertTrue(host.waitUntil(() -> model.getRsPosition() != null, 20000));
    }

    @Test
    public void mapShowsTheGeofenceOfAMowerOnTheCloud() {
        host.startSignedInOnDashboard();
        host.click(R.id.buttonMap);
        GeoFenceViewModel model = host.waitForFragment(GeoFenceFragment.class, 20000).getModel();
        assertTrue(host.waitUntil(() -> model.getCentralPoint().getValue() != null, 20000));
        LatLng centre = new LatLng(57.79237166666667, 14.2897);
        assertEquals(centre, model.getCentralPoint().getValue().getPosition());

        // Showing the radius frames the circle: 1.5 times its 3840 m, counted from 300 m at zoom 16.
        host.click(R.id.buttonSettings);
        host.click(R.id.switchRadius);
        // One-slot array: the map callback runs later and writes the camera here, and the poll
        // below waits for it.
        CameraPosition[] camera = {null};
        ((MapView) host.find(R.id.mapView)).getMapAsync(map -> camera[0] = map.getCameraPosition());
        assertTrue(host.waitUntil(() -> camera[0] != null, 20000));
        assertEquals(centre, camera[0].target);
        // Worked: 1.5 × 3840 = 5760 m, 5760 / 300 = 19.2, and log2 19.2 ≈ 4.263, so the zoom is
        // about 11.737, matched within 1e-4.
        assertEquals(16 - Math.log(5760 / 300.0) / Math.log(2), camera[0].zoom, 1e-4);
    }
}
