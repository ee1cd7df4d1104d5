/*
 * Joins the copied byte storage of BaseKey to the SecretKey interface as a sealed base.
 */
package com.ibm.health.common.crypto.key

sealed class BaseSecretKey(key: ByteArray?) : BaseKey(key), SecretKey
