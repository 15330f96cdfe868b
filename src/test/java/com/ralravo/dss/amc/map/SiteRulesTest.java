/*
 * Checks two map rules without the UI. The first reads the mock site SVG into typed areas and
 * paths and writes it back unchanged. The second checks that
 * GoogleMapViewHelper.translateCoordinates moves a point by steps along a bearing.
 */
package com.ralravo.dss.amc.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper;
import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.blelib.domain.site.PathType;
import com.ralravo.dss.amc.blelib.domain.site.Point;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.blelib.domain.site.SiteSvg;
import com.ralravo.dss.amc.data.development.MockBluetoothHelperFunctions;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The rules the map rests on: a site map read from SVG and written back, and a point moved. */
@RunWith(StandInsTestRunner.class)
public class SiteRulesTest {

    @Test
    public void siteMapSvgIsReadByColourAndWrittenBackToTheSameSite() {
        Site site = SiteSvg.loadFromString(MockBluetoothHelperFunctions.Companion.getSiteMapString());
        assertEquals(2, site.getWorkAreas().size());
        assertEquals(2, site.getStayOutAreas().size());
        assertEquals(PathType.TRANSPORT_PATH, site.getPaths().get(0).getType());
        assertEquals(2000, site.getPaths().get(0).getWidth());
        assertEquals(new Point(-21663, -38126), site.getChargingStation().getDockEntryPosition());

        // Area 3, a stay-out area, is disabled before writing, so the round trip must also carry
        // the enabled flag and the type.
        site.getAreas().get(3).setEnabled(false);
        Site readBack = SiteSvg.loadFromString(SiteSvg.toSvgString(site));

        assertEquals(site, readBack);
        assertFalse(readBack.getAreas().get(3).isEnabled());
        assertEquals(AreaType.STAYOUT_AREA, readBack.getAreas().get(3).getType());
    }

    @Test
    public void polygonPointMovesTenUnitsPerStepAlongItsBearing() {
        Point point = new Point(-28377, -43839);

        // Worked: 2 steps at 90 raise y by 20, from -43839 to -43819; 5 steps at 180 lower x by
        // 50, from -28377 to -28427.
        assertEquals(new Point(-28377, -43819), GoogleMapViewHelper.translateCoordinates(2, point, 90));
        assertEquals(new Point(-28427, -43839), GoogleMapViewHelper.translateCoordinates(5, point, 180));
    }
}
