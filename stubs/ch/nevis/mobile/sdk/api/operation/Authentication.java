// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// authenticates a user with an authenticator registered on this device: the selector picks it,
// then the PIN is checked against the enrolled one (a wrong PIN is asked again with the attempts
// left) or the user verified through the system prompt. On success it hands back the session's
// cookies as the authorization.
package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.authorization.Cookie;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.internal.LocalStore;
import ch.nevis.mobile.sdk.internal.OperationFailure;
import ch.nevis.mobile.sdk.internal.OperationRun;

import java.util.Collections;
import java.util.List;

public final class Authentication {
    private final OperationRun run;
    private SessionProvider sessionProvider;
    private Consumer<AuthorizationProvider> onSuccess;
    private Consumer<AuthenticationError> onError;

    Authentication(LocalStore store) {
        run = new OperationRun(store, false) {
            @Override
            protected void onDone(String aaid) {
                List<Cookie> cookies = sessionProvider instanceof SessionProvider.CookieSessionProvider
                        ? ((SessionProvider.CookieSessionProvider) sessionProvider).cookies()
                        : Collections.<Cookie>emptyList();
                if (onSuccess != null) onSuccess.accept(AuthorizationProvider.CookieAuthorizationProvider.create(cookies));
            }

            @Override
            protected void onFailed(FidoErrorCode code, String detail) {
                if (onError != null) onError.accept(new OperationFailure(code, detail, sessionProvider, null));
            }
        };
    }

    public Authentication username(String username) {
        run.username = username;
        return this;
    }

    public Authentication sessionProvider(SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
        return this;
    }

    public Authentication authenticatorSelector(AuthenticatorSelector selector) {
        run.selector = selector;
        return this;
    }

    public Authentication pinUserVerifier(PinUserVerifier verifier) {
        run.pinUserVerifier = verifier;
        return this;
    }

    public Authentication fingerprintUserVerifier(FingerprintUserVerifier verifier) {
        run.fingerprintUserVerifier = verifier;
        return this;
    }

    public Authentication biometricUserVerifier(BiometricUserVerifier verifier) {
        run.biometricUserVerifier = verifier;
        return this;
    }

    public Authentication devicePasscodeUserVerifier(DevicePasscodeUserVerifier verifier) {
        run.devicePasscodeUserVerifier = verifier;
        return this;
    }

    public Authentication onSuccess(Consumer<AuthorizationProvider> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public Authentication onError(Consumer<AuthenticationError> onError) {
        this.onError = onError;
        return this;
    }

    public void execute() {
        run.start();
    }
}
