/*
 * Holds the landing-page content of an in-app message, filled by Gson from JSON keys such as
 * media, header and btnCTA, and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor share a fixed layout: a presence byte and a list for each media list,
 * then the five strings in the same order. Any field change must therefore be made in both.
 */
package com.ralravo.dss.amc.domain.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InAppDetail implements Parcelable {

    /**
     * Stays null when the JSON omits "media", and the parcel keeps that null apart from an empty
     * list.
     */
    @SerializedName("media")
    private final ArrayList<InAppMedia> inAppMediaList;
    @SerializedName("thumbImages")
    private final ArrayList<InAppMedia> inAppThumbMediaList;
    @SerializedName("linkCTA")
    private final String actionLink;
    @SerializedName("header")
    private final String title;
    /**
     * Has no annotation, so Gson maps it from a key of the same name.
     */
    private final String description;

    @SerializedName("btnDeny")
    private final String deny;

    @SerializedName("btnCTA")
    private final String ctaAction;

    protected InAppDetail(Parcel in) {
        // A byte of 1 means a list follows; 0 means the field was null and nothing else was
        // written for it.
        if (in.readByte() == 1) {
            inAppMediaList = new ArrayList<>();
            // readList fills the new list and uses InAppMedia's class loader to rebuild each
            // element through its CREATOR.
            in.readList(inAppMediaList, InAppMedia.class.getClassLoader());
        } else {
            inAppMediaList = null;
        }
        if (in.readByte() == 1) {
            inAppThumbMediaList = new ArrayList<>();
            in.readList(inAppThumbMediaList, InAppMedia.class.getClassLoader());
        } else {
            inAppThumbMediaList = null;
        }
        // Strings must be read in the order writeToParcel writes them: action link, title,
        // description, deny, CTA text.
        actionLink = in.readString();
        title = in.readString();
        description = in.readString();
        deny = in.readString();
        ctaAction = in.readString();
    }

    public InAppDetail(ArrayList<InAppMedia> inAppMediaList, ArrayList<InAppMedia> inAppThumbMediaList, String actionLink, String title, String description, String deny, String ctaAction) {
        this.inAppMediaList = inAppMediaList;
        this.inAppThumbMediaList = inAppThumbMediaList;
        this.actionLink = actionLink;
        this.title = title;
        this.description = description;
        this.deny = deny;
        this.ctaAction = ctaAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (inAppMediaList == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(inAppMediaList);
        }
        if (inAppThumbMediaList == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(inAppThumbMediaList);
        }
        dest.writeString(actionLink);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(deny);
        dest.writeString(ctaAction);
    }

    public static final Creator<InAppDetail> CREATOR = new Creator<InAppDetail>() {
        @Override
        public InAppDetail createFromParcel(Parcel in) {
            return new InAppDetail(in);
        }

        @Override
        public InAppDetail[] newArray(int size) {
            return new InAppDetail[size];
        }
    };

    public ArrayList<InAppMedia> getInAppMediaList() {
        return inAppMediaList;
    }

    public ArrayList<InAppMedia> getInAppThumbMediaList() {
        return inAppThumbMediaList;
    }

    public String getActionLink() {
        return actionLink;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaAction() {
        return ctaAction;
    }

    /**
     * Null and empty links both count as no call to action. For example, "" gives false, while any
     * non-empty text, even a single space, gives true.
     */
    public boolean hasCallToActionUrl() {
        if (actionLink == null) {
            return false;
        }
        return !actionLink.isEmpty();
    }
}
