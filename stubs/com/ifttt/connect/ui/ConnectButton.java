package com.ifttt.connect.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;

import com.ifttt.connect.api.Connection;

/**
 * Stand-in for the IFTTT connect button UI's ConnectButton. The real one loads its connection from
 * IFTTT's servers through connect-api; this one reaches no remote host and loads nothing: it reads
 * "Connect" and on a click opens the connection's page in the browser with the redirect URI, the
 * user's e-mail and any OAuth code.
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

            /** No connection is loaded, so the listener is never told. */
            public Builder setOnFetchCompleteListener(OnFetchConnectionListener listener) {
                return this;
            }

            public Configuration build() {
                return configuration;
            }
        }
    }

    private Configuration configuration;

    public ConnectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Configuration configuration) {
        this.configuration = configuration;
        setText("Connect");
    }

    /** No connection is loaded, so no state is ever reported. */
    public void addButtonStateChangeListener(ButtonStateChangeListener listener) {
    }

    /** The flow's user token is kept by the app; with no connection to load again, nothing changes here. */
    public void setConnectResult(ConnectResult result) {
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (configuration == null || configuration.connectionId == null) {
            return true;
        }
        Uri.Builder uri = Uri.parse("https://ifttt.com/access/api/" + configuration.connectionId).buildUpon()
                .appendQueryParameter("sdk_return_to", configuration.redirectUri.toString())
                .appendQueryParameter("email", configuration.email);
        String code = configuration.credentialsProvider.getOAuthCode();
        if (code != null) {
            uri.appendQueryParameter("code", code);
        }
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
        return true;
    }
}
