/*
 * Keeps one MutableLiveData per mower id, created on first request and reused afterwards; a null
 * id maps to one fixed fallback key, so all null callers share one instance.
 */
package com.ralravo.dss.amc.data

import androidx.lifecycle.MutableLiveData

class MowerLiveData<T> {

    companion object {
        private const val UNASSIGNED = "UNASSIGNED_KEY"
    }

    private val mowerLiveDataMap = hashMapOf<String, MutableLiveData<T>>()

    fun getMutableLiveData(mowerId: String?): MutableLiveData<T> {

        if (mowerId == null) {
            return getMutableLiveData(UNASSIGNED)
        }

        if (!mowerLiveDataMap.containsKey(mowerId)) {
            mowerLiveDataMap[mowerId] = MutableLiveData()
        }

        return mowerLiveDataMap[mowerId]!!
    }

}
