package com.ralravo.dss.amc.domain.model.account;

import com.ralravo.dss.amc.domain.model.app.UnitHandler;

/**
 * The account that is logged in, with its tokens and preferences. UserRepository stores and
 * loads it.
 */
public class User {

    /**
     * The system that validates the account. It is sent with every backend request.
     */
    public enum Validator {
        amc, fleet
    }

    private String userID;
    private String userName;
    private String firstName;
    private String lastName;
    private String accessToken;
    private String refreshToken;
    private String provider;
    private String pushToken;
    private UnitHandler.Unit unit = UnitHandler.Unit.metric;
    private Validator validator = Validator.amc;

    /**
     * Logged in means an access token is held; a user loaded with empty strings is not.
     */
    public boolean isLoggedIn() {
        return accessToken != null && !accessToken.isEmpty();
    }

    public boolean hasRefreshToken() {
        return refreshToken != null && !refreshToken.isEmpty();
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public UnitHandler.Unit getUnit() {
        return unit;
    }

    public void setUnit(UnitHandler.Unit unit) {
        this.unit = unit;
    }

    /**
     * Takes the text that UserRepository stores, the unit's name. Any other text, such as the empty
     * string of a missing key, keeps the current unit.
     */
    public void setUnitString(String unitString) {
        for (UnitHandler.Unit value : UnitHandler.Unit.values()) {
            if (value.name().equals(unitString)) {
                unit = value;
            }
        }
    }

    public Validator getValidator() {
        return validator;
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
    }
}
