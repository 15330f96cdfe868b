/*
 * Declares one callback, onVisibleFromBackStack, for implementers.
 */
package com.ralravo.dss.amc.app.fragments;

public interface OnFragmentBackStackChangeListener {
    void onVisibleFromBackStack();
}
