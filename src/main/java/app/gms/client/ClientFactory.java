/*
 * Builds API clients for a builder kind fixed at construction. createServiceClient and
 * createSignInClient each switch on that kind. Kinds 0 and 3 produce the app set and telemetry
 * service clients, and kind 1 produces a sign-in client configured through a Bundle. Every kind a
 * switch does not name falls through to ClientBuilder's own implementation of the same method. The
 * options argument is cast to whatever type the chosen kind expects, so a caller must pass options
 * that match the kind.
 */
package app.gms.client;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import api.ApiClient;
import api.ApiOptions;
import api.ConnectionFailureListener;
import api.ConnectionListener;

import builder.ClientBuilder;

import common.ClientConfig;

import gmscommon.TelemetryOptions;

import signin.SignInServiceClient;

import signinconfig.SignInConfig;

import support.Helpers;

import telemetry.TelemetryServiceClient;

/**
 * Builds API clients; {@link #type} selects which kind.
 */
public final class ClientFactory extends ClientBuilder {
    /**
     * Read on every create call, never changed. The same instance always builds the same kind of
     * client.
     */
    public final int type;
    public ClientFactory(int type){super();this.type = type;}
    @Override
    public ApiClient createServiceClient(Context context, Looper looper, ClientConfig config, Object options, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        switch (type) {
            // Kind 0 always uses client id 300. A non-null options value of another type fails the
            // cast with ClassCastException.
            case 0: ApiOptions apiOptions = (ApiOptions) options;
                return new AppSetServiceClient(context, looper, 300, config, connectionListener, failureListener);
            case 3:
                TelemetryOptions telemetryOptions = (TelemetryOptions) options;
                // The telemetry options are passed on to the telemetry client. A null options
                // value is passed on as null.
                return new TelemetryServiceClient(context, looper, config, telemetryOptions, connectionListener, failureListener);
            // Kinds other than 0 and 3 get whatever the base builder returns for service clients.
            default: return super.createServiceClient(context, looper, config, options, connectionListener, failureListener);
        }
    }
    @Override
    public ApiClient createSignInClient(Context context, Looper looper, ClientConfig config, Object options, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        switch (type) {
            case 1:
                SignInConfig signInConfig = (SignInConfig) options;
                // getClass() throws NullPointerException on a null config. This stops the method
                // before any bundle is built.
                config.getClass();
                // The session id may be absent. It is kept boxed so that null can be told apart
                // from a real id.
                Integer sessionId = (Integer) config.sessionId;
                Bundle bundle = new Bundle();
                // The account from config is stored under the requested-account key. A null
                // account is stored as a null entry.
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", (Account) config.account);
                // With no session id the key is left out of the bundle entirely, rather than
                // stored as a default number.
                if (sessionId != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId.intValue());
                }
                // These flags and strings are constants and are not read from signInConfig. Every
                // sign-in client of this kind gets prompt mode on and the other options off or
                // null.
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
            // The bundle holds the sign-in settings for the client. config is passed on unchanged
            // alongside it.
            return new SignInServiceClient(context, looper, config, bundle, connectionListener, failureListener);
            case 2:
                Helpers.checkOptions(options);
                throw null;
            // Kinds other than 1 and 2 get the base builder's sign-in client.
            default: return super.createSignInClient(context, looper, config, options, connectionListener, failureListener);
        }
    }
}
