/*
 * Shows one row with a button that starts a factory reset of the connected mower. A click opens a
 * confirmation dialog, and only its positive button calls factoryReset. factoryReset shows a
 * spinner and sends the reset request over the mower connection. On success the app disconnects,
 * waits RECONNECT_DELAY milliseconds, reconnects and marks the spinner done. On failure the
 * spinner shows the failure text, and no disconnect is made.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.ToggleSetting;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.ArrayList;
import java.util.List;

public class SettingsFactoryResetFragment
    extends SettingsCardBaseFragment
{
    /**
     * Milliseconds between disconnecting after a successful reset and reconnecting, that is 5
     * seconds.
     */
    private static final int RECONNECT_DELAY = 5000;
    private String factoryResetDescription;
    public static SettingsFactoryResetFragment newInstance()
    {
        // No arguments bundle is set; this screen reads no arguments.
        return new SettingsFactoryResetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        // Called after the base view is created, so this fragment adds no options menu items.
        setHasOptionsMenu(false);
        return ret;
    }

    @Override
    protected List<SettingBase> getSettingsItems()
    {
        menuItems.clear();
        menuItems = new ArrayList<>();

        // The description depends on whether the active mower has an EPOS map; the rest of the row
        // is the same in both cases.
        if(Data.getInstance().getActiveMower().getCapabilities().hasEposMap()){
            factoryResetDescription = getString(R.string.settings_factory_reset_EPOS_android);
        }
        else {
            factoryResetDescription = getString(R.string.settings_factory_reset_description);
        }

        // This ToggleSetting form takes button text and a click listener, so the row acts as a
        // button. The click only opens the confirmation; it does not reset anything.
        menuItems.add(
            new ToggleSetting(
                getString(R.string.settings_factory_reset_title),
                factoryResetDescription,
                getString(R.string.settings_factory_reset_button),
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showFactoryResetConfirmationDialog();
                    }
                }
            )
        );

        return menuItems;
    }

    @Override
    protected String getTitle()
    {
        return getString(R.string.settings_menu_factory_reset);
    }

    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return true;
    }

    private void showFactoryResetConfirmationDialog()
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder
            .setTitle(R.string.settings_factory_reset_title)
            .setMessage(R.string.settings_factory_reset_confirmation_text)
            .setPositiveButton(R.string.settings_factory_reset_confirmation_reset_action, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    factoryReset();
                }
            })
            .setNegativeButton(R.string.cancel, null)
            .show();
    }

    private void factoryReset()
    {
        //Show spinner during factory reset process
        final SpinnerDialog spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.settings_factory_reset_spinner_text));
        // The result texts are resolved now, while the fragment is attached, so the later
        // callbacks need no fragment context.
        final String factoryResetDoneText = getString(R.string.settings_factory_reset_done);
        final String factoryResetFailedText = getString(R.string.settings_factory_reset_failed);
        // The spinner stays up until one of the two callbacks sets its result.
        Data.getInstance().getMowerConnection().factoryReset(new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                //Disconnect from mower
                Data.getInstance().disconnectFromActiveMower();

                //Reconnect after a delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reconnects to the same active mower that was disconnected. The spinner
                        // is marked done only after this delay and the reconnect call, so the user
                        // waits at least RECONNECT_DELAY.
                        Data.getInstance().reconnectToActiveMower();

                        //Update spinner
                        spinnerDialog.setPositiveResult(factoryResetDoneText, null);
                    }
                }, RECONNECT_DELAY);
            }

            @Override
            public void failure() {
                //Update spinner
                spinnerDialog.setNegativeResult(factoryResetFailedText, null);
            }
        });
    }
}
