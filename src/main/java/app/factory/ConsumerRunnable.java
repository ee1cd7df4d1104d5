/*
 * Defers delivery to a consumer: running it hands the consumer and operation to
 * ThreadHelper.notifyConsumer, so it can be posted elsewhere.
 */
package app.factory;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable implements Runnable {

    public final Consumer consumer;
    public final OperationTask operation;

    public ConsumerRunnable(Consumer consumer, OperationTask operation) {
        this.consumer = consumer;
        this.operation = operation;
    }

    @Override
    public final void run() {
        ThreadHelper.notifyConsumer(consumer, operation);
    }
}
