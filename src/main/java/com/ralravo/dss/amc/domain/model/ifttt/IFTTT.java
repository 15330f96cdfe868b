/*
 * Immutable record of one IFTTT connection, with all eight fields held as strings, that can be
 * passed between Android components as a Parcelable. Instances come either from the Parcel
 * constructor via CREATOR or from Gson, which IFTTTList's deserializer uses to fill the fields
 * from JSON keys of the same names.
 */
package com.ralravo.dss.amc.domain.model.ifttt;

import android.os.Parcel;
import android.os.Parcelable;

public class IFTTT implements Parcelable {
    private final String id;
    private final String name;
    private final String description;
    private final String url;
    private final String userStatus;
    private final String iconUrl;
    private final String backgroundImage;
    private final String mowerSelected;


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * one without the other shifts every later value.
     */
    protected IFTTT(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        url = in.readString();
        userStatus = in.readString();
        iconUrl = in.readString();
        backgroundImage = in.readString();
        mowerSelected = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays when unparcelling, including inside
     * IFTTTList's readList.
     */
    public static final Creator<IFTTT> CREATOR = new Creator<IFTTT>() {
        @Override
        public IFTTT createFromParcel(Parcel in) {
            return new IFTTT(in);
        }

        @Override
        public IFTTT[] newArray(int size) {
            return new IFTTT[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeString(userStatus);
        dest.writeString(iconUrl);
        dest.writeString(backgroundImage);
        dest.writeString(mowerSelected);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getMowerSelected() {
        return mowerSelected;
    }
}
