/*
 * Dagger factory that builds a FactoryProduct from a ContextProvider and a SessionProvider2,
 * fetching both from their providers on every get, so nothing is cached here.
 */
package app.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductFactory implements Factory<FactoryProduct> {
  private final Provider<ContextProvider> ContextProvider;

  private final Provider<SessionProvider2> SessionProvider2;

  public ProductFactory(Provider<ContextProvider> ContextProvider,
      Provider<SessionProvider2> SessionProvider2) {
    this.ContextProvider = ContextProvider;
    this.SessionProvider2 = SessionProvider2;
  }

  @Override
  public FactoryProduct get() {
    return proxyProvideModule(ContextProvider.get(), SessionProvider2.get());
  }

  public static ProductFactory create(Provider<ContextProvider> ContextProvider,
      Provider<SessionProvider2> SessionProvider2) {
    return new ProductFactory(ContextProvider, SessionProvider2);
  }

  // Builds the product straight from dependencies that are already resolved; get delegates here
  // after resolving its providers.
  public static FactoryProduct proxyProvideModule(ContextProvider ContextProvider,
      SessionProvider2 SessionProvider2) {
    return new FactoryProduct(ContextProvider, SessionProvider2);
  }
}
