// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the error of an out-of-band operation.
package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;

public interface OutOfBandOperationError extends MobileAuthenticationClientError {
}
