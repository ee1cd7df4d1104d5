/*
 * Drops everything from the first dash, so "1.4.0-beta" becomes "1.4.0".
 */
package com.ibm.health.common.base

fun normalizeAppVersion(appVersion: String): String = appVersion.split("-").first()
