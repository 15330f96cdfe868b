/*
 * Maps each SpinnerState emitted by GeoFenceViewModel onto GeoFenceFragment's progress spinner.
 * The loading and saving states show the spinner with a message, the result states hide it with a
 * positive or negative message, and hidden just hides it. Null emissions are ignored.
 */
package com.ralravo.dss.amc.app.fragments

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.soldatix.automowerconnect.R
import com.ralravo.dss.amc.app.views.SettingSiteMapBottomSheetView
import com.ralravo.dss.amc.app.viewmodels.GeoFenceViewModel.SpinnerState

internal class SpinnerStateObserver(private val fragment: GeoFenceFragment) : Observer<SpinnerState> {

    override fun onChanged(state: SpinnerState?) {
        if (state == null) return

        when (state) {
            SpinnerState.hidden -> fragment.hideSpinner()
            SpinnerState.loading -> fragment.showSpinner(fragment.getString(R.string.spinner_loading))
            SpinnerState.saving -> fragment.showSpinner(fragment.getString(R.string.settings_saving_spinner))
            // Plain saves pass no dismiss listener, so the save button state is left unchanged.
            SpinnerState.saved -> fragment.hideSpinnerWithPositiveResult(
                fragment.getString(R.string.settings_saved),
                null
            )
            SpinnerState.failedToSave -> fragment.hideSpinnerWithNegativeResult(
                fragment.getString(R.string.settings_saved_failed),
                null
            )
            // After a path or mission update is saved, dismissing the result disables the settings
            // sheet's save button; view!! requires the fragment's view to still exist at
            // dismissal.
            SpinnerState.pathSaved -> fragment.hideSpinnerWithPositiveResult(
                fragment.getString(R.string.settings_saved),
                DialogInterface.OnDismissListener {
                    fragment.view!!.findViewById<SettingSiteMapBottomSheetView>(R.id.siteMapSettingsBottomSheetView)
                        .setSaveButtonEnabled(false)
                }
            )
            SpinnerState.missionUpdateSaved -> fragment.hideSpinnerWithPositiveResult(
                fragment.getString(R.string.settings_saved),
                DialogInterface.OnDismissListener {
                    fragment.view!!.findViewById<SettingSiteMapBottomSheetView>(R.id.siteMapSettingsBottomSheetView)
                        .setSaveButtonEnabled(false)
                }
            )
            else -> {
            }
        }
    }
}
