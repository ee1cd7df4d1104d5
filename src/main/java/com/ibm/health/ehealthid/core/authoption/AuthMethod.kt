/*
 * Common sealed supertype for authentication options, serializable by kotlinx and Java.
 */
package com.ibm.health.ehealthid.core.authoption

@kotlinx.serialization.Serializable
sealed interface AuthMethod : java.io.Serializable
