@file:JvmName("UiStringKt")

package com.ibm.health.common.utils

/**
 * Wraps the string as the single element of a Raw, so it resolves back to the same text.
 */
fun String.toUiString(): UiString = UiString.Raw(this)
