package com.ibm.health.ui.dialog

import android.content.DialogInterface
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.R
import com.ibm.health.common.navigation.android.NoSuchElementInHierarchy
import com.ibm.health.common.navigation.android.findInHierarchy
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.R as HuiR
import com.ibm.ibmhealth_ui_common.R as HuiCommonR

/**
 * Shows given [EgaDialog] through the configured hui dependencies.
 */
internal fun EgaDialog.showDialog(fragmentManager: FragmentManager) {
    huiDeps.showDialog(this, fragmentManager)
}

/**
 * Returns true once findInHierarchy reaches a DialogListener for the click, and false instead of
 * throwing when the hierarchy holds none.
 */
internal fun DialogFragment.forwardDialogClickAction(tag: String): Boolean {
    return try {
        findInHierarchy { listener ->
            (listener as? DialogListener)?.onDialogAction(id, tag)
        }
        true
    } catch (exception: NoSuchElementInHierarchy) {
        // a listener was not present in hierarchy to receive the click callback
        false
    }
}

//region disableButtonScrolling

/**
 * Gives the button panel the full height of its content so the buttons are not scrolled.
 */
internal fun AlertDialog.disableButtonScrolling() {
    // Does nothing when the layout has no buttonPanel view. Its first child is read for its
    // height, so the panel must have at least one child.
    findViewById<ScrollView>(R.id.buttonPanel)?.let { buttonPanelScrollView ->
        buttonPanelScrollView.minimumHeight = buttonPanelScrollView.getChildAt(0).height
    }
}

//endregion

/**
 * Sets dialog button style and handle accessibility.
 *
 * Sets button color to "brandAccent80" by default.
 * Disables button scrolling see [disableButtonScrolling].
 * Sets dialog title as accessibility heading.
 */
internal fun AlertDialog.applyButtonStylingAndAccessibility(
    @ColorRes positiveActionColor: Int = HuiCommonR.color.ega_hui_brandAccent80,
    @ColorRes negativeActionColor: Int = HuiCommonR.color.ega_hui_brandAccent80,
): AlertDialog = doOnShow {
    // AlertDialog creates its buttons and title views only when shown, so styling runs from the
    // show listener.
    getButton(DialogInterface.BUTTON_POSITIVE)
        .setTextColor(ContextCompat.getColor(context, positiveActionColor))
    getButton(DialogInterface.BUTTON_NEGATIVE)
        .setTextColor(ContextCompat.getColor(context, negativeActionColor))

    disableButtonScrolling()
    setAccessibilityHeadingOnTitle()
}

/**
 * Sets dialog title as accessibility heading.
 */
internal fun AlertDialog.setAccessibilityHeadingOnTitle() {
    findViewById<TextView>(HuiR.id.alertTitle)?.let { titleTextView ->
        titleTextView.setAccessibilityHeading()
    }
}

/**
 * Add block to execute after dialog was shown.
 *
 * The [block] is set as the show listener of that exact instance of [AlertDialog].
 */
internal fun AlertDialog.doOnShow(block: AlertDialog.() -> Unit): AlertDialog = this.apply {
    // Replaces any earlier show listener, so of several doOnShow calls on one dialog only the last
    // block runs.
    setOnShowListener { block() }
}
