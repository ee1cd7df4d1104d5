package com.ibm.health.ui.compose.component.input

/**
 * A text handled used for accessibility purposes that can be applied to a UI component.
 *
 * @property textToWrite text to be written in the UI, used standalone or as a fallback when
 * [textToSpeak] is not set up.
 * @property textToSpeak text to be read by screen readers, it might include pauses and different
 * pronunciations than text to be written.
 */
data class AccessibilityText(
    val textToWrite: String,
    val textToSpeak: String? = null
) {
    /**
     * A null, empty or blank textToSpeak falls back to textToWrite; for example, " " yields
     * textToWrite.
     */
    val textToSpeakOrWrite: String
        get() = textToSpeak?.takeIf { it.isNotBlank() } ?: textToWrite
}
