// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// takes the PIN.
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface PinUserVerificationHandler extends CancelableHandler {
    void verifyPin(char[] pin);
}
