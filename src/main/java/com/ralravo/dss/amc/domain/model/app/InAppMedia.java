/*
 * Holds one media item of an in-app message: a url, a caption, a type and a sort position. Gson
 * maps them from the keys url, text, type and order, and the item is carried as a Parcelable. The
 * Parcel constructor reads the three strings and the int in exactly the order writeToParcel writes
 * them.
 */
package com.ralravo.dss.amc.domain.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InAppMedia implements Parcelable {

    /**
     * When a key is absent from the JSON, Gson leaves the matching field at its default: null for
     * the strings and 0 for the order.
     */
    @SerializedName("url")
    private final String mediaUrl;
    @SerializedName("text")
    private final String mediaTitle;
    @SerializedName("type")
    private final String mediaType;

    @SerializedName("order")
    private final int orderNo;

    /**
     * The flat MenoMessage constructor builds items with an empty caption, type "image" and order
     * 0.
     */
    public InAppMedia(String mediaUrl, String mediaTitle, String mediaType, int orderNo) {
        this.mediaUrl = mediaUrl;
        this.mediaTitle = mediaTitle;
        this.mediaType = mediaType;
        this.orderNo = orderNo;
    }

    protected InAppMedia(Parcel in) {
        mediaUrl = in.readString();
        mediaTitle = in.readString();
        mediaType = in.readString();
        orderNo = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaUrl);
        dest.writeString(mediaTitle);
        dest.writeString(mediaType);
        dest.writeInt(orderNo);
    }

    public static final Creator<InAppMedia> CREATOR = new Creator<InAppMedia>() {
        @Override
        public InAppMedia createFromParcel(Parcel in) {
            return new InAppMedia(in);
        }

        @Override
        public InAppMedia[] newArray(int size) {
            return new InAppMedia[size];
        }
    };

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public String getMediaType() {
        return mediaType;
    }

    public int getOrderNo() {
        return orderNo;
    }
}
