package com.ifttt.connect.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;

import com.ifttt.connect.api.Connection;
import com.ifttt.connect.api.ConnectionApiClient;
import com.ifttt.connect.api.ErrorResponse;
import com.ifttt.connect.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IFTTT connect button UI's ConnectButton: loads its connection through
 * connect-api, shows its name, reports its state to the listeners, and on a click opens the
 * connection's page in the browser with the user's e-mail, the redirect URI and any OAuth code.
 */
public class ConnectButton extends Button {
    public interface OnFetchConnectionListener {
        void onFetchComplete(Connection connection);
    }

    public static final class Configuration {
        final String email;
        final Uri redirectUri;
        String connectionId;
        CredentialsProvider credentialsProvider;
        OnFetchConnectionListener fetchListener;

        private Configuration(String email, Uri redirectUri) {
            this.email = email;
            this.redirectUri = redirectUri;
        }

        public static Builder newBuilder(String email, Uri redirectUri) {
            return new Builder(new Configuration(email, redirectUri));
        }

        public static final class Builder {
            private final Configuration configuration;

            private Builder(Configuration configuration) {
                this.configuration = configuration;
            }

            public Builder withConnectionId(String connectionId) {
                configuration.connectionId = connectionId;
                return this;
            }

            public Builder withCredentialProvider(CredentialsProvider credentialsProvider) {
                configuration.credentialsProvider = credentialsProvider;
                return this;
            }

            public Builder setOnFetchCompleteListener(OnFetchConnectionListener listener) {
                configuration.fetchListener = listener;
                return this;
            }

            public Configuration build() {
                return configuration;
            }
        }
    }

    private final List<ButtonStateChangeListener> listeners = new ArrayList<>();
    private Configuration configuration;
    private ConnectionApiClient client;
    private Connection connection;
    private ConnectButtonState state;
    private String resultToken;

    public ConnectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Configuration configuration) {
        this.configuration = configuration;
        client = new ConnectionApiClient.Builder(getContext(),
                () -> resultToken != null ? resultToken : configuration.credentialsProvider.getUserToken()).build();
        fetch();
    }

    public void addButtonStateChangeListener(ButtonStateChangeListener listener) {
        listeners.add(listener);
    }

    /** The token from a finished connect flow is used from now on, and the connection is loaded again. */
    public void setConnectResult(ConnectResult result) {
        resultToken = result.userToken;
        if (configuration != null) {
            fetch();
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (connection == null) {
            if (configuration != null) {
                fetch();
            }
            return true;
        }
        Uri.Builder uri = Uri.parse(connection.url).buildUpon()
                .appendQueryParameter("email", configuration.email)
                .appendQueryParameter("redirect_uri", configuration.redirectUri.toString());
        String code = configuration.credentialsProvider.getOAuthCode();
        if (code != null) {
            uri.appendQueryParameter("code", code);
        }
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
        return true;
    }

    private void fetch() {
        if (configuration.connectionId == null) {
            return;
        }
        client.api().showConnection(configuration.connectionId).execute(new PendingResult.ResultCallback<Connection>() {
            @Override
            public void onSuccess(Connection result) {
                connection = result;
                setText(result.name);
                if (configuration.fetchListener != null) {
                    configuration.fetchListener.onFetchComplete(result);
                }
                ConnectButtonState previous = state;
                state = result.status == Connection.Status.enabled ? ConnectButtonState.Enabled : ConnectButtonState.Disabled;
                if (state != previous) {
                    for (ButtonStateChangeListener listener : listeners) {
                        listener.onStateChanged(state, previous, result);
                    }
                }
            }

            @Override
            public void onFailure(ErrorResponse errorResponse) {
                for (ButtonStateChangeListener listener : listeners) {
                    listener.onError(errorResponse);
                }
            }
        });
    }
}
