/*
 * Joins UiStrings into one UiString with a separator and optional prefix and postfix; the String
 * overload wraps its texts as Raw and delegates to the UiString overload, which interleaves items
 * and separators and folds them with UiString.plus.
 */
@file:JvmName("UiStringUtilsKt")

package com.ibm.health.common.utils

fun Iterable<UiString>.joinToUiString(
    separator: String = ", ",
    prefix: String? = null,
    postfix: String? = null
): UiString {
    return joinToUiString(
        separator.toUiString(),
        prefix?.toUiString(),
        postfix?.toUiString()
    )
}

fun Iterable<UiString>.joinToUiString(
    separator: UiString,
    prefix: UiString? = null,
    postfix: UiString? = null
): UiString {
    // For items a and b with separator ", ", the list [a, ", ", b] folds into one Raw holding all
    // three, resolved only later.
    return listOfNotNull(prefix)
        .plus(
            buildList<UiString> {
                val iter = this@joinToUiString.iterator()
                if (iter.hasNext()) {
                    add(
                        iter.next()
                    )
                }
                while (iter.hasNext()) {
                    val next = iter.next()
                    last() to next
                    add(separator)
                    add(next)
                }
            }
        )
        .plus(listOfNotNull(postfix))
        .takeIfNotEmpty()
        ?.reduce { acc, uiString -> acc + uiString }
        ?: UiString.Raw("")
}
