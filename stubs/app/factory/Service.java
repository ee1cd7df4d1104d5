// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// an object of the SDK's injection graph, made from a connection and settings.
package app.factory;

public final class Service {
    final Connection connection;
    final Settings settings;

    Service(Connection connection, Settings settings) {
        this.connection = connection;
        this.settings = settings;
    }
}
