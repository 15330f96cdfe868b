/*
 * Compile-time flags that switch individual app features on or off.
 */
package com.ralravo.dss.amc.app.util

class Feature {
    companion object {
        const val IN_APP_REVIEW = false
        const val POI = false
        const val EDIT_AREA = true
    }
}
