/*
 * The Android dependency container extends the base eHealthId dependencies and supplies the
 * platform biometry repository.
 */
package com.ibm.health.ehealthid

import com.ibm.health.common.crypto.keystore.KeyStore
import com.ibm.health.common.utils.preferences.Preferences
import com.ibm.health.ehealthid.core.EHealthIdBiometryRepository

open class EHealthIdDependencies(
    config: EHealthIdConfig,
    _keyStore: Lazy<KeyStore>,
    _preferences: Lazy<Preferences>,
) : BaseEHealthIdDependencies(
    config,
    _keyStore,
    _preferences,
) {
    /**
     * A module-internal shortcut that wraps `KeyStore()` and `defaultPreferences()` in `lazy`, so
     * neither is built until it is first read.
     */
    internal constructor(config: EHealthIdConfig) : this(
        config,
        _keyStore = lazy { KeyStore() },
        lazy { defaultPreferences() },
    )


    override fun biometryRepository(): EHealthIdBiometryRepository = AndroidEHealthIdBiometryRepository()
}
