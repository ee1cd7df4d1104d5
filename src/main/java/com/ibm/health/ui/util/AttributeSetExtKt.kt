/*
 * Reads styled attributes from an AttributeSet inside a block, and recycles the TypedArray
 * afterwards even if the block throws.
 */
package com.ibm.health.ui.util

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

inline fun AttributeSet.readAttributes(
    stylable: IntArray,
    context: Context,
    readBlock: TypedArray.() -> Unit
) {
    // The default style attribute and resource are both 0, so values come only from the set and
    // the theme.
    val attributes: TypedArray =
        context.theme.obtainStyledAttributes(
            this,
            stylable,
            0,
            0
        )

    try {
        attributes.apply(readBlock)
    } finally {
        attributes.recycle()
    }
}
