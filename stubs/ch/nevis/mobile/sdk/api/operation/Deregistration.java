// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// removes a user's registration of an authenticator from this device.
package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.internal.LocalStore;
import ch.nevis.mobile.sdk.internal.OperationFailure;

public final class Deregistration {
    private final LocalStore store;
    private String username;
    private String aaid;
    private Runnable onSuccess;
    private Consumer<OperationError> onError;

    Deregistration(LocalStore store) {
        this.store = store;
    }

    public Deregistration username(String username) {
        this.username = username;
        return this;
    }

    public Deregistration aaid(String aaid) {
        this.aaid = aaid;
        return this;
    }

    public Deregistration onSuccess(Runnable onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public Deregistration onError(Consumer<OperationError> onError) {
        this.onError = onError;
        return this;
    }

    public void execute() {
        if (username == null || aaid == null) {
            if (onError != null) onError.accept(new OperationFailure(FidoErrorCode.UNKNOWN, "no username or AAID"));
            return;
        }
        store.deregister(aaid, username);
        if (onSuccess != null) onSuccess.run();
    }
}
