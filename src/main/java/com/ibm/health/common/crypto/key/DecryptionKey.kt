/*
 * Marks a Key as usable for decryption and adds no members of its own.
 */
package com.ibm.health.common.crypto.key

interface DecryptionKey : Key
