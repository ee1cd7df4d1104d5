package com.ibm.health.ui

import android.view.ViewGroup

/**
 * One paragraph of a [HuiInfoBlock]'s complex content: it builds its own views into the given
 * container.
 */
fun interface HuiInfoBlockParagraph {
    fun buildView(container: ViewGroup)
}
