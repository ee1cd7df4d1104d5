/*
 * Supplies Service objects for Dagger injection: each get asks both providers for a Connection and
 * Settings and passes them to the Service constructor. The static create and newInstance build the
 * factory or a Service directly.
 */
package app.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectFactory implements Factory<Service> {

    private final Provider<Connection> firstProvider;
    private final Provider<Settings> secondProvider;

    public ObjectFactory(Provider<Connection> firstProvider, Provider<Settings> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Service get() {
        return createInstance();
    }

    public Service createInstance() {
        // The Connection provider is queried before the Settings provider.
        return newInstance(firstProvider.get(), secondProvider.get());
    }

    public static ObjectFactory create(Provider<Connection> firstProvider, Provider<Settings> secondProvider) {
        return new ObjectFactory(firstProvider, secondProvider);
    }

    public static Service newInstance(Connection first, Settings second) {
        return new Service(first, second);
    }
}
