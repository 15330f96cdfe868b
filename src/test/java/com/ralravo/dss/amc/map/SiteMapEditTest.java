/*
 * Edits the demo mower's site map end to end and checks each change in what the mock mower stores,
 * parsed again through MapSteps.siteOnMower on every read. recordWorkArea and the path test open
 * the map, record three points by driving in DriveActivity and save. Later steps find the object
 * by id because its name changes. Each check on the stored site is polled with waitUntil before
 * the map fragment is awaited, since the save may land after the click returns. The @Before puts
 * the demo mower on the lawn with its site map before any test opens the map.
 */
package com.ralravo.dss.amc.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.DriveActivity;
import com.ralravo.dss.amc.app.fragments.EditAreaFragment;
import com.ralravo.dss.amc.app.fragments.GeoFenceFragment;
import com.ralravo.dss.amc.app.fragments.RenameSiteMapObjectFragment;
import com.ralravo.dss.amc.app.fragments.SaveAreaFragment;
import com.ralravo.dss.amc.app.fragments.SavePathFragment;
import com.ralravo.dss.amc.app.fragments.drive.CreateAreaFragment;
import com.ralravo.dss.amc.app.fragments.drive.CreatePathFragment;
import com.ralravo.dss.amc.blelib.domain.site.Area;
import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.blelib.domain.site.Path;
import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Editing the demo mower's site map from its map: areas and paths recorded by driving the mower,
 * saved to the mower, renamed, their points moved and deleted.
 */
@RunWith(StandInsTestRunner.class)
public class SiteMapEditTest {

    private final AppHost host = new AppHost();

    @Before
    public void demoMowerOnTheLawn() {
        MapSteps.demoMowerOnTheLawn();
    }

    /**
     * Returns the first stored area with exactly this name, or null if none; calling equals on the
     * given name keeps areas that have no name from throwing.
     */
    private static Area areaNamed(String name) {
        return MapSteps.siteOnMower().getAreas().stream().filter(a -> name.equals(a.getName())).findFirst().orElse(null);
    }

    /** From the map: records a work area by driving and saves it under this name. */
    private void recordWorkArea(String name) {
        MapSteps.openDemoMowerMap(host);
        host.click(R.id.img_action_add_object);
        host.clickText("Add work area");
        host.waitFor(DriveActivity.class, 20000);
        host.waitForFragment(CreateAreaFragment.class, 20000);
        // Three points: one where the mower stands, one after driving forward, and one after
        // turning right and driving forward again.
        MapSteps.recordByDriving(host, 3);
        host.waitForFragment(SaveAreaFragment.class, 20000);
        host.type(R.id.editText_name, name);
        host.click(R.id.button_save);
        // The save takes a second click, on btn_primary, before the map fragment comes back.
        host.click(R.id.btn_primary);
        host.waitForFragment(GeoFenceFragment.class, 20000);
    }

    @Test
    public void userRecordsAnAreaByDrivingThenRenamesMovesAndDeletesIt() {
        recordWorkArea("Front lawn");
        Area area = areaNamed("Front lawn");
        assertNotNull(area);
        assertEquals(AreaType.WORKING_AREA, area.getType());
        // Three points, one for each drop that recordWorkArea made.
        assertEquals(3, area.getPoints().size());
        // The area comes back selected; its settings offer renaming.
        assertTrue(host.waitUntil(() -> host.showsText("Work area"), 20000));

        host.click(R.id.layout_rename_object);
        host.waitForFragment(RenameSiteMapObjectFragment.class, 20000);
        host.type(R.id.editText_rename_object, "Back lawn");
        host.click(R.id.button_save);
        // Looked up by id, since the name is what changes.
        assertTrue(host.waitUntil(() -> "Back lawn".equals(MapSteps.siteOnMower().getAreaWithId(area.getId()).getName()), 20000));
        host.waitForFragment(GeoFenceFragment.class, 20000);
        // The map loads the renamed area's mission under its spinner first.
        assertTrue(host.waitUntil(() -> !host.showsText("Loading…"), 20000));

        host.click(R.id.setting_edit);
        host.waitForFragment(EditAreaFragment.class, 20000);
        // area was parsed before the edit, so first keeps the old first point to compare against
        // after the move.
        Point first = area.getPoints().get(0);
        // Tapping the point where the map shows it selects that point, and "2" then picks a length
        // in the picker.
        MapSteps.tapOnMap(host, R.id.map_view, first);
        host.clickText("2");
        // The picker scrolls the length to its centre; the change counts once it rests there.
        assertTrue(host.waitUntil(() -> host.find(R.id.btn_save).isEnabled(), 20000));
        host.click(R.id.btn_save);
        host.click(R.id.btn_primary);
        // The move counts as saved only once the stored first point differs from the old one.
        assertTrue(host.waitUntil(() -> !MapSteps.siteOnMower().getAreaWithId(area.getId()).getPoints().get(0).equals(first), 20000));
        host.waitForFragment(GeoFenceFragment.class, 20000);

        host.click(R.id.setting_delete);
        host.click(R.id.btn_primary);
        assertTrue(host.waitUntil(() -> MapSteps.siteOnMower().getAreaWithId(area.getId()) == null, 20000));
        // After the delete the site is back to its four areas.
        assertEquals(4, MapSteps.siteOnMower().getAreas().size());
    }

    @Test
    public void areaSavedWithoutANameGetsTheDefaultName() {
        // An empty name is saved as "DefaultArea".
        recordWorkArea("");

        assertNotNull(areaNamed("DefaultArea"));
    }

    @Test
    public void userRecordsATransportPathByDrivingThenRenamesAndDeletesIt() {
        MapSteps.openDemoMowerMap(host);
        host.click(R.id.img_action_add_object);
        host.clickText("Add transport path");
        host.waitFor(DriveActivity.class, 20000);
        host.waitForFragment(CreatePathFragment.class, 20000);
        MapSteps.recordByDriving(host, 3);
        host.waitForFragment(SavePathFragment.class, 20000);
        host.type(R.id.editText_path_name, "To the gate");
        host.click(R.id.button_save);
        host.click(R.id.btn_primary);
        host.waitForFragment(GeoFenceFragment.class, 20000);
        // The demo site starts with two paths, so the new one is the third, at index 2.
        assertTrue(host.waitUntil(() -> MapSteps.siteOnMower().getPaths().size() == 3, 20000));
        Path path = MapSteps.siteOnMower().getPaths().get(2);
        assertEquals("To the gate", path.getName());

        host.click(R.id.layout_rename_object);
        host.waitForFragment(RenameSiteMapObjectFragment.class, 20000);
        host.type(R.id.editText_rename_object, "To the shed");
        host.click(R.id.button_save);
        assertTrue(host.waitUntil(() -> "To the shed".equals(MapSteps.siteOnMower().getPathWithId(path.getId()).getName()), 20000));
        host.waitForFragment(GeoFenceFragment.class, 20000);

        host.click(R.id.setting_delete);
        host.click(R.id.btn_primary);
        assertTrue(host.waitUntil(() -> MapSteps.siteOnMower().getPathWithId(path.getId()) == null, 20000));
        assertNull(MapSteps.siteOnMower().getPathWithId(path.getId()));
    }
}
