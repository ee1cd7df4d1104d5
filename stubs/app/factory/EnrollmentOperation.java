// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// an enrollment: its context, the authenticator selector, the PIN and password enrollers, and
// the consumer of its error.
package app.factory;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class EnrollmentOperation {
    final OperationContext context;
    final AuthenticatorSelector authenticatorSelector;
    final PinEnroller pinEnroller;
    final PasswordEnroller passwordEnroller;
    final Consumer<OperationError> onError;

    EnrollmentOperation(OperationContext context, AuthenticatorSelector authenticatorSelector, PinEnroller pinEnroller,
                        PasswordEnroller passwordEnroller, Consumer<OperationError> onError) {
        this.context = context;
        this.authenticatorSelector = authenticatorSelector;
        this.pinEnroller = pinEnroller;
        this.passwordEnroller = passwordEnroller;
        this.onError = onError;
    }
}
