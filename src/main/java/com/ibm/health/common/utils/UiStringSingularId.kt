package com.ibm.health.common.utils

import com.ibm.health.common.base.baseAndroidDeps
import java.io.Serializable

/**
 * Used to access singular resources. Is the intent to be used as an argument to
 * [UiString.Singular] constructor, which accepts these or [String]s.
 *
 * You can access this automatically by using a [String] that keys a resource from the res file.
 *
 * e.g:
 *
 * ```
 * string.xml:
 * ...
 * <string name="some_explanation">static fromm 1984 is just malicious</string>
 * ...
 *
 * val uiString = UiString.Singular("some_explanation")
 * ```
 *
 * @property id used to access the [String] resource in android.
 * @property key we access [id] with this.
 */
data class UiStringSingularId(val id: Int, val key: String) : Serializable {
    /**
     * Looks up the id by name in the application package's "string" resources when constructed, so
     * baseAndroidDeps must already be set up. An unknown key yields id 0, failing only at
     * resolution.
     */
    constructor(key: String) : this(
        baseAndroidDeps.applicationContext.resources.getIdentifier(key, "string", baseAndroidDeps.applicationContext.packageName),
        key
    )
}
