/*
 * Holds one shared preferences instance for the whole process.
 */
package com.ibm.health.ui.config

val localUserPreferencesSingleton: LocalUserPreferences = LocalUserPreferencesImpl()
