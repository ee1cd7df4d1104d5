package com.ibm.health.ui.compose.component.input

import android.os.Parcelable

import com.ibm.health.common.utils.UiString

import kotlinx.parcelize.Parcelize

/**
 * A text handle used for accessibility purposes that can be applied to a UI component.
 *
 * @property textToWrite text to be written in the UI, used standalone or as a fallback when
 * [textToSpeak] is not set up.
 * @property textToSpeak text to be read by screen readers, it might include pauses and different
 * pronunciations than text to be written.
 */
@Parcelize
data class AccessibilityTextId(
    val textToWrite: UiString,
    val textToSpeak: UiString? = null
) : Parcelable
