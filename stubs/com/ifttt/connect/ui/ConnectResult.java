package com.ifttt.connect.ui;

import android.content.Intent;
import android.net.Uri;

/** Stand-in for the IFTTT connect button UI's ConnectResult: what a finished connect flow hands back to the app. */
public final class ConnectResult {
    public final String userToken;

    public ConnectResult(String userToken) {
        this.userToken = userToken;
    }

    /** Reads the user token from the redirect that ends a connect flow; null without one. */
    public static ConnectResult fromIntent(Intent intent) {
        Uri data = intent.getData();
        return new ConnectResult(data != null ? data.getQueryParameter("user_token") : null);
    }
}
