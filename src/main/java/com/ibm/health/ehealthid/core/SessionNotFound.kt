package com.ibm.health.ehealthid.core

/**
 * Server-side errors
 */
@Suppress("EnumEntryName")
enum class SessionNotFound {
    /**
     * The suppression allows this entry name's casing.
     */
    SessionNotFound // Session identifier not found.
}
