/*
 * Reads, changes, saves and reads back settings cards from the drawer's Settings. Before each test
 * the demo mower is reset as shipped; the test then sets the values it starts from on
 * MockBluetoothMower before openSettings pairs and opens the menu. open moves from a menu to a
 * card and waits for a text on it, card finds the list card by title and find digs out its
 * control. After save, the test checks the mower's stored value and usually reopens the card to
 * see it read back. One test instead uses a signed-in MockBackend user and a second AppHost, to
 * check that a value survives a fresh start.
 */
package com.ralravo.dss.amc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsAccessoriesFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsCuttingHeightFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsFactoryResetFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsGeneralMenuFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsMainMenuFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsModesFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsTimeDateFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.data.TimeHelper;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Calendar;

/**
 * The settings cards of the demo mower over Bluetooth, from the drawer's Settings: each is read
 * from the mower, changed, saved and read back.
 */
@RunWith(StandInsTestRunner.class)
public class SettingsTest {

    private final AppHost host = new AppHost();

    @Before
    public void demoMowerAsShipped() {
        PairingSteps.demoMowerAsShipped();
    }

    private void openSettings() {
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_settings);
        host.waitForFragment(SettingsMainMenuFragment.class, 20000);
    }

    /** Opens a settings card or menu from the menu on screen and waits for its settings. */
    private void open(String item, Class<? extends androidx.fragment.app.Fragment> screen, String shows) {
        // A menu takes taps once the mower's settings have loaded.
        host.waitUntil(() -> {
            if (host.showsText(item)) {
                host.clickText(item);
            }
            return host.findFragment(screen) != null;
        }, 10000);
        host.waitForFragment(screen, 0);
        // The card's text shows that its settings have loaded, and a failure reports the screen.
        if (!host.waitUntil(() -> host.showsText(shows), 10000)) {
            throw new AssertionError("No \"" + shows + "\" on " + host.describe());
        }
    }

    private void save() {
        // Waits up to 20 s for the save item to be enabled before clicking it.
        MenuItem save = ((Toolbar) host.find(R.id.toolbar)).getMenu().findItem(R.id.action_save);
        assertTrue(host.waitUntil(save::isEnabled, 20000));
        host.click(R.id.action_save);
        if (!host.waitUntil(() -> host.showsText("Saved"), 10000)) {
            throw new AssertionError("Not saved: " + host.describe());
        }
    }

    private String shownCuttingHeight() {
        TextView height = (TextView) host.find(R.id.textViewCuttingHeight);
        // Returning an empty string when the view is absent lets the polls compare text without a
        // null check.
        return height == null ? "" : height.getText().toString();
    }

    /** The card of the list on screen that shows this title. */
    private View card(String title) {
        // Only the attached children of the list are searched, so the card must be laid out on
        // screen.
        RecyclerView list = (RecyclerView) host.find(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), TextView.class, title) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No card " + title + " on " + host.describe());
    }

    /**
     * Depth first, returning the first match. A null text matches any view of the type; otherwise
     * the view is cast to TextView to compare its text.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cuttingHeightIsReadChangedSavedAndReadBack() {
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.T);
        MockBluetoothMower.Companion.getSettings().setCuttingHeight(4);
        openSettings();
        open("Cutting height", SettingsCuttingHeightFragment.class, "Cutting height");
        assertTrue(host.waitUntil(() -> shownCuttingHeight().equals("4"), 20000));
        SeekBar height = find(card("Cutting height"), SeekBar.class, null);
        // Progress 6 stands for height 7, as the mower's value checked below shows.
        host.reach(height).setProgress(6);
        // setProgress does not call onStopTrackingTouch, so the test calls it to finish the drag
        // as a user would.
        shadowOf(height).getOnSeekBarChangeListener().onStopTrackingTouch(height);
        save();

        assertEquals(7, MockBluetoothMower.Companion.getSettings().getCuttingHeight());
        host.pressBack();
        open("Cutting height", SettingsCuttingHeightFragment.class, "Cutting height");
        assertTrue(host.waitUntil(() -> shownCuttingHeight().equals("7"), 20000));
    }

    @Test
    public void weatherTimerIsReadSwitchedOffSavedAndReadBack() {
        MockBluetoothMower.Companion.getSettings().setWeatherTimerEnabled(true);
        openSettings();
        open("Modes", SettingsModesFragment.class, "Weather timer");
        CompoundButton weatherTimer = find(card("Weather timer"), CompoundButton.class, null);
        assertTrue(weatherTimer.isChecked());
        host.tap(weatherTimer);
        save();

        assertEquals(false, MockBluetoothMower.Companion.getSettings().getWeatherTimerEnabled());
        host.pressBack();
        open("Modes", SettingsModesFragment.class, "Weather timer");
        assertEquals(false, find(card("Weather timer"), CompoundButton.class, null).isChecked());
    }

    @Test
    public void ecoModeAndSpiralCuttingOfAWireMowerShowAsTheMowerHoldsThem() {
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.P);
        MockBluetoothMower.Companion.getSettings().setEcoMode(true);
        MockBluetoothMower.Companion.getSettings().setSpiralCuttingEnabled(true);
        openSettings();
        open("Modes", SettingsModesFragment.class, "ECO mode");

        assertTrue(find(card("ECO mode"), CompoundButton.class, null).isChecked());
        assertTrue(find(card("Spiral cutting"), CompoundButton.class, null).isChecked());
    }

    @Test
    public void cuttingHeightOfAMockBackendMowerIsSavedAndReadBackOnTheNextStart() {
        AppHost.storeSignedInUser();
        host.start();
        host.waitForFragment(DashboardFragment.class, 20000);
        host.clickNavItem(R.id.nav_settings);
        host.waitForFragment(SettingsMainMenuFragment.class, 20000);
        open("Cutting height", SettingsCuttingHeightFragment.class, "Cutting height");
        // The MockBackend mower starts at height 4, and progress 5 below stands for height 6.
        assertTrue(host.waitUntil(() -> shownCuttingHeight().equals("4"), 20000));
        SeekBar height = find(card("Cutting height"), SeekBar.class, null);
        host.reach(height).setProgress(5);
        shadowOf(height).getOnSeekBarChangeListener().onStopTrackingTouch(height);
        save();

        // A second AppHost starts the app again, so the height has to come back from the backend.
        AppHost again = new AppHost();
        again.start();
        again.waitForFragment(DashboardFragment.class, 20000);
        again.clickNavItem(R.id.nav_settings);
        again.waitForFragment(SettingsMainMenuFragment.class, 20000);
        // The result is not checked; the loop below taps until the card opens.
        again.waitUntil(() -> again.showsText("Cutting height"), 5000);
        again.waitUntil(() -> {
            again.clickText("Cutting height");
            return again.findFragment(SettingsCuttingHeightFragment.class) != null;
        }, 10000);
        assertTrue(again.waitUntil(() -> again.find(R.id.textViewCuttingHeight) != null
                && ((TextView) again.find(R.id.textViewCuttingHeight)).getText().toString().equals("6"), 10000));
    }

    @Test
    public void cuttingHeightRunsInNineStepsAndAHeightBeyondThemShowsAtTheNearestEnd() {
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.T);
        // 42 lies beyond the nine steps, so the card shows the top end, "9 (MAX)".
        MockBluetoothMower.Companion.getSettings().setCuttingHeight(42);
        openSettings();
        open("Cutting height", SettingsCuttingHeightFragment.class, "9 (MAX)");
        SeekBar height = find(card("Cutting height"), SeekBar.class, null);
        // Max 8 gives progress 0 to 8, which stand for heights 1 to 9.
        assertEquals(8, height.getMax());
        host.reach(height).setProgress(0);
        shadowOf(height).getOnSeekBarChangeListener().onStopTrackingTouch(height);
        assertTrue(host.showsText("1 (MIN)"));
        save();

        assertEquals(1, MockBluetoothMower.Companion.getSettings().getCuttingHeight());
    }

    @Test
    public void leavingAChangedCardAsksFirstAndSavesOnTheWayBack() {
        MockBluetoothMower.Companion.getSettings().setWeatherTimerEnabled(true);
        openSettings();
        open("Modes", SettingsModesFragment.class, "Weather timer");
        host.tap(find(card("Weather timer"), CompoundButton.class, null));
        // Leaving with the switch changed but not saved brings up the question.
        host.pressBack();
        assertTrue(host.showsText("You have unsaved changes. Do you want to save them?"));
        // Save both writes the change and finishes leaving, back to the main menu.
        host.clickText("Save");

        assertTrue(host.waitUntil(() -> host.findFragment(SettingsMainMenuFragment.class) != null, 20000));
        assertFalse(MockBluetoothMower.Companion.getSettings().getWeatherTimerEnabled());
    }

    @Test
    public void headlightsFlashOnFaultIsReadSwitchedOnSavedAndReadBack() {
        MockBluetoothMower.Companion.getSettings().setHeadlightFlashOnError(false);
        openSettings();
        open("Accessories", SettingsAccessoriesFragment.class, "Flash on fault");
        CompoundButton flash = find(card("Flash on fault"), CompoundButton.class, null);
        assertFalse(flash.isChecked());
        host.tap(flash);
        save();

        assertTrue(MockBluetoothMower.Companion.getSettings().getHeadlightFlashOnError());
        host.pressBack();
        open("Accessories", SettingsAccessoriesFragment.class, "Flash on fault");
        assertTrue(find(card("Flash on fault"), CompoundButton.class, null).isChecked());
    }

    @Test
    public void mowerClockIsSetFromThePhone() {
        openSettings();
        open("General", SettingsGeneralMenuFragment.class, "Time and date");
        open("Time and date", SettingsTimeDateFragment.class, "Use phone time");
        host.clickText("Use phone time");
        save();

        long now = TimeHelper.mowerTimeFromCalendar(Calendar.getInstance());
        // The stored mower time must be within 120 of the phone's time, in the units
        // TimeHelper.mowerTimeFromCalendar returns.
        assertTrue(Math.abs(now - MockBluetoothMower.Companion.getSettings().getTime()) < 120);
    }

    @Test
    public void factoryResetAsksFirstThenResetsTheMower() {
        MockBluetoothMower.Companion.getSettings().setWeatherTimerEnabled(false);
        openSettings();
        open("General", SettingsGeneralMenuFragment.class, "Reset all settings");
        open("Reset all settings", SettingsFactoryResetFragment.class, "Reset");
        host.clickText("Reset");
        // The first Reset only asks, so the setting is still off.
        assertTrue(host.showsText("All settings will return to factory values. Do you want to continue?"));
        assertFalse(MockBluetoothMower.Companion.getSettings().getWeatherTimerEnabled());
        host.clickText("Reset");

        assertTrue(host.waitUntil(() -> host.showsText("Settings reset"), 20000));
        // After the reset the weather timer holds true, the opposite of the false set before.
        assertTrue(MockBluetoothMower.Companion.getSettings().getWeatherTimerEnabled());
    }
}
