// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// a registration started from an out-of-band payload.
package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public interface OutOfBandRegistration {
    OutOfBandRegistration onSuccess(Runnable onSuccess);

    OutOfBandRegistration onError(Consumer<OperationError> onError);

    void execute();
}
