// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// a handler that waits for an answer and can be cancelled instead.
package ch.nevis.mobile.sdk.api.operation;

public interface CancelableHandler {
    void cancel();
}
