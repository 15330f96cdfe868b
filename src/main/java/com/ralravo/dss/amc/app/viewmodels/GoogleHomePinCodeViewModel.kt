/*
 * Sends a Google Home pin code through SetGooglePinRequest and publishes the outcome, true or
 * false, on setPinCodeSuccessful.
 */
package com.ralravo.dss.amc.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralravo.dss.amc.data.backend.googlepincode.SetGooglePinRequest

class GoogleHomePinCodeViewModel() : ViewModel() {
    val setPinCodeSuccessful = MutableLiveData<Boolean>()

    var request = SetGooglePinRequest()

    fun setPinCode(pinCode: String?) {
        request.setGoogleHomePin(
            pinCode, object : SetGooglePinRequest.SetGoogleHomePinRequestListener {
                override fun setGoogleHomePinSuccess() {
                    // postValue, unlike setting value, may be called from a thread other than the
                    // main one.
                    setPinCodeSuccessful.postValue(true)
                }

                override fun setGoogleHomePinFailed() {
                    setPinCodeSuccessful.postValue(false)
                }
            })
    }
}
