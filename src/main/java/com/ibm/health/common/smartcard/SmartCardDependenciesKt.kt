@file:JvmName("SmartCardDependenciesKt")

package com.ibm.health.common.smartcard

/**
 * Mutable so these dependencies can be replaced.
 */
var smartCardDeps = SmartCardDependencies(object : SmartCardConfig {})
