/*
 * Models one in-app message: an id, campaign, category and text format, plus a consent flag, a
 * teaser and a landing page. It is read from JSON by Gson and passed between components as a
 * Parcelable. Besides a full and a flat constructor, it offers two static helpers. One inverts
 * each askForConsent value in a JSON array in place, and the other maps acknowledge types to
 * response strings.
 */
package com.ralravo.dss.amc.domain.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenoMessage implements Parcelable {

    public enum TextFormat {
        TEXT,
        HTML,
        MARKDOWN
    }

    private final String id;

    /**
     * Filled from the JSON key askForConsent. modifyJson inverts that key and the full constructor
     * stores the inverse of its argument, while setConsent stores its value unchanged.
     */
    @SerializedName("askForConsent")
    private boolean hasMenoMessageConsent;
    private final String campaignId;
    private final String category;
    /**
     * Held as a plain string rather than a TextFormat value, for example "TEXT" from the flat
     * constructor.
     */
    private final String textFormat;

    @SerializedName("teaser")
    private final MenoTeaser menoTeaserDetail;

    @SerializedName("landingPage")
    private final InAppDetail inAppDetail;


    protected MenoMessage(Parcel in) {
        id = in.readString();
        hasMenoMessageConsent = in.readByte() != 0;
        campaignId = in.readString();
        category = in.readString();
        textFormat = in.readString();
        // readValue rebuilds each Parcelable from the class name that writeValue wrote before it,
        // and gives null when null was written.
        menoTeaserDetail = (MenoTeaser) in.readValue(MenoTeaser.class.getClassLoader());
        inAppDetail = (InAppDetail) in.readValue(InAppDetail.class.getClassLoader());
    }

    public static JSONArray modifyJson(JSONArray jsonArray) {
        // Each element is changed in place and the same array is returned. An element that is not
        // an object, or lacks askForConsent, throws a JSONException, which is printed and skipped
        // so later elements are still processed. For example, [{"askForConsent":true},{}] becomes
        // [{"askForConsent":false},{}].
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.getBoolean("askForConsent")) {
                    jsonObject.put("askForConsent", false);
                } else {
                    jsonObject.put("askForConsent", true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Stored as one byte, 1 for true and 0 for false; the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (hasMenoMessageConsent ? 1 : 0));
        dest.writeString(campaignId);
        dest.writeString(category);
        dest.writeString(textFormat);
        dest.writeValue(menoTeaserDetail);
        dest.writeValue(inAppDetail);
    }

    public static final Creator<MenoMessage> CREATOR = new Creator<MenoMessage>() {
        @Override
        public MenoMessage createFromParcel(Parcel in) {
            return new MenoMessage(in);
        }

        @Override
        public MenoMessage[] newArray(int size) {
            return new MenoMessage[size];
        }
    };

    public MenoMessage(String id, boolean hasMenoMessageConsent, String campaignId, String category, String textFormat, MenoTeaser menoTeaserDetail, InAppDetail inAppDetail) {
        this.id = id;
        // The flag is stored inverted: passing true makes getHasMenoMessageConsent() return false.
        this.hasMenoMessageConsent = !hasMenoMessageConsent;
        this.campaignId = campaignId;
        this.category = category;
        this.textFormat = textFormat;
        this.menoTeaserDetail = menoTeaserDetail;
        this.inAppDetail = inAppDetail;
    }

    /**
     * Builds a message from flat fields: the texts go to both the teaser and the landing page, and
     * each url becomes a one-image list, or no list without a url. The type is kept as category.
     */
    public MenoMessage(String id, String campaignId, MenoMessageType type, String ctaUrl, String imageUrl, String thumbUrl, String header, String description, String cta, String deny, boolean askForConsent) {
        // askForConsent goes through the inverting constructor, so true yields a stored flag of
        // false. Each imageList call builds a separate list, so the teaser and the landing page
        // never share one.
        this(id, askForConsent, campaignId, type.name(), TextFormat.TEXT.name(),
                new MenoTeaser(imageList(imageUrl), imageList(thumbUrl), header, description, cta, deny),
                new InAppDetail(imageList(imageUrl), imageList(thumbUrl), ctaUrl, header, description, deny, cta));
    }

    private static ArrayList<InAppMedia> imageList(String url) {
        // A null url gives null rather than an empty list, which the parcel code then records with
        // a 0 presence byte.
        if (url == null) {
            return null;
        }
        ArrayList<InAppMedia> list = new ArrayList<>();
        list.add(new InAppMedia(url, "", "image", 0));
        return list;
    }

    public String getId() {
        return id;
    }

    public boolean getHasMenoMessageConsent() {
        return hasMenoMessageConsent;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCategory() {
        return category;
    }

    public String getTextFormat() {
        return textFormat;
    }

    public MenoTeaser getMenoTeaserDetail() {
        return menoTeaserDetail;
    }

    public InAppDetail getInAppDetail() {
        return inAppDetail;
    }

    /**
     * Unlike the constructor, this stores the value as given.
     */
    public void setConsent(boolean consent) {
        hasMenoMessageConsent = consent;
    }

    /**
     * A null argument throws a NullPointerException from the switch.
     */
    public static String getResponseType(MenoAcknowledgeType menoAcknowledgeType) {
        String responseType;
        switch (menoAcknowledgeType) {
            case messageShown:
                responseType = "MESSAGE_SHOWN";
                break;
            case messageAccepted:
                responseType = "MESSAGE_ACCEPTED";
                break;
            case messageDismissed:
                responseType = "MESSAGE_DISMISSED";
                break;
            case teaserShown:
                responseType = "TEASER_SHOWN";
                break;
            case teaserDismissed:
                responseType = "TEASER_DISMISSED";
                break;
            case teaserRemindLater:
                responseType = "TEASER_REMIND_ME_LATER";
                break;
            case teaserAccepted:
                responseType = "TEASER_ACCEPTED";
                break;
            // Any unlisted value, such as shown, callToAction or denied, reports a dismissal.
            default:
                responseType = "MESSAGE_DISMISSED";
                break;
        }
        return responseType;
    }

}
