/*
 * Creates ViewModel instances when ViewModelProvider asks for them. Each listed view model is
 * built around the single SiteMapRepository passed in, so all of them read and write the same
 * repository state. The installation menu model instead gets an InstallationWizardInteractor that
 * wraps that repository. Any class that no branch matches falls back to reflective no-argument
 * construction.
 */
package com.ralravo.dss.amc.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralravo.dss.amc.app.interactors.InstallationWizardInteractor
import com.ralravo.dss.amc.app.viewmodels.EditAreaViewModel
import com.ralravo.dss.amc.app.viewmodels.GeoFenceViewModel
import com.ralravo.dss.amc.app.viewmodels.RenameSiteMapObjectViewModel
import com.ralravo.dss.amc.app.viewmodels.SaveAreaViewModel
import com.ralravo.dss.amc.app.viewmodels.drive.CreateSiteObjectViewModel
import com.ralravo.dss.amc.app.viewmodels.drive.DriveViewModel
import com.ralravo.dss.amc.app.viewmodels.drive.SavePathViewModel
import com.ralravo.dss.amc.app.viewmodels.installation.InstallationChargingStationDockingViewModel
import com.ralravo.dss.amc.app.viewmodels.installation.InstallationMenuViewModel
import com.ralravo.dss.amc.data.repositories.SiteMapRepository
import timber.log.Timber

class ViewModelFactory(private val siteMapRepository: SiteMapRepository) : ViewModelProvider.Factory {
    /**
     * A custom getter, so each read builds a new interactor over the shared repository rather than
     * caching one.
     */
    private val installationWizardInteractor: InstallationWizardInteractor
        get() = InstallationWizardInteractor(
            siteMapRepository
        )

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tested in order with isAssignableFrom, so the first branch whose class is
        // the requested class or a subtype of it wins, and the unchecked cast to T relies on that
        // check; for example, requesting ViewModel itself would match the GeoFenceViewModel
        // branch.
        return when {
            modelClass.isAssignableFrom(GeoFenceViewModel::class.java) -> GeoFenceViewModel(
                siteMapRepository = siteMapRepository
            ) as T
            modelClass.isAssignableFrom(DriveViewModel::class.java) -> DriveViewModel(
                siteMapRepository
            ) as T
            modelClass.isAssignableFrom(CreateSiteObjectViewModel::class.java) -> CreateSiteObjectViewModel(
                siteMapRepository
            ) as T
            modelClass.isAssignableFrom(EditAreaViewModel::class.java) -> EditAreaViewModel(
                siteMapRepository
            ) as T
            modelClass.isAssignableFrom(RenameSiteMapObjectViewModel::class.java) -> RenameSiteMapObjectViewModel(
                siteMapRepository
            ) as T
            modelClass.isAssignableFrom(SaveAreaViewModel::class.java) -> SaveAreaViewModel(
                siteMapRepository
            ) as T
            modelClass.isAssignableFrom(SavePathViewModel::class.java) -> SavePathViewModel(
                siteMapRepository
            ) as T
            modelClass.isAssignableFrom(InstallationChargingStationDockingViewModel::class.java) -> InstallationChargingStationDockingViewModel(
                siteMapRepository
            ) as T
            // Only this model takes the interactor instead of the repository.
            modelClass.isAssignableFrom(InstallationMenuViewModel::class.java) -> InstallationMenuViewModel(
                installationWizardInteractor
            ) as T
            else -> createDefault(modelClass)
        }
    }

    /**
     * Class.newInstance needs an accessible no-argument constructor; the caught failures are
     * logged with Timber and rethrown as a RuntimeException that names the class.
     */
    private fun <T : ViewModel?> createDefault(modelClass: Class<T>): T {
        try {
            return modelClass.newInstance()
        } catch (e: InstantiationException) {
            Timber.e(e)
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessError) {
            Timber.e(e)
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
