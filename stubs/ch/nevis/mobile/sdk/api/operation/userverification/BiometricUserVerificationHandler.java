// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// shows the system's biometric prompt.
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface BiometricUserVerificationHandler extends CancelableHandler {
    void listenForOsCredentials(BiometricPromptOptions options);
}
