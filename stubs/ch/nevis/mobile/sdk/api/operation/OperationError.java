// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the error of an operation, with its code.
package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;

public interface OperationError extends MobileAuthenticationClientError {
    FidoErrorCode errorCode();
}
