package com.ifttt.connect.ui;

/** Stand-in for the IFTTT connect button UI's ConnectButtonState: whether the user has the connection on. */
public enum ConnectButtonState {
    Enabled, Disabled
}
