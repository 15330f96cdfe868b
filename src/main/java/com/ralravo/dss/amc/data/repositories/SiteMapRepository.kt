package com.ralravo.dss.amc.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralravo.dss.amc.blelib.domain.mower.Mower
import com.ralravo.dss.amc.blelib.domain.site.Area
import com.ralravo.dss.amc.blelib.domain.site.Path
import com.ralravo.dss.amc.blelib.domain.site.Site
import com.ralravo.dss.amc.data.ConnectedMower
import com.ralravo.dss.amc.data.MowerConnection
import com.ralravo.dss.amc.data.MowerInterface
import com.ralravo.dss.amc.data.MowerLiveData

import java.util.Arrays

import timber.log.Timber

/**
 * Repository of SiteMap data
 *
 * It handles calls to read and write the sitemap to the mower.
 * The sitemap data is represented by a [LiveData] object.
 * That object is updated at the end of a read or write request.
 *
 * Request to save a sitemap to the mower get their own LiveData objects
 * that will get a value on the success/failure of the request
 */
class SiteMapRepository(
    connectedMower: ConnectedMower?
) {

    enum class SaveStatus {
        /**
         * Successful save
         */
        SUCCESS,

        /**
         * Failed save
         */
        FAILURE
    }

    private val siteMapMowerLiveData = MowerLiveData<Site?>()

    private var mower: Mower? = connectedMower?.mower
    private var mowerConnection: MowerConnection? = connectedMower?.mowerConnection

    private var site: Site? = null
    private var checksum: ByteArray? = null
    private var inProgress = false

    /**
     * The LiveData is looked up by mower id. With no mower, the entry under the null key is used
     * instead.
     */
    private fun currentSiteMapLiveData(): MutableLiveData<Site?> {
        return mower?.let {
            siteMapMowerLiveData.getMutableLiveData(mower?.id)
        } ?: siteMapMowerLiveData.getMutableLiveData(null)
    }

    /**
     * Change mower and connection for which to read and write the sitemap data.
     */
    var connectedMower = connectedMower
        set(connectedMower) {
        field = connectedMower
        // The cached site and checksum are kept. The next load checks them against the new
        // connection's checksum.
        if (connectedMower?.mowerConnection !== this.mowerConnection) {
            // A load for the previous connection is dropped, so a load for the new one can start.
            inProgress = false
        }
        this.mower = connectedMower?.mower
        this.mowerConnection = connectedMower?.mowerConnection
    }

    /**
     * Get a [LiveData] object representing the sitemap of the current connected mower
     *
     * This also starts loading the sitemap from the currently connected mower
     * via [loadSiteMapData].
     */
    @get:JvmName("getSiteMapLiveData_2")
    val siteMapLiveData: LiveData<Site?> get() {
        loadSiteMapData()
        return currentSiteMapLiveData()
    }

    /**
     * Load sitemap data from the currently connected mower
     */
    fun loadSiteMapData() {
        // Only one load runs at a time. Later calls return at once, and callers observe the same
        // LiveData, which gets the running load's result. Every completion path resets this flag.
        if (inProgress) {
            Timber.d("loading sitemap is already in progress ...")
            return
        }
        if (this.mowerConnection == null) {
            Timber.e("No Mower Connection, sitemap can not be loaded.")
            this.site = null
            // Observers are cleared at once because this runs on the caller's thread.
            currentSiteMapLiveData().value = null
            this.inProgress = false
            return
        }
        this.inProgress = true
        val connection = mowerConnection
        mowerConnection?.run {
            getSiteMapChecksum(object : MowerInterface.GetSitemapChecksumListener {
                override fun success(_checksum: ByteArray?) {
                    if (connection !== this@SiteMapRepository.mowerConnection) return
                    Timber.d("checksum: ${Arrays.toString(_checksum)}")
                    // Checksum arrays are compared by content. A match with a cached site reuses it
                    // and posts it without reading the whole sitemap from the mower.
                    if (site != null && Arrays.equals(_checksum, checksum)) {
                        Timber.d("Sitemap found in cache.")
                        // postValue is used because listener callbacks may arrive off the main
                        // thread. setValue must only be called on the main thread.
                        currentSiteMapLiveData().postValue(Site(site))
                        inProgress = false
                    } else {
                        Timber.d("Sitemap not found in cache.")
                        fetchSiteMap()
                    }
                }

                override fun failure() {
                    if (connection !== this@SiteMapRepository.mowerConnection) return
                    Timber.d("Sitemap Checksum could not be loaded.")
                    // If the checksum can't be read, this falls back to a full read instead of
                    // reporting failure.
                    fetchSiteMap()
                }
            })
        }
    }

    private fun fetchSiteMap() {
        val connection = mowerConnection
        mowerConnection?.run {
            getSiteMap(object : MowerInterface.GetSiteMapListener {
                override fun success(
                    siteMap: Site,
                    _checksum: ByteArray
                ) {
                    if (connection !== this@SiteMapRepository.mowerConnection) return
                    site = siteMap
                    checksum = _checksum
                    currentSiteMapLiveData().postValue(Site(siteMap))
                    inProgress = false
                    Timber.d("Sitemap fetched and stored in cache.")
                    Timber.d("checksum calculated for site: ${Arrays.toString(checksum)}")
                }

                override fun failure() {
                    if (connection !== this@SiteMapRepository.mowerConnection) return
                    Timber.e("Sitemap could not be read.")
                    site = null
                    currentSiteMapLiveData().postValue(null)
                    inProgress = false
                }
            })
        }
    }

    /**
     * Write out a new sitemap to the the mower
     */
    fun setSiteMap(siteToSave: Site?): LiveData<SaveStatus> {
        val liveData = MutableLiveData<SaveStatus>()
        if (siteToSave == null) {
            Timber.e("Site is null, Can not be saved.")
            // FAILURE is set before returning, so an observer gets it as soon as it subscribes.
            liveData.setValue(SaveStatus.FAILURE)
            return liveData
        }
        if (mowerConnection == null) {
            Timber.e("No Mower Connection, new sitemap can not be saved")
            liveData.setValue(SaveStatus.FAILURE)
            return liveData
        }
        mowerConnection?.setSiteMap(siteToSave, object : MowerInterface.SetSiteMapListener {
            override fun success(_checksum: ByteArray) {
                site = siteToSave
                checksum = _checksum
                currentSiteMapLiveData().postValue(Site(siteToSave))
                // A successful save refreshes the cache, so the next load whose checksum matches
                // skips the full read.
                Timber.d("Sitemap saved and stored in cache.")
                Timber.d("checksum calculated for site: ${Arrays.toString(checksum)}")
                liveData.postValue(SaveStatus.SUCCESS)
            }

            // On a failed save, the cached site and checksum are left as they were.
            override fun failure() {
                liveData.postValue(SaveStatus.FAILURE)
            }
        })
        return liveData
    }

    /**
     * Add an area to the sitemap
     */
    fun addAreaToSite(area: Area): LiveData<SaveStatus> {
        if (this.site == null) {
            Timber.e("Site was never loaded, area can not be added.")
            val liveData = MutableLiveData<SaveStatus>()
            liveData.setValue(SaveStatus.FAILURE)
            return liveData
        }
        // The edited site is only written to the cache once the mower confirms the save in
        // setSiteMap.
        val site = Site(this.site)
        site.addArea(area)
        return setSiteMap(site)
    }

    /**
     * Update or add Area in/to Site
     */
    fun updateAreaToSite(area: Area): LiveData<SaveStatus> {
        if (this.site == null) {
            Timber.e("Site was never loaded, area can not be updated.")
            val liveData = MutableLiveData<SaveStatus>()
            liveData.setValue(SaveStatus.FAILURE)
            return liveData
        }

        val site = Site(this.site)
        // An existing area with the same id is replaced at its index, so the area order is kept.
        // Otherwise the new area is appended.
        site.getAreaWithId(area.id)?.let {
            val index = site.areas.indexOf(it)
            site.areas[index] = area
        } ?: site.addArea(area)

        return setSiteMap(site)
    }

    /**
     * Add a  path to the sitemap
     */
    fun addPathToSite(path: Path): LiveData<SaveStatus> {
        if (this.site == null) {
            Timber.e("Site was never loaded, path can not be added.")
            val liveData = MutableLiveData<SaveStatus>()
            liveData.setValue(SaveStatus.FAILURE)
            return liveData
        }
        val site = Site(this.site)
        site.addPath(path)
        return setSiteMap(site)
    }
}
