// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// changes a user's PIN: the changer is asked for the current and the new PIN; a wrong current
// PIN is asked again with the attempts left until the PIN authenticator locks.
package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.internal.LocalStore;
import ch.nevis.mobile.sdk.internal.OperationFailure;
import ch.nevis.mobile.sdk.internal.OperationRun;

public final class PinChange {
    private final LocalStore store;
    private String username;
    private PinChanger pinChanger;
    private Runnable onSuccess;
    private Consumer<PinChangeError> onError;
    private boolean finished;

    public PinChange(LocalStore store) {
        this.store = store;
    }

    public PinChange username(String username) {
        this.username = username;
        return this;
    }

    public PinChange pinChanger(PinChanger pinChanger) {
        this.pinChanger = pinChanger;
        return this;
    }

    public PinChange onSuccess(Runnable onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public PinChange onError(Consumer<PinChangeError> onError) {
        this.onError = onError;
        return this;
    }

    public void execute() {
        if (username == null || pinChanger == null) {
            fail(FidoErrorCode.UNKNOWN, "no username or PIN changer");
        } else if (!store.isRegistered(LocalStore.PIN, username)) {
            fail(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR, "no PIN registered for the user");
        } else {
            ask();
        }
    }

    private void ask() {
        if (store.remainingPinAttempts(username) == 0) {
            fail(FidoErrorCode.USER_LOCKOUT, "the PIN authenticator is locked");
            return;
        }
        final PinAuthenticatorProtectionStatus status = OperationRun.pinStatus(store, username);
        pinChanger.changePin(() -> status, new PinChangeHandler() {
            private boolean answered;

            private void answer() {
                if (answered) throw new IllegalStateException("The handler already received a previous result.");
                answered = true;
            }

            @Override
            public void pins(char[] oldPin, char[] newPin) {
                answer();
                if (store.checkPin(username, oldPin)) {
                    store.enrollPin(username, newPin);
                    synchronized (PinChange.this) {
                        if (finished) return;
                        finished = true;
                    }
                    if (onSuccess != null) onSuccess.run();
                } else {
                    ask();
                }
            }

            @Override
            public void cancel() {
                // A cancel after the answer (the SDK's clean-up of an ended operation) does nothing
                if (answered) return;
                answer();
                fail(FidoErrorCode.USER_CANCELED, "cancelled by the user");
            }
        });
    }

    private void fail(FidoErrorCode code, String detail) {
        synchronized (this) {
            if (finished) return;
            finished = true;
        }
        if (onError != null) onError.accept(new OperationFailure(code, detail));
    }
}
