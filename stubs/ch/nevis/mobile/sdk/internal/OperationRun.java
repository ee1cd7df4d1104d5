// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// one run of a registration or an authentication: it asks the selector for an authenticator, then
// enrolls (registration) or verifies (authentication) the user with it: the PIN against the one
// kept in LocalStore, biometrics and the device passcode through the system prompt. A wrong PIN
// is asked again with the attempts left until the PIN authenticator locks.
package ch.nevis.mobile.sdk.internal;

import android.hardware.biometrics.BiometricManager.Authenticators;

import app.factory.AuthCallback;
import app.factory.OsCredentialPrompt;
import app.factory.StatusResult;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.security.Signature;
import java.util.Set;

public abstract class OperationRun {
    public final LocalStore store;
    public String username;
    public AuthenticatorSelector selector;
    public PinEnroller pinEnroller;
    public PinUserVerifier pinUserVerifier;
    public FingerprintUserVerifier fingerprintUserVerifier;
    public BiometricUserVerifier biometricUserVerifier;
    public DevicePasscodeUserVerifier devicePasscodeUserVerifier;
    public boolean allowDevicePasscodeAsFallback;
    private final boolean registration;
    private boolean finished;

    protected OperationRun(LocalStore store, boolean registration) {
        this.store = store;
        this.registration = registration;
    }

    /** The user is enrolled (registration) or verified (authentication) with the authenticator. */
    protected abstract void onDone(String aaid);

    protected abstract void onFailed(FidoErrorCode code, String detail);

    public final void fail(FidoErrorCode code, String detail) {
        synchronized (this) {
            if (finished) return;
            finished = true;
        }
        onFailed(code, detail);
    }

    private void done(String aaid) {
        synchronized (this) {
            if (finished) return;
            finished = true;
        }
        onDone(aaid);
    }

    public final void start() {
        if (username == null) {
            fail(FidoErrorCode.UNKNOWN, "no username");
        } else if (selector == null) {
            fail(FidoErrorCode.UNKNOWN, "no authenticator selector");
        } else {
            Set<Authenticator> authenticators = new LocalData(store).authenticators();
            selector.selectAuthenticator(new AuthenticatorSelectionContext() {
                @Override
                public Set<Authenticator> authenticators() {
                    return authenticators;
                }

                @Override
                public Account account() {
                    return () -> username;
                }

                @Override
                public boolean isPolicyCompliant(String aaid) {
                    return store.isUsable(aaid);
                }
            }, new SelectionHandler());
        }
    }

    private final class SelectionHandler extends OnceHandler implements AuthenticatorSelectionHandler {
        SelectionHandler() {
            super(OperationRun.this);
        }

        @Override
        public void aaid(String aaid) {
            answer();
            if (!store.isUsable(aaid)) {
                fail(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR, aaid + " is not supported on this device");
            } else if (!registration && !store.isRegistered(aaid, username)) {
                fail(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR, aaid + " is not registered for the user");
            } else if (LocalStore.PIN.equals(aaid)) {
                if (registration) enrollPin(); else verifyPin();
            } else if (LocalStore.BIOMETRIC.equals(aaid)) {
                verifyBiometric();
            } else {
                verifyDevicePasscode();
            }
        }
    }

    private void enrollPin() {
        if (pinEnroller == null) {
            fail(FidoErrorCode.UNKNOWN, "no PIN enroller");
            return;
        }
        final class EnrollHandler extends OnceHandler implements PinEnrollmentHandler {
            EnrollHandler() {
                super(OperationRun.this);
            }

            @Override
            public void pin(char[] pin) {
                answer();
                store.enrollPin(username, pin);
                pinEnroller.onValidCredentialsProvided();
                done(LocalStore.PIN);
            }
        }
        pinEnroller.enrollPin(new PinEnrollmentContext() {
        }, new EnrollHandler());
    }

    /** The status the PIN authenticator of the user is in. */
    public static PinAuthenticatorProtectionStatus pinStatus(LocalStore store, String username) {
        if (store.remainingPinAttempts(username) == 0) return new PinAuthenticatorProtectionStatus.LockedOut();
        if (store.failedPinAttempts(username) > 0) {
            return new PinAuthenticatorProtectionStatus.LastAttemptFailed(store.remainingPinAttempts(username), 0);
        }
        return new PinAuthenticatorProtectionStatus.Unlocked();
    }

    private void verifyPin() {
        if (pinUserVerifier == null) {
            fail(FidoErrorCode.UNKNOWN, "no PIN user verifier");
            return;
        }
        if (store.remainingPinAttempts(username) == 0) {
            fail(FidoErrorCode.USER_LOCKOUT, "the PIN authenticator is locked");
            return;
        }
        final PinAuthenticatorProtectionStatus status = pinStatus(store, username);
        final class VerifyHandler extends OnceHandler implements PinUserVerificationHandler {
            VerifyHandler() {
                super(OperationRun.this);
            }

            @Override
            public void verifyPin(char[] pin) {
                answer();
                if (store.checkPin(username, pin)) {
                    pinUserVerifier.onValidCredentialsProvided();
                    done(LocalStore.PIN);
                } else {
                    OperationRun.this.verifyPin();
                }
            }
        }
        pinUserVerifier.verifyPin(() -> status, new VerifyHandler());
    }

    private void verifyBiometric() {
        if (biometricUserVerifier == null) {
            fail(FidoErrorCode.UNKNOWN, "no biometric user verifier");
            return;
        }
        final class BiometricHandler extends OnceHandler implements BiometricUserVerificationHandler {
            BiometricHandler() {
                super(OperationRun.this);
            }

            @Override
            public void listenForOsCredentials(BiometricPromptOptions options) {
                answer();
                int allowed = Authenticators.BIOMETRIC_STRONG
                        | (registration && allowDevicePasscodeAsFallback ? Authenticators.DEVICE_CREDENTIAL : 0);
                OsCredentialPrompt.show(store.context, options.title(),
                        options.description().isPresent() ? options.description().get() : null,
                        options.cancelButtonText(), allowed, promptCallback(() -> {
                            biometricUserVerifier.onValidCredentialsProvided();
                            done(LocalStore.BIOMETRIC);
                        }));
            }
        }
        biometricUserVerifier.verifyBiometric(new BiometricUserVerificationContext() {
        }, new BiometricHandler());
    }

    private void verifyDevicePasscode() {
        if (devicePasscodeUserVerifier == null) {
            fail(FidoErrorCode.UNKNOWN, "no device passcode user verifier");
            return;
        }
        final class PasscodeHandler extends OnceHandler implements DevicePasscodeUserVerificationHandler {
            PasscodeHandler() {
                super(OperationRun.this);
            }

            @Override
            public void listenForOsCredentials(DevicePasscodePromptOptions options) {
                answer();
                OsCredentialPrompt.show(store.context, options.title(),
                        options.description().isPresent() ? options.description().get() : null,
                        null, Authenticators.DEVICE_CREDENTIAL, promptCallback(() -> {
                            devicePasscodeUserVerifier.onValidCredentialsProvided();
                            done(LocalStore.DEVICE_PASSCODE);
                        }));
            }
        }
        devicePasscodeUserVerifier.verifyDevicePasscode(new DevicePasscodeUserVerificationContext() {
        }, new PasscodeHandler());
    }

    private AuthCallback promptCallback(Runnable onVerified) {
        return new AuthCallback() {
            @Override
            public void onSuccess() {
                onVerified.run();
            }

            @Override
            public void onCryptoSuccess(Signature signature) {
                onVerified.run();
            }

            @Override
            public void onCanceled() {
                fail(FidoErrorCode.USER_CANCELED, "the system prompt was cancelled");
            }

            @Override
            public void onLockout() {
                fail(FidoErrorCode.USER_LOCKOUT, "too many attempts");
            }

            @Override
            public void onPermanentLockout() {
                fail(FidoErrorCode.USER_LOCKOUT, "locked until the device is unlocked");
            }

            @Override
            public void onTimeout() {
                fail(FidoErrorCode.USER_NOT_RESPONSIVE, "the system prompt timed out");
            }

            @Override
            public void onError(StatusResult result) {
                fail(result.code() == AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_ENROLLED
                        ? FidoErrorCode.USER_NOT_ENROLLED : FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED, result.message());
            }
        };
    }
}
