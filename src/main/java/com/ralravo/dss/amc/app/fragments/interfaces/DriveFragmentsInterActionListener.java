/*
 * Callback that passes a saved site object back to a listener.
 */
package com.ralravo.dss.amc.app.fragments.interfaces;

import com.ralravo.dss.amc.blelib.domain.site.SiteObject;

public interface DriveFragmentsInterActionListener {
    public void onSiteObjectSaved(SiteObject siteObject);
}
