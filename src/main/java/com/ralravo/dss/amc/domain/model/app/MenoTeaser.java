/*
 * Holds the teaser part of an in-app message: media and thumbnail lists, a header, a description,
 * and the read-more and deny button texts. Gson fills it from JSON keys, and it is carried as a
 * Parcelable. The parcel layout writes a presence byte before each list, then the four strings in
 * a fixed order that the Parcel constructor must read back in the same way.
 */
package com.ralravo.dss.amc.domain.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MenoTeaser implements Parcelable {

    @SerializedName("media")
    private final ArrayList<InAppMedia> teaserMediaList;
    @SerializedName("thumbImages")
    private final ArrayList<InAppMedia> teaserThumbMediaList;
    @SerializedName("header")
    private final String title;
    private final String description;

    /**
     * Mapped from btnReadmore. The flat MenoMessage constructor puts the call-to-action text here,
     * the same text the landing page keeps as btnCTA.
     */
    @SerializedName("btnReadmore")
    private final String readMore;

    @SerializedName("btnDeny")
    private final String deny;

    protected MenoTeaser(Parcel in) {
        // A byte of 1 means a list follows. Any other byte, including the 0 written for a null
        // field, leaves the list null.
        if (in.readByte() == 1) {
            teaserMediaList = new ArrayList<>();
            in.readList(teaserMediaList, InAppMedia.class.getClassLoader());
        } else {
            teaserMediaList = null;
        }
        if (in.readByte() == 1) {
            teaserThumbMediaList = new ArrayList<>();
            in.readList(teaserThumbMediaList, InAppMedia.class.getClassLoader());
        } else {
            teaserThumbMediaList = null;
        }
        // Read in writeToParcel's order: title, description, read-more, deny. Swapping two of
        // these lines would silently exchange their texts.
        title = in.readString();
        description = in.readString();
        readMore = in.readString();
        deny = in.readString();
    }

    public MenoTeaser(ArrayList<InAppMedia> teaserMediaList, ArrayList<InAppMedia> teaserThumbMediaList, String title, String description, String readMore, String deny) {
        this.teaserMediaList = teaserMediaList;
        this.teaserThumbMediaList = teaserThumbMediaList;
        this.title = title;
        this.description = description;
        this.readMore = readMore;
        this.deny = deny;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list writes only the 0 byte, so null survives a round trip instead of turning
        // into an empty list.
        if (teaserMediaList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(teaserMediaList);
        }
        if (teaserThumbMediaList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(teaserThumbMediaList);
        }
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(readMore);
        dest.writeString(deny);
    }

    public static final Creator<MenoTeaser> CREATOR = new Creator<MenoTeaser>() {
        @Override
        public MenoTeaser createFromParcel(Parcel in) {
            return new MenoTeaser(in);
        }

        @Override
        public MenoTeaser[] newArray(int size) {
            return new MenoTeaser[size];
        }
    };

    public ArrayList<InAppMedia> getTeaserMediaList() {
        return teaserMediaList;
    }

    public ArrayList<InAppMedia> getTeaserThumbMediaList() {
        return teaserThumbMediaList;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getReadMore() {
        return readMore;
    }

    public String getDeny() {
        return deny;
    }
}
