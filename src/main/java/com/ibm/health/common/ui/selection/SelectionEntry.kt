package com.ibm.health.common.ui.selection

import java.io.Serializable

/** A data class that is a wrapper model for all types of selectable entries.
 *
 * Intented to use with generic selector UI for all input where it is required to choose selection
 * from list where:
 * - value is searcheable by name
 * - entries to select are predefined
 *
 * @param id The internal reference for the entry
 * @param displayName The localized, user friendly name for entry. Displayed in UI and used for search.
 * @param entry The entry itself.
 */
data class SelectionEntry<T: Serializable>(
    val id: String,
    val displayName: String,
    val entry: T?
): Serializable
