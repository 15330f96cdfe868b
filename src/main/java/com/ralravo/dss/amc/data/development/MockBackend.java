package com.ralravo.dss.amc.data.development;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ralravo.dss.amc.data.TimeHelper;

/**
 * A local HTTP server that stands in for the cloud backend. Some answers are fixed JSON bodies;
 * the others are built on each request from a few static fields, which earlier requests set from
 * what they carry: the account a registration creates, its password and groups, the accepted
 * contracts, the paired mowers and their names, the saved consents, attributes, settings and
 * timers, the blade time and firmware, and the mower status, which control commands change. This
 * state lives as long as the class, and every token belongs to the one account.
 */
public class MockBackend {

    /**
     * The dispatcher never compares against this. A POST to /v1/mowers succeeds whatever code it
     * carries.
     */
    public static final String pairingCode = "123456";

    /**
     * The one account's id: the token's user_id and the id a registration or user GET returns.
     */
    private static final String userId = "2c527234-9bf1-43df-a12f-78c73e61053d";

    /**
     * Served for a POST to /iam/token that Password and IsActivated let through. If expires_in is
     * read as seconds, 863999 is one second short of ten days (10 × 86400 = 864000).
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
            "            \"user_id\": \"" + userId + "\"\n" +
            "        }\n" +
            "    }\n" +
            "}";

    /**
     * The paired mowers by id, each with its model and name, in the order they were added. The
     * list GET is built from here: a pairing adds its mower, a rename changes the name and a
     * DELETE removes the entry. The app tells mowers apart by the serial before the first '-', so
     * the three serials are distinct, and none equals newPairingId's.
     */
    private static final Map<String, String[]> mowers = new LinkedHashMap<>();
    static {
        mowers.put("MMMMMMMMM-TTTTTTTTT", new String[]{"H", "Automower 1"});
        mowers.put("MMMMMMMM2-1234", new String[]{"H", "Automower 2"});
        mowers.put("MMMMMMMM3-777", new String[]{"H", "Automower 3"});
    }

    /**
     * An empty array, the zero-mower form of the list.
     */
    private static String myMowersEmptyData =
            "[]";

    /**
     * Every pairing POST adds the mower with this id, model "O" and the name the request sends;
     * pairing again only renames it.
     */
    public static String newPairingId = "12345678-987654321";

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
     * A mower's settings until a settings PUT for it saves its changes over them (see merge()),
     * served with the 3-second body delay set in the dispatcher. No field is checked for
     * consistency. For example, the five areaCoverage proportions add up to 10 + 20 + 30 + 45 + 5 =
     * 110, and the two exit-angle ranges 90–260 and 99–219 overlap.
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
     * The account's attributes as the user GET returns them. A registration replaces them with the
     * ones it sends (without the password), and adding a group appends it to "groups". It starts
     * as an account of this app, in the "amc" group.
     */
    private static JSONObject user = json("{\"username\": \"anna@example.com\", \"first_name\": \"\", \"last_name\": \"\", \"groups\": [\"amc\"]}");

    /**
     * Ids of the documents in contractData the account has accepted, by accepting them or in its
     * registration. At first it has accepted both; emptying the set stands for new versions of
     * them being published, which the account has yet to accept.
     */
    public static final Set<String> acceptedDocuments = new HashSet<>(Arrays.asList(
            "e91b7a87-e65f-4aaa-8eef-46e1088d4a71", "365ea8b7-f1cb-4494-8f04-349604debc76"));

    /**
     * Bodies sent with PUT or POST, by the path a later GET reads them back from: the consents, the
     * Google Home PIN attribute, the IFTTT user data, and each mower's settings, timers and mission
     * cutting heights. A path with nothing saved gets the default its branch names.
     */
    private static final Map<String, String> saved = new HashMap<>();

    /**
     * The firmware every mower runs. It starts one release behind fotaUpdateVersion, so the status
     * reports that release as ready to install until a FOTA apply POST installs it; a test sets it
     * back to stand for a mower that has yet to install it.
     */
    public static String softwareVersion = "1.0.0";
    private static final String fotaUpdateVersion = "1.1.0";

    /**
     * Seconds the blades have cut since their last reset, shared by every mower. A reset POST sets
     * it to 0.
     */
    private static long bladeUsageTime = 151200;

    /**
     * Set once messageData gets an answer other than shown or remind-later; it then leaves the
     * message list. A test clears it to stand for a message not yet answered.
     */
    public static boolean messageAnswered = false;

    /**
     * The reply a control command, a settings or timers PUT and a saved body get; the requests
     * that read a reply check only its status.
     */
    private static String commandOkData = "{\"status\": \"OK\"}";

    /**
     * The consents on offer, one for each purpose the app asks about.
     */
    private static String consentsData =
            "[\n" +
            "    {\"id\": \"0b6e1a52-newsletter\", \"active\": true, \"purpose\": \"EMAIL_MARKETING\", \"type\": \"OPT_IN\", \"name\": \"Newsletter\"},\n" +
            "    {\"id\": \"0b6e1a52-messages\", \"active\": true, \"purpose\": \"MARKETING_MESSAGES\", \"type\": \"OPT_IN\", \"name\": \"In-app messages\"}\n" +
            "]";

    /**
     * The one in-app message, with a teaser and a landing page; askForConsent is read flipped.
     */
    private static String messageData =
            "{\n" +
            "    \"id\": \"7c0d5e9a-0001\",\n" +
            "    \"askForConsent\": false,\n" +
            "    \"campaignId\": \"spring-service\",\n" +
            "    \"category\": \"inAppMessage\",\n" +
            "    \"textFormat\": \"TEXT\",\n" +
            "    \"teaser\": {\"media\": [], \"thumbImages\": [], \"header\": \"Spring service\", \"description\": \"Have the blades and wheels checked before the season.\", \"btnReadmore\": \"Read more\", \"btnDeny\": \"No thanks\"},\n" +
            "    \"landingPage\": {\"media\": [], \"thumbImages\": [], \"linkCTA\": \"https://content.example/service\", \"header\": \"Spring service\", \"description\": \"Book a check with your dealer before the season starts.\", \"btnDeny\": \"No thanks\", \"btnCTA\": \"Book\"}\n" +
            "}";

    /**
     * The IFTTT connections on offer, one never enabled and one enabled for a mower, without art
     * so that no image is fetched from outside; the user data sent with them is the one saved
     * last.
     */
    private static String iftttConnectionsData =
            "[{\"id\": \"park-when-raining\", \"name\": \"Park when it rains\", \"description\": \"Parks the mower when rain is forecast.\", \"url\": \"https://ifttt.example/connect/park-when-raining\", \"userStatus\": \"never_enabled\", \"iconUrl\": null, \"backgroundImage\": null, \"mowerSelected\": null}, " +
            "{\"id\": \"mow-after-sunrise\", \"name\": \"Mow after sunrise\", \"description\": \"Starts the mower when the sun is up.\", \"url\": \"https://ifttt.example/connect/mow-after-sunrise\", \"userStatus\": \"enabled\", \"iconUrl\": null, \"backgroundImage\": null, \"mowerSelected\": \"Automower 1\"}]";

    /**
     * Two services, recordDate in epoch milliseconds; the same for every mower.
     */
    private static String serviceRecordsData =
            "{\"records\": [{\"recordDate\": \"1556668800000\", \"performedBy\": \"Garden Service Dealer\"}, {\"recordDate\": \"1588291200000\", \"performedBy\": \"Garden Service Dealer\"}]}";

    /**
     * The same reference station for every mower, near the geofence's central point.
     */
    private static String referenceStationData =
            "{\"stationId\": 1, \"installedPosition\": {\"latitude\": 57.79237, \"longitude\": 14.2897, \"altitude\": 220}}";

    /**
     * One working area inside the outer boundary (id 1, the area of the mission in
     * getMissionsData()) and the charging station as tower and dock entry, in whole map units.
     */
    private static String siteMapData =
            "<svg>" +
            "<polygon id=\"1\" title=\"Garden\" fill=\"green\" stroke=\"green\" points=\"0,0 3000,0 3000,2000 0,2000\"/>" +
            "<polyline id=\"2\" stroke=\"yellow\" points=\"200,200 200,500\"/>" +
            "</svg>";

    /**
     * The account's password, null while it is not known here (any password signs in). A
     * registration sets it and a password change checks and replaces it; a test sets it to stand
     * for a change made elsewhere.
     */
    public static String Password = null;

    /**
     * False from a registration asking for an inactive account until the user opens the link in
     * the activation mail, which a test plays by setting it; meanwhile sign-ins are refused.
     */
    public static boolean IsActivated = true;

    /**
     * Mutable values read by getMowerStatusData() each time a status request is served. The
     * defaults give a connected mower with error code 0 and state STOPPED. Control commands and
     * error confirmations set them (see command()); nothing resets them, so a value once set stays
     * for the life of the class.
     */
    public static String Mode = "MAIN_AREA";
    public static String Activity = "NOT_APPLICABLE";
    public static String RestrictedReason = "NOT_APPLICABLE";
    public static String State = "STOPPED";
    public static int LastErrorCode = 0;
    /**
     * Mower time: the local wall clock in epoch seconds. A park for a period or until the next
     * timer start sets it.
     */
    private static long nextStartTimestamp = 1502019900;
    /**
     * The override a start for a period keeps: its start in mower time and its length in seconds.
     * A duration of 0 is no override; every other command clears it.
     */
    private static long overrideStartTime = 0;
    private static long overrideDuration = 0;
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
     * Creates the server, installs the routing, starts listening and records its host and port.
     * The dispatcher is consulted per request, so it only has to be in place before the first
     * request arrives.
     */
    public static void start() {
        server = new MockWebServer();

        // Requests are routed on path and method only. Headers are never read, so any token is
        // accepted; a body is read only where the answer keeps or returns what it carries.
        // Requests come in on several threads, so dispatch is synchronized over the shared state.
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public synchronized MockResponse dispatch(RecordedRequest request) throws InterruptedException {

                // Branches are tried top to bottom and the first match wins: the account paths
                // under /iam, then the mower paths (exact, suffix matches, single mowers, the
                // /v1/mowers catch-all), then the other /v1 and /v3 paths, and whatever is left
                // gets a 404. getPath() includes any query string, so "/v1/mowers?x=1" fails
                // the equals checks. A query after "/status" also defeats endsWith, so such
                // requests fall through to the catch-all below.
                if(request.getPath().equals("/iam/token") && request.getMethod().equals("POST")) {
                    String password = body(request).optJSONObject("data").optJSONObject("attributes").optString("password");
                    if(Password != null && !Password.equals(password)) {
                        return error("invalid.grant", "The provided access grant is invalid, expired, or revoked.");
                    } else if(!IsActivated) {
                        return error("user.is.inactivated", "User is not activated");
                    }
                    return new MockResponse().setResponseCode(200).setBody(loginResponseData);

                } else if(request.getPath().equals("/iam/token/sso") && request.getMethod().equals("POST")) {
                    // A new single-sign-on code on each request, for IFTTT and App Flip.
                    return answer(200, "{\"data\": {\"id\": \"" + UUID.randomUUID() + "\", \"type\": \"sso\"}}");

                } else if(request.getPath().startsWith("/iam/token/") && request.getMethod().equals("DELETE")) {
                    // Log-out: the token in the path is dropped, as nothing kept it.
                    return answer(204, "");

                } else if(request.getPath().equals("/iam/users") && request.getMethod().equals("POST")) {
                    return register(body(request));

                } else if(request.getPath().startsWith("/iam/users/username-available") && request.getMethod().equals("GET")) {
                    // Only the account's own username is taken.
                    String username = request.getRequestUrl().queryParameter("username");
                    return answer(200, "{\"data\": {\"type\": \"users\", \"attributes\": {\"available\": " + !user.optString("username").equalsIgnoreCase(username) + "}}}");

                } else if(request.getPath().equals("/iam/users/activations") && request.getMethod().equals("POST")) {
                    // A new activation link is "sent"; no mail goes out.
                    return answer(202, "");

                } else if(request.getPath().equals("/iam/password/recover") && request.getMethod().equals("POST")) {
                    // The recovery mail is "sent"; no mail goes out.
                    return answer(204, "");

                } else if(request.getPath().matches("/iam/users/[^/]+/password") && request.getMethod().equals("POST")) {
                    JSONObject passwords = body(request).optJSONObject("data").optJSONObject("attributes");
                    if(Password != null && !Password.equals(passwords.optString("old_password"))) {
                        return error("password.wrong", "Wrong old password");
                    }
                    Password = passwords.optString("new_password");
                    return answer(204, "");

                } else if(request.getPath().matches("/iam/users/[^/]+/groups/[^/]+") && request.getMethod().equals("POST")) {
                    user.optJSONArray("groups").put(request.getRequestUrl().pathSegments().get(4));
                    return answer(204, "");

                } else if(request.getPath().startsWith("/iam/users/") && request.getMethod().equals("GET")) {
                    // Whatever id is in the path, the one account is returned.
                    return answer(200, userData());

                } else if(request.getPath().equals("/v1/mowers") && request.getMethod().equals("POST")) {
                    // Pairing always succeeds: the pairing code is not checked. The mower
                    // newPairingId is added to the list with the name the request sends (or
                    // renamed, if it is already there) and returned.
                    mowers.put(newPairingId, new String[]{"O", body(request).optString("mowerName")});
                    return new MockResponse().setResponseCode(200).setBody(mowerData(newPairingId));

                } else if(request.getPath().equals("/v1/mowers") && request.getMethod().equals("GET")) {
                    // Matches only the exact path with no query string. The reply lists the
                    // mowers as pairing, renaming and removal left them.
                    return new MockResponse().setResponseCode(200).setBody(getMyMowersData());

                } else if(request.getPath().endsWith("/status") && request.getMethod().equals("GET")) {
                    // Matches any path ending in "/status", not only paths under /v1/mowers. The
                    // mower id in the path is ignored, so every mower gets the same status.
                    return new MockResponse().setResponseCode(200).setBody(getMowerStatusData());

                } else if(request.getPath().endsWith("/geofence") && request.getMethod().equals("GET")) {
                   // Matches any path ending in "/geofence"; the mower id in the path is ignored.
                   return new MockResponse().setResponseCode(200).setBody(geofenceData);

                } else if(request.getPath().endsWith("/settings") && request.getMethod().equals("GET")) {
                    // The mower's saved settings, else settingsData. The headers go out at once,
                    // but the body is held back 3 seconds on every settings GET, not just the
                    // first. A client read timeout shorter than that fails on this endpoint only.
                    return new MockResponse().setResponseCode(200).setBody(savedOr(request.getPath(), settingsData)).setBodyDelay(3, TimeUnit.SECONDS);

                } else if(request.getPath().endsWith("/timers") && request.getMethod().equals("GET")) {
                    // Matches any path ending in "/timers". A mower gets the schedule last PUT for
                    // it, else the six entries in timers.
                    return new MockResponse().setResponseCode(200).setBody(savedOr(request.getPath(), timers));

                } else if(request.getPath().endsWith("/settings") && request.getMethod().equals("PUT")) {
                    // The PUT carries only the changed settings; they are saved over the mower's.
                    return save(request.getPath(), merge(savedOr(request.getPath(), settingsData), body(request)));

                } else if(request.getPath().endsWith("/timers") && request.getMethod().equals("PUT")) {
                    // The PUT carries the whole schedule, which replaces the mower's.
                    return save(request.getPath(), request.getBody().readUtf8());

                } else if(request.getPath().endsWith("/statistics") && request.getMethod().equals("GET")) {
                    return answer(200, getStatisticsData());

                } else if(request.getPath().endsWith("/statistics/resetCuttingBladeUsageTime") && request.getMethod().equals("POST")) {
                    bladeUsageTime = 0;
                    return answer(204, "");

                } else if(request.getPath().contains("/control/") && request.getMethod().equals("POST")) {
                    // The command follows "/control/". Every mower shares the one status, so a
                    // command to any of them shows on the next status GET.
                    String command = request.getPath().substring(request.getPath().indexOf("/control/") + 9);
                    if(command.startsWith("start/override")) {
                        // A start for the period sent, in minutes, overrides the timers from now.
                        MockResponse answer = command("MAIN_AREA", "MOWING", "IN_OPERATION", "NOT_APPLICABLE");
                        overrideStartTime = TimeHelper.mowerTimeFromCalendar(Calendar.getInstance());
                        overrideDuration = body(request).optLong("period") * 60;
                        return answer;
                    } else if(command.startsWith("start")) {
                        return command("MAIN_AREA", "MOWING", "IN_OPERATION", "NOT_APPLICABLE");
                    } else if(command.equals("pause")) {
                        return command(Mode, "STOPPED_IN_GARDEN", "PAUSED", "NOT_APPLICABLE");
                    }
                    // park: until further notice in HOME mode; park/duration/timer until the next
                    // start of the mower's timers; park/duration/period for the period sent, in
                    // minutes, which moves the next start to its end.
                    if(command.equals("park/duration/period")) {
                        nextStartTimestamp = TimeHelper.mowerTimeFromCalendar(Calendar.getInstance()) + body(request).optLong("period") * 60;
                    } else if(command.equals("park/duration/timer")) {
                        String timersPath = request.getPath().substring(0, request.getPath().indexOf("/control/")) + "/timers";
                        nextStartTimestamp = nextTimerStart(json(savedOr(timersPath, timers)).optJSONArray("timers"));
                    }
                    return command(command.equals("park") ? "HOME" : "MAIN_AREA", "PARKED_IN_CS", "RESTRICTED",
                            command.endsWith("timer") ? "WEEK_SCHEDULE" : command.endsWith("period") ? "PARK_OVERRIDE" : "NOT_APPLICABLE");

                } else if(request.getPath().endsWith("/errors/confirm") && request.getMethod().equals("POST")) {
                    // Clears the error and leaves the mower paused.
                    LastErrorCode = 0;
                    return command(Mode, Activity, "PAUSED", RestrictedReason);

                } else if(request.getPath().endsWith("/fota/apply") && request.getMethod().equals("POST")) {
                    // The waiting release is installed at once, so the next status reports FOTA idle.
                    softwareVersion = fotaUpdateVersion;
                    return answer(204, "");

                } else if(request.getPath().endsWith("/referenceStation") && request.getMethod().equals("GET")) {
                    return answer(200, referenceStationData);

                } else if(request.getPath().endsWith("/site-map") && request.getMethod().equals("GET")) {
                    return answer(200, siteMapData);

                } else if(request.getPath().endsWith("/missions") && request.getMethod().equals("GET")) {
                    return answer(200, getMissionsData(request.getPath()));

                } else if(request.getPath().contains("/missions/") && request.getMethod().equals("PUT")) {
                    // {"cuttingHeight": n} for the mission in the path, read back by the missions GET.
                    return save(request.getPath(), request.getBody().readUtf8());

                } else if(request.getPath().matches("/v1/mowers/[^/?]+")) {
                    // One mower by id: a GET returns it, a POST renames it, a DELETE removes it. An
                    // id not in mowers (never paired, or removed) gets a 400.
                    String id = request.getRequestUrl().pathSegments().get(2);
                    if(!mowers.containsKey(id)) {
                        return answer(400, "");
                    } else if(request.getMethod().equals("POST")) {
                        mowers.get(id)[1] = body(request).optString("mowerName");
                    } else if(request.getMethod().equals("DELETE")) {
                        mowers.remove(id);
                        return answer(204, "");
                    }
                    return answer(200, mowerData(id));

                } else if(request.getPath().startsWith("/v1/mowers")) {
                    // Catch-all for every other /v1/mowers request, whatever its method, such as
                    // the forgot-PIN request: a 200 with an empty body. It must stay after the
                    // branches above. Moved earlier, it would give those requests this empty body.
                    return new MockResponse().setResponseCode(200).setBody("");

                } else if(request.getPath().startsWith("/v1/contracts/unapproved")) {
                    // The contracts of the request's Type the account has not accepted. The match
                    // is by prefix, so deeper paths and query strings under it get the same reply.
                    return new MockResponse().setResponseCode(200).setBody(contracts(request, false));

                } else if(request.getPath().startsWith("/v1/contracts/latest") && request.getMethod().equals("GET")) {
                    return answer(200, contracts(request, null));

                } else if(request.getPath().equals("/v1/contracts/approved") && request.getMethod().equals("GET")) {
                    return answer(200, contracts(request, true));

                } else if(request.getPath().equals("/v1/contracts/accept") && request.getMethod().equals("POST")) {
                    accept(body(request).optJSONArray("documentIds"), null);
                    return answer(204, "");

                } else if(request.getPath().equals("/v1/consents/available") && request.getMethod().equals("GET")) {
                    return answer(200, consentsData);

                } else if(request.getPath().startsWith("/v1/consents/")) {
                    // newsletter and marketingMessages: a POST saves {"consentGiven": ...}, a GET
                    // returns the one saved last, else no consent.
                    return request.getMethod().equals("POST") ? save(request.getPath(), request.getBody().readUtf8())
                            : answer(200, savedOr(request.getPath(), "{\"consentGiven\": false}"));

                } else if(request.getPath().startsWith("/v1/documents/") && request.getMethod().equals("GET")) {
                    return answer(200, getManualData(request.getRequestUrl()));

                } else if(request.getPath().startsWith("/v1/serviceRecords/") && request.getMethod().equals("GET")) {
                    return answer(200, serviceRecordsData);

                } else if(request.getPath().equals("/v1/devices/pushId")) {
                    // A POST adds and a DELETE removes a push id. None is kept, as no answer
                    // returns it.
                    return answer(204, "");

                } else if(request.getPath().startsWith("/v1/users/self/attributes/")) {
                    // A PUT names its attribute in the body and is saved under the path that the
                    // GET of that attribute uses. An attribute never set is {}, whose value reads
                    // as "".
                    if(request.getMethod().equals("PUT")) {
                        String attribute = request.getBody().readUtf8();
                        return save(request.getPath() + json(attribute).optString("name"), attribute);
                    }
                    return answer(200, savedOr(request.getPath(), "{}"));

                } else if(request.getPath().startsWith("/v1/ifttt/connectionInfo") && request.getMethod().equals("GET")) {
                    // The user data is the one last PUT to /v1/ifttt, else an empty user token.
                    return answer(200, "{\"connectionsInfo\": " + iftttConnectionsData + ", \"iftttUserData\": " + savedOr("/v1/ifttt", "{\"userToken\": \"\"}") + "}");

                } else if(request.getPath().equals("/v1/ifttt") && request.getMethod().equals("PUT")) {
                    return save(request.getPath(), request.getBody().readUtf8());

                } else if(request.getPath().startsWith("/v3/messages?") && request.getMethod().equals("GET")) {
                    return answer(200, "{\"data\": [" + (messageAnswered ? "" : messageData) + "]}");

                } else if(request.getPath().startsWith("/v3/messages/") && request.getMethod().equals("POST")) {
                    // The response type ends the path. Shown and remind-later keep the message;
                    // any other answer takes it off the next list.
                    messageAnswered |= !request.getPath().endsWith("SHOWN") && !request.getPath().endsWith("LATER");
                    return answer(204, "");
                }

                // Everything outside the branches above gets a 404 with an empty body, such as a
                // GET to /iam/token.
                return new MockResponse().setResponseCode(404);
            }
        };

        server.setDispatcher(dispatcher);

        try {
            server.start();
            // Read only after start(): asking for them starts the server, and a second start()
            // throws.
            HOST = server.getHostName();
            PORT = server.getPort();

        } catch(IOException e) {
            // If the server cannot start, the exception is only printed. start() returns normally,
            // and HOST and PORT keep their unset values.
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
        // RestrictedReason, State, LastErrorCode, IsConnected or softwareVersion shows up on the
        // next status GET without restarting the server. The string fields are spliced between
        // quotes with no escaping, so a value containing a double quote or backslash yields a body
        // that is not valid JSON. The booleans print as true or false and the int as plain digits,
        // all valid JSON literals.
        String mowerStatusData =
            "{\n" +
            "  \"batteryPercent\": 99,\n" +
            "  \"connected\": " + IsConnected + ",\n" +
            "  \"lastErrorCode\": " + LastErrorCode + ",\n" +
            "  \"lastErrorCodeTimestamp\": 0,\n" +
            "  \"errorConfirmable\": " + (LastErrorCode != 0) + ",\n" +
            "  \"fotaState\": \"" + (softwareVersion.equals(fotaUpdateVersion) ? "IDLE" : "SW_READY_FOR_INSTALLATION") + "\",\n" +
            "  \"fotaUpdateVersion\": \"" + fotaUpdateVersion + "\",\n" +
            "  \"mowerStatus\": {\n" +
            "    \"mode\": \"" + Mode + "\",\n" +
            "    \"activity\": \"" + Activity + "\",\n" +
            "    \"restrictedReason\": \"" + RestrictedReason + "\",\n" +
            "    \"state\": \"" + State + "\",\n" +
            "    \"type\": \"" + (overrideDuration > 0 ? "OVERRIDE" : "NOT_APPLICABLE") + "\"\n" +
            "  }," +
            "  \"overrideStartTime\": " + overrideStartTime + ",\n" +
            "  \"overrideDuration\": " + overrideDuration + ",\n" +
            "  \"nextStartSource\": \"WEEK_TIMER\",\n" +
            "  \"nextStartTimestamp\": " + nextStartTimestamp + ",\n" +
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
    /**
     * One mower as the list, the pairing reply and the single-mower GET give it. Keys here are
     * unquoted, which strict JSON does not allow, so only a lenient reader accepts this body. The
     * nested status object is all zeros and nulls; the status endpoint's values are built
     * separately in getMowerStatusData(). Every mower is variant A, reports FOTA support and runs
     * softwareVersion.
     */
    private static String mowerData(String id) {
        return "{\n" +
            "    id:" + JSONObject.quote(id) + ",\n" +
            "    model: \"" + mowers.get(id)[0] + "\",\n" +
            "    variant: \"A\",\n" +
            "    name: " + JSONObject.quote(mowers.get(id)[1]) + ",\n" +
            "    capabilities: { fota: true },\n" +
            "    swPackageVersionString: \"" + softwareVersion + "\",\n" +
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
    }

    /**
     * The mowers in order; with none left, myMowersEmptyData.
     */
    private static String getMyMowersData() {
        StringBuilder list = new StringBuilder();
        for(String id : mowers.keySet()) {
            list.append(list.length() == 0 ? "[\n" : ", ").append(mowerData(id));
        }
        return mowers.isEmpty() ? myMowersEmptyData : list + "\n]";
    }

    /**
     * Totals in seconds and counts, the same for every mower; only the blade usage time changes.
     */
    private static String getStatisticsData() {
        return "{\n" +
            "  \"totalRunningTime\": 1296000,\n" +
            "  \"totalCuttingTime\": 1036800,\n" +
            "  \"totalSearchingTime\": 129600,\n" +
            "  \"numberOfChargingCycles\": 412,\n" +
            "  \"totalChargingTime\": 648000,\n" +
            "  \"numberOfCollisions\": 2875,\n" +
            "  \"cuttingBladeUsageTime\": " + bladeUsageTime + "\n" +
            "}";
    }

    /**
     * One mission on the working area of siteMapData. Its cutting height is the one last PUT for
     * it under this mower's missions path, else 5.
     */
    private static String getMissionsData(String path) {
        return "{\"missions\": [{\"missionId\": 1, \"name\": \"Garden\", \"type\": \"HIREP_SYSTEMATIC\", \"areaId\": \"1\", \"cuttingHeight\": "
                + json(savedOr(path + "/1", "{\"cuttingHeight\": 5}")).optInt("cuttingHeight") + "}]}";
    }

    /**
     * The manual of the publication type in the path (/v1/documents/<serial>/<type>) in the
     * requested language; its addresses are built from all three.
     */
    private static String getManualData(HttpUrl url) {
        String type = url.pathSegments().get(3);
        String base = "https://content.example/documents/" + url.pathSegments().get(2) + "/" + type + "/" + url.queryParameter("Language");
        return "{\"url\": \"" + base + "/index.html\", \"format\": \"HTML\", \"publicationType\": \"" + type + "\", \"sections\": {\"Maintenance\": \""
                + base + "/maintenance.html\", \"Troubleshooting\": \"" + base + "/troubleshooting.html\"}}";
    }

    /**
     * The user GET and registration reply: the account's id and attributes.
     */
    private static String userData() {
        return "{\"data\": {\"id\": \"" + userId + "\", \"type\": \"users\", \"attributes\": " + user + "}}";
    }

    /**
     * A registration replaces the account: its attributes (without the password, which is kept
     * apart) become the user's, it is active when the registration asks for that, the contracts it
     * accepts are accepted, and its newsletter consent, when it carries one, is saved. The 201
     * reply is the new user.
     */
    private static MockResponse register(JSONObject sent) {
        JSONObject meta = sent.optJSONObject("meta"), consent = meta.optJSONArray("consents").optJSONObject(0);
        user = sent.optJSONObject("data").optJSONObject("attributes");
        Password = (String) user.remove("password");
        IsActivated = meta.optBoolean("initially_active");
        accept(meta.optJSONArray("contracts_accepted"), "document_id");
        if(consent != null) {
            saved.put("/v1/consents/newsletter", "{\"consentGiven\": " + consent.optString("status").equals("accepted") + "}");
        }
        return answer(201, userData());
    }

    /**
     * Adds the document ids in documents to acceptedDocuments: the strings themselves, or with a
     * key, the value under it in each object.
     */
    private static void accept(JSONArray documents, String key) {
        for(int i = 0; documents != null && i < documents.length(); i++) {
            acceptedDocuments.add(key == null ? documents.optString(i) : documents.optJSONObject(i).optString(key));
        }
    }

    /**
     * The contracts in contractData of the request's Type (all when it names none) whose
     * acceptance equals accepted (all when it is null).
     */
    private static String contracts(RecordedRequest request, Boolean accepted) {
        String type = request.getRequestUrl().queryParameter("Type");
        JSONArray result = new JSONArray();
        try {
            JSONArray all = new JSONArray(contractData);
            for(int i = 0; i < all.length(); i++) {
                JSONObject contract = all.getJSONObject(i);
                if((type == null || type.equals(contract.getString("type")))
                        && (accepted == null || accepted == acceptedDocuments.contains(contract.getString("documentId")))) {
                    result.put(contract);
                }
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Sets the status fields the way a command leaves the mower, and answers OK.
     */
    private static MockResponse command(String mode, String activity, String state, String reason) {
        overrideDuration = 0;
        Mode = mode;
        Activity = activity;
        State = state;
        RestrictedReason = reason;
        return answer(200, commandOkData);
    }

    /**
     * The first start of the timers after now, in mower time, or 0 when none has a day. A day of
     * mower time starts at a multiple of 86400 seconds, and day 0 (1 January 1970) was a
     * Thursday.
     */
    private static long nextTimerStart(JSONArray timers) {
        String[] days = {"thursday", "friday", "saturday", "sunday", "monday", "tuesday", "wednesday"};
        long now = TimeHelper.mowerTimeFromCalendar(Calendar.getInstance()), next = 0;
        for(long day = now / 86400; day <= now / 86400 + 7; day++) {
            for(int i = 0; timers != null && i < timers.length(); i++) {
                JSONObject timer = timers.optJSONObject(i);
                long start = day * 86400 + timer.optLong("start") * 60;
                if(timer.optJSONObject("days").optBoolean(days[(int) (day % 7)]) && start > now && (next == 0 || start < next)) {
                    next = start;
                }
            }
        }
        return next;
    }

    /**
     * Copies each setting the PUT sends over the stored ones. Nested blocks are sent whole, so
     * one level is enough.
     */
    private static String merge(String stored, JSONObject sent) {
        JSONObject all = json(stored), settings = all.optJSONObject("settings"), changes = sent.optJSONObject("settings");
        try {
            for(Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                settings.put(key, changes.get(key));
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
        return all.toString();
    }

    /**
     * Keeps body under path for the GET that reads it back, and answers OK.
     */
    private static MockResponse save(String path, String body) {
        saved.put(path, body);
        return answer(200, commandOkData);
    }

    private static String savedOr(String path, String otherwise) {
        String body = saved.get(path);
        return body != null ? body : otherwise;
    }

    /**
     * A 400 in the IAM error form, with the code and detail the app tells errors apart by.
     */
    private static MockResponse error(String code, String detail) {
        return answer(400, "{\"errors\": [{\"code\": \"" + code + "\", \"detail\": \"" + detail + "\"}]}");
    }

    private static MockResponse answer(int code, String body) {
        return new MockResponse().setResponseCode(code).setBody(body);
    }

    /**
     * The request body as JSON; see json().
     */
    private static JSONObject body(RecordedRequest request) {
        return json(request.getBody().readUtf8());
    }

    /**
     * An empty or unreadable text gives an empty object.
     */
    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch(JSONException e) {
            return new JSONObject();
        }
    }
}
