package com.ralravo.dss.amc.data.development;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A local HTTP server that answers requests with fixed JSON bodies. The one exception is the mower
 * status, which is rebuilt from the public static fields on each request. Those fields are the
 * only state: nothing a request sends changes any later response.
 */
public class MockBackend {

    /**
     * The dispatcher never compares against this. A POST to /v1/mowers succeeds whatever code it
     * carries.
     */
    public static final String pairingCode = "123456";

    /**
     * Served for every POST to /iam/token; no credentials are checked. If expires_in is read as
     * seconds, 863999 is one second short of ten days (10 × 86400 = 864000).
     */
    private static String loginResponseData =
            "{\n" +
            "    \"data\": {\n" +
            "        \"id\": \"074f38fa-edca-479c-9c2d-9f64d37d4472\",\n" +
            "        \"type\": \"token\",\n" +
            "        \"attributes\": {\n" +
            "            \"expires_in\": 863999,\n" +
            "            \"refresh_token\": \"8107dc3d-0666-4cc9-8c66-c9fcfea3e632\",\n" +
            "            \"provider\": \"soldatix\",\n" +
            "            \"user_id\": \"2c527234-9bf1-43df-a12f-78c73e61053d\"\n" +
            "        }\n" +
            "    }\n" +
            "}";

    /**
     * Keys here are unquoted, which strict JSON does not allow, so only a lenient reader accepts
     * this body. The nested status objects are all zeros and nulls; the status endpoint's values
     * are built separately in getMowerStatusData(). The three ids are distinct, and none equals
     * the id in newPairingData.
     */
    public static String myMowersData =
            "[\n" +
            "{\n" +
            "    id:\"MMMMMMMMM-TTTTTTTTT\",\n" +
            "    model: \"H\",\n" +
            "    name: \"Automower 1\",\n" +
            "    status:  {\n" +
            "        batteryPercent: 0,\n" +
            "        connected: false,\n" +
            "        lastErrorCode: 0,\n" +
            "        lastErrorCodeTimestamp: 0,\n" +
            "        mowerStatus: null,\n" +
            "        nextStartSource: null,\n" +
            "        nextStartTimestamp: 0,\n" +
            "        operatingMode: null,\n" +
            "        showAsDisconnected: true,\n" +
            "        storedTimestamp: 0,\n" +
            "        valueFound: false\n" +
            "    },\n" +
            "    valueFound: false\n" +
            "},{\n" +
            "    id:\"MMMMMMMMM-1234\",\n" +
            "    model: \"H\",\n" +
            "    name: \"Automower 2\",\n" +
            "    status:  {\n" +
            "        batteryPercent: 0,\n" +
            "        connected: false,\n" +
            "        lastErrorCode: 0,\n" +
            "        lastErrorCodeTimestamp: 0,\n" +
            "        mowerStatus: null,\n" +
            "        nextStartSource: null,\n" +
            "        nextStartTimestamp: 0,\n" +
            "        operatingMode: null,\n" +
            "        showAsDisconnected: true,\n" +
            "        storedTimestamp: 0,\n" +
            "        valueFound: false\n" +
            "    },\n" +
            "    valueFound: false\n" +
            "}, {\n" +
            "    id:\"MMMMMMMMM-777\",\n" +
            "    model: \"H\",\n" +
            "    name: \"Automower 3\",\n" +
            "    status:  {\n" +
            "        batteryPercent: 0,\n" +
            "        connected: false,\n" +
            "        lastErrorCode: 0,\n" +
            "        lastErrorCodeTimestamp: 0,\n" +
            "        mowerStatus: null,\n" +
            "        nextStartSource: null,\n" +
            "        nextStartTimestamp: 0,\n" +
            "        operatingMode: null,\n" +
            "        showAsDisconnected: true,\n" +
            "        storedTimestamp: 0,\n" +
            "        valueFound: false\n" +
            "    },\n" +
            "    valueFound: false\n" +
            "}\n" +
            "]";

    /**
     * An empty array, the zero-mower form of the list.
     */
    private static String myMowersEmptyData =
            "[]";

    /**
     * Uses the same unquoted-key form as myMowersData, so it needs the same lenient parsing. It is
     * returned unchanged for every pairing POST.
     */
    public static String newPairingData =
            "{\n" +
            "    id:\"12345678-987654321\",\n" +
            "    model: \"O\",\n" +
            "    name: \"Automower\",\n" +
            "    status:  {\n" +
            "        batteryPercent: 0,\n" +
            "        connected: false,\n" +
            "        lastErrorCode: 0,\n" +
            "        lastErrorCodeTimestamp: 0,\n" +
            "        mowerStatus: null,\n" +
            "        nextStartSource: null,\n" +
            "        nextStartTimestamp: 0,\n" +
            "        operatingMode: null,\n" +
            "        showAsDisconnected: true,\n" +
            "        storedTimestamp: 0,\n" +
            "        valueFound: false\n" +
            "    },\n" +
            "    valueFound: false\n" +
            "}";

    /**
     * The same answer for every geofence GET, whatever mower id is in the path. Its 50
     * lastLocations share their last 45 points with the status body. The status list drops this
     * list's first five and appends five of its own, so the two endpoints do not report the same
     * track. Level 2 with radius 3840 here is independent of settingsData, which pairs level 2
     * with radiusInMeters 100 and a different central point.
     */
    private static String geofenceData =
            "{\n" +
            "  \"centralPoint\": {\n" +
            "    \"location\": {\n" +
            "      \"latitude\": 57.79237166666667,\n" +
            "      \"longitude\": 14.2897,\n" +
            "      \"gpsStatus\": null\n" +
            "    },\n" +
            "    \"sensitivity\": {\n" +
            "      \"level\": 2,\n" +
            "      \"radius\": 3840\n" +
            "    }\n" +
            "  },\n" +
            "  \"lastLocations\": [\n" +
            "    {\n" +
            "      \"latitude\": 57.790925,\n" +
            "      \"longitude\": 14.283505,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791516666666666,\n" +
            "      \"longitude\": 14.283688333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79143166666667,\n" +
            "      \"longitude\": 14.282505,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791003333333336,\n" +
            "      \"longitude\": 14.283958333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790978333333335,\n" +
            "      \"longitude\": 14.283305,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790935,\n" +
            "      \"longitude\": 14.283801666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79071666666667,\n" +
            "      \"longitude\": 14.283773333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79076166666667,\n" +
            "      \"longitude\": 14.28423,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79089333333334,\n" +
            "      \"longitude\": 14.28404,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79085166666667,\n" +
            "      \"longitude\": 14.283943333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79080666666667,\n" +
            "      \"longitude\": 14.283821666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790503333333334,\n" +
            "      \"longitude\": 14.28333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.788936666666665,\n" +
            "      \"longitude\": 14.285328333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.789858333333335,\n" +
            "      \"longitude\": 14.277425,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79092333333333,\n" +
            "      \"longitude\": 14.28526,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79069833333333,\n" +
            "      \"longitude\": 14.283875,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79023333333333,\n" +
            "      \"longitude\": 14.283346666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79089666666667,\n" +
            "      \"longitude\": 14.283866666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791286666666664,\n" +
            "      \"longitude\": 14.287586666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790933333333335,\n" +
            "      \"longitude\": 14.283633333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79075,\n" +
            "      \"longitude\": 14.283851666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79089833333333,\n" +
            "      \"longitude\": 14.284081666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79071166666667,\n" +
            "      \"longitude\": 14.284011666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79093833333334,\n" +
            "      \"longitude\": 14.283888333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791145,\n" +
            "      \"longitude\": 14.283333333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79026,\n" +
            "      \"longitude\": 14.284131666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79137166666667,\n" +
            "      \"longitude\": 14.284391666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790835,\n" +
            "      \"longitude\": 14.283833333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791023333333335,\n" +
            "      \"longitude\": 14.283673333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79062166666667,\n" +
            "      \"longitude\": 14.283773333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790616666666665,\n" +
            "      \"longitude\": 14.284045,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790731666666666,\n" +
            "      \"longitude\": 14.284166666666668,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.78955166666667,\n" +
            "      \"longitude\": 14.272388333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790483333333334,\n" +
            "      \"longitude\": 14.278431666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790371666666665,\n" +
            "      \"longitude\": 14.284008333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79058333333333,\n" +
            "      \"longitude\": 14.283991666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79064666666667,\n" +
            "      \"longitude\": 14.283443333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790395,\n" +
            "      \"longitude\": 14.283698333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.78996166666667,\n" +
            "      \"longitude\": 14.285733333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790555,\n" +
            "      \"longitude\": 14.283553333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791015,\n" +
            "      \"longitude\": 14.284051666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791195,\n" +
            "      \"longitude\": 14.284141666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.78845833333333,\n" +
            "      \"longitude\": 14.280931666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79132666666667,\n" +
            "      \"longitude\": 14.286968333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79096,\n" +
            "      \"longitude\": 14.283688333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79088333333333,\n" +
            "      \"longitude\": 14.28465,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79270833333333,\n" +
            "      \"longitude\": 14.279795,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79156,\n" +
            "      \"longitude\": 14.279305,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.792901666666666,\n" +
            "      \"longitude\": 14.285968333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79131666666667,\n" +
            "      \"longitude\": 14.281293333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    }\n" +
            "  ],\n" +
            "  \"valueFound\": true\n" +
            "}";

    /**
     * Served unchanged for every settings GET, with the 3-second body delay set in the dispatcher.
     * No field is checked for consistency. For example, the five areaCoverage proportions add up
     * to 10 + 20 + 30 + 45 + 5 = 110, and the two exit-angle ranges 90–260 and 99–219 overlap.
     */
    private static String settingsData =
            "{\n" +
            "  \"settings\" : {\n" +
            "    \"cuttingHeight\" : 4,\n" +
            "    \"weatherTimer\" : {\n" +
            "      \"enabled\" : true,\n" +
            "      \"cuttingTime\" : 4 \n" +
            "     },\n" +
            "    \"geofence\" : {\n" +
            "      \"centralPoint\" : {\n" +
            "        \"latitude\" : 43.55,\n" +
            "        \"longitude\" : 44.55\n" +
            "      },\n" +
            "      \"sensitivityLevel\" : 2, \n" +
            "      \"radiusInMeters\" : 100,\n" +
            "      \"timeOutsideInSeconds\" : 3\n" +
            "    },\n" +
            "    \"areaCoverage\" : [ {\n" +
            "      \"enabled\" : false,\n" +
            "      \"loopWire\" : \"RIGHT_BOUNDARY_WIRE\",   \n" +
            "      \"runningDistance\" : 51,\n" +
            "      \"proportion\" : 10\n" +
            "    }, {\n" +
            "      \"enabled\" : false,\n" +
            "      \"loopWire\" : \"LEFT_BOUNDARY_WIRE\",    \n" +
            "      \"runningDistance\" : 52,\n" +
            "      \"proportion\" : 20\n" +
            "    }, {\n" +
            "      \"enabled\" : true,\n" +
            "      \"loopWire\" : \"GUIDE_1\",               \n" +
            "      \"runningDistance\" : 53,\n" +
            "      \"proportion\" : 30\n" +
            "    }, {\n" +
            "      \"enabled\" : false,\n" +
            "      \"loopWire\" : \"GUIDE_2\",               \n" +
            "      \"runningDistance\" : 54,\n" +
            "      \"proportion\" : 45\n" +
            "    }, {\n" +
            "      \"enabled\" : false,\n" +
            "      \"loopWire\" : \"GUIDE_3\",               \n" +
            "      \"runningDistance\" : 55,\n" +
            "      \"proportion\" : 5\n" +
            "    } ],\n" +
            "    \"boundary\" : {\n" +
            "      \"followGuideHome\" : true,\n" +
            "      \"delayTime\" : 99,\n" +
            "      \"corridorWidthMin\" : 3,\n" +
            "      \"corridorWidthMax\" : 7\n" +
            "    },\n" +
            "    \"guides\" : [ {\n" +
            "      \"followGuideHome\" : false,\n" +
            "      \"delayTime\" : 1,\n" +
            "      \"corridorWidthMax\" : 2\n" +
            "    }, {\n" +
            "      \"followGuideHome\" : true,\n" +
            "      \"delayTime\" : 2,\n" +
            "      \"corridorWidthMax\" : 3\n" +
            "    }, {\n" +
            "      \"followGuideHome\" : false,\n" +
            "      \"delayTime\" : 3,\n" +
            "      \"corridorWidthMax\" : 4\n" +
            "    } ],\n" +
            "    \"chargingStationRange\" : 700,\n" +
            "    \"drivePastWire\" : 270,\n" +
            "    \"reversingDistance\" : 600,\n" +
            "    \"exitAngles\" : {\n" +
            "      \"exitAngle1Min\" : 90,\n" +
            "      \"exitAngle1Max\" : 260,\n" +
            "      \"exitAngle2Min\" : 99,\n" +
            "      \"exitAngle2Max\" : 219,\n" +
            "      \"proportionSector1\" : 100\n" +
            "    },\n" +
            "    \"gpsAssistedNavigation\" : false,\n" +
            "    \"spiralCutting\" : {\n" +
            "      \"enabled\" : true,\n" +
            "      \"intensity\" : 3   \n" +
            "    },\n" +
            "    \"ecoMode\" : false,\n" +
            "    \"headlight\" : {\n" +
            "      \"flashOnError\" : false,\n" +
            "      \"mode\" : \"EVENING_ONLY\" \n" +
            "    },\n" +
            "    \"ultraSonicSensorsEnabled\" : false,\n" +
            "    \"avoidCollisionWithHouse\" : false\n" +
            "  }\n" +
            "}";

    /**
     * Six weekly entries, two each on Monday, Tuesday and Wednesday. If start and duration count
     * minutes, 780 + 300 = 1080 reads as 13:00 to 18:00. The two Monday entries overlap, since 720
     * + 480 = 1200 covers all of 780 to 1080. On Wednesday the first entry ends exactly where the
     * second starts (360 + 120 = 480). A client that renders or merges timers gets both edge cases
     * here.
     */
    private static String timers =
            "{\n" +
            "  \"timers\": [\n" +
            "    {\n" +
            "      \"start\": 780,\n" +
            "      \"duration\": 300,\n" +
            "      \"days\": {\n" +
            "        \"monday\": true,\n" +
            "        \"tuesday\": false,\n" +
            "        \"wednesday\": false,\n" +
            "        \"thursday\": false,\n" +
            "        \"friday\": false,\n" +
            "        \"saturday\": false,\n" +
            "        \"sunday\": false\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"start\": 720,\n" +
            "      \"duration\": 480,\n" +
            "      \"days\": {\n" +
            "        \"monday\": true,\n" +
            "        \"tuesday\": false,\n" +
            "        \"wednesday\": false,\n" +
            "        \"thursday\": false,\n" +
            "        \"friday\": false,\n" +
            "        \"saturday\": false,\n" +
            "        \"sunday\": false\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"start\": 720,\n" +
            "      \"duration\": 300,\n" +
            "      \"days\": {\n" +
            "        \"monday\": false,\n" +
            "        \"tuesday\": true,\n" +
            "        \"wednesday\": false,\n" +
            "        \"thursday\": false,\n" +
            "        \"friday\": false,\n" +
            "        \"saturday\": false,\n" +
            "        \"sunday\": false\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"start\": 120,\n" +
            "      \"duration\": 300,\n" +
            "      \"days\": {\n" +
            "        \"monday\": false,\n" +
            "        \"tuesday\": true,\n" +
            "        \"wednesday\": false,\n" +
            "        \"thursday\": false,\n" +
            "        \"friday\": false,\n" +
            "        \"saturday\": false,\n" +
            "        \"sunday\": false\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"start\": 360,\n" +
            "      \"duration\": 120,\n" +
            "      \"days\": {\n" +
            "        \"monday\": false,\n" +
            "        \"tuesday\": false,\n" +
            "        \"wednesday\": true,\n" +
            "        \"thursday\": false,\n" +
            "        \"friday\": false,\n" +
            "        \"saturday\": false,\n" +
            "        \"sunday\": false\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"start\": 480,\n" +
            "      \"duration\": 120,\n" +
            "      \"days\": {\n" +
            "        \"monday\": false,\n" +
            "        \"tuesday\": false,\n" +
            "        \"wednesday\": true,\n" +
            "        \"thursday\": false,\n" +
            "        \"friday\": false,\n" +
            "        \"saturday\": false,\n" +
            "        \"sunday\": false\n" +
            "      }\n" +
            "    }\n" +
            "  ]\n" +
            "}";

    /**
     * Each documentId also appears as a path segment of its url, and each contractVariantId is a
     * colon-separated triple.
     */
    private static String contractData =
            "[\n" +
            "    {\n" +
            "        \"url\": \"https://content.example/amc-app-tc/1/1/e91b7a87-e65f-4aaa-8eef-46e1088d4a71/index.html\",\n" +
            "        \"type\": \"TERMS_AND_CONDITIONS\",\n" +
            "        \"documentId\": \"e91b7a87-e65f-4aaa-8eef-46e1088d4a71\",\n" +
            "        \"contractVariantId\": \"amc-app-tc:1:1\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"url\": \"https://content.example/amc-app-pp/1/1/365ea8b7-f1cb-4494-8f04-349604debc76/index.html\",\n" +
            "        \"type\": \"PRIVACY_POLICY\",\n" +
            "        \"documentId\": \"365ea8b7-f1cb-4494-8f04-349604debc76\",\n" +
            "        \"contractVariantId\": \"amc-app-pp:1:1\"\n" +
            "    }\n" +
            "]";

    /**
     * Mutable values read by getMowerStatusData() each time a status request is served. The
     * defaults give a connected mower with error code 0 and state STOPPED. Nothing here resets
     * them, so a value once set stays for the life of the class.
     */
    public static String Mode = "MAIN_AREA";
    public static String Activity = "NOT_APPLICABLE";
    public static String RestrictedReason = "NOT_APPLICABLE";
    public static String State = "STOPPED";
    public static int LastErrorCode = 0;
    public static boolean IsConnected = true;

    /**
     * One server per start() call. A second call replaces this reference, and HOST and PORT, with
     * a new instance.
     */
    private static MockWebServer server;

    /**
     * Null until start() runs, so code that builds a base address from HOST and PORT must run
     * after start().
     */
    public static String HOST;
    /**
     * Zero until start() runs.
     */
    public static int PORT;

    /**
     * Creates the server, records its host and port, installs the routing and starts listening.
     * The dispatcher is consulted per request, so it only has to be in place before the first
     * request arrives.
     */
    public static void start() {
        server = new MockWebServer();
        HOST = server.getHostName();
        PORT = server.getPort();

        // Requests are routed on path and method only. Headers and bodies are never read, so any
        // token or payload is accepted.
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {

                // Branches are tried top to bottom and the first match wins. Exact path and method
                // pairs come first, then suffix matches, then prefix catch-alls, and whatever is
                // left gets a 404. getPath() includes any query string, so "/v1/mowers?x=1" fails
                // the equals checks. A query after "/status" also defeats endsWith, so such
                // requests fall through to the catch-all below.
                if(request.getPath().equals("/iam/token") && request.getMethod().equals("POST")) {
                    return new MockResponse().setResponseCode(200).setBody(loginResponseData);

                } else if(request.getPath().equals("/v1/mowers") && request.getMethod().equals("POST")) {
                    // Pairing always succeeds, because the request body, including any pairing
                    // code, is not read. The reply is always newPairingData. The mower is not
                    // added to the GET list, which keeps returning the three entries in
                    // myMowersData.
                    return new MockResponse().setResponseCode(200).setBody(newPairingData);

                } else if(request.getPath().equals("/v1/mowers") && request.getMethod().equals("GET")) {
                    // Matches only the exact path with no query string. The reply is always the
                    // three mowers in myMowersData.
                    return new MockResponse().setResponseCode(200).setBody(myMowersData);

                } else if(request.getPath().endsWith("/status") && request.getMethod().equals("GET")) {
                    // Matches any path ending in "/status", not only paths under /v1/mowers. The
                    // mower id in the path is ignored, so every mower gets the same status.
                    return new MockResponse().setResponseCode(200).setBody(getMowerStatusData());

                } else if(request.getPath().endsWith("/geofence") && request.getMethod().equals("GET")) {
                   // Matches any path ending in "/geofence"; the mower id in the path is ignored.
                   return new MockResponse().setResponseCode(200).setBody(geofenceData);

                } else if(request.getPath().endsWith("/settings") && request.getMethod().equals("GET")) {
                    // The headers go out at once, but the body is held back 3 seconds on every
                    // settings GET, not just the first. A client read timeout shorter than that
                    // fails on this endpoint only.
                    return new MockResponse().setResponseCode(200).setBody(settingsData).setBodyDelay(3, TimeUnit.SECONDS);

                } else if(request.getPath().endsWith("/timers") && request.getMethod().equals("GET")) {
                    // Matches any path ending in "/timers", so every mower gets the same six
                    // entries.
                    return new MockResponse().setResponseCode(200).setBody(timers);

                } else if(request.getPath().startsWith("/v1/mowers")) {
                    // Catch-all for every other /v1/mowers request, whatever its method: a 200
                    // with an empty body. It must stay after the suffix branches above. Moved
                    // earlier, it would give the status, geofence, settings and timers requests
                    // this empty body. Non-GET requests to those suffixes under /v1/mowers also
                    // end here.
                    return new MockResponse().setResponseCode(200).setBody("");

                } else if(request.getPath().startsWith("/v1/contracts/unapproved")) {
                    // Always an empty list, so clients see no unapproved contracts. The match is
                    // by prefix, so deeper paths and query strings under it get the same reply.
                    return new MockResponse().setResponseCode(200).setBody("[]");
                }

                // Everything outside the branches above gets a 404 with an empty body. This
                // includes a GET to /iam/token and any path outside /v1/mowers that is neither a
                // suffix match nor an unapproved-contracts request.
                return new MockResponse().setResponseCode(404);
            }
        };

        server.setDispatcher(dispatcher);

        try {
            server.start();

        } catch(IOException e) {
            // If the server cannot start, the exception is only printed. start() returns normally,
            // and callers get no signal that nothing is listening.
            e.printStackTrace();
        }
    }

    /**
     * nextStartTimestamp has ten digits and storedTimestamp has thirteen, a factor of 1000 apart.
     * They are on different scales and cannot be compared directly. showAsDisconnected is fixed at
     * true while connected follows IsConnected, so the two can disagree.
     */
    private static String getMowerStatusData() {
        // Built on every call from the current static fields. A change to Mode, Activity,
        // RestrictedReason, State, LastErrorCode or IsConnected shows up on the next status GET
        // without restarting the server. The string fields are spliced between quotes with no
        // escaping, so a value containing a double quote or backslash yields a body that is not
        // valid JSON. The boolean prints as true or false and the int as plain digits, both valid
        // JSON literals.
        String mowerStatusData =
            "{\n" +
            "  \"batteryPercent\": 99,\n" +
            "  \"connected\": " + IsConnected + ",\n" +
            "  \"lastErrorCode\": " + LastErrorCode + ",\n" +
            "  \"lastErrorCodeTimestamp\": 0,\n" +
            "  \"mowerStatus\": {\n" +
            "    \"mode\": \"" + Mode + "\",\n" +
            "    \"activity\": \"" + Activity + "\",\n" +
            "    \"restrictedReason\": \"" + RestrictedReason + "\",\n" +
            "    \"state\": \"" + State + "\",\n" +
            "    \"type\": \"NOT_APPLICABLE\"\n" +
            "  }," +
            "  \"nextStartSource\": \"WEEK_TIMER\",\n" +
            "  \"nextStartTimestamp\": 1502019900,\n" +
            "  \"operatingMode\": \"HOME\",\n" +
            "  \"storedTimestamp\": 1501627690100,\n" +
            "  \"showAsDisconnected\": true,\n" +
            "  \"valueFound\": true,\n" +
            "  \"cachedSettingsUUID\": \"13243214-7cf0-4574-8e21-4321412412\",\n" +
            "  \"lastLocations\": [\n" +
            "    {\n" +
            "      \"latitude\": 57.790935,\n" +
            "      \"longitude\": 14.283801666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79071666666667,\n" +
            "      \"longitude\": 14.283773333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79076166666667,\n" +
            "      \"longitude\": 14.28423,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79089333333334,\n" +
            "      \"longitude\": 14.28404,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79085166666667,\n" +
            "      \"longitude\": 14.283943333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79080666666667,\n" +
            "      \"longitude\": 14.283821666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790503333333334,\n" +
            "      \"longitude\": 14.28333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.788936666666665,\n" +
            "      \"longitude\": 14.285328333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.789858333333335,\n" +
            "      \"longitude\": 14.277425,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79092333333333,\n" +
            "      \"longitude\": 14.28526,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79069833333333,\n" +
            "      \"longitude\": 14.283875,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79023333333333,\n" +
            "      \"longitude\": 14.283346666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79089666666667,\n" +
            "      \"longitude\": 14.283866666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791286666666664,\n" +
            "      \"longitude\": 14.287586666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790933333333335,\n" +
            "      \"longitude\": 14.283633333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79075,\n" +
            "      \"longitude\": 14.283851666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79089833333333,\n" +
            "      \"longitude\": 14.284081666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79071166666667,\n" +
            "      \"longitude\": 14.284011666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79093833333334,\n" +
            "      \"longitude\": 14.283888333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791145,\n" +
            "      \"longitude\": 14.283333333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79026,\n" +
            "      \"longitude\": 14.284131666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79137166666667,\n" +
            "      \"longitude\": 14.284391666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790835,\n" +
            "      \"longitude\": 14.283833333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791023333333335,\n" +
            "      \"longitude\": 14.283673333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79062166666667,\n" +
            "      \"longitude\": 14.283773333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790616666666665,\n" +
            "      \"longitude\": 14.284045,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790731666666666,\n" +
            "      \"longitude\": 14.284166666666668,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.78955166666667,\n" +
            "      \"longitude\": 14.272388333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790483333333334,\n" +
            "      \"longitude\": 14.278431666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790371666666665,\n" +
            "      \"longitude\": 14.284008333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79058333333333,\n" +
            "      \"longitude\": 14.283991666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79064666666667,\n" +
            "      \"longitude\": 14.283443333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790395,\n" +
            "      \"longitude\": 14.283698333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.78996166666667,\n" +
            "      \"longitude\": 14.285733333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790555,\n" +
            "      \"longitude\": 14.283553333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791015,\n" +
            "      \"longitude\": 14.284051666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.791195,\n" +
            "      \"longitude\": 14.284141666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.78845833333333,\n" +
            "      \"longitude\": 14.280931666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79132666666667,\n" +
            "      \"longitude\": 14.286968333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79096,\n" +
            "      \"longitude\": 14.283688333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79088333333333,\n" +
            "      \"longitude\": 14.28465,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79270833333333,\n" +
            "      \"longitude\": 14.279795,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79156,\n" +
            "      \"longitude\": 14.279305,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.792901666666666,\n" +
            "      \"longitude\": 14.285968333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79131666666667,\n" +
            "      \"longitude\": 14.281293333333334,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79122,\n" +
            "      \"longitude\": 14.283506666666666,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79080666666667,\n" +
            "      \"longitude\": 14.283865,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.790778333333336,\n" +
            "      \"longitude\": 14.283798333333333,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79107833333333,\n" +
            "      \"longitude\": 14.283986666666667,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"latitude\": 57.79092833333333,\n" +
            "      \"longitude\": 14.284455,\n" +
            "      \"gpsStatus\": \"USING_GPS_MAP\"\n" +
            "    }\n" +
            "  ]\n" +
            "}";

        // A new string on each call; nothing is cached between requests.
        return mowerStatusData;
    }
}
