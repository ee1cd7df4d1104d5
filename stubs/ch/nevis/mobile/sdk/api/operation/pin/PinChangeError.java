// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the error of a PIN change.
package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.operation.OperationError;

public interface PinChangeError extends OperationError {
}
