package com.ibm.health.ui.detailview.row

import androidx.annotation.StringRes

/** A detail view row with a title, a value and an optional title information (e.g. a time). */
interface EgaTextRow {
    fun setTitle(title: String)

    fun setTitle(@StringRes title: Int)

    fun setValue(value: String)

    fun setValue(@StringRes value: Int)

    /** Shows [time] beside the title; null or blank hides it. */
    fun setTitleInfo(time: String?)
}
