/*
 * Serves as the toolkit for a simulated Bluetooth mower: it fills response parameters on protocol
 * requests and events, reads incoming request parameters, converts domain enums to protocol enums,
 * and supplies fixed demo data such as missions, a schedule, a site map and a position. The
 * file-system and native-attribute handlers read and replace the site map text held in the
 * P3Options passed to them. Two pieces of companion state are shared by all callers: writtenBytes
 * collects write chunks until a close request, and checksum holds the MD5 of the last closed
 * write. Because of that state, the useful order is open, one or more writes, close, then a
 * checksum request. Setters always write into a request's response parameters, while getters read
 * the request's own parameters.
 */
package com.ralravo.dss.amc.data.development

import android.util.Log
import com.google.common.primitives.Bytes
import com.ralravo.dss.amc.app.helpers.ChecksumHelper
import com.ralravo.dss.amc.app.helpers.TrigonometryHelper
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.AutomowerUtils
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Command
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request
import com.ralravo.dss.amc.blelib.domain.mower.FotaState
import com.ralravo.dss.amc.blelib.domain.mower.MowerActivity
import com.ralravo.dss.amc.blelib.domain.mower.MowerMode
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MissionTask
import com.ralravo.dss.amc.blelib.domain.mower.MowerState
import com.ralravo.dss.amc.blelib.domain.mower.OverrideStatus
import com.ralravo.dss.amc.blelib.domain.mower.RestrictedReason
import com.ralravo.dss.amc.blelib.domain.site.Point
import com.ralravo.dss.amc.blelib.domain.site.Position
import com.ralravo.dss.hcp.automowercommands.FileSystemCommands
import com.ralravo.dss.hcp.automowercommands.NativeAttributesCommands
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IFotaState
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IMowerAppActivity
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IMowerAppMowerMode
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IMowerAppState
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IPlannerOverrideAction
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes.IPlannerRestrictionReason
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin

/**
 * Holds no instance state; every helper lives in the companion object, so callers use it as a
 * namespace.
 */
class MockBluetoothHelperFunctions {
    companion object {

        private const val LogProtocolTag = "MockedLinkedProtocol"

        /**
         * Accumulates the bytes of every WriteRequest until a CloseRequest with data joins,
         * decodes and clears them. Because it lives in the companion, it persists across requests
         * and across all P3Options instances.
         */
        private val writtenBytes = ArrayList<Byte>()
        /**
         * MD5 of the bytes assembled at the last CloseRequest that had data. An OpenRequest resets
         * it to empty, so a checksum request that follows an open with no writes returns an empty
         * array.
         */
        private var checksum = byteArrayOf()

        /**
         * Resets the response side of the request, not its incoming parameters.
         */
        fun setDefaultParameters(request: Request<*>) {
            setDefaultParameters(request.response.parameters)
        }

        fun setDefaultParameters(event: Event) {
            setDefaultParameters(event.parameters)
        }

        /**
         * Clears every typed field of each parameter whatever its declared type, so a later
         * setParameter call only has to fill the one field it cares about. An empty list leaves
         * nothing changed.
         */
        fun setDefaultParameters(parameters: List<Parameter>) {
            for (parameter in parameters) {
                parameter.intValue = 0
                parameter.longValue = 0L
                parameter.boolValue = false
                parameter.stringValue = ""
                parameter.dataValue = byteArrayOf()
            }
        }

        /**
         * Each event setter updates every parameter whose name matches, so duplicate names all
         * receive the value. A name that matches nothing is ignored without error.
         */
        fun setParameter(event: com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event, name: String, value: Int) {
            for (parameter in event.parameters) {
                if (parameter.name == name) {
                    parameter.intValue = value
                }
            }
        }

        fun setParameter(event: com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event, name: String, value: Long) {
            for (parameter in event.parameters) {
                if (parameter.name == name) {
                    parameter.longValue = value
                }
            }
        }

        fun setParameter(event: com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event, name: String, value: Boolean) {
            for (parameter in event.parameters) {
                if (parameter.name == name) {
                    parameter.boolValue = value
                }
            }
        }

        fun setParameter(event: com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event, name: String, value: ByteArray) {
            for (parameter in event.parameters) {
                if (parameter.name == name) {
                    parameter.dataValue = value
                }
            }
        }

        fun setParameter(event: com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event, name: String, value: String) {
            for (parameter in event.parameters) {
                if (parameter.name == name) {
                    parameter.stringValue = value
                }
            }
        }

        /**
         * The request setters target response.parameters, which is the opposite side from the
         * getters further down, so a mocked reply never overwrites what the client sent.
         */
        fun setParameter(request: Request<*>, name: String, value: Int) {
            for (parameter in request.response.parameters) {
                if (parameter.name == name) {
                    parameter.intValue = value
                }
            }
        }

        fun setParameter(request: Request<*>, name: String, value: Long) {
            for (parameter in request.response.parameters) {
                if (parameter.name == name) {
                    parameter.longValue = value
                }
            }
        }

        fun setParameter(request: Request<*>, name: String, value: Boolean) {
            for (parameter in request.response.parameters) {
                if (parameter.name == name) {
                    parameter.boolValue = value
                }
            }
        }

        fun setParameter(request: Request<*>, name: String, value: ByteArray) {
            for (parameter in request.response.parameters) {
                if (parameter.name == name) {
                    parameter.dataValue = value
                }
            }
        }

        fun setParameter(request: Request<*>, name: String, value: String) {
            for (parameter in request.response.parameters) {
                if (parameter.name == name) {
                    parameter.stringValue = value
                }
            }
        }

        /**
         * The getters scan the request's own incoming parameters and return the first match by
         * name. A missing name yields 0, false, 0L or an empty array instead of failing.
         */
        fun getIntParameter(request: Request<*>, name: String): Int {
            for (parameter in request.parameters) {
                if (parameter.name == name) {
                    return parameter.intValue
                }
            }
            return 0
        }

        fun getBooleanParameter(request: Request<*>, name: String): Boolean {
            for (parameter in request.parameters) {
                if (parameter.name == name) {
                    return parameter.boolValue
                }
            }
            return false
        }

        fun getLongParameter(request: Request<*>, name: String): Long {
            for (parameter in request.parameters) {
                if (parameter.name == name) {
                    return parameter.longValue
                }
            }
            return 0
        }

        fun getByteParameter(request: Request<*>, name: String): ByteArray {
            for (parameter in request.parameters) {
                if (parameter.name == name) {
                    return parameter.dataValue
                }
            }
            return byteArrayOf()
        }

        /**
         * Any state not listed here falls through the else branch and is reported as stopped.
         */
        fun mapMowerState(mowerState: MowerState): IMowerAppState {
            return when (mowerState) {
                MowerState.off -> IMowerAppState.IMOWERAPP_STATE_OFF
                MowerState.waitForSafetyPin -> IMowerAppState.IMOWERAPP_STATE_WAIT_FOR_SAFETYPIN
                MowerState.stopped -> IMowerAppState.IMOWERAPP_STATE_STOPPED
                MowerState.fatalError -> IMowerAppState.IMOWERAPP_STATE_FATAL_ERROR
                MowerState.pendingStart -> IMowerAppState.IMOWERAPP_STATE_PENDING_START
                MowerState.paused -> IMowerAppState.IMOWERAPP_STATE_PAUSED
                MowerState.inOperation -> IMowerAppState.IMOWERAPP_STATE_IN_OPERATION
                MowerState.restricted -> IMowerAppState.IMOWERAPP_STATE_RESTRICTED
                MowerState.error -> IMowerAppState.IMOWERAPP_STATE_ERROR
                else -> IMowerAppState.IMOWERAPP_STATE_STOPPED
            }
        }

        fun mapMowerMode(mowerMode: MowerMode): IMowerAppMowerMode {
            return when (mowerMode) {
                MowerMode.main -> IMowerAppMowerMode.IMOWERAPP_MODE_AUTO
                MowerMode.secondary -> IMowerAppMowerMode.IMOWERAPP_MODE_MANUAL
                MowerMode.home -> IMowerAppMowerMode.IMOWERAPP_MODE_HOME
                MowerMode.demo -> IMowerAppMowerMode.IMOWERAPP_MODE_DEMO
                // An unknown mode is reported the same way as main.
                MowerMode.unknown -> IMowerAppMowerMode.IMOWERAPP_MODE_AUTO
            }
        }

        fun mapMowerActivity(mowerActivity: MowerActivity): IMowerAppActivity {
            return when (mowerActivity) {
                MowerActivity.none -> IMowerAppActivity.IMOWERAPP_ACTIVITY_NONE
                MowerActivity.charging -> IMowerAppActivity.IMOWERAPP_ACTIVITY_CHARGING
                MowerActivity.leaving -> IMowerAppActivity.IMOWERAPP_ACTIVITY_GOING_OUT
                MowerActivity.mowing -> IMowerAppActivity.IMOWERAPP_ACTIVITY_MOWING
                MowerActivity.goingHome -> IMowerAppActivity.IMOWERAPP_ACTIVITY_GOING_HOME
                MowerActivity.parkedInCs -> IMowerAppActivity.IMOWERAPP_ACTIVITY_PARKED
                MowerActivity.stoppedInGarden -> IMowerAppActivity.IMOWERAPP_ACTIVITY_STOPPED_IN_GARDEN
                // An unknown activity is reported as no activity.
                MowerActivity.unknown -> IMowerAppActivity.IMOWERAPP_ACTIVITY_NONE
            }
        }

        fun mapRestrictedReason(reason: RestrictedReason): IPlannerRestrictionReason {
            return when (reason) {
                RestrictedReason.NONE -> IPlannerRestrictionReason.IPLANNER_RESTRICTION_REASON_NONE
                RestrictedReason.PARK_OVERRIDE -> IPlannerRestrictionReason.IPLANNER_RESTRICTION_REASON_PARK_OVERRIDE
                RestrictedReason.WEEK_SCHEDULE -> IPlannerRestrictionReason.IPLANNER_RESTRICTION_REASON_WEEK_SCHEDULE
                RestrictedReason.SENSOR -> IPlannerRestrictionReason.IPLANNER_RESTRICTION_REASON_SENSOR
                RestrictedReason.DAILY_LIMIT -> IPlannerRestrictionReason.IPLANNER_RESTRICTION_REASON_DAILY_LIMIT
                RestrictedReason.DOWNLOADING_FOTA -> IPlannerRestrictionReason.IPLANNER_RESTRICTION_REASON_FOTA
                RestrictedReason.FROST_SENSOR -> IPlannerRestrictionReason.IPLANNER_RESTRICTION_REASON_FROST_SENSOR
            }
        }

        fun mapOverrideAction(action: OverrideStatus.OverrideAction): IPlannerOverrideAction {
            return when (action) {
                OverrideStatus.OverrideAction.none -> IPlannerOverrideAction.IPLANNER_OVERRIDE_ACTION_NOT_ACTIVE
                OverrideStatus.OverrideAction.forcedPark -> IPlannerOverrideAction.IPLANNER_OVERRIDE_ACTION_FORCE_PARK
                OverrideStatus.OverrideAction.forcedMow -> IPlannerOverrideAction.IPLANNER_OVERRIDE_ACTION_FORCE_MOW
            }
        }

        /**
         * An unknown FOTA state is reported as disabled.
         */
        fun mapFotaState(state: FotaState): IFotaState {
            return when (state) {
                FotaState.idle -> IFotaState.IFOTA_STATE_IDLE
                FotaState.swReadyForInstallation -> IFotaState.IFOTA_STATE_SW_READY_FOR_INSTALLATION
                FotaState.disabled -> IFotaState.IFOTA_STATE_DISABLED
                FotaState.swInstalling -> IFotaState.IFOTA_STATE_INSTALLING_SW
                FotaState.transferPaused -> IFotaState.IFOTA_STATE_TRANSFER_PAUSED
                FotaState.transferring -> IFotaState.IFOTA_STATE_TRANSFERRING_SW
                FotaState.unknown -> IFotaState.IFOTA_STATE_DISABLED
            }
        }

        /**
         * Appends to the given schedule without clearing it. With missions, the same two
         * CuttingTask instances are shifted in place on each pass and wrapped in a MissionTask per
         * mission. Slot one begins at 480 with 600 minutes. On the first pass it moves to start
         * 540 with 660, on the second to 600 with 720, and on the third to 660 with 780. Because
         * 660 + 780 reaches 1440, the duration then drops to 60. With no missions, the two slots
         * are added unchanged.
         */
        fun setupSchedule(missions: List<Mission>, schedule: ArrayList<CuttingTask>) {
            val timeSlot1 = CuttingTask(480, 600, booleanArrayOf(true, true, true, true, true, false, false))
            val timeSlot2 = CuttingTask(300, 420, booleanArrayOf(false, false, false, false, false, true, true))
            if (missions.isNotEmpty()) {
                for (mission in missions) {
                    // The start wraps modulo 1080, so it never reaches 1080 or later. The duration
                    // keeps growing until the end-of-day check resets it.
                    timeSlot1.startTimeInMinutes = (timeSlot1.startTimeInMinutes + 60) % 1080
                    timeSlot1.durationInMinutes = timeSlot1.durationInMinutes + 60
                    if (timeSlot1.startTimeInMinutes + timeSlot1.durationInMinutes >= 1440) {
                        timeSlot1.durationInMinutes = 60
                    }
                    // Slot two follows the same rule but resets to 240 minutes. Starting from 300
                    // and 420, the first pass gives 360 and 480, which ends at 840.
                    timeSlot2.startTimeInMinutes = (timeSlot2.startTimeInMinutes + 60) % 1080
                    timeSlot2.durationInMinutes = timeSlot2.durationInMinutes + 60
                    if (timeSlot2.startTimeInMinutes + timeSlot2.durationInMinutes >= 1440) {
                        timeSlot2.durationInMinutes = 240
                    }
                    // Each mission adds two entries, so six missions produce twelve schedule
                    // entries.
                    schedule.add(MissionTask(mission.id, timeSlot1))
                    schedule.add(MissionTask(mission.id, timeSlot2))
                }
            } else {
                schedule.add(timeSlot1)
                schedule.add(timeSlot2)
            }
        }

        /**
         * Only models X and Z receive the six fixed missions. Every other model gets an empty
         * list, which makes setupSchedule take its no-mission branch.
         */
        fun getMissions(model: MowerModel): ArrayList<Mission> {
            val missions = ArrayList<Mission>()
            when (model) {
                MowerModel.X, MowerModel.Z -> {
                    val mission1 = Mission(id = 123L, name = "Krypton")
                    val mission2 = Mission(id = 456L, name = "Mushroom Kingdom")
                    val mission3 = Mission(id = 789L, name = "San Andreas")
                    val mission4 = Mission(id = 147L, name = "Mordor A")
                    val mission5 = Mission(id = 258L, name = "Mordor B")
                    val mission6 = Mission(id = 369L, name = "Gotham")

                    mission1.cuttingHeight = 3
                    mission2.cuttingHeight = 5
                    mission3.cuttingHeight = 7
                    mission4.cuttingHeight = 9
                    mission5.cuttingHeight = 1
                    mission6.cuttingHeight = 2

                    // The area names maincourt1 and sidecourt1 match polygon ids in
                    // getSiteMapString.
                    mission1.areaName = "maincourt1"
                    mission2.areaName = "sidecourt1"
                    mission3.areaName = "sidecourt2"
                    mission4.areaName = "sidecourt3"
                    mission5.areaName = "maincourt2"
                    mission6.areaName = "sidecourt4"

                    missions.add(mission1)
                    missions.add(mission2)

                    missions.add(mission3)
                    missions.add(mission4)

                    missions.add(mission5)
                    missions.add(mission6)
                }
                else -> {}
            }
            return missions
        }

        /**
         * True only when the mocked status holds last error code 9.
         */
        fun isErrorConfirmable(): Boolean {
            return MockBluetoothMower.status.lastErrorCode == 9L
        }

        /**
         * Turns the heading in proportion to both direction and speed, then moves the point only
         * when the turn input is small.
         */
        fun updatePosition(speed: Int, direction: Int, currentPosition: Position): Position {
            // Example: with heading 900, direction 500 and speed 100, the new heading is 900 + 500
            // * 0.0001 * 100 = 905. Kotlin's % keeps the sign, so heading 0 with direction -1000
            // and speed 100 gives -10 rather than a wrapped positive value.
            val heading = (currentPosition.heading + direction * 0.0001 * speed).roundToInt() % 3600

            var dx = 0L
            var dy = 0L

            // When the absolute direction is 700 or more, dx and dy stay 0, so the mower turns on
            // the spot without moving.
            if (abs(direction) < 700) {
                val speedFactor = 5.0

                // linear motion
                dx = (cos(TrigonometryHelper.degreeToRadian(heading.toDouble())) * speed * speedFactor).roundToLong()
                // Example: with heading 0 and speed 100, dx = 1 * 100 * 5 = 500 and dy = 0. A
                // speed of 0 gives no movement whatever the heading.
                dy = (sin(TrigonometryHelper.degreeToRadian(heading.toDouble())) * speed * speedFactor).roundToLong()
            }

            // The last two position fields are always reset to 0, whatever the current position
            // held.
            return Position(currentPosition.point.x + dx, currentPosition.point.y + dy, heading, 0L, 0)
        }

        /**
         * Emulates a file session over p3Options.siteMapFile; request types not matched here are
         * left untouched. A read returns the whole file, and a close replaces the file with
         * whatever was written since the buffer was last cleared.
         */
        fun mockFileSystemCommands(request: Request<*>, p3Options: MockBluetoothMower.P3Options) {
            when (request) {
                is FileSystemCommands.OpenRequest -> {
                    // The file handle is fixed, so every open gets the same value regardless of
                    // the path requested.
                    setParameter(request, "file", 123456789L)
                    checksum = byteArrayOf()
                }
                is FileSystemCommands.FStatRequest -> {
                    val siteMapBytes = AutomowerUtils.getUTF8ByteFromString(p3Options.siteMapFile)
                    // The size is the UTF-8 byte count, not the character count, so non-ASCII text
                    // reports more bytes than characters.
                    setParameter(request, "size", siteMapBytes.size)
                }
                is FileSystemCommands.ReadRequest -> {
                    val siteMapBytes = AutomowerUtils.getUTF8ByteFromString(p3Options.siteMapFile)
                    // The whole file is returned in one response; no offset or length parameter
                    // from the request is read.
                    setParameter(request, "data", siteMapBytes)
                }
                is FileSystemCommands.WriteRequest -> {
                    val rawBytes = getByteParameter(request, "data")
                    writtenBytes.addAll(rawBytes.toList())
                }
                is FileSystemCommands.CloseRequest -> {
                    // A close with nothing written leaves both checksum and siteMapFile as they
                    // were, so a read-only session keeps the empty checksum set by its open.
                    if (writtenBytes.isNotEmpty()) {
                        // Guava's Bytes.toArray turns the boxed list into a primitive ByteArray
                        // for hashing and decoding.
                        val bytesAsArray = Bytes.toArray(writtenBytes)
                        val string = AutomowerUtils.getStringFromUTF8Bytes(bytesAsArray)
                        // The MD5 is taken over the raw written bytes, before decoding to text.
                        checksum = ChecksumHelper.getMD5Checksum(bytesAsArray)
                        writtenBytes.clear()
                        p3Options.siteMapFile = string
                    }
                }
                is FileSystemCommands.GetFileChecksumRequest -> {
                    setParameter(request, "data", checksum)
                }
            }
        }

        /**
         * Emulates native attribute access, but only for the single family and attribute pair
         * checked below. Other pairs leave the response as it was.
         */
        fun mockNativeAttributesCommands(request: Request<*>, p3Options: MockBluetoothMower.P3Options) {
            when (request) {
                is NativeAttributesCommands.GetMaxPayloadSizeRequest -> {
                    // Reports the largest unsigned 32-bit value, carried in a Long.
                    setParameter(request, "maxPayloadSize", 0xFFFFFFFFL)
                }
                is NativeAttributesCommands.GetRawRequest -> {
                    val familyId = getIntParameter(request, "familyId")
                    val attributeId = getIntParameter(request, "attributeId")
                    // The whole site map is sent in one response, so length equals totalLength and
                    // endOfData is true. The CRC32 is computed over those same bytes.
                    if (familyId == 0x15CA && attributeId == 100) { // SiteMap
                        val siteMapBytes = AutomowerUtils.getUTF8ByteFromString(p3Options.siteMapFile)
                        setParameter(request, "crc32", ChecksumHelper.getCrc32(siteMapBytes))
                        setParameter(request, "totalLength", siteMapBytes.size.toLong())
                        setParameter(request, "endOfData", true)
                        setParameter(request, "length", siteMapBytes.size.toLong())
                        setParameter(request, "data", siteMapBytes)
                    }
                }
                is NativeAttributesCommands.SetRawRequest -> {
                    val familyId = getIntParameter(request, "familyId")
                    val attributeId = getIntParameter(request, "attributeId")
                    if (familyId == 0x15CA && attributeId == 100) { // SiteMap
                        val endOfData = getBooleanParameter(request, "endOfData")
                        val data = getByteParameter(request, "data")
                        // Only data carried by a request with endOfData set replaces the site map.
                        // Data in requests without that flag is not stored anywhere.
                        if (endOfData) {
                            p3Options.siteMapFile = AutomowerUtils.getStringFromUTF8Bytes(data)
                        }
                    }
                }
            }
        }

        /**
         * Two fixed points, read by getSiteMapString as the ends of the charging-station segment.
         */
        fun getChargingStationDock(): List<Point> = listOf(
                Point(x = -19697L, y = -38635L),
                Point(x = -21663L, y = -38126L)
        )

        /**
         * Builds an SVG with two boundary polygons, two forbidden polygons and two paths that both
         * begin at the second dock point. The final line joins the two dock points, so changing
         * getChargingStationDock moves those endpoints while leaving the other coordinates fixed.
         */
        fun getSiteMapString(): String {
            val csPoints = getChargingStationDock()
            val csp1: Point = csPoints[0]
            val csp2: Point = csPoints[1]

            return (
                    "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"1000\" height=\"500\" fill=\"none\">\n" +
                            "<polygon  stroke=\"green\" fill=\"green\" id=\"maincourt1\" title=\"Boundary\" points=\"-20979,-46615 -19360,-49713 -9632,-44667 -14323,-35735 -17298,-38405 -13973,-43409\" />\n" +
                            "<polygon  stroke=\"green\" fill=\"green\" id=\"sidecourt1\" title=\"Boundary\" points=\"-18772,-35495 -19281,-35490 -20403,-36195 -20835,-36929 -25364,-38447 -35979,-12341 -27852,-9533 -23521,-20881 -29250,-22813 -27483,-23942 -26852,-25658 -26025,-27075 -21744,-24084\" />\n" +
                            "<polygon  stroke=\"red\" fill=\"red\" id=\"for1\" title=\"Forbidden\" points=\"-23873,-34867 -23106,-35100 -22546,-34463 -22838,-33636 -23643,-33489 -24101,-34048\" />\n" +
                            "<polygon  stroke=\"red\" fill=\"red\" id=\"for2\" title=\"Forbidden\" points=\"-28449,-13461 -29189,-12475 -30166,-14308 -28559,-15367\" />\n" +
                            "<polyline id=\"syspass\" title=\"path1\" stroke-width=\"2000\" stroke=\"blue\" points=\"" + csp2.x + "," + csp2.y + " -21903,-39287 -20972,-42949 -20317,-46802 -19345,-47536 -11742,-43780\" />\n" +
                            "<polyline id=\"bigpaa\" title=\"path2\" stroke-width=\"2000\" stroke=\"blue\" points=\"" + csp2.x + "," + csp2.y + " -22203,-37202 -23388,-36514 -24267,-35540 -25049,-34974 -29097,-25274 -30446,-21892\" />\n" +
                            "<polyline id=\"cs-p25\" stroke=\"yellow\" points=\"" + csp1.x + "," + csp1.y + " " + csp2.x + "," + csp2.y + "\" />\n" +
                            "</svg>"
                    )
        }

        /**
         * MD5 of the UTF-8 bytes of the generated site map. It equals the checksum produced by a
         * close only when exactly those bytes were written.
         */
        fun getSiteMapCheckSum() = ChecksumHelper.getMD5Checksum(AutomowerUtils.getUTF8ByteFromString(getSiteMapString()))

        /**
         * A fixed position with heading 90 and its last two fields set to 0.
         */
        fun getPosition() = Position(-28377L, -43839L, 90, 0L, 0)

        /**
         * Logs at debug level: first the command itself, then the text, then one line per
         * parameter, each prefixed with the command's class simple name.
         */
        fun logCommand(text: String, command: Command) {
            Log.d(LogProtocolTag, "$command")
            Log.d(LogProtocolTag, "${command::class.java.simpleName}: $text")
            for (parameter in command.parameters) {
                Log.d(LogProtocolTag, "${command::class.java.simpleName}: $parameter")
            }
        }

        /**
         * Same layout as logCommand, but logged at error level.
         */
        fun logError(text: String, command: Command) {
            Log.e(LogProtocolTag, "$command")
            Log.e(LogProtocolTag, "${command::class.java.simpleName}: $text")
            for (parameter in command.parameters) {
                Log.e(LogProtocolTag, "${command::class.java.simpleName}: $parameter")
            }
        }
    }
}
