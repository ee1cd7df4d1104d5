// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// holds the one ModuleFactory.
package app.factory;

final class ObjectSupplier {
    private static final ModuleFactory INSTANCE = new ModuleFactory();

    private ObjectSupplier() {
    }

    static ModuleFactory instance() {
        return INSTANCE;
    }
}
