package com.ifttt.connect.ui;

/** Stand-in for the IFTTT connect button UI's ConnectResult: what a finished connect flow hands back to the app. */
public final class ConnectResult {
    public final String userToken;

    public ConnectResult(String userToken) {
        this.userToken = userToken;
    }
}
