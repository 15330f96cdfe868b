package com.ralravo.dss.amc.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.app.fragments.settings.SettingsInstallationMenuFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsMainMenuFragment;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.soldatix.automowerconnect.R;

import java.util.ArrayList;
import java.util.List;

/** Steps in the settings screens, shared by the settings tests. */
final class SettingsSteps {

    private SettingsSteps() {
    }

    /** Pairs the demo mower and opens the settings menu once it shows this item. */
    static void openSettingsMenu(AppHost host, String item) {
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_settings);
        host.waitForFragment(SettingsMainMenuFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.find(R.id.recyclerView).isEnabled() && host.showsText(item), 20000));
    }

    static void openInstallation(AppHost host) {
        openSettingsMenu(host, "Installation");
        host.clickText("Installation");
        host.waitForFragment(SettingsInstallationMenuFragment.class, 20000);
    }

    /** Opens a card from the menu on screen and waits for it to show a text. */
    static void openCard(AppHost host, String item, Class<? extends Fragment> card, String shown) {
        host.clickText(item);
        host.waitForFragment(card, 5000);
        if (!host.waitUntil(() -> host.showsText(shown), 5000)) {
            throw new AssertionError("No " + shown + " on " + host.describe());
        }
    }

    /** The sliders the card on screen shows, top to bottom. */
    static List<SeekBar> seekBars(AppHost host) {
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

    /** The user drags a slider to this position and lets go. */
    static void drag(AppHost host, SeekBar seekBar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        host.reach(seekBar).setProgress(progress);
        listener.onStopTrackingTouch(seekBar);
        host.settle(100);
    }

    static void save(AppHost host) {
        host.click(R.id.action_save);
        assertTrue(host.waitUntil(() -> host.showsText("Saved"), 20000));
    }
}
