/*
 * Builds one SiteMapRepository and the view model factory that shares it; assigning connectedMower
 * forwards the mower to that repository.
 */
package com.ralravo.dss.amc.app

import com.ralravo.dss.amc.data.ConnectedMower
import com.ralravo.dss.amc.data.repositories.SiteMapRepository

class AppContainer {

    var connectedMower: ConnectedMower? = null
        set(value) {
            field = value
            this.siteMapRepository.connectedMower = value
        }

    val viewModelFactory: ViewModelFactory
    /**
     * Constructed while connectedMower is still null.
     */
    private val siteMapRepository = SiteMapRepository(connectedMower)

    init {
        viewModelFactory = ViewModelFactory(siteMapRepository)
    }

}
