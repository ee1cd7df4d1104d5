// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the context of a PIN verification: the PIN authenticator's protection status.
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;

public interface PinUserVerificationContext {
    PinAuthenticatorProtectionStatus authenticatorProtectionStatus();
}
