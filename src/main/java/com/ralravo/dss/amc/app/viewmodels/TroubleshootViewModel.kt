/*
 * Runs an error reset on the active mower and reports its progress through resetState.
 * resetPressed marks the reset in progress, starts a 60-second timeout and asks the connection to
 * confirm the error; a successful reply only arms waitingForPauseState. The reset is done when a
 * later mowerStatusUpdated call finds the mower paused while armed, which also cancels the
 * timeout; a failed reply, no connection or the timeout expiring first reports failure instead.
 */
package com.ralravo.dss.amc.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralravo.dss.amc.blelib.domain.mower.Mower
import com.ralravo.dss.amc.blelib.domain.mower.MowerState
import com.ralravo.dss.amc.data.Data
import com.ralravo.dss.amc.data.MowerConnection
import com.ralravo.dss.amc.data.MowerInterface

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TroubleshootViewModel : ViewModel() {
    private val activeMower: Mower?
        get() = Data.getInstance().activeMower
    private val mowerConnection: MowerConnection?
        get() = Data.getInstance().mowerConnection

    private var waitJob: Job? = null

    private var waitingForPauseState = false

    val resetState = MutableLiveData<ResetState>()

    fun mowerStatusUpdated() {
        // A paused state seen before the confirm succeeded, or after a failure disarmed the flag,
        // is ignored.
        if (activeMower?.status?.state == MowerState.paused && waitingForPauseState) {
            resetState.value = ResetState.RESET_DONE
            waitJob?.cancel()
            waitingForPauseState = false
        }
    }

    fun resetPressed() {
        if (mowerConnection == null) {
            notifyFailedToResetError()
            return
        }

        startTimer()

        mowerConnection?.confirmError(object : MowerInterface.ResponseListener {

            override fun success() {
                waitingForPauseState = true
            }

            override fun failure() {
                // Cancelling here stops the timeout from reporting a second failure later.
                waitJob?.cancel()
                notifyFailedToResetError()
            }

        })
    }

    private fun startTimer(delayMillis : Long = RESET_ERROR_TIMEOUT_MILLIS) {
        resetState.value = ResetState.RESET_IN_PROGRESS
        // Cancelling first keeps a single timeout running when reset is pressed again.
        waitJob?.cancel()
        waitJob = GlobalScope.launch(Dispatchers.Main) {
            delay(delayMillis)
            notifyFailedToResetError()
        }
    }

    /**
     * This can run on a listener callback thread, hence postValue rather than setting value.
     */
    private fun notifyFailedToResetError() {
        waitingForPauseState = false
        resetState.postValue(ResetState.RESET_FAILED)
    }

    enum class ResetState {
        RESET_IN_PROGRESS,
        RESET_DONE,
        RESET_FAILED
    }

    companion object {
        const val RESET_ERROR_TIMEOUT_MILLIS: Long = 60000
    }

}
