package com.ralravo.dss.amc.app.activities;

/**
 * What a fragment may change on the activity that hosts it.
 */
public interface FragmentInteractionListener {

    void showHideToolbar(boolean show);

    void showHideStatusBar(boolean show);
}
