// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the error of an operation of the cloud flavour of the sign-in service.
package ch.nevis.mobile.sdk.api.operation.authcloudapi;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

public interface AuthCloudApiError extends MobileAuthenticationClientError {

    interface OperationError extends AuthCloudApiError {
        FidoErrorCode errorCode();
    }
}
