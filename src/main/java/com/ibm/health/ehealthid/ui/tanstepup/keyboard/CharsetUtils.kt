package com.ibm.health.ehealthid.ui.tanstepup.keyboard

/**
 * True when every character of this TAN charset is a digit, so a numbers-only keyboard suffices.
 */
fun String.containsOnlyNumbers(): Boolean = all { it.isDigit() }
