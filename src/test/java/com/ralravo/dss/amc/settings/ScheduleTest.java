/*
 * Drives the schedule screens through AppHost and checks what reaches the mower. Each test first
 * prepares a mower: either the paired demo mower from PairingSteps, or a signed-in dashboard
 * through signInToMockBackend. It then reaches the week view with openSchedule, opens the editor
 * with edit, changes rows returned by task and writes them with save. The editor's adapter puts
 * one row ahead of the tasks, so task index i is adapter position i + 1 and the number of tasks is
 * getItemCount() - 1. Results are checked either in the demo mower's stored schedule or by
 * reopening the editor so the tasks load again.
 */
package com.ralravo.dss.amc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.fragments.settings.ScheduleEditFragment;
import com.ralravo.dss.amc.app.fragments.settings.SchedulesFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsMainMenuFragment;
import com.ralravo.dss.amc.app.views.DayView;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MissionTask;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The mowing schedule from the drawer's Settings: the week view, and the editor where tasks are
 * added, given days, saved to the mower and removed; on the demo mower over Bluetooth (one
 * schedule per mission) and on a MockBackend mower (one schedule, at most two tasks a day).
 */
@RunWith(StandInsTestRunner.class)
public class ScheduleTest {

    /**
     * JUnit makes a new instance for each test, so each test drives its own AppHost.
     */
    private final AppHost host = new AppHost();

    /**
     * Goes from the drawer's Settings to the week view of the schedule.
     */
    private void openSchedule() {
        host.clickNavItem(R.id.nav_settings);
        host.waitForFragment(SettingsMainMenuFragment.class, 20000);
        // The menu takes taps once the mower's settings have loaded.
        host.waitUntil(() -> {
            // Tapping only when the item shows avoids clicking text that is not drawn yet, and
            // repeating the tap on each poll covers taps made before the menu accepts them.
            if (host.showsText("Schedule")) {
                host.clickText("Schedule");
            }
            return host.findFragment(SchedulesFragment.class) != null;
        }, 10000);
        host.waitForFragment(SchedulesFragment.class, 0);
    }

    /**
     * Waits up to 20 s for the toolbar item to exist and be enabled, and asserts this before
     * clicking; the 100 ms settle lets the click take effect before the caller goes on.
     */
    private void menu(int item) {
        Toolbar toolbar = (Toolbar) host.find(R.id.toolbar);
        assertTrue(host.waitUntil(() -> toolbar.getMenu().findItem(item) != null && toolbar.getMenu().findItem(item).isEnabled(), 20000));
        host.click(item);
        host.settle(100);
    }

    /** Opens the editor from the week view and waits for the tasks it loads. */
    private RecyclerView edit() {
        menu(R.id.action_edit);
        ScheduleEditFragment editor = host.waitForFragment(ScheduleEditFragment.class, 20000);
        RecyclerView tasks = editor.getView().findViewById(R.id.recyclerView);
        // More than one item means the leading row plus at least one task; the result is not
        // checked here.
        host.waitUntil(() -> tasks.getAdapter().getItemCount() > 1, 5000);
        return tasks;
    }

    /**
     * Scrolling first matters because findViewHolderForAdapterPosition returns null for rows that
     * are not laid out.
     */
    private View task(RecyclerView tasks, int index) {
        tasks.scrollToPosition(index + 1);
        host.settle(100);
        return tasks.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    /**
     * The failure message carries host.describe(), so a save that never shows "Saved" reports what
     * was on screen.
     */
    private void save() {
        menu(R.id.action_save);
        if (!host.waitUntil(() -> host.showsText("Saved"), 10000)) {
            throw new AssertionError("Not saved: " + host.describe());
        }
    }

    private void signInToMockBackend() {
        host.startSignedInOnDashboard();
        // Waiting for the STOPPED status means the mower's state has loaded before the settings
        // are opened.
        assertTrue(host.waitUntil(() -> host.showsText("STOPPED"), 20000));
    }

    @Test
    public void aTaskIsAddedToAMissionsScheduleOnTheDemoMowerAndRemoved() {
        PairingSteps.demoMowerAsShipped();
        PairingSteps.pairDemoMower(host);
        openSchedule();
        // Waits for the week view to show this text before the editor is opened.
        assertTrue(host.waitUntil(() -> host.showsText("Krypton"), 20000));
        // This list is read again after each save, so the size checks depend on save changing this
        // same list.
        List<CuttingTask> onMower = MockBluetoothMower.Companion.getSettings().getSchedule();
        int before = onMower.size();
        RecyclerView tasks = edit();
        // The new task takes the index equal to the number of tasks shown before it is added.
        int shown = tasks.getAdapter().getItemCount() - 1;
        host.click(R.id.addButton);
        host.tap(task(tasks, shown).findViewById(R.id.button_thu));
        save();

        // The new task is appended last; index 3 of its days is Thursday, counting from Monday at
        // 0, and 1440 minutes is 24 hours.
        assertEquals(before + 1, onMower.size());
        CuttingTask added = onMower.get(onMower.size() - 1);
        assertEquals(123L, ((MissionTask) added).getMissionId());
        assertTrue(added.getEnabledDays()[3]);
        assertEquals(1440, added.getDurationInMinutes());

        // Going back and opening the editor again loads the tasks from the mower rather than from
        // the unsaved edit.
        host.pressBack();
        host.waitForFragment(SchedulesFragment.class, 20000);
        tasks = edit();
        assertEquals(shown + 1, tasks.getAdapter().getItemCount() - 1);
        // The added task sits at the same index after reloading, since one more row is counted
        // there.
        host.tap(task(tasks, shown).findViewById(R.id.buttonDelete));
        save();

        assertEquals(before, onMower.size());
        assertFalse(onMower.contains(added));
    }

    @Test
    public void aTaskOnEveryDayIsAddedToTheScheduleOfAWireMowerOnTheDemoMower() {
        PairingSteps.demoMowerAsShipped();
        // The model is set before pairing, so the app pairs with a mower of model T.
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.T);
        PairingSteps.pairDemoMower(host);
        openSchedule();
        RecyclerView tasks = edit();
        int shown = tasks.getAdapter().getItemCount() - 1;
        host.click(R.id.addButton);
        // Monday to Sunday; the same order is used for the checks below.
        int[] days = {R.id.button_mon, R.id.button_tue, R.id.button_wed, R.id.button_thu, R.id.button_fri, R.id.button_sat, R.id.button_sun};
        for (int day : days) {
            host.tap(task(tasks, shown).findViewById(day));
        }

        // Each row is fetched again through task, because scrolling can bind the row to a
        // different view holder.
        for (int day : days) {
            assertTrue(((ToggleButton) task(tasks, shown).findViewById(day)).isChecked());
        }
        // The save itself is the final check: save fails unless "Saved" appears.
        save();
    }

    @Test
    public void aTaskIsAddedToTheScheduleOfAMockBackendMowerAndReadBack() {
        signInToMockBackend();
        openSchedule();
        RecyclerView tasks = edit();
        int shown = tasks.getAdapter().getItemCount() - 1;
        host.click(R.id.addButton);
        host.tap(task(tasks, shown).findViewById(R.id.button_fri));
        save();

        // Reopening the editor reads the task back from the MockBackend mower.
        host.pressBack();
        host.waitForFragment(SchedulesFragment.class, 20000);
        tasks = edit();
        assertEquals(shown + 1, tasks.getAdapter().getItemCount() - 1);
        assertTrue(((ToggleButton) task(tasks, shown).findViewById(R.id.button_fri)).isChecked());
        // Friday (on) and Sunday (off) each stand alone; their colour tells which is on.
        assertNotEquals(colour(task(tasks, shown).findViewById(R.id.button_fri)), colour(task(tasks, shown).findViewById(R.id.button_sun)));
        host.tap(task(tasks, shown).findViewById(R.id.buttonDelete));
        save();
    }

    /**
     * Takes the fill colour of the background's current state, so a checked day and an unchecked
     * day can be compared.
     */
    private static int colour(View day) {
        return ((GradientDrawable) day.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void aDayTakesAtMostTwoTasks() {
        signInToMockBackend();
        openSchedule();
        RecyclerView tasks = edit();
        int shown = tasks.getAdapter().getItemCount() - 1;
        host.click(R.id.addButton);
        // Monday has two tasks already.
        host.tap(task(tasks, shown).findViewById(R.id.button_mon));

        // The tap on Monday is refused with this toast because that day already holds two tasks.
        assertTrue(host.waitUntil(() -> "No more tasks can be added to this day.".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertFalse(((ToggleButton) task(tasks, shown).findViewById(R.id.button_mon)).isChecked());
    }

    @Test
    public void theScheduleKeepsItsLastDayAndAsksBeforeLeavingUnsavedChanges() {
        signInToMockBackend();
        openSchedule();
        RecyclerView tasks = edit();
        // Adapter count 2 means the leading row plus exactly one task.
        while (tasks.getAdapter().getItemCount() > 2) {
            host.tap(task(tasks, 0).findViewById(R.id.buttonDelete));
            host.settle(100);
        }
        // Left: one task, on Wednesday.
        host.tap(task(tasks, 0).findViewById(R.id.button_wed));
        // Tapping Wednesday would leave the task with no day, so the tap is refused.
        assertTrue(host.waitUntil(() -> "A task needs at least one day.".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // Clearing the toast makes sure the next wait can only pass on a new toast.
        ShadowToast.reset();
        // Deleting the only task is refused with the same toast, and the count stays at 2.
        host.tap(task(tasks, 0).findViewById(R.id.buttonDelete));
        assertTrue(host.waitUntil(() -> "A task needs at least one day.".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(2, tasks.getAdapter().getItemCount());

        // The refused taps still leave unsaved changes; Discard leaves the editor without saving
        // them.
        host.pressBack();
        assertTrue(host.showsText("You have unsaved changes. Do you want to save them?"));
        host.clickText("Discard");
        host.waitForFragment(SchedulesFragment.class, 20000);
    }

    @Test
    public void theWeekViewJoinsOverlappingAndTouchingTasksOfADay() {
        signInToMockBackend();
        openSchedule();
        DayView monday = (DayView) host.find(R.id.day_view_1);
        DayView tuesday = (DayView) host.find(R.id.day_view_2);
        DayView wednesday = (DayView) host.find(R.id.day_view_3);
        // Tuesday gaining children shows that the week view has drawn the loaded tasks.
        assertTrue(host.waitUntil(() -> tuesday.getChildCount() > 0, 20000));

        // Each child is one drawn block, so the counts give the number of blocks each day's tasks
        // form after joining.
        assertEquals(1, monday.getChildCount());
        assertEquals(2, tuesday.getChildCount());
        assertEquals(1, wednesday.getChildCount());
    }

    /** Picks a time in the time picker a task's start or stop opens. */
    private void pickTime(View clock, int hour, int minute) {
        host.tap(clock);
        // The dialog that the tap opened is the latest one Robolectric has recorded.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        host.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        host.settle(100);
    }

    /**
     * Builds "start-end" from the two clock texts, for example "12:00 AM-02:00 AM".
     */
    private String times(RecyclerView tasks, int index) {
        View task = task(tasks, index);
        return ((TextView) task.findViewById(R.id.textClock_start)).getText() + "-" + ((TextView) task.findViewById(R.id.textClock_end)).getText();
    }

    @Test
    public void aStartAfterTheEndOrAStopBeforeTheStartLeavesTheTaskAnHour() {
        signInToMockBackend();
        openSchedule();
        RecyclerView tasks = edit();
        int shown = tasks.getAdapter().getItemCount() - 1;
        host.click(R.id.addButton);
        // The new task starts at 12:00 AM, and picking 02:00 as the end leaves that start
        // unchanged.
        pickTime(task(tasks, shown).findViewById(R.id.textClock_end), 2, 0);
        assertEquals("12:00 AM-02:00 AM", times(tasks, shown));

        // A start of 22:30 falls after the 02:00 end, so the end moves to one hour after the
        // start: 23:30.
        pickTime(task(tasks, shown).findViewById(R.id.textClock_start), 22, 30);
        assertEquals("10:30 PM-11:30 PM", times(tasks, shown));

        // A start of 23:45 plus one hour would pass midnight, so the end stops at 12:00 AM.
        pickTime(task(tasks, shown).findViewById(R.id.textClock_start), 23, 45);
        assertEquals("11:45 PM-12:00 AM", times(tasks, shown));

        // An end of 05:00 falls before the 23:45 start, so the start moves to one hour before the
        // end: 04:00.
        pickTime(task(tasks, shown).findViewById(R.id.textClock_end), 5, 0);
        assertEquals("04:00 AM-05:00 AM", times(tasks, shown));

        // A start on the end, or a stop on the start, leaves no empty task.
        pickTime(task(tasks, shown).findViewById(R.id.textClock_start), 5, 0);
        // A start of 05:00 equals the end, so the end moves to 06:00.
        assertEquals("05:00 AM-06:00 AM", times(tasks, shown));

        // An end of 05:00 equals the start, so the start moves back to 04:00.
        pickTime(task(tasks, shown).findViewById(R.id.textClock_end), 5, 0);
        assertEquals("04:00 AM-05:00 AM", times(tasks, shown));
    }
}
