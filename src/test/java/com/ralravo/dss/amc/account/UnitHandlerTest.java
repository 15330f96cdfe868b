/*
 * Plain JUnit checks of UnitHandler's static conversions, with no app started.
 */
package com.ralravo.dss.amc.account;

import static org.junit.Assert.assertEquals;

import com.ralravo.dss.amc.domain.model.app.UnitHandler;

import org.junit.Test;

/**
 * The conversions behind the values the app shows in the unit system the user chose.
 */
public class UnitHandlerTest {

    @Test
    public void metricValuesKeepTheirUnitsAndRoundToWholeKilometres() {
        assertEquals(1.5, UnitHandler.millimetersToMeters(1500), 0);
        // Kilometres are whole numbers rounded half up: 1499 m gives 1 and 1500 m gives 2.
        assertEquals(1, UnitHandler.meterToKm(1499));
        assertEquals(2, UnitHandler.meterToKm(1500));
    }

    @Test
    public void imperialValuesAreConvertedFromMetric() {
        // 1609 m, just under a mile, still gives 1 whole mile.
        assertEquals(1, UnitHandler.meterToMiles(1609));
        assertEquals(3.281, UnitHandler.metersToFeet(1), 0.001);
        // Inches are checked to within 0.001, so 2.54 cm and 25.4 mm must each come out at 1.0.
        assertEquals(1.0, UnitHandler.centimetersToInch(2.54), 0.001);
        assertEquals(1.0, UnitHandler.millimetersToInch(25.4), 0.001);
    }
}
