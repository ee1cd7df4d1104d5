// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the texts of the device passcode prompt.
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.util.Optional;

public interface DevicePasscodePromptOptions {
    String title();

    Optional<String> description();
}
