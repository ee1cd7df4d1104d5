// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// a handler that takes one answer: a second one is refused; cancel() ends the operation as
// cancelled by the user.
package ch.nevis.mobile.sdk.internal;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

abstract class OnceHandler implements CancelableHandler {
    private final OperationRun run;
    private boolean answered;

    OnceHandler(OperationRun run) {
        this.run = run;
    }

    final synchronized void answer() {
        if (answered) throw new IllegalStateException("The handler already received a previous result.");
        answered = true;
    }

    @Override
    public void cancel() {
        answer();
        run.fail(FidoErrorCode.USER_CANCELED, "cancelled by the user");
    }
}
