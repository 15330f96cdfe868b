/*
 * Lets fragments intercept back press and report whether they handled it.
 */
package com.ralravo.dss.amc.app.fragments.interfaces;

public interface BackPressInterface {
    boolean onBackPressed();
}
