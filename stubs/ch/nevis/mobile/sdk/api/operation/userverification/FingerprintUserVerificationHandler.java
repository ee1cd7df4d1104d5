// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// starts listening for the system's credentials.
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface FingerprintUserVerificationHandler extends CancelableHandler {
    void listenForOsCredentials();
}
