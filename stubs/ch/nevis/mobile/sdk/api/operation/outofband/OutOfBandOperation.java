// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// an operation started from an out-of-band payload: a registration or an authentication.
package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.util.Consumer;

public interface OutOfBandOperation {
    OutOfBandOperation onRegistration(Consumer<OutOfBandRegistration> onRegistration);

    OutOfBandOperation onAuthentication(Consumer<OutOfBandAuthentication> onAuthentication);

    OutOfBandOperation onError(Consumer<OutOfBandOperationError> onError);

    void execute();
}
