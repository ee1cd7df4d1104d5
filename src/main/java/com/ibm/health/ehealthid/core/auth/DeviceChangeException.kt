/*
 * Sealed runtime exception family for device changes, with one subtype.
 */
package com.ibm.health.ehealthid.core.auth

sealed class DeviceChangeException : RuntimeException() {

    class NameAlreadyExists : DeviceChangeException()
}
