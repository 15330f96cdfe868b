package com.ralravo.dss.amc.app.activities;

import androidx.fragment.app.Fragment;

/**
 * Moves between the screens of an activity's fragment container.
 */
public interface AppNavigation {

    /**
     * Shows a top-level screen: the back stack goes back to the activity's root screen first.
     */
    void showFragment(Fragment fragment);

    /**
     * As showFragment(Fragment), with a back stack name that popBacksStackTillFragment can return
     * to.
     */
    void showFragment(Fragment fragment, String tag);

    /**
     * Shows a screen on top of the current one; back returns to the current one.
     */
    void pushFragment(Fragment fragment);

    /**
     * Pops the back stack until the screen shown with this name is on top.
     */
    void popBacksStackTillFragment(String fragmentName);

    /**
     * Returns to the previous screen.
     */
    void goBack();
}
