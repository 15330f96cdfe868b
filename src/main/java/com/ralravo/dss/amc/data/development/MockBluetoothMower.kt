/*
 * Simulates a connected mower behind BluetoothMowerInterface, answering every request from
 * in-memory state instead of a radio link. Each single send checks the connection, fills in
 * default parameters, then runs the request through a long chain of independent type checks. Each
 * matching check writes response parameters from the companion objects (mower, status, settings,
 * fota, capabilities, p3Options) or stores request parameters into them. Success is then posted to
 * the main looper. connect runs AmcConnectionSequence through this same send path and hears the
 * outcome back through the ConnectionSequenceListener methods. Events are not pushed by the mower:
 * they are replayed on timers after an event-bearing send or a reference-station scan.
 */
package com.ralravo.dss.amc.data.development

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.ralravo.dss.amc.app.Constants
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface
import com.ralravo.dss.amc.blelib.bluetooth.ConnectionSequence
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.EventSubscriber
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.ResultCode
import com.ralravo.dss.amc.blelib.domain.mower.FotaState
import com.ralravo.dss.amc.blelib.domain.mower.MowerActivity
import com.ralravo.dss.amc.blelib.domain.mower.MowerMode
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MissionTask
import com.ralravo.dss.amc.blelib.domain.mower.MowerState
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant
import com.ralravo.dss.amc.blelib.domain.mower.OverrideStatus
import com.ralravo.dss.amc.blelib.domain.mower.RestrictedReason
import com.ralravo.dss.amc.data.bluetooth.AmcConnectionSequence
import com.ralravo.dss.amc.data.bluetooth.BluetoothMapping
import com.ralravo.dss.amc.data.bluetooth.MainNode
import com.ralravo.dss.amc.data.development.MockBluetoothHelperFunctions.Companion.getBooleanParameter
import com.ralravo.dss.amc.data.development.MockBluetoothHelperFunctions.Companion.getByteParameter
import com.ralravo.dss.amc.data.development.MockBluetoothHelperFunctions.Companion.getIntParameter
import com.ralravo.dss.amc.data.development.MockBluetoothHelperFunctions.Companion.getLongParameter
import com.ralravo.dss.amc.data.development.MockBluetoothHelperFunctions.Companion.logCommand
import com.ralravo.dss.amc.data.development.MockBluetoothHelperFunctions.Companion.setParameter
import com.ralravo.dss.hcp.automowercommands.AngleSensorCommands
import com.ralravo.dss.hcp.automowercommands.AuthenticationCommands
import com.ralravo.dss.hcp.automowercommands.AutomowerConnectCommands
import com.ralravo.dss.hcp.automowercommands.AutotimerCommands
import com.ralravo.dss.hcp.automowercommands.BatteryCommands
import com.ralravo.dss.hcp.automowercommands.CalendarCommands
import com.ralravo.dss.hcp.automowercommands.ChargingStationCommands
import com.ralravo.dss.hcp.automowercommands.CollisionCommands
import com.ralravo.dss.hcp.automowercommands.CuttingHeightCommands
import com.ralravo.dss.hcp.automowercommands.DrivingSettingsCommands
import com.ralravo.dss.hcp.automowercommands.FollowWireCommands
import com.ralravo.dss.hcp.automowercommands.FotaCommands
import com.ralravo.dss.hcp.automowercommands.FrostSensorCommands
import com.ralravo.dss.hcp.automowercommands.GeoFenceCommands
import com.ralravo.dss.hcp.automowercommands.GpsNavigationCommands
import com.ralravo.dss.hcp.automowercommands.HeadlightsCommands
import com.ralravo.dss.hcp.automowercommands.LeaveChargingStationCommands
import com.ralravo.dss.hcp.automowercommands.LiftSensorCommands
import com.ralravo.dss.hcp.automowercommands.LocalPositionCommands
import com.ralravo.dss.hcp.automowercommands.LoopSystemCommands
import com.ralravo.dss.hcp.automowercommands.MessagesCommands
import com.ralravo.dss.hcp.automowercommands.MissionsCommands
import com.ralravo.dss.hcp.automowercommands.MowerAppCommands
import com.ralravo.dss.hcp.automowercommands.OrientationCommands
import com.ralravo.dss.hcp.automowercommands.PlannerCommands
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes
import com.ralravo.dss.hcp.automowercommands.ReferenceStationCommands
import com.ralravo.dss.hcp.automowercommands.RemoteDriverCommands
import com.ralravo.dss.hcp.automowercommands.SearchChargingStationCommands
import com.ralravo.dss.hcp.automowercommands.SiteMapCommands
import com.ralravo.dss.hcp.automowercommands.SpotCuttingCommands
import com.ralravo.dss.hcp.automowercommands.StatisticsCommands
import com.ralravo.dss.hcp.automowercommands.SystemCommands
import com.ralravo.dss.hcp.automowercommands.TheftProtectionCommands

import java.util.Date
import kotlin.math.max

/**
 * Acts both as the mower the app talks to and as the listener of the connection sequence it
 * starts. All mower data lives in the companion object, so every instance shares it and it
 * outlives disconnects. Only the listener, test flag and subscribed list belong to the instance.
 */
class MockBluetoothMower : BluetoothMowerInterface, ConnectionSequence.ConnectionSequenceListener {
    private val TAG = MockBluetoothMower::class.java.simpleName

    /**
     * Set by connect and told the outcome only when the connection sequence calls back; it stays
     * null if connect was never called.
     */
    private var listener: BluetoothMowerInterface.BluetoothMowerConnectListener? = null

    /**
     * Holds the callbacks registered by subscribe and by the event-bearing send; runEvents
     * delivers through it by the node's channel id.
     */
    private val eventSubscriber = EventSubscriber()

    /**
     * Starts as CONNECTED, so requests sent before any connect are answered rather than rejected.
     */
    override var connectionState: BluetoothMowerInterface.ConnectionState? = BluetoothMowerInterface.ConnectionState.CONNECTED

    /**
     * The state becomes CONNECTED at once and the sequence starts 100 ms later. By then the
     * listener and connection state are set, so the sequence's own requests, which come back
     * through send, pass the isConnected check.
     */
    override fun connect(listener: BluetoothMowerInterface.BluetoothMowerConnectListener, autoConnect: Boolean) {
        this.listener = listener
        connectionState = BluetoothMowerInterface.ConnectionState.CONNECTED
        // Handler() binds to the calling thread's Looper, so connect must be called on a thread
        // that has one, such as the main thread.
        Handler().postDelayed({
            // This object acts as both the mower and the sequence listener, so the result arrives
            // in connectionSequenceCompleted or connectionSequenceFailed. Each connect reads the
            // mower afresh, as a test may have made it another model since the last one.
            AmcConnectionSequence(MainNode()).connect(this, ArrayList(), this)
        }, 100)
        // The schedule is set up once, on the first connect, from the mower's own model. A test
        // that makes it another model before the app starts gets that model's schedule.
        if (settings.scheduleModel != mower.model) {
            // Recording the model first means a later connect with the same model keeps whatever
            // tasks the app has since added or deleted.
            settings.scheduleModel = mower.model
            // Clearing before setup keeps tasks from a previous model from mixing with the new
            // model's schedule.
            settings.schedule.clear()
            // Missions are built fresh for the current model here; p3Options.missions keeps the
            // list taken when the companion was first loaded.
            MockBluetoothHelperFunctions.setupSchedule(MockBluetoothHelperFunctions.getMissions(mower.model), settings.schedule)
        }
    }


    /**
     * Every send fails until connect is called again.
     */
    override fun disconnect() {
        Log.i(TAG, "Disconnect called.")
        // Only the state changes: listener, event subscriptions and every companion value stay as
        // they are, so a later connect resumes with the same mower data.
        connectionState = BluetoothMowerInterface.ConnectionState.DISCONNECTED
    }

    override val isConnected: Boolean get() { return connectionState == BluetoothMowerInterface.ConnectionState.CONNECTED }
    /**
     * Always the fixed address held by the shared Mower, whatever device the app asked for.
     */
    override val connectedAddress: String get() { return mower.DEMO_MOWER_ADDRESS}

    /**
     * Passes a timeout of 0; the answer is produced the same way for every timeout.
     */
    override fun send(request: Request<*>, node: LinkedNode, callback: BluetoothMowerInterface.SendCallback?) { send(request, node, 0, callback) }

    /**
     * Asks for reconnect on timeout, which makes no difference to how the request is answered.
     */
    override fun send(request: Request<*>, node: LinkedNode, timeout: Int, callback: BluetoothMowerInterface.SendCallback?) {
        send(request, node, timeout, callback, true)
    }

    /**
     * The response is filled on the request object itself, synchronously, before this method
     * returns; the callback only signals completion. Checks are separate ifs rather than else-ifs,
     * so every block below is tested for every request, and a request type named in several blocks
     * is handled by each of them in order.
     */
    override fun send(request: Request<*>,
                      node: LinkedNode,
                      timeout: Int,
                      callback: BluetoothMowerInterface.SendCallback?,
                      reconnectOnTimeout: Boolean) {

        // A rejected send logs nothing about the command and changes no state; the callback gets
        // error synchronously rather than posted.
        if (!isConnected) {
            Log.e(TAG, "Failed to send command to mower. Not Connected.")
            callback?.error()
            return
        }

        // Logged before any handler runs, so the log shows the request as it arrived.
        logCommand("Sending", request)

        // Runs before every handler, so each setParameter below comes after the defaults and is
        // what the caller reads.
        MockBluetoothHelperFunctions.setDefaultParameters(request)

        // Pausing drops the mode to unknown, so a later GetModeRequest reports unknown until a
        // SetModeRequest picks a mode again.
        if (request is MowerAppCommands.PauseRequest) {
            status.state = MowerState.paused
            status.mode = MowerMode.unknown
        }

        // Kept as a flag because the same test is needed again further down to log the chosen
        // mode.
        val setModeRequest = request is MowerAppCommands.SetModeRequest
        if (setModeRequest) {
            status.state = MowerState.inOperation

            // The raw protocol number becomes the protocol enum and then the app's MowerMode. The
            // !! throws if the request carries no modeOfOperation.
            status.mode = BluetoothMapping.mapMowerMode(
                    ProtocolTypes.IMowerAppMowerMode.fromRawValue(getIntParameter(request, "modeOfOperation")!!))
        }

        // Kept as a flag for the log line further down. This handler already leaves
        // restrictedReason unchanged, so GetRestrictionReasonRequest keeps reporting its previous
        // value.
        val setOverrideParkUntilNextStartRequest = request is PlannerCommands.SetOverrideParkUntilNextStartRequest
        if (setOverrideParkUntilNextStartRequest) {
            status.state = MowerState.restricted
            status.activity = MowerActivity.parkedInCs
        }

        // After confirming, GetErrorRequest reports 0 and the mower is paused with no mode, as
        // after a pause.
        if (request is MowerAppCommands.ConfirmErrorRequest) {
            status.state = MowerState.paused
            status.mode = MowerMode.unknown
            status.lastErrorCode = 0
        }

        // Reports the shared flag; it starts false and only ClearStartupSequenceRequiredRequest
        // below changes it, so once false it stays false.
        if (request is SystemCommands.GetStartupSequenceRequiredRequest) {
            setParameter(request, "required", mower.initialSetupRequired)
        }

        if (request is SystemCommands.ClearStartupSequenceRequiredRequest) {
            mower.initialSetupRequired = false
        }

        // The getters for mode, activity and state each map the current Status value to its
        // protocol raw value, so they reflect the latest Pause, SetMode, override or ConfirmError
        // request handled above.
        if (request is MowerAppCommands.GetModeRequest) {
            setParameter(request, "modeOfOperation", MockBluetoothHelperFunctions.mapMowerMode(status.mode).rawValue)
        }

        if (request is MowerAppCommands.GetActivityRequest) {
            setParameter(request, "mowerActivity", MockBluetoothHelperFunctions.mapMowerActivity(status.activity).rawValue)
        }

        if (request is MowerAppCommands.GetStateRequest) {
            setParameter(request, "mowerState", MockBluetoothHelperFunctions.mapMowerState(status.state).rawValue)
        }


        // restrictedReason is never changed in this class, so this always reports the
        // week-schedule default.
        if (request is PlannerCommands.GetRestrictionReasonRequest) {
            setParameter(request, "restrictionReason", MockBluetoothHelperFunctions.mapRestrictedReason(status.restrictedReason).rawValue)
        }


        if (request is SystemCommands.GetModelRequest) {
            // Model and variant letters are reported as alphabet positions
            val model = mower.model.toString()
            if (model.length == 2) {
                // A two-letter model such as "AB" gives 1 * 26 + 2 = 28. The default one-letter
                // model Z gives 26.
                val deviceType = (model[0] - 'A' + 1) * 26 + (model[1] - 'A' + 1)
                setParameter(request, "deviceType", deviceType)
            } else {
                // Any length other than two, including three or more letters, uses only the first
                // letter.
                setParameter(request, "deviceType", model[0] - 'A' + 1)
            }
            // The variant is zero-based, unlike deviceType: variant A gives 0, B gives 1.
            setParameter(request, "deviceVariant", mower.variant.toString()[0] - 'A')
        }
        if (request is SystemCommands.GetSerialNumberRequest) {
            setParameter(request, "serialNumber", mower.SERIAL_NUMBER)
        }


        // The new name is stored in the app-wide Constants.DEMO_MOWER_NAME, not in the Mower
        // object. The !! throws if no name bytes were sent.
        if (request is SystemCommands.SetUserMowerNameRequest) {
            Constants.DEMO_MOWER_NAME =
                    BluetoothMapping.getStringFromUCS2Bytes(getByteParameter(request, "name")!!)
        }


        if (request is CuttingHeightCommands.GetHeightRequest) {
            // Answers the last value set, starting at 42; a ResetToUserDefaultRequest brings it
            // back to 42.
            setParameter(request, "height", settings.cuttingHeight)
        }
        if (request is CuttingHeightCommands.SetHeightRequest) {
            settings.cuttingHeight = getIntParameter(request, "height")!!
        }

        if (request is ChargingStationCommands.GetEcoModeEnabledRequest) {
            setParameter(request, "ecoModeEnabled", settings.ecoMode)
        }

        if (request is ChargingStationCommands.SetEcoModeEnabledRequest) {
            settings.ecoMode = getBooleanParameter(request, "ecoModeEnabled")
        }

        // The older settings request reports both the mower house and eco mode; the G4 form
        // reports eco mode alone.
        if (request is ChargingStationCommands.GetAllSettingsRequest) {
            setParameter(request, "mowerHouseInstalled", settings.mowerHouse)
            setParameter(request, "ecoModeEnabled", settings.ecoMode)
        }

        if (request is ChargingStationCommands.GetAllSettingsRequestG4) {
            setParameter(request, "ecoModeEnabled", settings.ecoMode)
        }

        if (request is ChargingStationCommands.GetMowerHouseInstalledRequest) {
            setParameter(request, "mowerHouseInstalled", settings.mowerHouse)
        }

        if (request is ChargingStationCommands.SetMowerHouseInstalledRequest) {
            settings.mowerHouse = getBooleanParameter(request, "mowerHouseInstalled")
        }

        // Sensitivity is sent as the protocol enum's raw value, and SetSensitivityRequest stores
        // it back through fromRawValue, so the two round-trip.
        if (request is SpotCuttingCommands.GetAllSettingsRequest) {
            setParameter(request, "enabled", settings.spiralCuttingEnabled)
            setParameter(request, "sensitivity", settings.spiralCuttingSensitivity.rawValue)
        }

        if (request is SpotCuttingCommands.SetEnabledRequest) {
            settings.spiralCuttingEnabled = getBooleanParameter(request, "enabled")
        }

        if (request is SpotCuttingCommands.SetSensitivityRequest) {
            settings.spiralCuttingSensitivity = ProtocolTypes.ISpotCuttingSensitivity.fromRawValue(getIntParameter(request, "sensitivity"))
        }

        // Headlights always report as available; only the error flashing and scheme are kept.
        if (request is HeadlightsCommands.GetAllSettingsRequest) {
            setParameter(request, "available", true)
            setParameter(request, "errorIndicationEnabled", settings.headlightFlashOnError)
            setParameter(request, "scheme", settings.headlightScheme)
        }
        if (request is HeadlightsCommands.SetErrorIndicationEnabledRequest) {
            settings.headlightFlashOnError = getBooleanParameter(request, "errorIndicationEnabled")
        }
        if (request is HeadlightsCommands.SetSchemeRequest) {
            settings.headlightScheme = getIntParameter(request, "scheme")!!
        }

        if (request is FrostSensorCommands.GetAvailableRequest) {
            // Availability comes from capabilities and the on/off from settings, so the sensor can
            // read as enabled while it is not available.
            setParameter(request, "available", capabilities.frostSensor)
        }

        if (request is FrostSensorCommands.GetEnabledRequest) {
            setParameter(request, "enabled", settings.frostGuardSensor)
        }

        if (request is FrostSensorCommands.SetEnabledRequest) {
            settings.frostGuardSensor = getBooleanParameter(request, "enabled")
        }

        // Availability comes from capabilities and the rest from settings; sensitivity is sent as
        // the enum's ordinal.
        val getAllSettingsRequest = request is AutotimerCommands.GetAllSettingsRequest
        if (getAllSettingsRequest) {
            setParameter(request, "available", capabilities.hasAutotimer)
            setParameter(request, "enabled", settings.weatherTimerEnabled)
            setParameter(request, "sensitivity", settings.weatherTimerSensitivity.ordinal)
        }

        if (getAllSettingsRequest) {
            setParameter(request, "available", capabilities.hasAutotimer)
            setParameter(request, "enabled", settings.weatherTimerEnabled)
            setParameter(request, "sensitivity", settings.weatherTimerSensitivity.ordinal)
        }

        if (request is AutotimerCommands.GetEnabledRequest) {
            setParameter(request, "enabled", settings.weatherTimerEnabled)
        }

        if (request is AutotimerCommands.SetEnabledRequest) {
            settings.weatherTimerEnabled = getBooleanParameter(request, "enabled")
        }

        if (request is AutotimerCommands.SetSensitivityRequest) {
            settings.weatherTimerSensitivity = ProtocolTypes.IAutotimerSensitivity.fromRawValue(getIntParameter(request, "sensitivity")!!)
        }


        // MESSAGE COMMANDS
        if (request is MessagesCommands.GetMessageRequest) {
            // The !! throws when no index is sent. Codes rise with the index: index 4 gives code
            // 13 and a time five hours, 18000 s, before settings.time.
            val index = getLongParameter(request, "index")
            setParameter(request, "code", index!! + 9)
            // Entries go back an hour each from the mower's clock, so index 0 is an hour old.
            setParameter(request, "time", settings.time - (index + 1) * 3600)
        }

        if (request is MessagesCommands.GetNumberOfMessagesRequest) {
            // Always 50, so the app can ask for indices 0 to 49; index 49 gives code 58, fifty
            // hours back.
            setParameter(request, "numberOfMessages", 50L)
        }

        if (request is BatteryCommands.GetBatteryLevelRequest) {
            // Battery level comes only from status (95 by default); nothing in this class drains
            // or charges it.
            setParameter(request, "batteryLevel", status.batteryPercent)
        }

        if (request is AuthenticationCommands.IsOperatorLoggedInRequest) {
            setParameter(request, "operatorLoggedIn", mower.operatorLoggedIn)
        }

        if (request is AuthenticationCommands.IsTrustedToEnterSafetyPinRequest) {
            setParameter(request, "trusted", mower.isTrustedToEnterSafetyPin)
        }


        // A wrong PIN blocks for 300, fails the callback and returns before any later handler runs
        // or success is posted. A correct PIN logs in, ends a wait for the safety PIN and leaves
        // blockedTime unchanged.
        if (request is AuthenticationCommands.EnterOperatorPinRequest) {
            // A missing pin is not equal to MOWER_PIN, so it takes the wrong-PIN path.
            val pin = getIntParameter(request, "pin")
            if (pin != mower.MOWER_PIN) {
                mower.blockedTime = 300
                request.response.resultCode = ResultCode.INVALID_PIN
                if (callback != null) {
                    callback.error()
                }
                return
            } else {
                mower.operatorLoggedIn = true
                // Only a mower waiting for the safety PIN is moved; any other state is left as it
                // was.
                if (status.state == MowerState.waitForSafetyPin) {
                    status.state = MowerState.paused
                }
            }
        }

        // The PIN changes only when the old one is right.
        if (request is AuthenticationCommands.SetOperatorPinRequest) {
            // A wrong old PIN neither changes the PIN nor sets blockedTime, unlike a wrong
            // EnterOperatorPinRequest; the new PIN applies to every later EnterOperatorPinRequest.
            if (getIntParameter(request, "oldPin") == mower.MOWER_PIN) {
                mower.MOWER_PIN = getIntParameter(request, "newPin")
            } else {
                request.response.resultCode = ResultCode.INVALID_PIN
                callback?.error()
                return
            }
        }

        // The value is reported before it drops, so after a wrong PIN successive calls read 300,
        // 225, 150, 75, 0 and then 0, since it is floored there.
        if (request is AuthenticationCommands.GetBlockedTimeRequest) {
            setParameter(request, "blockedTime", mower.blockedTime)
            // Simulate the blockedTime decreasing
            mower.blockedTime = mower.blockedTime - 75
            mower.blockedTime = max(0L, mower.blockedTime)
        }

        if (request is PlannerCommands.GetNextStartTimeRequest) {
            // Always the phone's current time in epoch seconds, not taken from the schedule or
            // from settings.time.
            val time = Date().time / 1000
            setParameter(request, "nextStartTime", time)
        }

        if (request is CalendarCommands.GetNumberOfTasksRequest) {
            // The count matches the list, so the app's task indices run from 0 to size - 1.
            setParameter(request, "numberOfTasks", settings.schedule.size.toLong())
        }


        if (request is CalendarCommands.DeleteAllTasksRequest) {
            // Clearing leaves scheduleModel set, so connect does not refill the schedule
            // afterwards.
            settings.schedule.clear()
        }


        if (request is CalendarCommands.GetTaskRequest || request is CalendarCommands.GetTaskRequest_P3) {
            val index = getLongParameter(request, "index")
            // The index is used as is; an index at or past the schedule size throws
            // IndexOutOfBoundsException, and the !! throws if none is sent.
            val task = settings.schedule[index!!.toInt()]
            // Tasks are held in minutes and sent in seconds: a start at 480 minutes is sent as
            // 28800 and a 90-minute duration as 5400.
            setParameter(request, "start", task.startTimeInMinutes * 60L)
            setParameter(request, "duration", task.durationInMinutes * 60L)

            // enabledDays runs Monday first, index 0 to Sunday at 6; AddTask below uses the same
            // order.
            setParameter(request, "useOnMonday", task.enabledDays[0])
            setParameter(request, "useOnTuesday", task.enabledDays[1])
            setParameter(request, "useOnWednesday", task.enabledDays[2])
            setParameter(request, "useOnThursday", task.enabledDays[3])
            setParameter(request, "useOnFriday", task.enabledDays[4])
            setParameter(request, "useOnSaturday", task.enabledDays[5])
            setParameter(request, "useOnSunday", task.enabledDays[6])

            // Only mission tasks carry a missionId; plain cutting tasks leave that parameter as
            // the defaults set it.
            if (task is MissionTask) {
                setParameter(request, "missionId", task.missionId)
            }
        }



        if (request is CalendarCommands.AddTaskRequest) {
            // Seconds are cut down to whole minutes: a start of 3599 s is stored as 59 minutes, so
            // it reads back as 3540. A missing start or duration throws through the !!.
            val cTask = CuttingTask((getLongParameter(request, "start")!! / 60).toInt(),
                    (getLongParameter(request, "duration")!! / 60).toInt())
            if (getBooleanParameter(request, "useOnMonday")) { cTask.enableDay(0)}
            if (getBooleanParameter(request, "useOnTuesday")) { cTask.enableDay(1)}
            if (getBooleanParameter(request, "useOnWednesday")) { cTask.enableDay(2)}
            if (getBooleanParameter(request, "useOnThursday")) { cTask.enableDay(3)}
            if (getBooleanParameter(request, "useOnFriday")) { cTask.enableDay(4)}
            if (getBooleanParameter(request, "useOnSaturday")) { cTask.enableDay(5)}
            if (getBooleanParameter(request, "useOnSunday")) { cTask.enableDay(6)}
            // Appended at the end, so the new task's index equals the task count before the add.
            settings.schedule.add(cTask)
        }

        if (request is CalendarCommands.AddTaskWithMissionRequest) {
            val task = MissionTask(getLongParameter(request, "missionId")!!,
                    CuttingTask((getLongParameter(request, "start")!! / 60).toInt(),
                            (getLongParameter(request, "duration")!! / 60).toInt()))
            if (getBooleanParameter(request, "useOnMonday")) { task.enableDay(0)}
            if (getBooleanParameter(request, "useOnTuesday")) { task.enableDay(1)}
            if (getBooleanParameter(request, "useOnWednesday")) { task.enableDay(2)}
            if (getBooleanParameter(request, "useOnThursday")) { task.enableDay(3)}
            if (getBooleanParameter(request, "useOnFriday")) { task.enableDay(4)}
            if (getBooleanParameter(request, "useOnSaturday")) { task.enableDay(5)}
            if (getBooleanParameter(request, "useOnSunday")) { task.enableDay(6)}
            // Mission tasks go into the same list as plain ones, so GetTaskRequest and the task
            // count see both kinds.
            settings.schedule.add(task)
        }

        if (setModeRequest) {
            Log.e(TAG, "Set Mode Request: ${getIntParameter(request, "modeOfOperation")}")
        }

        // A park for a duration parks the mower as park-until-next-start does. The override is
        // kept from the mower's clock for the seconds sent, and GetOverrideRequest reports it.
        if (request is PlannerCommands.SetOverrideParkRequest) {
            Log.e(TAG, "Set Override Park: ${getLongParameter(request, "duration")}")
            status.state = MowerState.restricted
            status.activity = MowerActivity.parkedInCs
            status.overrideAction = OverrideStatus.OverrideAction.forcedPark
            status.overrideStartTime = settings.time
            // Nothing advances settings.time, so a park of 3600 s sent while the clock reads
            // 1508479633 is reported by GetOverrideRequest with that start and 3600 until another
            // override or a clear replaces it.
            status.overrideDuration = getLongParameter(request, "duration")
        }
        if (setOverrideParkUntilNextStartRequest) {
            Log.e(TAG, "SetOverrideParkUntilNextStartRequest")
        }
        if (request is PlannerCommands.ClearOverrideRequest) {
            Log.e(TAG, "ClearOverrideRequest")
            // Only the action resets; start time, duration, state and activity keep the values the
            // override gave them.
            status.overrideAction = OverrideStatus.OverrideAction.none
        }
        // A start for a duration mows, in the area its mode request or mission picks, for the
        // seconds sent.
        if (request is PlannerCommands.SetOverrideMowRequest || request is PlannerCommands.SetOverrideMowMissionRequest) {
            Log.e(TAG, "Set Override Mow: ${getLongParameter(request, "duration")}")
            status.state = MowerState.inOperation
            status.activity = MowerActivity.mowing
            status.overrideAction = OverrideStatus.OverrideAction.forcedMow
            status.overrideStartTime = settings.time
            // The mower moves to mowing at once; the override has no timer of its own and stays
            // until cleared or replaced.
            status.overrideDuration = getLongParameter(request, "duration")
        }
        if (request is PlannerCommands.GetOverrideRequest) {
            setParameter(request, "action", MockBluetoothHelperFunctions.mapOverrideAction(status.overrideAction).rawValue)
            setParameter(request, "startTime", status.overrideStartTime)
            setParameter(request, "duration", status.overrideDuration)
        }
        // The older request reports sensitivity, while the G4 form reports radius in its place;
        // both read the same Geofence object.
        if (request is GeoFenceCommands.GetAllSettingsRequest) {
            setParameter(request, "available", settings.geofenceSettings.available)
            setParameter(request, "enabled", settings.geofenceSettings.enabled)
            setParameter(request, "sensitivity", settings.geofenceSettings.sensitivity)
            setParameter(request, "latitude", settings.geofenceSettings.latitude)
            setParameter(request, "longitude", settings.geofenceSettings.longitude)
        }

        if (request is GeoFenceCommands.GetAllSettingsRequestG4) {
            setParameter(request, "available", settings.geofenceSettings.available)
            setParameter(request, "enabled", settings.geofenceSettings.enabled)
            setParameter(request, "radius", settings.geofenceSettings.radius)
            setParameter(request, "latitude", settings.geofenceSettings.latitude)
            setParameter(request, "longitude", settings.geofenceSettings.longitude)
        }

        if (request is GeoFenceCommands.SetEnabledRequest) {
            settings.geofenceSettings.enabled = getBooleanParameter(request, "enabled")
        }
        if (request is GeoFenceCommands.SetCenterToCurrentPositionRequest) {
            // The centre is always moved to the fixed OFFICE coordinates, in the same unit the
            // getters report.
            settings.geofenceSettings.latitude = OFFICE_LAT
            settings.geofenceSettings.longitude = OFFICE_LNG
        }
        if (request is SystemCommands.ResetToUserDefaultRequest) {
            Log.e(TAG, "ResetToUserDefaultRequest!")
            // A new Settings object empties the schedule and sets scheduleModel back to null, so
            // the next connect rebuilds the schedule. Mower, status, fota and p3Options, including
            // the PIN, are not reset.
            settings = Settings()
        }
        if (request is CalendarCommands.GetTimeRequest) {
            // The clock is a stored number of seconds that moves only when SetTimeRequest sets it.
            setParameter(request, "time", settings.time)
        }
        if (request is CalendarCommands.SetTimeRequest) {
            settings.time = getLongParameter(request, "time")!!
        }
        if (request is AutomowerConnectCommands.GetEnabledRequest) {
            setParameter(request, "enabled", settings.amcEnabled)
        }
        if (request is AutomowerConnectCommands.GetConnectionStatusRequest) {
            // The connection status is sent as the enum's ordinal.
            setParameter(request, "status", settings.amcConnectionStatus.ordinal)
        }

        if (request is MowerAppCommands.GetErrorRequest) {
            setParameter(request, "errorCode", status.lastErrorCode)
        }

        if (request is MowerAppCommands.IsErrorConfirmableRequest) {
            // Whether the error is confirmable comes from the helper, not from lastErrorCode.
            setParameter(request, "confirmable", MockBluetoothHelperFunctions.isErrorConfirmable())
        }

        if (request is FollowWireCommands.TestStartingPointRequest) {
            // Starts a fresh test run: GetCurrentDistanceRequest adds 3 on each poll while
            // running, and GetTestStateRequest ends the run at testOutTotalDistance (30).
            runningTests = true
            settings.testOutDistance = 0
        }

        val getStateRequest = request is FotaCommands.GetStateRequest
        if (getStateRequest) {
            setParameter(request, "state", ProtocolTypes.IFotaState.IFOTA_STATE_SW_READY_FOR_INSTALLATION.rawValue)
        }

        val getUpdateVersionRequest = request is FotaCommands.GetUpdateVersionRequest
        if (getUpdateVersionRequest) {
            setParameter(request, "swPkgVersion", "PKG-1")
        }

        if (getUpdateVersionRequest) {
            setParameter(request, "swPkgVersion", "PKG-1")
        }


        // The distance is reported before it grows. Polls read 0, 3, up to 27, and the tenth
        // leaves 30 stored; the next GetTestStateRequest then answers DONE and stops further
        // growth.
        if (request is FollowWireCommands.GetCurrentDistanceRequest) {
            setParameter(request, "distance", settings.testOutDistance)
            if (runningTests) {
                settings.testOutDistance = settings.testOutDistance + 3
            }
        }

        // Fixed coordinates, unlike GetCoordinateAtRequest, which reports the position moved by
        // DriveRequest.
        if (request is LocalPositionCommands.GetCoordinateRequest) {
            setParameter(request, "x", 10000L)
            setParameter(request, "y", 10000L)
            setParameter(request, "heading", 45)
        }


        if (getStateRequest) {
            setParameter(request, "state", ProtocolTypes.IFotaState.IFOTA_STATE_SW_READY_FOR_INSTALLATION.rawValue)
        }
        if (getUpdateVersionRequest) {
            setParameter(request, "swPkgVersion", "PKG-1")
        }

        // Without a started run the state is idle; runningTests is per instance, while the
        // distance lives in the shared settings.
        if (request is FollowWireCommands.GetTestStateRequest) {
            if (!runningTests) {
                setParameter(request, "state",
                        ProtocolTypes.FollowWireTifTestState.FOLLOWWIRE_TIF_TEST_STATE_IDLE.rawValue)
            } else {
                // Reaching or passing the total ends the run here, so the next distance poll
                // reports 30 without adding more.
                if (settings.testOutDistance >= settings.testOutTotalDistance) {
                    runningTests = false
                    setParameter(request, "state",
                            ProtocolTypes.FollowWireTifTestState.FOLLOWWIRE_TIF_TEST_STATE_DONE.rawValue)
                } else {
                    setParameter(request, "state",
                            ProtocolTypes.FollowWireTifTestState.FOLLOWWIRE_TIF_TEST_STATE_IN_OPERATION.rawValue)
                }
            }
        }
        if (request is FollowWireCommands.GetBoundaryCorridorRequest) {
            setParameter(request, "min", settings.boundaryCorridorMin)
            setParameter(request, "max", settings.boundaryCorridorMax)
        }
        if (request is FollowWireCommands.SetBoundaryCorridorRequest) {
            settings.boundaryCorridorMin = getIntParameter(request, "min")
            settings.boundaryCorridorMax = getIntParameter(request, "max")!!
        }
        // The G4 corridor always reports a minimum of 1, and only its maximum can be set.
        if (request is FollowWireCommands.GetBoundaryCorridorRequestG4) {
            setParameter(request, "min", 1)
            setParameter(request, "max", settings.boundaryCorridorMax)
        }
        if (request is FollowWireCommands.SetBoundaryCorridorRequestG4) {
            settings.boundaryCorridorMax = getIntParameter(request, "max")!!
        }
        // Starting points (areas) are 1-based like the passages, so id 1 is index 0.
        if (request is FollowWireCommands.GetStartingPointEnabledRequest) {
            // An id of 0 or above 5 falls outside the five areas and throws. Id 1 reads areas[0],
            // which starts enabled with distance 20 and proportion 20.
            setParameter(request, "enabled", settings.areas[getIntParameter(request, "id") - 1].enabled)
        }
        if (request is FollowWireCommands.SetStartingPointEnabledRequest) {
            settings.areas[getIntParameter(request, "id") - 1].enabled = getBooleanParameter(request, "enabled")
        }
        if (request is FollowWireCommands.GetStartingPointDistanceRequest) {
            setParameter(request, "distance", settings.areas[getIntParameter(request, "id") - 1].distance)
        }
        if (request is FollowWireCommands.SetStartingPointDistanceRequest) {
            settings.areas[getIntParameter(request, "id") - 1].distance = getIntParameter(request, "distance")
        }
        if (request is FollowWireCommands.GetStartingPointProportionRequest) {
            setParameter(request, "proportion", settings.areas[getIntParameter(request, "id") - 1].proportion)
        }
        if (request is FollowWireCommands.SetStartingPointProportionRequest) {
            settings.areas[getIntParameter(request, "id") - 1].proportion = getIntParameter(request, "proportion")
        }
        if (request is FollowWireCommands.GetStartingPointWireRequest) {
            setParameter(request, "wire", settings.areas[getIntParameter(request, "id") - 1].wire)
        }
        if (request is FollowWireCommands.SetStartingPointWireRequest) {
            settings.areas[getIntParameter(request, "id") - 1].wire = getIntParameter(request, "wire")
        }
        // The four angles come from exitAngles in the order the setters below write them: sector 1
        // min and max, then sector 2 min and max.
        if (request is LeaveChargingStationCommands.GetAllSettingsRequest) {
            setParameter(request, "reversingDistance", settings.reversingDistance)
            setParameter(request, "minAngleSector1", settings.exitAngles[0])
            setParameter(request, "maxAngleSector1", settings.exitAngles[1])
            setParameter(request, "minAngleSector2", settings.exitAngles[2])
            setParameter(request, "maxAngleSector2", settings.exitAngles[3])
            setParameter(request, "sector1Proportion", settings.sector1Proportion)
        }
        if (request is LeaveChargingStationCommands.SetMinAngleSector1Request) {
            settings.exitAngles[0] = getIntParameter(request, "angle")
        }
        if (request is LeaveChargingStationCommands.SetMaxAngleSector1Request) {
            settings.exitAngles[1] = getIntParameter(request, "angle")
        }
        if (request is LeaveChargingStationCommands.SetMinAngleSector2Request) {
            settings.exitAngles[2] = getIntParameter(request, "angle")
        }
        if (request is LeaveChargingStationCommands.SetMaxAngleSector2Request) {
            settings.exitAngles[3] = getIntParameter(request, "angle")
        }
        if (request is LeaveChargingStationCommands.SetSector1ProportionRequest) {
            settings.sector1Proportion = getIntParameter(request, "proportion")
        }
        if (request is LeaveChargingStationCommands.SetReversingDistanceRequest) {
            settings.reversingDistance = getIntParameter(request, "distance")
        }
        if (request is DrivingSettingsCommands.GetDrivePastWireRequest) {
            setParameter(request, "distance", settings.drivePastWire)
        }
        if (request is DrivingSettingsCommands.SetDrivePastWireRequest) {
            settings.drivePastWire = getIntParameter(request, "distance")
        }
        // Lift and tilt are reported from the same carriedAwayAlarm flag, so they always read
        // alike.
        if (request is TheftProtectionCommands.GetAllSettingsRequest) {
            setParameter(request, "stopProtectionEnabled", settings.theftProtection.stopProtection)
            setParameter(request, "timeLockDuration", settings.theftProtection.timeLockDuration)
            setParameter(request, "timeLockEnabled", settings.theftProtection.timeLock)
            setParameter(request, "stopAlarmEnabled", settings.theftProtection.stopAlarm)
            setParameter(request, "liftAlarmEnabled", settings.theftProtection.carriedAwayAlarm)
            setParameter(request, "tiltAlarmEnabled", settings.theftProtection.carriedAwayAlarm)
            setParameter(request, "alarmDuration", settings.theftProtection.alarmDuration)
        }
        // The G4 form reports the same carriedAwayAlarm flag as motion alarm and leaves out the
        // time lock.
        if (request is TheftProtectionCommands.GetAllSettingsRequestG4) {
            setParameter(request, "stopProtectionEnabled", settings.theftProtection.stopProtection)
            setParameter(request, "motionAlarmEnabled", settings.theftProtection.carriedAwayAlarm)
            setParameter(request, "stopAlarmEnabled", settings.theftProtection.stopAlarm)
            setParameter(request, "alarmDuration", settings.theftProtection.alarmDuration)
        }
        if (request is TheftProtectionCommands.SetStopProtectionEnabledRequest) {
            settings.theftProtection.stopProtection = getBooleanParameter(request, "stopProtectionEnabled")
        }
        if (request is TheftProtectionCommands.SetTimeLockDurationRequest) {
            settings.theftProtection.timeLockDuration = getLongParameter(request, "timeLockDuration")!!
        }
        if (request is TheftProtectionCommands.SetTimeLockEnabledRequest) {
            settings.theftProtection.timeLock = getBooleanParameter(request, "timeLockEnabled")
        }
        if (request is TheftProtectionCommands.SetStopAlarmEnabledRequest) {
            settings.theftProtection.stopAlarm = getBooleanParameter(request, "stopAlarmEnabled")
        }
        // The lift and tilt alarms both stand for "carried away"; the app sets them together. A
        // G4 mower has the motion alarm for it instead.
        if (request is TheftProtectionCommands.SetLiftAlarmEnabledRequest) {
            settings.theftProtection.carriedAwayAlarm = getBooleanParameter(request, "liftAlarmEnabled")
        }
        if (request is TheftProtectionCommands.SetMotionAlarmEnabledRequest) {
            settings.theftProtection.carriedAwayAlarm = getBooleanParameter(request, "motionAlarmEnabled")
        }
        if (request is TheftProtectionCommands.SetAlarmDurationRequest) {
            settings.theftProtection.alarmDuration = getLongParameter(request, "alarmDuration")!!
        }
        if (request is FollowWireCommands.GetPassageCuttingEnabledRequest) {
            val id = getIntParameter(request, "id")
            // Passage ids are 1-based over five entries; id 4 reads index 3, the only one enabled
            // by default, and an id of 0 or above 5 throws.
            setParameter(request, "enabled", settings.passageCuttingEnabled[id!! - 1])
        }
        if (request is FollowWireCommands.SetPassageCuttingEnabledRequest) {
            val id = getIntParameter(request, "id")
            val enabled = getBooleanParameter(request, "enabled")
            settings.passageCuttingEnabled[id!! - 1] = enabled
        }


        if (request is FotaCommands.SetEnabledRequest) {
            fota.enabled = getBooleanParameter(request, "enabled")
        }
        val getEnabledRequest = request is FotaCommands.GetEnabledRequest
        if (getEnabledRequest) {
            setParameter(request, "enabled",  fota.enabled)
        }
        val getAvailableRequest = request is FotaCommands.GetAvailableRequest
        if (getAvailableRequest) {
            setParameter(request, "available", fota.available)
        }
        val getSwPackageVersion = request is SystemCommands.GetSwPackageVersionStringRequest
        if (getSwPackageVersion) {
            // Reports the installed version, FW 1.0 at first; it changes only when an applied
            // update finishes.
            setParameter(request, "swPackageVersion", mower.swVersion)
        }
        if (getUpdateVersionRequest) {
            // The offered version comes from fota.version, FW 1.2 by default.
            setParameter(request, "swPkgVersion", fota.version)
        }
        val applyUpdateRequest = request is FotaCommands.ApplyUpdateRequest
        if (applyUpdateRequest) {
            // The install ends 10 seconds later: FOTA idle and the new version on the mower.
            fota.state = FotaState.swInstalling
            Handler(Looper.getMainLooper()).postDelayed({
                fota.state = FotaState.idle
                // Once this runs, GetSwPackageVersionStringRequest reports the offered version and
                // the FOTA state reads idle.
                mower.swVersion = fota.version
            }, 10000)
        }
        if (getStateRequest) {
            // While the install is pending this reports the installing state; afterwards it
            // reports idle.
            setParameter(request, "state", MockBluetoothHelperFunctions.mapFotaState(fota.state).rawValue)
        }


        if (request is GpsNavigationCommands.GetAvailableRequest) {
            setParameter(request, "available", capabilities.hasGpsNavigation)
        }


        if (request is AutotimerCommands.GetAvailableRequest) {
            setParameter(request, "available", capabilities.hasAutotimer)
        }

        // Only the boundary search type is answered here; for any other type "available" is left
        // as set before this point.
        if (request is SearchChargingStationCommands.GetSearchTypeAvailableRequest
                && getIntParameter(request, "searchType") == ProtocolTypes.ISearchChargingStationSearchType.ISEARCHCHARGINGSTATION_SEARCH_TYPE_BOUNDARY.rawValue) {
            setParameter(request, "available", capabilities.hasSearchBoundary)
        }

        // Follow home and its delay, kept per search type (boundary, guides).
        if (request is SearchChargingStationCommands.GetEnabledRequest) {
            // Keys are the raw search-type numbers. A type never set reads enabled and with a
            // delay of 0 until SetEnabledRequest or SetDelayTimeRequest stores a value for it.
            setParameter(request, "enabled", settings.searchEnabled[getIntParameter(request, "searchType")] ?: true)
        }
        if (request is SearchChargingStationCommands.SetEnabledRequest) {
            settings.searchEnabled[getIntParameter(request, "searchType")] = getBooleanParameter(request, "enabled")
        }
        if (request is SearchChargingStationCommands.GetDelayTimeRequest) {
            setParameter(request, "delayTime", settings.searchDelay[getIntParameter(request, "searchType")] ?: 0L)
        }
        if (request is SearchChargingStationCommands.SetDelayTimeRequest) {
            settings.searchDelay[getIntParameter(request, "searchType")] = getLongParameter(request, "delayTime")
        }
        // The mower follows the wire home and is in its station three seconds later.
        if (request is FollowWireCommands.TestFollowInRequest) {
            status.activity = MowerActivity.goingHome
            Handler(Looper.getMainLooper()).postDelayed({ status.activity = MowerActivity.parkedInCs }, 3000)
        }

        // The battery, slope, angle, sensor and loop readings from here on are fixed values that
        // no request or state changes.
        if (request is BatteryCommands.GetBatteryVoltageRequest) {
            setParameter(request, "batteryVoltage", 24500)
        }

        if (request is BatteryCommands.GetBatteryCurrentRequest) {
            setParameter(request, "batteryCurrent", 420)
        }

        if (request is BatteryCommands.GetBatteryTemperatureRequest) {
            setParameter(request, "batteryTemperature", 39)
        }

        if (request is OrientationCommands.GetSlopeRequest) {
            setParameter(request, "slope", 200)
        }

        if (request is AngleSensorCommands.GetAngleRequest) {
            setParameter(request, "angle", 450)
        }

        if (request is CollisionCommands.GetSensorStatusRequest) {
            setParameter(request, "rearLeft", true)
        }

        if (request is LiftSensorCommands.GetSensorStatusRequest) {
            setParameter(request, "frontRight", true)
        }

        if (request is LoopSystemCommands.GetSignalQualityRequest) {
            setParameter(request, "signalQuality", 92)
        }

        // A fixed set of installed loops; g2 is the only one reported as absent, and its signal
        // below reads 0.
        if (request is LoopSystemCommands.GetInstalledLoopsRequest) {
            setParameter(request, "a", true)
            setParameter(request, "f", true)
            setParameter(request, "n", true)
            setParameter(request, "g1", true)
            setParameter(request, "g2", false)
            setParameter(request, "g3", true)
        }

        if (request is LoopSystemCommands.GetLoopSignalsRequest) {
            setParameter(request, "loopSignalA", 150)
            setParameter(request, "loopSignalF", 5000)
            setParameter(request, "loopSignalN", 0)
            setParameter(request, "loopSignalG1", 7000)
            setParameter(request, "loopSignalG2", 0)
            setParameter(request, "loopSignalG3", -200)
        }

        // The direct search range always reads 1.
        if (request is SearchChargingStationCommands.GetDirectSearchChargingStationRangeRequest) {
            setParameter(request, "range", 1)
        }


        if (request is FotaCommands.SetEnabledRequest) {
            fota.enabled = getBooleanParameter(request, "enabled")
        }
        val isGetAllStatisticsRequest = request is StatisticsCommands.GetAllStatisticsRequestP2
        if (isGetAllStatisticsRequest) {
            // Statistics are held in hours and sent in seconds: 2400 h gives 8640000 s, and the
            // default blade time of 300 h gives 1080000 s.
            setParameter(request, "totalRunningTime", 2400 * 3600L)
            setParameter(request, "totalCuttingTime", 1800 * 3600L)
            setParameter(request, "totalChargingTime", 300 * 3600L)
            setParameter(request, "totalSearchingTime", 200 * 3600L)
            setParameter(request, "numberOfCollisions", 42L)
            setParameter(request, "numberOfChargingCycles", 200L)
            setParameter(request, "cuttingBladeUsageTime", mower.bladeChangeReminderTime * 3600L)
        }

        val getCuttingBladeUsageTimeRequest = request is StatisticsCommands.GetCuttingBladeUsageTimeRequest
        if (getCuttingBladeUsageTimeRequest) {
            // Blade usage comes from mower.bladeChangeReminderTime, so it reads 0 once
            // ResetCuttingBladeUsageTimeRequest has run.
            setParameter(request, "cuttingBladeUsageTime",  mower.bladeChangeReminderTime * 3600L)
        }

        val resetCuttingBladeUsageTimeRequest = request is StatisticsCommands.ResetCuttingBladeUsageTimeRequest
        if (resetCuttingBladeUsageTimeRequest) {
            mower.bladeChangeReminderTime = 0
        }

        if (request is ReferenceStationCommands.GetStationIdRequest) {
            setParameter(request, "stationId", p3Options.referenceStationId)
        }
        if (request is ReferenceStationCommands.SetStationIdRequest) {
            // The stored id is what GetStationIdRequest reports from then on; the !! throws if
            // none is sent.
            p3Options.referenceStationId = getLongParameter(request, "stationId")!!
        }
        if (request is ReferenceStationCommands.ScanRequest) {
            // The scan answers at once; its discovery events start a second later from the list
            // given to subscribe, so a scan before any subscribe replays nothing.
            Handler().postDelayed({
                runScanRequestEvents(node)
            }, 1000)
        }

        // The reference station is installed where it stands, so its installed position is its
        // current one.
        if (request is ReferenceStationCommands.GetCurrentPositionRequest || request is ReferenceStationCommands.GetInstalledPositionRequest) {
            setParameter(request, "latitude", OFFICE_LAT)
            setParameter(request, "longitude", OFFICE_LNG)
            // Altitude is a fixed value, the same for the current and installed positions.
            setParameter(request, "altitude", 153830L)
        }

        if (request is ReferenceStationCommands.GetSignalQualityRequest) {
            setParameter(request, "signalQuality", p3Options.referenceStationSignalQuality)
        }
        if (request is ChargingStationCommands.GetCsSerialRequest) {
            // Starts at 0 and changes only when InitiateNewPairingWithSerialRequest stores the
            // serial sent.
            setParameter(request, "serial", p3Options.chargingStation.serialNumber)
        }
        if (request is ChargingStationCommands.InitiateNewPairingWithSerialRequest) {
            p3Options.chargingStation.serialNumber = getLongParameter(request, "serial")!!
        }
        if (request is RemoteDriverCommands.DriveRequest) {
            val speed = getIntParameter(request, "speed")!!
            val steering = getIntParameter(request, "steering")!!
            // Each drive step moves the shared position through the helper, and
            // GetCoordinateAtRequest then reports the moved position.
            p3Options.position = MockBluetoothHelperFunctions.updatePosition(speed, steering, p3Options.position)
        }

        if (request is RemoteDriverCommands.IsUndockingPossibleRequest) {
            setParameter(request, "undockingPossible",  p3Options.isUndockable)
        }

        if (request is RemoteDriverCommands.UndockRequest) {
            // Nothing in this class sets undocking back to possible, so after one undock the
            // answer stays false for the life of the process.
            p3Options.isUndockable = false
        }

        if (request is LocalPositionCommands.GetCoordinateAtRequest) {
            setParameter(request, "x", p3Options.position.point.x)
            setParameter(request, "y", p3Options.position.point.y)
            setParameter(request, "z", 0L)
            // Heading and its inaccuracy are sent ten times larger than stored: a heading of 45
            // goes out as 450. Height and its accuracy are always 0.
            setParameter(request, "heading", p3Options.position.heading * 10)
            setParameter(request, "accuracyXY", p3Options.position.positionInaccuracy)
            setParameter(request, "accuracyZ", 0L)
            setParameter(request, "accuracyHeading", p3Options.position.headingInaccuracy * 10)
        }


        if (getEnabledRequest) {
            setParameter(request, "enabled", fota.enabled)
        }
        if (getAvailableRequest) {
            setParameter(request, "available", fota.available)
        }
        if (getSwPackageVersion) {
            setParameter(request, "swPackageVersion", mower.swVersion)
        }
        if (getUpdateVersionRequest) {
            setParameter(request, "swPkgVersion", fota.version)
        }
        if (applyUpdateRequest) {
            fota.state = FotaState.swInstalling
            Handler(Looper.getMainLooper()).postDelayed({
                fota.state = FotaState.idle
                mower.swVersion = fota.version
            }, 40000)
        }
        if (getStateRequest) {
            setParameter(request, "state", MockBluetoothHelperFunctions.mapFotaState(fota.state).rawValue)

            if (isGetAllStatisticsRequest) {
                setParameter(request, "totalRunningTime", 2400 * 3600L)
                setParameter(request, "totalCuttingTime", 1800 * 3600L)
                setParameter(request, "totalChargingTime", 300 * 3600L)
                setParameter(request, "totalSearchingTime", 200 * 3600L)
                setParameter(request, "numberOfCollisions", 42L)
                setParameter(request, "numberOfChargingCycles", 200L)
                setParameter(request, "cuttingBladeUsageTime", mower.bladeChangeReminderTime * 3600L)
            }

            if (getCuttingBladeUsageTimeRequest) {
                setParameter(request, "cuttingBladeUsageTime",  mower.bladeChangeReminderTime * 3600L)
            }

            if (resetCuttingBladeUsageTimeRequest) {
                mower.bladeChangeReminderTime = 0
            }

        }

        if (request is MissionsCommands.GetNumberOfMissionsRequest) {
            // The count is the size of the mission list taken when the companion was loaded, not
            // refreshed when mower.model changes.
            setParameter(request, "numberOfMissions", p3Options.missions.size.toLong())
        }

        if (request is MissionsCommands.GetIdListEntryRequest) {
            // The iterator is a plain list index; one at or past the mission count throws, as does
            // a mission with no name.
            val iter = getLongParameter(request, "iterator")!!.toInt()
            val m = p3Options.missions[iter]
            setParameter(request, "missionId", m.id)
            setParameter(request, "name", m.name!!)
        }
        val getMowingAreaId = request is MissionsCommands.GetMowingAreaIdRequest
        // The mission is found by id; an id that matches no mission leaves mowingArea and
        // cuttingHeight as set before this point.
        if (getMowingAreaId || request is MissionsCommands.GetCuttingHeightRequest) {
            val missionId = getLongParameter(request, "missionId")
            for (m in p3Options.missions) {
                if (m.id == missionId) {
                    if (getMowingAreaId) {
                        setParameter(request, "mowingArea", m.areaName!!)
                    }
                    if (request is MissionsCommands.GetCuttingHeightRequest) {
                        setParameter(request, "cuttingHeight", m.cuttingHeight)
                    }
                }
            }
        }

        if (request is ChargingStationCommands.GetDockingEntryPositionRequest) {
            // The docking entry point is the dock position from the charging station, the same one
            // InstallationSuccessfulEvent reports.
            setParameter(request, "x", p3Options.chargingStation.dock.x)
            setParameter(request, "y", p3Options.chargingStation.dock.y)
        }

        if (request is SiteMapCommands.GetSiteMapFilenameRequest) {
            // The site map path is a fixed string, whatever map is stored.
            setParameter(request, "path", "abcdefghi")
        }

        if (request is SiteMapCommands.GetSiteMapChecksumRequest) {
            setParameter(request, "checksum", p3Options.sitemapChecksum)
        }
        if (request is SiteMapCommands.SetSiteMapChecksumRequest) {
            // The new checksum is what GetSiteMapChecksumRequest reports afterwards; the !! throws
            // if no bytes are sent.
            p3Options.sitemapChecksum = getByteParameter(request, "checksum")!!
        }

        // File-system and native-attribute requests are handled after every check above, with the
        // shared p3Options passed to the helpers.
        MockBluetoothHelperFunctions.mockFileSystemCommands(request, p3Options)
        MockBluetoothHelperFunctions.mockNativeAttributesCommands(request, p3Options)

        if (callback != null) {
            // Success is posted 200 ms later on the main looper, after the response is already
            // filled and logged, so the callback reads a complete response. With no callback, the
            // request is still fully handled.
            Handler(Looper.getMainLooper()).postDelayed({ callback.success() }, 200)

            val response = request.response
            logCommand("Received OK Response", response)
        }
    }



    /**
     * Requests are sent one by one without their own callbacks. The list callback gets error
     * synchronously if any request was not sent or was rejected, and success otherwise.
     */
    override fun send(requests: List<Request<*>>, node: LinkedNode, callback: BluetoothMowerInterface.SendCallback?) {
        // Each request goes through the single send with no callback, so its outcome is read
        // afterwards from the connection state and its result code. For example, a wrong-PIN
        // EnterOperatorPinRequest followed by GetStateRequest still handles both requests, and the
        // list callback gets error.
        var failed = false
        for (request in requests) {
            send(request, node, 0, null)
            if (!isConnected || request.response.resultCode == ResultCode.INVALID_PIN) failed = true
        }
        if (failed) callback?.error() else callback?.success()
    }

    /**
     * Same as the form without a timeout; the timeout is passed on to each single send.
     */
    override fun send(requests: List<Request<*>>, node: LinkedNode, timeout: Int, callback: BluetoothMowerInterface.SendCallback?) {
        var failed = false
        for (request in requests) {
            send(request, node, timeout, null)
            if (!isConnected || request.response.resultCode == ResultCode.INVALID_PIN) failed = true
        }
        if (failed) callback?.error() else callback?.success()
    }

    override fun send(requests: List<Request<*>>,
                      node: LinkedNode,
                      callback: BluetoothMowerInterface.SendCallback?,
                      events: List<Event>,
                      eventCallback: BluetoothMowerInterface.EventCallback) {

        // The subscription is made before the requests are sent, so the events replayed a second
        // later find the callback registered.
        this.eventSubscriber.subscribeForEvents(events, node.channelId, true, eventCallback)
        send(requests, node, callback)

        Handler().postDelayed({
            // The replay uses station index 0, so a StationDiscoveredEvent here carries the first
            // reference station, and ScanCompletedEvent is logged but not delivered.
            runEvents(events, node, 0)
        }, 1000)
    }

    override fun subscribe(events: List<Event>, node: LinkedNode, eventCallback: BluetoothMowerInterface.EventCallback?) {
        // The list kept here is what a later ScanRequest replays once per reference station.
        subscribedList = events as ArrayList<Event>
        this.eventSubscriber.subscribeForEvents(events, node.channelId, false, eventCallback)
    }

    override fun unSubscribe(eventCallback: BluetoothMowerInterface.EventCallback?) {
        // The replay list is left as it is, so a later scan still replays those events through the
        // subscriber.
        this.eventSubscriber.unSubscribeForEvents(eventCallback)
    }


    /**
     * Each event gets defaults first and then type-specific values, is delivered on the node's
     * channel unless held back, and is always logged. The iterator selects the reference station,
     * so it must stay below the number of stations.
     */
    private fun runEvents(responseAndEvents: List<Event>, linkedNode: LinkedNode, iterator: Int) {
        for (event in responseAndEvents) {
            MockBluetoothHelperFunctions.setDefaultParameters(event)
            var notifyObservers = true

            if (event is AutomowerConnectCommands.PairingCodeAvailableEvent) {
                setParameter(event, "code", mower.PAIRING_CODE.toLong())
            } else if (event is ReferenceStationCommands.StationDiscoveredEvent) {
                // With iterator 2 the station is 789, giving latitude OFFICE_LAT + 10257,
                // longitude OFFICE_LNG + 29193 and altitude 3156.
                val station = AVAILABLE_REFERENCE_STATIONS[iterator]
                setParameter(event, "stationId", station)
                setParameter(event, "latitude", OFFICE_LAT + 13 * station)
                setParameter(event, "longitude", OFFICE_LNG + 37 * station)
                setParameter(event, "altitude", +4 * station)

            } else if (event is ReferenceStationCommands.ScanCompletedEvent) {
                // ScanCompletedEvent reaches subscribers only with the last station's index, which
                // runScanRequestEvents passes in its final replay. The path at 775 passes 0, so
                // there the event is logged but not delivered.
                if (iterator < AVAILABLE_REFERENCE_STATIONS.size - 1) {
                    notifyObservers = false
                }
            } else if (event is ChargingStationCommands.InstallationSuccessfulEvent) {
                // Installation reports the same dock and tower positions that
                // GetDockingEntryPositionRequest and the ChargingStation object hold.
                setParameter(event, "dockingEntryPositionX", p3Options.chargingStation.dock.x)
                setParameter(event, "dockingEntryPositionY", p3Options.chargingStation.dock.y)
                setParameter(event, "towerPositionX", p3Options.chargingStation.tower.x)
                setParameter(event, "towerPositionY", p3Options.chargingStation.tower.y)
            }

            if (notifyObservers) {
                eventSubscriber.notifyObservers(event, linkedNode.channelId.toLong())
            }
            logCommand("Received Event", event)
        }
    }
    /**
     * Schedules one replay of the subscribed list per station, at 1000, 1500, up to 4500 ms for
     * the eight stations, each with its own index. This station loop starts one second after
     * ScanRequest, so the last replay, the only one that delivers ScanCompletedEvent, comes 5.5 s
     * after the request.
     */
    private fun runScanRequestEvents(linkedNode: LinkedNode) {
        var interval = 500L
        var index = 0
        for (station in AVAILABLE_REFERENCE_STATIONS) {
            interval += 500
            val iter = index
            // The index is copied into iter before index++, so each delayed block keeps its own
            // station index rather than reading the counter once the loop has finished.
            Handler().postDelayed({ runEvents(subscribedList, linkedNode, iter) }, interval)
            index++
        }
    }


    override fun connectionSequenceCompleted(connectionSequence: ConnectionSequence) {
        connectionState = BluetoothMowerInterface.ConnectionState.CONNECTED
        // The state is set before the listener hears of the connection, so requests it sends from
        // that callback are accepted.
        listener?.connected(this, connectionSequence)
    }

    override fun connectionSequenceFailed(failedToConnectReason: BluetoothMowerInterface.FailedToConnectReason) {
        // The listener hears the reason through setFailedToConnect, which also marks the mower
        // disconnected.
        setFailedToConnect(failedToConnectReason)
    }

    /**
     * Shared by every instance for the life of the process. The order of initialisation matters:
     * P3Options reads mower.model while it is built, so mower must be created before p3Options.
     */
    companion object {
        val mower = Mower()
        val status = Status()
        var settings = Settings()
        val fota = Fota()
        val capabilities = Capabilities()
        val p3Options = P3Options()
        /**
         * Scans replay one StationDiscoveredEvent per entry in this order; ids 123 and 1234 each
         * appear twice, so subscribers see them twice.
         */
        val AVAILABLE_REFERENCE_STATIONS = longArrayOf(123L, 456L, 789L, 1234L, 123L, 4567L, 6789L, 1234L)
        /**
         * In ten-millionths of a degree, the unit BluetoothMapping reads.
         */
        val OFFICE_LAT = 577900810L
        /**
         * In the same unit as OFFICE_LAT.
         */
        val OFFICE_LNG = 142830270L
    }



    /**
     * Per instance, unlike the test distance it controls, so a new instance starts with no test
     * running.
     */
    private var runningTests = false

    /**
     * Empty until subscribe is called.
     */
    private var subscribedList = ArrayList<Event>()

    private fun setFailedToConnect(failedToConnectReason: BluetoothMowerInterface.FailedToConnectReason) {
        // After a failure, every send fails until connect or connectionSequenceCompleted sets
        // CONNECTED again.
        connectionState = BluetoothMowerInterface.ConnectionState.DISCONNECTED
        if (listener != null) {
            listener?.failedToConnect(failedToConnectReason)
        }

        // The failure is logged under a fixed tag, not TAG.
        Log.e("BluetoothMower", "connectionSequenceFailed: $failedToConnectReason")
    }

    /**
     * Fixed identity, login and software state of the simulated mower, shared through the
     * companion.
     */
    class Mower {
        /**
         * Seconds still blocked after a wrong PIN: set to 300 on failure and lowered by 75 on each
         * GetBlockedTimeRequest.
         */
        var blockedTime = 0L
        var initialSetupRequired = false
        var isSoftwareUpdateRequired = false

        val DEMO_MOWER_ADDRESS = "DEMO:AA:BB:CC"
        /**
         * Changed only by a SetOperatorPinRequest that carries the right old PIN.
         */
        var MOWER_PIN = 1111
        val PAIRING_CODE = 133337
        val SERIAL_NUMBER = 12345L
        var isTrustedToEnterSafetyPin = true

        /**
         * Drives the reported deviceType (Z gives 26), the schedule built on connect and the
         * missions held by P3Options.
         */
        var model = MowerModel.Z
        var variant = MowerVariant.A
        var swVersion = "FW 1.0"

        var operatorLoggedIn = true

        /**
         * Held in hours; the statistics requests multiply it by 3600 to send seconds.
         */
        var bladeChangeReminderTime = 300
    }

    /**
     * Geofence centre held in the same unit as OFFICE_LAT and OFFICE_LNG; it stays at 0 until a
     * centre-to-current-position request sets it.
     */
    class Geofence {
        var enabled = false
        val available = true
        /**
         * Reported only by the G4 settings request, as sensitivity is only by the older one.
         */
        var radius = 100
        var sensitivity = 3
        var longitude = 0L
        var latitude = 0L
    }


    /**
     * The settings the app can read and change; ResetToUserDefaultRequest replaces the whole
     * object with a fresh one.
     */
    class Settings {
        var frostGuardSensor = false
        var ecoMode = true
        var mowerHouse = true
        var spiralCuttingEnabled = true
        var spiralCuttingSensitivity = ProtocolTypes.ISpotCuttingSensitivity.ISPOTCUTTING_SENSITIVITY_MEDIUM
        var weatherTimerEnabled = true
        var weatherTimerSensitivity = ProtocolTypes.IAutotimerSensitivity.IAUTOTIMER_SENSITIVITY_HIGH
        val geofenceSettings = Geofence()
        var cuttingHeight = 42
        var headlightFlashOnError = false
        var headlightScheme = ProtocolTypes.IHeadlightsScheme.IHEADLIGHTS_SCHEME_EVENING_ONLY.rawValue
        /**
         * Epoch seconds; message times and override start times are derived from it.
         */
        var time = 1508479633L
        var amcEnabled = true
        var amcConnectionStatus = ProtocolTypes.IAutomowerConnectConnectionStatus.IAUTOMOWERCONNECT_CONNECTION_STATUS_CONNECTED
        var testOutDistance = 0
        /**
         * The test run ends once the polled distance reaches this value, 30, after ten distance
         * polls.
         */
        val testOutTotalDistance = 30
        /**
         * One entry per passage, read and written at id - 1.
         */
        var passageCuttingEnabled = arrayOf(false, false, false, true, false)
        var boundaryCorridorMin = 1
        var boundaryCorridorMax = 6
        /**
         * Exit angles in degrees: sector 1 min and max, then sector 2 min and max.
         */
        val exitAngles = arrayOf(90, 135, 180, 270)
        var sector1Proportion = 75
        var reversingDistance = 600
        var drivePastWire = 300
        val theftProtection = TheftProtection()
        /**
         * Five areas; area 1 starts 20 m out along the boundary wire in a fifth of the starts.
         */
        val areas = arrayOf(Area(true, 20, 20), Area(), Area(), Area(), Area())
        /**
         * Both maps are keyed by raw search-type number and start empty, so the getters fall back
         * to true and 0.
         */
        val searchEnabled = HashMap<Int, Boolean>()
        val searchDelay = HashMap<Int, Long>()
        /**
         * Times are held in minutes; it holds plain cutting tasks and mission tasks alike.
         */
        val schedule = ArrayList<CuttingTask>()
        /**
         * The model the schedule was set up for; null until the first connect.
         */
        var scheduleModel: MowerModel? = null
    }

    /**
     * One follow-wire starting point; the starting-point requests read and write these fields at
     * id - 1.
     */
    class Area(var enabled: Boolean = false, var distance: Int = 0, var proportion: Int = 0, var wire: Int = 0)

    /**
     * Theft settings; carriedAwayAlarm backs the lift, tilt and motion alarms alike.
     */
    class TheftProtection {
        var stopProtection = true
        var timeLock = false
        var timeLockDuration = 86400L
        var stopAlarm = false
        var carriedAwayAlarm = true
        var alarmDuration = 300L
    }

    /**
     * Firmware-update state: version is the package offered, which becomes the mower's swVersion
     * once an applied update finishes.
     */
    class Fota {
        var version = "FW 1.2"
        /**
         * Starts ready to install; ApplyUpdateRequest moves it to installing and then to idle.
         */
        var state =  FotaState.swReadyForInstallation
        var available: Boolean = true
        var enabled: Boolean = true
    }

    /**
     * Availability flags that no request changes; they gate the available answers only, not the
     * settings.
     */
    class Capabilities {
        var hasGpsNavigation = false
        var hasAutotimer = true
        var hasSearchBoundary = true
        var frostSensor = false
    }

    /**
     * Live mower status that state-changing requests update and the getters report through the
     * helper mappings.
     */
    class Status {
        /**
         * Cleared to 0 by ConfirmErrorRequest; nothing in this class sets it to anything else.
         */
        var lastErrorCode = 0L
        var state = MowerState.inOperation
        var mode = MowerMode.main
        var activity = MowerActivity.mowing
        var restrictedReason = RestrictedReason.WEEK_SCHEDULE
        /**
         * The planner's override: what it forces, from when on the mower's clock and for how many
         * seconds.
         */
        var overrideAction = OverrideStatus.OverrideAction.none
        var overrideStartTime = 0L
        var overrideDuration = 0L
        var batteryPercent = 95
        var bladeChangeReminderTime = 300
    }




    /**
     * Charging station data; the helper's positions are read with the tower at index 0 and the
     * dock at index 1, so the list needs at least two entries.
     */
    class ChargingStation {
        var serialNumber = 0L
        val positions = MockBluetoothHelperFunctions.getChargingStationDock()
        var tower = positions[0]
        var dock = positions[1]
    }


    /**
     * Data for the newer models: missions, reference station, remote-driving position, charging
     * station and site map, shared through the companion.
     */
    class P3Options {
        /**
         * Taken once from the model at companion load; unlike the schedule, it is not rebuilt when
         * mower.model changes.
         */
        var missions = MockBluetoothHelperFunctions.getMissions(mower.model)
        var referenceStationId = 123L
        val referenceStationSignalQuality = 100
        var position = MockBluetoothHelperFunctions.getPosition()
        var siteMapFile = MockBluetoothHelperFunctions.getSiteMapString()
        var sitemapChecksum = MockBluetoothHelperFunctions.getSiteMapCheckSum()
        val chargingStation = ChargingStation()
        /**
         * Cleared by UndockRequest and never set back in this class.
         */
        var isUndockable = true
    }
}
