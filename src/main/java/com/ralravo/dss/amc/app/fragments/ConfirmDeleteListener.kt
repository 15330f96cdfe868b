/*
 * Handles the answer from a delete confirmation sheet shown by GeoFenceFragment. On confirm it
 * shows a deleting spinner, asks the fragment's model to remove the currently selected Area or
 * Path, and observes the returned LiveData on the view lifecycle. A non-null status goes to the
 * fragment's handler, and a null one hides the spinner with a failure message.
 */
package com.ralravo.dss.amc.app.fragments

import androidx.lifecycle.Observer
import com.soldatix.automowerconnect.R
import com.ralravo.dss.amc.blelib.domain.site.Area
import com.ralravo.dss.amc.blelib.domain.site.Path

class ConfirmDeleteListener(private val fragment: GeoFenceFragment) :
    ConfirmActionBottomSheetDialogFragment.ViewListener {

    override fun onPositiveButtonClicked() {
        fragment.showSpinner(fragment.getString(R.string.p3_delete_object_deleting))
        // A selected object that is neither an Area nor a Path matches no branch, so the spinner
        // stays shown.
        when (val siteObject = fragment.model.selectedObject) {
            is Area -> {
                fragment.model.removeArea(siteObject).observe(fragment.viewLifecycleOwner, Observer {
                    if (it != null) {
                        fragment.handleDeleteSiteObjectRequestStatus(it)
                    } else {
                        fragment.hideSpinnerWithNegativeResult(
                            fragment.getString(R.string.p3_delete_object_failed),
                            null
                        )
                    }
                })
            }
            is Path -> {
                fragment.model.removePath(siteObject).observe(fragment.viewLifecycleOwner, Observer {
                    if (it != null) {
                        fragment.handleDeleteSiteObjectRequestStatus(it)
                    } else {
                        fragment.hideSpinnerWithNegativeResult(
                            fragment.getString(R.string.p3_delete_object_failed),
                            null
                        )
                    }
                })
            }
        }
    }

    /**
     * Declining does nothing.
     */
    override fun onNegativeButtonClicked() {
    }

}
