/*
 * Persists three map display settings in a private SharedPreferences file and mirrors them into
 * LiveData. Setters only write preferences, and the registered change listener then pushes each
 * new value into the matching MutableLiveData, so observers update through that one path. Only the
 * map type is seeded at construction. The two visibility streams stay empty until their key
 * changes, while the is-getters read preferences directly with false defaults.
 */
package com.ralravo.dss.amc.data.repositories

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.GoogleMap
import com.ralravo.dss.amc.app.ApplicationEx
import com.ralravo.dss.amc.app.helpers.map

class MapSettingsRepository {

    companion object {
        private const val MAP_TYPE = "mapType"
        private const val MOWER_PATH_VISIBLE = "mowerPath"
        private const val RADIUS_CIRCLE_VISIBLE = "radiusCircle"
    }

    private val sharedPreferences: SharedPreferences = ApplicationEx.appContext.getSharedPreferences("MyGeofencePrefs", Context.MODE_PRIVATE)

    /**
     * Declared before the LiveData fields, yet it works because it is registered only in init,
     * after those fields exist; unknown keys are ignored.
     */
    private val sharedPreferencesListener = object : OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
            when (key) {
                MAP_TYPE -> _mapType.value = sharedPreferences.getInt(MAP_TYPE, GoogleMap.MAP_TYPE_SATELLITE)
                MOWER_PATH_VISIBLE -> _mowerPathVisibility.value = sharedPreferences.getBoolean(MOWER_PATH_VISIBLE, false)
                RADIUS_CIRCLE_VISIBLE -> _radiusCircleVisibility.value = sharedPreferences.getBoolean(RADIUS_CIRCLE_VISIBLE, false)
            }
        }
    }

    private val _mapType = MutableLiveData<Int>()
    val mapType: LiveData<Int> = _mapType.map { it }

    private val _mowerPathVisibility = MutableLiveData<Boolean>()
    val mowerPathVisible: LiveData<Boolean> = _mowerPathVisibility.map { it }

    private val _radiusCircleVisibility = MutableLiveData<Boolean>()
    val radiusCircleVisible: LiveData<Boolean> = _radiusCircleVisibility.map { it }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(sharedPreferencesListener)
        // Seeds the map type so observers get a value before any change, falling back to satellite
        // when nothing is stored.
        _mapType.value = sharedPreferences.getInt(MAP_TYPE, GoogleMap.MAP_TYPE_SATELLITE)
    }

    fun setMapType(type: Int) {
        // apply() updates memory at once and writes to disk later; storing the value already held
        // changes nothing, so the listener is not called.
        sharedPreferences.edit().putInt(MAP_TYPE, type).apply()
    }

    fun setMowerPathVisible(visible: Boolean) {
        sharedPreferences.edit().putBoolean(MOWER_PATH_VISIBLE, visible).apply()
    }

    fun setRadiusCircleVisible(visible: Boolean) {
        sharedPreferences.edit().putBoolean(RADIUS_CIRCLE_VISIBLE, visible).apply()
    }

    fun isRadiusCircleVisible() : Boolean {
        return sharedPreferences.getBoolean(RADIUS_CIRCLE_VISIBLE, false)
    }

    fun isMowerPathVisible() : Boolean {
        return sharedPreferences.getBoolean(MOWER_PATH_VISIBLE, false)

    }

    /**
     * Also true when no map type has ever been stored, since the default is satellite.
     */
    fun isSatelliteType() : Boolean {
        return sharedPreferences.getInt(MAP_TYPE, GoogleMap.MAP_TYPE_SATELLITE) == GoogleMap.MAP_TYPE_SATELLITE
    }

}
