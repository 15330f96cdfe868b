/*
 * Final rename step of installation. A successful rename marks the active mower as no longer
 * needing initial setup and then adds the dashboard. A failed rename does nothing, and back press
 * returns to the installation menu.
 */
package com.ralravo.dss.amc.app.fragments.installation;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.fragments.base.BaseRenameFragment;
import com.ralravo.dss.amc.app.fragments.interfaces.BackPressInterface;
import com.ralravo.dss.amc.data.Data;

public class InstallationRenameFragment extends BaseRenameFragment implements BackPressInterface {
    public static InstallationRenameFragment newInstance() {
        return new InstallationRenameFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.my_mowers_edit_mower_name);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void renameSuccess() {
        // The flag is cleared only on success, so a failed rename leaves the mower flagged for
        // setup.
        Data.getInstance().getActiveMower().setInitialSetupRequired(false);
        continueToDashboard();
    }

    @SuppressWarnings("ConstantConditions")
    private void continueToDashboard() {
        ((MainActivity)getActivity()).addDashboard();
    }

    @Override
    protected void renameFailure() {
    }

    @Override
    public boolean onBackPressed() {
        ((AppNavigation) getActivity()).popBacksStackTillFragment("InstallationMenu");
        // Returning true marks the back press as handled.
        return true;
    }
}
