/*
 * Copies user fields out of backend JSON into an existing User, changing it in place. Both methods
 * expect a top-level "data" object with a nested "attributes" object. One fills session
 * credentials from a validation response and the other fills profile names.
 */
package com.ralravo.dss.amc.data.backend.converters;

import com.ralravo.dss.amc.domain.model.account.User;

import org.json.JSONException;
import org.json.JSONObject;

public class UserConverter {
    public static void populateUserFromValidationJSON(User user, JSONObject jsonObject) throws JSONException {
        JSONObject dataJson = jsonObject.getJSONObject("data");
        JSONObject attributesJson = dataJson.getJSONObject("attributes");

        // get access token, user id, provider and refresh token
        String accessToken = dataJson.getString("id");
        String userID = attributesJson.getString("user_id");
        String provider = attributesJson.getString("provider");
        String refreshToken = attributesJson.getString("refresh_token");

        // The setters run only after all four reads succeed, so a missing key throws before the
        // user is changed at all.
        user.setAccessToken(accessToken);
        user.setUserID(userID);
        user.setProvider(provider);
        user.setRefreshToken(refreshToken);
    }

    public static void populateUserFromJSON(User user, JSONObject jsonObject) throws JSONException {
        JSONObject dataJson = jsonObject.getJSONObject("data");
        JSONObject attributesJson = dataJson.getJSONObject("attributes");
        String userName= attributesJson.getString("username");
        String firstName = attributesJson.getString("first_name");
        String lastName = attributesJson.getString("last_name");

        // As with the credentials, a missing name key throws before any setter runs, leaving the
        // user untouched.
        user.setUserName(userName);
        user.setFirstName(firstName);
        user.setLastName(lastName);
    }
}
