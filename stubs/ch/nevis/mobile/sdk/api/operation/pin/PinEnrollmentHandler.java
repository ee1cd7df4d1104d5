// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// takes the new PIN.
package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface PinEnrollmentHandler extends CancelableHandler {
    void pin(char[] pin);
}
