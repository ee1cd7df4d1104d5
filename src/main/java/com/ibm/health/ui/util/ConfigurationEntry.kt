/*
 * Wraps one configuration string; equality and hashing go by that string.
 */
package com.ibm.health.ui.util

data class ConfigurationEntry(val entry : String)
