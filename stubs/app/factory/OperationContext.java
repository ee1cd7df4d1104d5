// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// an object of the SDK's injection graph.
package app.factory;

public class OperationContext {
}
