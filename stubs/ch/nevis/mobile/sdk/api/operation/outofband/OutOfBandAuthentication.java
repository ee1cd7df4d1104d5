// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// an authentication started from an out-of-band payload.
package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public interface OutOfBandAuthentication {
    OutOfBandAuthentication onSuccess(Consumer<AuthorizationProvider> onSuccess);

    OutOfBandAuthentication onError(Consumer<OperationError> onError);

    void execute();
}
