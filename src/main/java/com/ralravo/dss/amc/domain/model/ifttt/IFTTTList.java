/*
 * Holds a user's IFTTT connections together with one credential string, and moves that data across
 * Android parcels and in from JSON. MyDeserializer builds an instance from a response object with
 * a connectionsInfo array and an iftttUserData object. writeToParcel and the Parcel constructor
 * must keep the same field order. A null connection list is written as a 0 flag and comes back as
 * an empty list, so readers never see null after unparcelling.
 */
package com.ralravo.dss.amc.domain.model.ifttt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class IFTTTList implements Parcelable {
    private ArrayList<IFTTT> connectionList;
    private String authorizationCode;
    private String userLogin;
    private String userToken;

    private IFTTTList(ArrayList<IFTTT> incomingIFTTTList) {
        this.connectionList = incomingIFTTTList;
    }

    protected IFTTTList(Parcel in) {
        authorizationCode = in.readString();
        userLogin = in.readString();
        userToken = in.readString();
        // This is the flag byte written by writeToParcel: 1 means a list follows, and 0 means the
        // list was null.
        byte tmpConnectionListIsNull = in.readByte();
        if (tmpConnectionListIsNull == 1) {
            connectionList = new ArrayList<>();
            in.readList(connectionList, IFTTT.class.getClassLoader());
        } else {
            connectionList = new ArrayList<>();
        }
    }

    public static final Creator<IFTTTList> CREATOR = new Creator<IFTTTList>() {
        @Override
        public IFTTTList createFromParcel(Parcel in) {
            return new IFTTTList(in);
        }

        @Override
        public IFTTTList[] newArray(int size) {
            return new IFTTTList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authorizationCode);
        dest.writeString(userLogin);
        dest.writeString(userToken);
        if (connectionList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(connectionList);
        }
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public ArrayList<IFTTT> getConnectionList() {
        return connectionList;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setConnectionList(ArrayList<IFTTT> connectionList) {
        this.connectionList = connectionList;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


    public static class MyDeserializer implements JsonDeserializer<IFTTTList> {
        @Override
        public IFTTTList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            int size;
            ArrayList<IFTTT> incomingIFTTTList = new ArrayList<>();
            // If connectionsInfo is absent, getAsJsonArray returns null and the size call below
            // throws NullPointerException.
            JsonArray jsonList = json.getAsJsonObject().getAsJsonArray("connectionsInfo");
            for (size = 0; size < jsonList.size(); size++) {
                // Each element is serialized back to text and parsed by a fresh Gson, which fills
                // IFTTT's fields by matching JSON keys to field names.
                incomingIFTTTList.add(new Gson().fromJson(jsonList.get(size).toString(), IFTTT.class));
            }
            IFTTTList iftttList = new IFTTTList(incomingIFTTTList);
            iftttList.setConnectionList(incomingIFTTTList);
            JsonObject userDataObject = json.getAsJsonObject().getAsJsonObject("iftttUserData");
            // Only the first key found is stored, checked in the order authorizationCode,
            // userLogin, userToken. An object holding both userLogin and userToken gets only
            // userLogin set. With none present, get returns null and getAsString throws.
            if (userDataObject.has("authorizationCode")) {
                iftttList.setAuthorizationCode(userDataObject.get("authorizationCode").getAsString());
            } else if (userDataObject.has("userLogin")) {
                iftttList.setUserLogin(userDataObject.get("userLogin").getAsString());
            } else {
                iftttList.setUserToken(userDataObject.get("userToken").getAsString());
            }
            return iftttList;
        }
    }
}
