/*
 * Holds one top-level constant naming an asset directory prefix, ending in a slash so a file name
 * can be appended directly.
 */
@file:JvmName("OfflinePathsKt")

package com.ibm.health.common.consent

public const val fallbackAssetDirectory: String = "bundled-consents/"
