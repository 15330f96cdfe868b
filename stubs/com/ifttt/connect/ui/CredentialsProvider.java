package com.ifttt.connect.ui;

import com.ifttt.connect.api.UserTokenProvider;

/** Stand-in for the IFTTT connect button UI's CredentialsProvider: the user's token and one-time OAuth code. */
public interface CredentialsProvider extends UserTokenProvider {
    String getOAuthCode();
}
