/*
 * Gives the help center link for the active mower's model and variant, or an empty string when no
 * mower is active.
 */
package com.ralravo.dss.amc.app.viewmodels.details;

import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.helpers.MowerModelHelper;
import com.ralravo.dss.amc.app.helpers.SupportHelpCenterHelper;
import com.ralravo.dss.amc.data.Data;

public class MowerSupportHelpCenterViewModel extends ViewModel {

    public String getHelpCenterUrl() {
        if (Data.getInstance().getActiveMower() == null)
            return "";

        // String.valueOf turns a null link into the text "null" rather than null.
        return String.valueOf(SupportHelpCenterHelper.getHelpCenterLink(MowerModelHelper.getMowerModel(Data.getInstance().getActiveMower().getMowerModel(), Data.getInstance().getActiveMower().getMowerVariant())));
    }


}
