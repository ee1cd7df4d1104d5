// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// hands an operation to its consumer.
package app.factory;

import ch.nevis.mobile.sdk.api.util.Consumer;

final class ThreadHelper {
    private ThreadHelper() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void notifyConsumer(Consumer consumer, OperationTask operation) {
        consumer.accept(operation);
    }
}
