/*
 * Lets the user view and set the mower's clock on a card with time and date rows and a "set from
 * phone" action. A single Calendar field holds the edited value: both rows display it, and the
 * pickers and the phone action change it. After each change, updateControls refreshes the rows and
 * copies the value into settings. Saving works differently from the other cards: saveSettings
 * sends this calendar to the mower over the connection and updates the stored settings only on
 * success.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.settings.CompositeSetting;
import com.ralravo.dss.amc.app.settings.EditValueSetting;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.ToggleSetting;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SettingsTimeDateFragment extends SettingsCardBaseFragment {

    /**
     * Shared edit buffer for both rows and for the save call; setFromPhoneClicked replaces it
     * rather than changing it.
     */
    Calendar calendar;
    private CompositeSetting timeDateSettings;
    private EditValueSetting timeSetting;
    private EditValueSetting dateSetting;

    public static SettingsTimeDateFragment newInstance() {

        Bundle args = new Bundle();

        SettingsTimeDateFragment fragment = new SettingsTimeDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<SettingBase> getSettingsItems() {

        menuItems.clear();
        menuItems = new ArrayList<>();

        timeDateSettings = new CompositeSetting(getString(R.string.settings_time_date_title), getString(R.string.settings_time_date_description), new SettingBase.SettingsChangedListener() {
            @Override
            public void onChange(SettingBase setting) {

            }
        });

        // Starts from the settings' current date, so the rows first show the stored date and time
        // rather than the phone's.
        calendar = Calendar.getInstance();

        calendar.setTime(settings.getCurrentDate());

        timeSetting = new EditValueSetting(getString(R.string.settings_time_date_time_label), "", calendar, new SettingBase.SettingsChangedListener() {
            @Override
            public void onChange(SettingBase setting) {

            }
        }).toStringConverter(new EditValueSetting.ToStringConverter() {
            @Override
            public String toString(Object data) {
                Calendar c = (Calendar) data;
                // Converted to a Joda DateTime so the locale's short time style is used for
                // display.
                DateTime dateTime = new DateTime(c.getTime());
                DateTimeFormatter fmt = DateTimeFormat.shortTime();
                return fmt.print(dateTime);
            }
        }).onClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTimeClicked();
            }
        });

        dateSetting = new EditValueSetting(getString(R.string.settings_time_date_date_label), "", calendar, new SettingBase.SettingsChangedListener() {
            @Override
            public void onChange(SettingBase setting) {

            }
        }).toStringConverter(new EditValueSetting.ToStringConverter() {
            @Override
            public String toString(Object data) {
                Calendar c = (Calendar) data;
                DateTime dateTime = new DateTime(c.getTime());
                DateTimeFormatter fmt = DateTimeFormat.shortDate();
                return fmt.print(dateTime);
            }
        }).onClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDateClicked();
            }
        });

        // Built with a click listener instead of a change listener; clicking it runs
        // setFromPhoneClicked.
        ToggleSetting setFromPhone = new ToggleSetting("", "",
                getString(R.string.settings_time_date_set_from_phone), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFromPhoneClicked();
            }
        });

        timeDateSettings.addSetting(timeSetting);
        timeDateSettings.addSetting(dateSetting);
        timeDateSettings.addSetting(setFromPhone);

        menuItems.add(timeDateSettings);

        return menuItems;
    }

    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return true;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_time_date);
    }

    @Override
    protected void saveSettings(final boolean goBackAfterSave) {

        // The spinner stays up until the mower answers: success turns it into a positive result,
        // and failure dismisses it.
        final SpinnerDialog spinnerDialog = SpinnerDialog.show(getContext(),
                getString(R.string.settings_saving_spinner));
        final String savedText = getString(R.string.settings_saved);

        // send to mower.
        Data.getInstance().getMowerConnection().setTimeDate(calendar, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                spinnerDialog.setPositiveResult(savedText, null);

                // Settings and the model are updated before the isAdded check, so the new clock is
                // recorded even when the fragment has already left the screen.
                settings.setCurrentDate(calendar.getTime());

                model.updateSavedSettings();

                if (!isAdded()) {
                    return;
                }

                if (goBackAfterSave) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void failure() {
                spinnerDialog.dismiss();
                // Without an attached view there is nowhere to show the snackbar, so a failure
                // then only closes the spinner.
                if (!isAdded() || getView() == null) {
                    return;
                }
                Snackbar.make(getView(), getString(R.string.settings_saved_failed), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    protected void editTimeClicked() {
        // The picker opens at the calendar's current hour and minute and follows the phone's 12 or
        // 24 hour preference.
        final TimePickerDialog dialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed so a picked time is exact: choosing 14:30 when the calendar
                // held 09:12:47 gives 14:30:00.
                calendar.set(Calendar.SECOND, 0);

                updateControls();
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(getContext()));

        dialog.show();
    }

    protected void editDateClicked() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based like Calendar.MONTH, so it is set without
                // adjustment; hours and minutes are kept.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateControls();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePickerDialog.show();
    }

    protected void setFromPhoneClicked() {
        // A fresh instance holds the phone's current time; the rows still point to the old object,
        // so updateControls must hand them the new one.
        calendar = Calendar.getInstance();
        updateControls();
    }

    protected void updateControls() {
        timeSetting.setValue(calendar);
        dateSetting.setValue(calendar);
        // Every edit is also copied into settings at once, before any save to the mower.
        settings.setCurrentDate(calendar.getTime());
        adapter.notifyDataSetChanged();
    }
}
