package com.ibm.health.ehealthid.core.devicesecret

/**
 * Generic device secret repository interface.
 *
 * @see HttpDeviceSecretRepository
 */
public interface DeviceSecretRepository {

    /**
     * Saves the device secret to the repository layer for persistence.
     */
    public suspend fun setDeviceSecret(secret: String)

    /**
     * Obtains the device secret from the repository layer.
     */
    public suspend fun getDeviceSecret(): String?
}
