// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// an object of the SDK's injection graph, made from a context provider and a session provider.
package app.factory;

public final class FactoryProduct {
    final ContextProvider contextProvider;
    final SessionProvider2 sessionProvider;

    FactoryProduct(ContextProvider contextProvider, SessionProvider2 sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }
}
