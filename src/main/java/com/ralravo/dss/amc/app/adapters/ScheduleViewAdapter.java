/*
 * Builds schedule week pages on demand from an optional list of missions.
 */
package com.ralravo.dss.amc.app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralravo.dss.amc.app.fragments.settings.ScheduleWeekFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;

import java.util.List;

/**
 * Pager adapter for schedules: one week page per mission, or a single page with the mower schedule
 * when there are no missions.
 */
public class ScheduleViewAdapter extends FragmentStatePagerAdapter {

    /**
     * Set only by the second constructor; null selects the single-page mode.
     */
    private List<Mission> missions;

    public ScheduleViewAdapter(FragmentManager fm) {
        super(fm);
    }

    public ScheduleViewAdapter(FragmentManager fm, List<Mission> missions) {
        super(fm);
        this.missions = missions;
    }

    @Override
    public Fragment getItem(int position) {
        // With no missions, the single page gets a ScheduleWeekFragment built without a mission.
        if (missions == null)
            return ScheduleWeekFragment.newInstance();
        else
            return ScheduleWeekFragment.newInstance(missions.get(position));
    }

    @Override
    public int getCount() {
        // Three missions give three pages; an empty list gives zero pages, not one, because only
        // null selects the single page.
        return missions == null ? 1 : missions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // In single-page mode no title is shown.
        return missions == null ? null : missions.get(position).getName();
    }
}
