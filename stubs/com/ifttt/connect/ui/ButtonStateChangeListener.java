package com.ifttt.connect.ui;

import com.ifttt.connect.api.Connection;
import com.ifttt.connect.api.ErrorResponse;

/** Stand-in for the IFTTT connect button UI's ButtonStateChangeListener: told of state changes and errors. */
public interface ButtonStateChangeListener {
    void onStateChanged(ConnectButtonState currentState, ConnectButtonState previousState, Connection connection);

    void onError(ErrorResponse errorResponse);
}
