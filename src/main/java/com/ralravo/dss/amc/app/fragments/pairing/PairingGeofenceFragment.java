/*
 * Runs the optional geofence step of pairing: the user can turn on the geofence for the active
 * mower or skip it. Pressing Set shows a spinner, turns the flag on in the local settings and
 * sends the enable command. Only when that succeeds is the central-point command sent, and only
 * when both succeed does the spinner show a positive result; dismissing it notifies the host
 * activity. If either command fails, the spinner closes, a Snackbar appears and disableGeofence
 * turns the flag off again. Skip notifies the host at once.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

public class PairingGeofenceFragment extends BaseFragment
{
    private final static String TAG = PairingGeofenceFragment.class.getSimpleName();

    /**
     * Created on each Set click and shared by both response callbacks, which either dismiss it or
     * turn it into a success message, so a callback relies on buttonSetClicked having set it
     * first.
     */
    private SpinnerDialog spinnerDialog;

    /**
     * The host activity, cast in onCreateView; both Set and Skip report through it.
     */
    PairingGeofenceFragmentListener listener;

    public static PairingGeofenceFragment newInstance()
    {
        PairingGeofenceFragment fragment = new PairingGeofenceFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getTitle()
    {
        return getString(R.string.pairing_geofence_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Throws ClassCastException if the host activity does not implement
        // PairingGeofenceFragmentListener.
        listener = (PairingGeofenceFragmentListener) getActivity();


        View rootView = inflater.inflate(R.layout.fragment_pairing_geofence, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.buttonSet)
    protected void buttonSetClicked()
    {
        // The spinner is shown before the first command is sent and stays open through both
        // chained requests.
        spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.pairing_geofence_spinner));

        enableGeofenceAndSetCentralPoint();
    }

    private void enableGeofenceAndSetCentralPoint()
    {
        // The local settings model is changed before the mower confirms anything, which is why
        // both failure paths call disableGeofence.
        Mower activeMower = Data.getInstance().getActiveMower();

        //Enable geofence
        activeMower.getSettings().getGeofence().setEnabled(true);

        // The PIN is read once here and used by the enable request.
        final int pin = activeMower.getPin();

        Data.getInstance().getMowerConnection().setGeofenceEnabled(true, pin, new MowerInterface.ResponseListener()
        {
            @Override
            public void success()
            {
                // Chains the second request only after the enable command succeeded, so the
                // central point is never sent to a mower whose geofence was not switched on.
                setGeofenceCentralPoint();
            }

            @Override
            public void failure()
            {
                spinnerDialog.dismiss();

                Snackbar.make(getView(), getString(R.string.pairing_geofence_failed), Snackbar.LENGTH_LONG).show();

                // Rolls the flag back both locally and on the mower after the enable command
                // fails.
                disableGeofence();
            }
        });
    }

    private void setGeofenceCentralPoint()
    {
        // Reads the PIN again from the current active mower instead of reusing the value from the
        // enable step.
        int pin = Data.getInstance().getActiveMower().getPin();

        Data.getInstance().getMowerConnection().setGeofenceCentralPoint(pin, new MowerInterface.ResponseListener()
        {
            @Override
            public void success()
            {
                // Completion is reported only when the user dismisses the positive result, not
                // when the response arrives.
                spinnerDialog.setPositiveResult(getString(R.string.pairing_geofence_ok), new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        listener.geofenceSetupCompleted();
                    }
                });
            }

            @Override
            public void failure()
            {
                spinnerDialog.dismiss();

                Snackbar.make(getView(), getString(R.string.pairing_geofence_failed), Snackbar.LENGTH_LONG).show();

                // A failed central-point request also disables the geofence that the first step
                // enabled.
                disableGeofence();
            }
        });
    }

    /**
     * Clears the local flag and sends a disable command. Both outcomes are ignored, so nothing
     * reports whether this rollback reached the mower.
     */
    private void disableGeofence()
    {
        // Disable geofence
        Data.getInstance().getActiveMower().getSettings().getGeofence().setEnabled(false);
        final int pin = Data.getInstance().getActiveMower().getPin();

        Data.getInstance().getMowerConnection().setGeofenceEnabled(false, pin, new MowerInterface.ResponseListener()
        {
            @Override
            public void success()
            {
                // Do nothing
            }

            @Override
            public void failure()
            {
                // Do nothing
            }
        });
    }

    @OnClick(R.id.buttonSkip)
    protected void buttonSkipClicked()
    {
        // Skipping sends no command and leaves the mower's geofence settings as they were.
        listener.geofenceSetupCompleted();
    }

    public interface PairingGeofenceFragmentListener
    {
        void geofenceSetupCompleted();
    }
}
