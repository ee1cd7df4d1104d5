/*
 * Dagger factory for ModuleInstance: every get builds a new instance, while create returns the one
 * held by ObjectSupplier.
 */
package app.factory;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModuleFactory implements Factory<ModuleInstance> {
  @Override
  public ModuleInstance get() {
    return provideInstance();
  }

  public static ModuleFactory create() {
    return ObjectSupplier.instance();
  }

  public static ModuleInstance provideInstance() {
    return new ModuleInstance();
  }
}
