@file:JvmName("UiString_androidKt")

package com.ibm.health.common.utils

/**
 * Singular UiString constructor that takes an int
 */
fun UiString.Companion.Singular(id: Int, vararg formatArgs: Any): UiString = (
    UiString.Singular(UiStringSingularId(id, id.toString()), *formatArgs)
    )

/**
 * Plural UiString constructor that takes an int
 */
fun UiString.Companion.Plural(id: Int, count: Int, vararg formatArgs: Any): UiString = (
    UiString.Plural(UiStringPluralId(id, id.toString()), count, *formatArgs)
    )
