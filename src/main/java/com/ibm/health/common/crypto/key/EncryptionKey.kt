/*
 * Sealed subtype of Key that adds no members of its own.
 */
package com.ibm.health.common.crypto.key

sealed interface EncryptionKey : Key
