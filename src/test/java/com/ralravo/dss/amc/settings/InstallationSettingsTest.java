package com.ralravo.dss.amc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.fragments.settings.SettingsCorridorWidthFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsExitAnglesFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsInstallationMenuFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsMainMenuFragment;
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
 * The installation settings of a wire mower (the demo mower as a model P) over Bluetooth: each
 * card reads the mower's values, and saving writes the changes to the mower.
 */
@RunWith(StandInsTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InstallationSettingsTest {

    private final AppHost host = new AppHost();

    @Before
    public void wireMower() {
        PairingSteps.demoMowerAsShipped();
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.P);
    }

    private void openInstallation() {
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_settings);
        host.waitForFragment(SettingsMainMenuFragment.class, 5000);
        assertTrue(host.waitUntil(() -> host.find(R.id.recyclerView).isEnabled() && host.showsText("Installation"), 10000));
        host.clickText("Installation");
        host.waitForFragment(SettingsInstallationMenuFragment.class, 5000);
    }

    private void openCard(String item, Class<? extends androidx.fragment.app.Fragment> card, String shown) {
        host.clickText(item);
        host.waitForFragment(card, 5000);
        if (!host.waitUntil(() -> host.showsText(shown), 5000)) {
            throw new AssertionError("No " + shown + " on " + host.describe());
        }
    }

    private List<SeekBar> seekBars() {
        List<SeekBar> found = new ArrayList<>();
        collectSeekBars(host.find(R.id.recyclerView), found);
        return found;
    }

    private static void collectSeekBars(View view, List<SeekBar> found) {
        if (view.getId() == R.id.seekBar && view.isShown()) {
            found.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSeekBars(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private void save() {
        host.click(R.id.action_save);
        assertTrue(host.waitUntil(() -> host.showsText("Settings saved"), 5000));
    }

    @Test
    public void userWidensTheBoundaryCorridorAndSeesItAgain() {
        openInstallation();
        openCard("Corridor width", SettingsCorridorWidthFragment.class, "BOUNDARY WIRE");
        assertTrue(host.showsText("6"));
        seekBars().get(0).setProgress(8 - 1);
        save();
        assertEquals(8, MockBluetoothMower.Companion.getSettings().getBoundaryCorridorMax());

        host.pressBack();
        host.waitForFragment(SettingsInstallationMenuFragment.class, 5000);
        openCard("Corridor width", SettingsCorridorWidthFragment.class, "BOUNDARY WIRE");
        assertEquals(8 - 1, seekBars().get(0).getProgress());
    }

    @Test
    public void explore() {
        openInstallation();
        System.out.println("EXPLORE " + host.describe());
        openCard("Exit angles", SettingsExitAnglesFragment.class, "Sector 1");
        System.out.println("EXPLORE " + host.describe() + seekBars().size());
    }
}
