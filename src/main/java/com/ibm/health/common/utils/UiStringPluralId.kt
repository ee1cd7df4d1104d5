package com.ibm.health.common.utils

import com.ibm.health.common.base.baseAndroidDeps
import java.io.Serializable

/**
 * Used to access plural resources. Is the intent to be used as an argument to
 * [UiString.Plural] constructor, which accepts these or [String]s.
 *
 * You can access this automatically by using a [String] that keys a quantity
 * resource from the res file.
 *
 * e.g:
 *
 * ```
 * plurals.xml:
 *
 * ...
 * <plurals name="apple">
 *     <item quantity="one">one apple</item>
 *     <item quantity="other">%d apples</item>
 * </plurals>
 * ...
 *
 * val uiString = UiString.Plural("apple", 1)
 * ```
 *
 * @property id used to access the [String] resource in android.
 * @property key we access [id] with this.
 */
data class UiStringPluralId(val id: Int, val key: String) : Serializable {
    /**
     * Looks up the id by name in the application package's "plurals" resources when constructed,
     * so baseAndroidDeps must already be set up. An unknown key yields id 0, which fails only at
     * resolution.
     */
    constructor(key: String) : this(
        baseAndroidDeps.applicationContext.resources.getIdentifier(key, "plurals", baseAndroidDeps.applicationContext.packageName),
        key
    )
}
