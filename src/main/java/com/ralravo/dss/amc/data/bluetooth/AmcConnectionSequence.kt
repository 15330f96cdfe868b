/*
 * Runs the mower's connection handshake as three chained Bluetooth stages and collects the replies
 * into one MowerInformation record. connect sends a batch of identity, status, battery and
 * authentication requests. On success it fills the record and, for a known model, moves to a
 * required stage that may ask whether a software update is needed. That stage either stops with a
 * software-required notice or continues into optional feature queries sent one by one, after which
 * the sequence reports success. Each stage reads values written by the one before, so the order
 * connect, runAdditionalConnectionSequence, handleOptionalRequests must hold.
 */
package com.ralravo.dss.amc.data.bluetooth

import android.util.Log

import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface
import com.ralravo.dss.amc.blelib.bluetooth.ConnectionSequence
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request
import com.ralravo.dss.amc.blelib.domain.mower.MowerActivity
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities
import com.ralravo.dss.amc.blelib.domain.mower.MowerMode
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel
import com.ralravo.dss.amc.blelib.domain.mower.MowerState
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant
import com.ralravo.dss.hcp.automowercommands.AuthenticationCommands
import com.ralravo.dss.hcp.automowercommands.AutotimerCommands
import com.ralravo.dss.hcp.automowercommands.BatteryCommands
import com.ralravo.dss.hcp.automowercommands.ChargingStationCommands
import com.ralravo.dss.hcp.automowercommands.CuttingHeightCommands
import com.ralravo.dss.hcp.automowercommands.FotaCommands
import com.ralravo.dss.hcp.automowercommands.FrostSensorCommands
import com.ralravo.dss.hcp.automowercommands.GpsNavigationCommands
import com.ralravo.dss.hcp.automowercommands.MowerAppCommands
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes
import com.ralravo.dss.hcp.automowercommands.SearchChargingStationCommands
import com.ralravo.dss.hcp.automowercommands.SystemCommands

/**
 * Each instance keeps its own MowerInformation, filled in as replies arrive. node is passed to
 * every send, so all requests go to the same target.
 */
class AmcConnectionSequence(private val node: LinkedNode) : ConnectionSequence() {
    /**
     * Mutable record of what the handshake learned. Nullable fields stay null and numbers stay 0
     * until connect's batch succeeds, and the has flags stay false unless their optional query
     * succeeds.
     */
    class MowerInformation {
        var model: MowerModel? = null
        var variant: MowerVariant? = null
        var serialNumber: Long = 0
        var state: MowerState? = null
        var activity: MowerActivity? = null
        var mode: MowerMode? = null
        var batteryPercent = 0
        var isTrustedToEnterSafetyPin = false
        var isOperatorLoggedIn = false
        var hasFotaAvailable = false
        var hasCuttingDown = false
        var hasGpsNavigation = false
        var hasWeatherTimerSettings = false
        var hasFrostSensor = false
        var hasSearchBoundary = false
        var hasMowerHouse = false
        /**
         * Set from the startup-sequence query in the first batch, not from the optional stage.
         */
        var initialSetupRequired = false
    }

    companion object {
        private const val TAG = "AmcConnectionSequence"
    }

    /**
     * Public so the gathered values can be read from outside; it is complete only after the
     * optional stage has finished.
     */
    val mowerInformation = MowerInformation()

    /**
     * Starts the handshake. All nine requests go out in one batch send, and the callback fires for
     * the batch as a whole, so each request's response is read only inside success.
     */
    override fun connect() {
        // Requests are kept in named locals as well as in the list, because their response fields
        // are read back by these names after the batch completes.
        val systemCommandsDeviceModelRequest = SystemCommands.GetModelRequest()
        val systemCommandsDeviceSerialNumberRequest = SystemCommands.GetSerialNumberRequest()
        val systemCommandsGetRequiredStartupRequest =
            SystemCommands.GetStartupSequenceRequiredRequest()
        val mowerAppCommandsMowerStateRequest = MowerAppCommands.GetStateRequest()
        val mowerAppCommandsMowerActivityRequest = MowerAppCommands.GetActivityRequest()
        val mowerAppCommandsMowerModeRequest = MowerAppCommands.GetModeRequest()
        val batteryCommandsGetBatteryLevelRequest = BatteryCommands.GetBatteryLevelRequest()
        val authenticationCommandsTrustedForSafetyPinRequest =
            AuthenticationCommands.IsTrustedToEnterSafetyPinRequest()
        val authenticationCommandsOperatorLoggedInRequest =
            AuthenticationCommands.IsOperatorLoggedInRequest()

        val requestList: MutableList<Request<*>> = ArrayList()
        requestList.add(systemCommandsDeviceModelRequest)
        requestList.add(systemCommandsDeviceSerialNumberRequest)
        requestList.add(systemCommandsGetRequiredStartupRequest)
        requestList.add(mowerAppCommandsMowerStateRequest)
        requestList.add(mowerAppCommandsMowerActivityRequest)
        requestList.add(mowerAppCommandsMowerModeRequest)
        requestList.add(batteryCommandsGetBatteryLevelRequest)
        requestList.add(authenticationCommandsTrustedForSafetyPinRequest)
        requestList.add(authenticationCommandsOperatorLoggedInRequest)

        // When protocol is null the safe call sends nothing and neither callback runs.
        protocol?.send(requestList, node, object : BluetoothMowerInterface.SendCallback {
            override fun success() {
                // Each response is cast to the type matching its request. One GetModelResponse
                // supplies both model and variant, which together later select the
                // MowerCapabilities.
                mowerInformation.model =
                    BluetoothMapping.getMowerModel((systemCommandsDeviceModelRequest.response as SystemCommands.GetModelResponse).deviceType)
                mowerInformation.variant =
                    BluetoothMapping.getMowerVariant((systemCommandsDeviceModelRequest.response as SystemCommands.GetModelResponse).deviceVariant)
                mowerInformation.serialNumber =
                    (systemCommandsDeviceSerialNumberRequest.response as SystemCommands.GetSerialNumberResponse).serialNumber
                mowerInformation.initialSetupRequired =
                    (systemCommandsGetRequiredStartupRequest.response as SystemCommands.GetStartupSequenceRequiredResponse).isRequired
                mowerInformation.state =
                    BluetoothMapping.mapMowerState((mowerAppCommandsMowerStateRequest.response as MowerAppCommands.GetStateResponse).mowerState)
                mowerInformation.activity =
                    BluetoothMapping.mapMowerActivity((mowerAppCommandsMowerActivityRequest.response as MowerAppCommands.GetActivityResponse).mowerActivity)
                mowerInformation.mode =
                    BluetoothMapping.mapMowerMode((mowerAppCommandsMowerModeRequest.response as MowerAppCommands.GetModeResponse).modeOfOperation)
                mowerInformation.batteryPercent =
                    (batteryCommandsGetBatteryLevelRequest.response as BatteryCommands.GetBatteryLevelResponse).batteryLevel
                mowerInformation.isTrustedToEnterSafetyPin =
                    (authenticationCommandsTrustedForSafetyPinRequest.response as AuthenticationCommands.IsTrustedToEnterSafetyPinResponse).isTrusted
                mowerInformation.isOperatorLoggedIn =
                    (authenticationCommandsOperatorLoggedInRequest.response as AuthenticationCommands.IsOperatorLoggedInResponse).isOperatorLoggedIn

                Log.i(TAG, "Mower Model: " + mowerInformation.model!!)
                Log.i(TAG, "Mower Variant: " + mowerInformation.variant!!)
                Log.i(TAG, "S/N: " + mowerInformation.serialNumber)
                Log.i(TAG, "Initial setup required: " + mowerInformation.initialSetupRequired)
                Log.i(TAG, "State: " + mowerInformation.state!!)
                Log.i(TAG, "Activity: " + mowerInformation.activity!!)
                Log.i(TAG, "Mode: " + mowerInformation.mode!!)
                Log.i(TAG, "BatteryLevel: " + mowerInformation.batteryPercent)
                Log.i(
                    TAG,
                    "Trusted to enter safety pin: " + mowerInformation.isTrustedToEnterSafetyPin
                )

                // Only a model that is not MowerModel.UNKNOWN continues, and the capability lookup
                // in the next stage depends on the model and variant set just above.
                if (supportedModel()) runAdditionalConnectionSequence() else notifyUnsupportedModel()
            }

            // A failure of the batch ends the whole sequence, and no response values are copied
            // into mowerInformation.
            override fun error() {
                notifyConnectionSequenceFailure()
            }
        })
    }

    /**
     * Builds the required stage from capabilities. The only possible entry is the software-update
     * query, so an empty list skips straight to the optional stage.
     */
    private fun runAdditionalConnectionSequence() {
        val requestList = ArrayList<Request<*>>()

        // Declared lateinit because it is assigned only when the capability allows. It is read
        // only inside the success callback, which runs only when the list is non-empty, and the
        // list is non-empty only after this assignment.
        lateinit var systemCommandsCheckSwUpdateRequiredRequest: SystemCommands.GetSwUpdateRequiredRequest
        if (mowerCapabilities.hasSoftwareUpdateRequiredSupport()) {
            systemCommandsCheckSwUpdateRequiredRequest = SystemCommands.GetSwUpdateRequiredRequest()
            requestList.add(systemCommandsCheckSwUpdateRequiredRequest)
        }

        if (requestList.isNotEmpty()) {
            sendRequiredRequests(
                requestList,
                object : RequiredRequestListener {
                    override fun onRequiredRequestSuccess() {
                        val softwareUpdateRequired = (systemCommandsCheckSwUpdateRequiredRequest.response as SystemCommands.GetSwUpdateRequiredResponse).isRequired
                        Log.i(TAG, "Software Update Required: $softwareUpdateRequired")

                        // A required update halts the sequence here: optional queries are not sent
                        // and success is not reported.
                        if (softwareUpdateRequired) {
                            notifySoftwareRequired()
                        } else {
                            handleOptionalRequests()
                        }
                    }

                    // Unlike optional requests, a failed required batch ends the sequence.
                    override fun onRequiredRequestError() {
                        notifyConnectionSequenceFailure()
                    }
                })
        } else {
            handleOptionalRequests()
        }
    }

    /**
     * Optional stage: builds queries whose failure does not stop the connection, then reports
     * success once all have been tried.
     */
    private fun handleOptionalRequests() {
        val requestList = ArrayList<Request<*>>()

        // The FOTA query is included only when capabilities allow it for this model and variant;
        // the other queries are always sent.
        if (mowerCapabilities.hasFotaSupport()) {
            requestList.add(FotaCommands.GetAvailableRequest())
        }

        requestList.add(CuttingHeightCommands.GetDownCuttingAvailableRequest())
        requestList.add(GpsNavigationCommands.GetAvailableRequest())
        requestList.add(AutotimerCommands.GetAvailableRequest())
        requestList.add(FrostSensorCommands.GetAvailableRequest())
        requestList.add(ChargingStationCommands.GetMowerHouseInstalledRequest())
        // Asks only about the boundary search type, and its answer sets hasSearchBoundary.
        requestList.add(SearchChargingStationCommands.GetSearchTypeAvailableRequest(ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_BOUNDARY))

        // For models S and K, a command disabling the autotimer is appended last, after the
        // availability query. parseOptionalRequestResponse has no branch for SetEnabledRequest, so
        // its response is not parsed.
        if (mowerInformation.model == MowerModel.S || mowerInformation.model == MowerModel.K) {
            requestList.add(AutotimerCommands.SetEnabledRequest(false))
        }


        // Success is reported even if every optional request failed, because sendOptionalRequests
        // completes on both outcomes.
        sendOptionalRequests(
            requestList,
            object : OptionalRequestListener {
                override fun onOptionalRequestCompleted() {
                    notifyConnectionSequenceSuccess(this@AmcConnectionSequence)
                }
            })
    }

    /**
     * Sends the requests one at a time; a failed request is skipped and the rest are still sent.
     */
    private fun sendOptionalRequests(
        optionalRequestList: List<Request<*>>,
        optionalRequestListener: OptionalRequestListener
    ) {
        // Works by recursion on the tail: it sends the head, and in both callbacks calls itself
        // with subList(1, size), a view over the same list. Example with requests A, B, C: A is
        // sent, then the call on [B, C] sends B, then the call on [C] takes the size-one branch
        // and, after C's reply or error, calls onOptionalRequestCompleted.
        if (optionalRequestList.isNotEmpty()) {
            val request = optionalRequestList[0]
            // The last request completes the listener directly instead of recursing into an empty
            // list, so the empty branch below is reached only when the list starts empty.
            if (optionalRequestList.size == 1) {
                protocol?.send(request, node, object : BluetoothMowerInterface.SendCallback {
                    override fun success() {
                        // The response is parsed before moving on, so each flag is already set
                        // when completion is reported.
                        parseOptionalRequestResponse(request)
                        optionalRequestListener.onOptionalRequestCompleted()
                    }

                    override fun error() {
                        optionalRequestListener.onOptionalRequestCompleted()
                    }
                })
            } else {
                protocol?.send(request, node, object : BluetoothMowerInterface.SendCallback {
                    override fun success() {
                        parseOptionalRequestResponse(request)
                        sendOptionalRequests(
                            optionalRequestList.subList(
                                1,
                                optionalRequestList.size
                            ), optionalRequestListener
                        )
                    }

                    override fun error() {
                        sendOptionalRequests(
                            optionalRequestList.subList(
                                1,
                                optionalRequestList.size
                            ), optionalRequestListener
                        )
                    }
                })
            }
        } else {
            // An empty list completes at once without any send.
            optionalRequestListener.onOptionalRequestCompleted()
        }
    }

    /**
     * Maps a finished optional request to its MowerInformation flag by runtime type. Each request
     * matches at most one branch, and requests without a branch, such as the autotimer disable
     * command, are ignored.
     */
    private fun parseOptionalRequestResponse(request: Request<*>) {
        if (request is FotaCommands.GetAvailableRequest) mowerInformation.hasFotaAvailable = (request.response as FotaCommands.GetAvailableResponse).isAvailable
        if (request is CuttingHeightCommands.GetDownCuttingAvailableRequest) mowerInformation.hasCuttingDown = (request.response as CuttingHeightCommands.GetDownCuttingAvailableResponse).isAvailable
        if (request is GpsNavigationCommands.GetAvailableRequest) mowerInformation.hasGpsNavigation = (request.response as GpsNavigationCommands.GetAvailableResponse).isAvailable
        if (request is AutotimerCommands.GetAvailableRequest) {
            mowerInformation.hasWeatherTimerSettings = (request.response as AutotimerCommands.GetAvailableResponse).isAvailable
            // For models S and K the flag is forced to false whatever the mower answered.
            if (mowerInformation.model == MowerModel.S || mowerInformation.model == MowerModel.K) mowerInformation.hasWeatherTimerSettings = false
        }
        if (request is FrostSensorCommands.GetAvailableRequest) mowerInformation.hasFrostSensor = (request.response as FrostSensorCommands.GetAvailableResponse).isAvailable
        if (request is SearchChargingStationCommands.GetSearchTypeAvailableRequest) mowerInformation.hasSearchBoundary = (request.response as SearchChargingStationCommands.GetSearchTypeAvailableResponse).isAvailable
        // This flag is set to true whenever the mower-house query succeeds; its response is not
        // read.
        if (request is ChargingStationCommands.GetMowerHouseInstalledRequest) mowerInformation.hasMowerHouse = true
    }

    /**
     * Unlike the optional path, sends the whole list as one batch and passes the single outcome to
     * the listener.
     */
    private fun sendRequiredRequests(
        requiredRequestList: ArrayList<Request<*>>,
        requiredRequestListener: RequiredRequestListener
    ) {
        protocol?.send(requiredRequestList, node, object : BluetoothMowerInterface.SendCallback {
            override fun success() {
                requiredRequestListener.onRequiredRequestSuccess()
            }

            override fun error() {
                requiredRequestListener.onRequiredRequestError()
            }
        })
    }

    /**
     * Only UNKNOWN is rejected, so a null model also passes this check.
     */
    private fun supportedModel(): Boolean {
        return mowerInformation.model != MowerModel.UNKNOWN
    }

    /**
     * Get capabilities for this particular mower
     *
     * @return a MowerCapabilities object with the capabilities from mower model and mower variant
     */
    private val mowerCapabilities: MowerCapabilities
        get() = MowerCapabilities.getMowerCapabilities(
            mowerInformation.model,
            mowerInformation.variant
        )

    /**
     * Callbacks for the required stage. Either outcome is final for that stage, and only success
     * lets the sequence continue.
     */
    interface RequiredRequestListener {
        fun onRequiredRequestSuccess()
        fun onRequiredRequestError()
    }

    /**
     * Single callback for the optional stage, because its requests cannot fail the sequence.
     */
    interface OptionalRequestListener {
        fun onOptionalRequestCompleted()
    }
}
