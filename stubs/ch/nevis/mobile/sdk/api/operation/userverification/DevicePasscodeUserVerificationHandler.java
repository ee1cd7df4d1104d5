// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// shows the system's device passcode prompt.
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface DevicePasscodeUserVerificationHandler extends CancelableHandler {
    void listenForOsCredentials(DevicePasscodePromptOptions options);
}
