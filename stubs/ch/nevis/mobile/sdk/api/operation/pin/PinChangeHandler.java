// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// takes the current and the new PIN.
package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface PinChangeHandler extends CancelableHandler {
    void pins(char[] oldPin, char[] newPin);
}
