/*
 * Describes an API by pairing a client builder with a name, and declares the types that connect
 * the two. ApiOptions has sub-interfaces for options that carry an Account or a
 * GoogleSignInAccount. ApiClientInterface lists what a built client offers: connecting and
 * disconnecting, state checks, scopes, sign-in, and availability. ClientBuilder turns a context,
 * looper, settings, options and listeners into such a client.
 */
package app.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Set;

import client.AccountAccessor;
import client.BaseClient;
import client.ClientConfig;
import common.ConnectionFailureListener;
import common.ConnectionListener;
import core.FeatureDescriptor;

public final class ApiClient<O extends ApiClient.ApiOptions> {

    public final ClientBuilder<?, O> builder;
    /**
     * Every instance gets the same constant here, whatever builder is passed in.
     */
    public final String apiName;

    public static class ApiClientBase<C extends ClientMarker> {
    }

    public interface ApiOptions {
        public interface AccountOptions extends ApiOptions {
            Account getAccount();
        }

        public interface GoogleSignInOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }
    }

    @VisibleForTesting
    public static final class TestApiClient<C extends ApiClientInterface> extends ApiClientBase<C> {
    }

    public static interface ClientMarker {
    }

    /**
     * A client goes through a lifecycle: connect with a reporter, query isConnecting or
     * isConnected, then disconnect with a reason string.
     */
    public interface ApiClientInterface extends ClientMarker {
        boolean isConnected();

        FeatureDescriptor[] getAvailableFeatures();

        boolean requiresSignIn();

        String getPackageName();

        String getEndpointPackageName();

        void connect(BaseClient.ConnectionReporter connectionCallbacks);

        Set<Scope> getScopes();

        void sendSignInRequest(AccountAccessor signInRequest, Set<Scope> set);

        void disconnect(String reason);

        boolean isConnecting();

        boolean requiresAccount();

        void checkAvailability(BaseClient.AvailabilityCallback onConnectionFailedListener);

        int getMinApkVersion();
    }

    @VisibleForTesting
    public static abstract class ClientBuilder<T extends ApiClientInterface, O> extends BuilderBase<T, O> {

        /**
         * Subclasses must override this; the default always throws UnsupportedOperationException,
         * so calling it on a plain builder fails at runtime.
         */
        public T buildClient(Context context, Looper looper, ClientConfig clientSettings, O apiOptions, ConnectionListener connectionCallbacks, ConnectionFailureListener onConnectionFailedListener) {

            throw new UnsupportedOperationException("buildClient must be implemented");

        }

        @Deprecated
        public T buildClientLegacy(Context context, Looper looper, ClientConfig clientSettings, O apiOptions, ApiCompat.DeprecatedClientCallbacks legacyConnectionCallbacks, ApiCompat.DeprecatedConnectionCallbacks legacyOnConnectionFailedListener) {
            // The legacy callback types extend ConnectionListener and ConnectionFailureListener,
            // so they pass straight into buildClient without wrapping.
            return buildClient(context, looper, clientSettings, apiOptions, legacyConnectionCallbacks, legacyOnConnectionFailedListener);
        }
    }

    @VisibleForTesting
    public static abstract class BuilderBase<T extends ClientMarker, O> {
    }

    /**
     * The builder and argument are raw types, so the options type O is not checked here.
     */
    public ApiClient(ClientBuilder builder, TestApiClient apiClientBase) {
        this.apiName = "ClientTelemetry.API";
        this.builder = builder;
    }
}
