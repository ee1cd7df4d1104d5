// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// what every error the client reports offers.
package ch.nevis.mobile.sdk.api;

import ch.nevis.mobile.sdk.api.util.Optional;

public interface MobileAuthenticationClientError {
    String description();

    Optional<Exception> cause();
}
