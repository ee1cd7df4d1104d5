package com.ibm.health.ui.util

import android.content.Context
import com.ibm.ibmhealth_ui_common.R

/**
 * Parts are joined with a comma and no space, e.g. title "Inbox", description "", count 0 gives
 * "Inbox".
 */
public object AccessibilityUtils {

    /**
     * Generates a content description string by combining a title, an optional custom description,
     * and an optional badge count, suitable for accessibility purposes.
     *
     * This utility is useful when creating content descriptions for UI components like navigation
     * drawer items, list items, or other elements where additional accessible information like item
     * counts or custom descriptions needs to be included. The function also handles pluralization
     * of the badge count based on the locale.
     *
     * @param context The context used to access resources, such as string resources for pluralization.
     * @param title The main title or name of the item, which is always included in the content description.
     * @param additionalDescription An optional custom description to provide more context about the item.
     * If provided, it will follow the title in the final description.
     * @param badgeCount The number to display in the badge. If not zero, the badge count
     * is pluralized based on the locale and included in the description.
     */
    @Suppress("unused")
    public fun generateContentDescriptionWithBadgeCount(
            context: Context,
            title: String,
            additionalDescription: String? = null,
            badgeCount: Int,
    ): String =
            buildList {
                // Always add the title and custom description if available
                add(title)
                // A null description is skipped here; an empty one, or an empty title, is dropped
                // by the filter below.
                additionalDescription?.let { add(it) }

                // Add badge count if needed, with proper pluralization
                if (badgeCount != 0) {
                    // The count is passed twice: once to pick the plural form, once as the format
                    // argument. Negative counts are added too, since only zero is skipped.
                    add(
                            context.resources.getQuantityString(
                                    R.plurals.hui_number_of_news_a11y,
                                    badgeCount,
                                    badgeCount,
                            )
                    )
                }
            }
                    .filter { it.isNotEmpty() } // Remove any empty strings from the list
                    .joinToString(",") // Join elements with a comma for separation
}
