/*
 * Builds enrollment operations that share the single OperationContext injected into this
 * client-scoped factory.
 */
package app.factory;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Objects;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class OperationFactory {

    private final OperationContext context;

    @Inject
    public OperationFactory(OperationContext context) {
        // Throws NullPointerException at injection time if the context is null.
        this.context = Objects.requireNonNull(context);
    }

    /**
     * Each call returns a new EnrollmentOperation; the selector, both enrollers and the error
     * consumer are passed through without checks.
     */
    public EnrollmentOperation create(AuthenticatorSelector authenticatorSelector,
                                      PinEnroller pinEnroller,
                                      PasswordEnroller passwordEnroller,
                                      Consumer<OperationError> consumer) {

        return new EnrollmentOperation(context, authenticatorSelector, pinEnroller, passwordEnroller, consumer);
    }
}
