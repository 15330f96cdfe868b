package com.ralravo.dss.amc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.PinEntryActivity;
import com.ralravo.dss.amc.app.fragments.settings.SettingsGeofenceFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsMainMenuFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsSecurityMenuFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsSecurityTheftProtectionFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The security settings of the demo mower as a model P over Bluetooth, behind its PIN: the PIN
 * itself, theft protection, the geofence alarm and a new loop signal.
 */
@RunWith(StandInsTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SecuritySettingsTest {

    private final AppHost host = new AppHost();

    @Before
    public void wireMower() {
        PairingSteps.demoMowerAsShipped();
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.P);
    }

    private void openSecurity() {
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_settings);
        host.waitForFragment(SettingsMainMenuFragment.class, 5000);
        assertTrue(host.waitUntil(() -> host.find(R.id.recyclerView).isEnabled() && host.showsText("Security"), 10000));
        host.clickText("Security");
        host.waitFor(PinEntryActivity.class, 5000);
        PairingSteps.enterPin(host, "1111");
        host.waitForFragment(SettingsSecurityMenuFragment.class, 5000);
    }

    private List<Switch> switches() {
        List<Switch> found = new ArrayList<>();
        collectSwitches(host.find(R.id.recyclerView), found);
        return found;
    }

    private static void collectSwitches(View view, List<Switch> found) {
        if (view instanceof Switch && view.isShown()) {
            found.add((Switch) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSwitches(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void explore() {
        openSecurity();
        System.out.println("EXPLORE " + host.describe());
        host.clickText("Theft protection");
        host.waitForFragment(SettingsSecurityTheftProtectionFragment.class, 5000);
        host.settle(2000);
        System.out.println("EXPLORE " + host.describe() + switches().size());
        host.pressBack();
        host.clickText("Geofence");
        host.waitForFragment(SettingsGeofenceFragment.class, 5000);
        host.settle(2000);
        System.out.println("EXPLORE " + host.describe() + switches().size());
    }
}
