// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the error of a change of the device information.
package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

public interface DeviceInformationChangeError extends MobileAuthenticationClientError {

    /** Another device of the user already has the name. */
    interface NameAlreadyExists extends DeviceInformationChangeError {
    }

    /** This device has no device information (it was never registered). */
    final class NotFound implements DeviceInformationChangeError {
        @Override
        public String description() {
            return "NotFound: no device information on this device";
        }

        @Override
        public Optional<Exception> cause() {
            return Optional.empty();
        }
    }
}
