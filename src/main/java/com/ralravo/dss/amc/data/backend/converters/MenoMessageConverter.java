/*
 * Turns a JSON response with a top-level "data" array into MenoMessage objects, and maps
 * acknowledgement types to the strings sent back to the server. Parsing is lenient at two levels.
 * An unparsable body or missing "data" array yields an empty list. A malformed entry is logged and
 * skipped while the rest are kept.
 */
package com.ralravo.dss.amc.data.backend.converters;

import android.util.Log;

import com.ralravo.dss.amc.domain.model.app.MenoAcknowledgeType;
import com.ralravo.dss.amc.domain.model.app.MenoMessage;
import com.ralravo.dss.amc.domain.model.app.MenoMessageType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenoMessageConverter {

    final static String IN_APP_MESSAGES = "in-app-messages";

    /**
     * Never returns null. The result holds only the entries that parsed completely, in array
     * order.
     */
    public static List<MenoMessage> messagesFromJsonString(String jsonString) {

        List<MenoMessage> menoMessages = new ArrayList<>();
        JSONArray menoMessagesJsonArray;

        try {
            JSONObject rootJsonObject = new JSONObject(jsonString);
            menoMessagesJsonArray = rootJsonObject.getJSONArray("data");
        } catch (JSONException e) {
            e.printStackTrace();
            return menoMessages;
        }

        for (int i = 0; i < menoMessagesJsonArray.length(); i++) {
            // The try is per entry, so one bad element does not discard the others.
            try {
                MenoMessage menoMessage = messageFromJson(menoMessagesJsonArray.getJSONObject(i));
                menoMessages.add(menoMessage);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("okhttp",e.toString() );
            }
        }

        return menoMessages;

    }

    /**
     * Requires id, type, attributes.campaignId, the four translations strings and the three links
     * strings. Any missing one throws JSONException, which the caller treats as a skipped entry.
     */
    private static MenoMessage messageFromJson(JSONObject messageJsonObject) throws JSONException {

        String messageId = messageJsonObject.getString("id");
        MenoMessageType messageType = getMenoMessageType(messageJsonObject);

        JSONObject attributesJsonObject = messageJsonObject.getJSONObject("attributes");
        String campaignId = attributesJsonObject.getString("campaignId");

        JSONObject translationsJsonObject = attributesJsonObject.getJSONObject("translations");
        String headerText = translationsJsonObject.getString("header");
        String descriptionText = translationsJsonObject.getString("description");
        String ctaText = translationsJsonObject.getString("cta");
        String denyText = translationsJsonObject.getString("deny");

        JSONObject linksJsonObject = attributesJsonObject.getJSONObject("links");
        String calltoactionUrl =  linksJsonObject.getString("cta");
        // getString turns a JSON null into the text "null", so both that and an empty string are
        // normalised to Java null. For example, "cta": null gives "null" here, which becomes null.
        if (calltoactionUrl.equalsIgnoreCase("null") || calltoactionUrl.equalsIgnoreCase("")) {
            calltoactionUrl = null;
        }
        String imageUrl = linksJsonObject.getString("image");
        if (imageUrl.equalsIgnoreCase("null") || imageUrl.equalsIgnoreCase("")) {
            imageUrl = null;
        }
        String thumbUrl = linksJsonObject.getString("thumb");
        if (thumbUrl.equalsIgnoreCase("null") || thumbUrl.equalsIgnoreCase("")) {
            thumbUrl = null;
        }

        // optBoolean yields false when the key is absent or not boolean-like, so consent is not
        // asked by default.
        boolean askForConsent = attributesJsonObject.optBoolean("askForConsent");

        return new MenoMessage(messageId, campaignId, messageType, calltoactionUrl, imageUrl, thumbUrl, headerText, descriptionText, ctaText, denyText, askForConsent);
    }

    private static MenoMessageType getMenoMessageType(JSONObject messageJsonObject) throws JSONException {
        // Exact, case-sensitive match; any other type value, such as "IN-APP-MESSAGES", becomes
        // unknown rather than failing the entry.
        if (IN_APP_MESSAGES.equals(messageJsonObject.getString("type"))) {
            return MenoMessageType.inAppMessage;
        } else {
            return MenoMessageType.unknown;
        }
    }

    public static String getResponseType(MenoAcknowledgeType acknowledgeType) {
        switch (acknowledgeType) {
            case shown:
                return "SHOWN";
            case callToAction:
                return "CTA";
            case denied:
                return "DENIED";
            default:
                return "DENIED"; // The only possibility we deny.
        }
    }
}
