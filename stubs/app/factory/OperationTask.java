// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// an operation handed to a consumer.
package app.factory;

public interface OperationTask {
}
