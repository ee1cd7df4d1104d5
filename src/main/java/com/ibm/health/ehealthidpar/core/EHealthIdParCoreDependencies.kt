/*
 * Creates the in-memory preferences lazily, once, on first access to preferences.
 */
package com.ibm.health.ehealthidpar.core

/**
 * Provides the core dependencies
 */
internal class EHealthIdParCoreDependencies() {
    val preferences: EHealthIdParPreferences by lazy {
        DefaultEHealthIdParPreferences()
    }
}
