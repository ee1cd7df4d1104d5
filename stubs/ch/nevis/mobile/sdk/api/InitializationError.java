// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the error of a client initialization that could not complete.
package ch.nevis.mobile.sdk.api;

import ch.nevis.mobile.sdk.api.util.Optional;

public final class InitializationError implements MobileAuthenticationClientError {
    private final String description;

    InitializationError(String description) {
        this.description = description;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public Optional<Exception> cause() {
        return Optional.empty();
    }

    @Override
    public String toString() {
        return "InitializationError: " + description;
    }
}
