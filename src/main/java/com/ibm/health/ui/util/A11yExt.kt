package com.ibm.health.ui.util

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ibm.health.common.utils.isKVNR

public fun View.setRoleDescriptionAndActionHint(
        roleDescription: String? = null,
        actionLabel: String? = null,
        disablePositionInfo: Boolean = false,
        isScreenReaderFocusable: Boolean? = null,
        stateDescription: String? = null,
        contentDescription: String? = null,
        hint: String? = null,
        testTag: String? = null,
) {
    // Installs a fresh delegate, replacing any earlier one on this view, so settings from a
    // previous call are lost unless passed again.
    ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat,
                ) {
                    // Defaults come first; each non-null argument below overrides them.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    roleDescription?.let { info.roleDescription = it }
                    contentDescription?.let { info.contentDescription = it }
                    hint?.let { info.hintText = it }
                    // Only labels the click action for screen readers; it does not make the view
                    // clickable.
                    actionLabel?.let {
                        info.addAction(
                                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                                        it,
                                )
                        )
                    }
                    stateDescription?.let { info.stateDescription = it }
                    // A false value removes the node from screen reader focus and importance
                    // alike.
                    isScreenReaderFocusable?.let {
                        info.isScreenReaderFocusable = it
                        info.isImportantForAccessibility = it
                    }
                    // Hides the item's position within a list or grid.
                    if (disablePositionInfo) {
                        info.setCollectionInfo(null)
                        info.setCollectionItemInfo(null)
                    }
                    // Exposes the tag as the view id seen by UI test tools.
                    testTag?.let { info.viewIdResourceName = it }
                }
            },
    )

    // Only true is mirrored onto the view itself; false or null changes just the node info.
    if (isScreenReaderFocusable == true) {
        ViewCompat.setImportantForAccessibility(
                this,
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES,
        )
    }
}

public fun View.setRoleDescriptionAndActionHint(
        roleDescription: Int?,
        actionLabel: Int? = null,
) {
    // Resource ids are resolved once, at call time; all other settings keep their defaults.
    setRoleDescriptionAndActionHint(
            roleDescription = roleDescription?.let { resources.getString(it) },
            actionLabel = actionLabel?.let { resources.getString(it) },
    )
}

/**
 * Modifies a string to ensure that accessibility tools (like screen readers) read KVNR identifiers
 * letter by letter. Specifically, any word that matches the pattern of a KVNR (Krankenversicherungsnummer)
 * will be split into individual characters, separated by spaces. This is useful for improving the clarity
 * of spoken content in assistive technologies, especially when numbers or identifiers are involved.
 *
 * For example, a KVNR like "X123456789" would be split into "X 1 2 3 4 5 6 7 8 9".
 *
 * @receiver The string to process, which may contain KVNR identifiers among other text or style tags.
 * @return The modified string with KVNRs split into individual letters and all style tags removed.
 */
public fun String.splitKvnrForSpelling(): String {
    // Only spaces split words, so text joined by a tab or newline is tested as a single word.
    val processedString =
            this.split(" ").joinToString(" ") { word ->
                // Check if the word matches the KVNR pattern
                if (word.isKVNR()) {
                    word.chunked(1).joinToString(" ")
                } else {
                    word
                }
            }
    return processedString.removeStyleTags()
}

/**
 * Modifies a string to ensure that every word is read character by character.
 * For example, a number like "12345" would be split into "1 2 3 4 5".
 * This is useful for improving the clarity of spoken content in assistive technologies,
 * especially when numbers are involved.
 *
 * @receiver The string to process, which may contain numbers among other text or style tags.
 * @return The modified string with every word split into individual characters and all style tags removed.
 */
public fun String.splitNumberForSpelling(): String {
    // Split the string into words, process each word, and join them back with spaces
    val processedString =
            this.split(" ").joinToString(" ") { word ->
                word.chunked(1).joinToString(" ")
            }
    return processedString.removeStyleTags()
}

/**
 * Modifies a string to ensure that accessibility tools (like screen readers) read the term 'ID'
 * separately when it directly follows a lowercase character. This is useful for improving the clarity
 * of spoken content in assistive technologies, especially when identifiers are involved.
 *
 * For example, a substring "uniqueID" would be modified to "unique ID" in the resulting string.
 *
 * @receiver The string to process, which may contain 'ID' terms among other text or style tags.
 * @return The modified string with 'ID' terms adjusted for accessibility and all style tags removed.
 */
public fun String.splitIdForSpelling(): String {
    // Replacements are applied by text search on the running result, not by match position.
    var result = this
    // ID must end a word and follow a lowercase letter: "userID" becomes "user ID", while
    // "userIDs" and "USERID" stay unchanged.
    Regex("(.*?[a-z])(ID)\\b").findAll(this).forEach {
        // Replaces every occurrence of the matched text with both groups separated by a space
        result = result.replace(it.value, "${it.groupValues[1]} ${it.groupValues[2]}")
    }
    return result.removeStyleTags()
}
