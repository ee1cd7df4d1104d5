// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// registers an authenticator of this device for a user: the selector picks it, then the PIN is
// enrolled or the user verified through the system prompt; on success the registration (and the
// device information, if given) is kept on the device.
package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.internal.LocalStore;
import ch.nevis.mobile.sdk.internal.OperationFailure;
import ch.nevis.mobile.sdk.internal.OperationRun;

public final class Registration {
    private final OperationRun run;
    private AuthorizationProvider authorizationProvider;
    private DeviceInformation deviceInformation;
    private boolean invalidateOnNewOsBiometrics;
    private Runnable onSuccess;
    private Consumer<OperationError> onError;

    Registration(LocalStore store) {
        run = new OperationRun(store, true) {
            @Override
            protected void onDone(String aaid) {
                store.register(aaid, run.username);
                if (deviceInformation != null) store.setDeviceInformation(deviceInformation.name(), null);
                if (onSuccess != null) onSuccess.run();
            }

            @Override
            protected void onFailed(FidoErrorCode code, String detail) {
                if (onError != null) onError.accept(new OperationFailure(code, detail));
            }
        };
    }

    public Registration username(String username) {
        run.username = username;
        return this;
    }

    public Registration authorizationProvider(AuthorizationProvider authorizationProvider) {
        this.authorizationProvider = authorizationProvider;
        return this;
    }

    public Registration deviceInformation(DeviceInformation deviceInformation) {
        this.deviceInformation = deviceInformation;
        return this;
    }

    public Registration authenticatorSelector(AuthenticatorSelector selector) {
        run.selector = selector;
        return this;
    }

    public Registration pinEnroller(PinEnroller pinEnroller) {
        run.pinEnroller = pinEnroller;
        return this;
    }

    public Registration fingerprintUserVerifier(FingerprintUserVerifier verifier) {
        run.fingerprintUserVerifier = verifier;
        return this;
    }

    public Registration biometricUserVerifier(BiometricUserVerifier verifier) {
        run.biometricUserVerifier = verifier;
        return this;
    }

    public Registration devicePasscodeUserVerifier(DevicePasscodeUserVerifier verifier) {
        run.devicePasscodeUserVerifier = verifier;
        return this;
    }

    public Registration allowDevicePasscodeAsFallback(boolean allow) {
        run.allowDevicePasscodeAsFallback = allow;
        return this;
    }

    /** Kept only: the stand-in holds no keys a new biometric enrollment could invalidate. */
    public Registration invalidateOnNewOsBiometrics(boolean invalidate) {
        this.invalidateOnNewOsBiometrics = invalidate;
        return this;
    }

    public Registration onSuccess(Runnable onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public Registration onError(Consumer<OperationError> onError) {
        this.onError = onError;
        return this;
    }

    public void execute() {
        // The authorization provider is only checked for being set and is never passed on, since
        // this stub registers on the device alone; a FIDO UAF registration, as the real SDK runs
        // it, is an exchange with the server.
        if (authorizationProvider == null) {
            run.fail(FidoErrorCode.UNKNOWN, "no authorization provider");
        } else {
            run.start();
        }
    }
}
