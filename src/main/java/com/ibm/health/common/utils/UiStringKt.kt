@file:JvmName("UiStringKt")

package com.ibm.health.common.utils

/**
 * Wraps the string as the single element of a Raw, so it resolves back to the same text.
 */
fun String.toUiString(): UiString = UiString.Raw(this)

/** A literal text where a [UiString] is expected (previews and tests). */
fun AnyString(value: String): UiString = UiString.Raw(value)

fun TestUiString(value: String): UiString = UiString.Raw(value)

/** The string resource named [key]. */
fun stringResourceOf(key: String): UiString = UiString.Singular(key)
