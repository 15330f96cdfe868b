/*
 * Callback for reporting that a mission setting or a path setting was switched on or off, with the
 * boolean carrying the new state.
 */
package com.ralravo.dss.amc.app.adapters;

import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.site.Path;

public interface SiteMapSettingChangeListener {
    void onMissionSettingChanged(Mission mission, boolean enabled);
    void onPathSettingChanged(Path path, boolean enabled);
}
