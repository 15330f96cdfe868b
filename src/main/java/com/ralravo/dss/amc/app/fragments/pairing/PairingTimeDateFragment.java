/*
 * Keeps the chosen moment in one Calendar that both pickers write and updateViews reads back into
 * the two labels. Continue shows a saving spinner and sends the Calendar over the mower
 * connection. Once the user has the success result, it tells the host through timeDateSet.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentPairingTimeDateBinding;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Pairing step that sets the mower's clock. It starts from the phone's time and date, which the
 * user may edit, and sends them to the mower on continue.
 */
public class PairingTimeDateFragment extends BaseFragment {
    private FragmentPairingTimeDateBinding binding;
    private PairingTimeDateFragmentListener listener;
    /**
     * Taken when the fragment is created, so the start value is the phone's time at that moment
     * and does not advance as the clock runs.
     */
    private Calendar calendar = Calendar.getInstance();

    public interface PairingTimeDateFragmentListener {
        void timeDateSet();
    }

    public static PairingTimeDateFragment newInstance() {
        PairingTimeDateFragment fragment = new PairingTimeDateFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_time_date);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting activity must implement PairingTimeDateFragmentListener, or this cast throws.
        listener = (PairingTimeDateFragmentListener) getActivity();
        binding = FragmentPairingTimeDateBinding.inflate(inflater, container, false);

        binding.buttonEditTime.setOnClickListener(view -> editTimeClicked());
        binding.buttonEditDate.setOnClickListener(view -> editDateClicked());
        binding.buttonContinue.setOnClickListener(view -> continueClicked());
        updateViews();

        return binding.getRoot();
    }

    private void updateViews() {
        // Converted to a Joda DateTime so both labels use the short date and time formats of the
        // default locale.
        DateTime dateTime = new DateTime(calendar.getTime());
        binding.textViewDate.setText(DateTimeFormat.shortDate().print(dateTime));
        binding.textViewTime.setText(DateTimeFormat.shortTime().print(dateTime));
    }

    private void editTimeClicked() {
        // The picker opens at the calendar's hour and minute and follows the phone's 12 or 24 hour
        // setting.
        new TimePickerDialog(getContext(), (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            // Seconds are zeroed so the mower gets the minute picked; 14:37:52 edited to 09:15
            // becomes 09:15:00.
            calendar.set(Calendar.SECOND, 0);
            updateViews();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(getContext())).show();
    }

    private void editDateClicked() {
        new DatePickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
            // Only year, month and day change, and the time stays; the picker's month is
            // zero-based like Calendar's, so it goes in unchanged.
            calendar.set(year, monthOfYear, dayOfMonth);
            updateViews();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void continueClicked() {
        showSpinner(getString(R.string.settings_saving_spinner));

        // On failure the spinner shows the failed result and the screen stays, so continue can be
        // pressed again.
        Data.getInstance().getMowerConnection().setTimeDate(calendar, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                hideSpinnerWithPositiveResult(getString(R.string.settings_saved), dialog -> listener.timeDateSet());
            }

            @Override
            public void failure() {
                hideSpinnerWithNegativeResult(getString(R.string.settings_saved_failed), null);
            }
        });
    }
}
