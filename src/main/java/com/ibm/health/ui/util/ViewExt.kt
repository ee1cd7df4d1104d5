package com.ibm.health.ui.util

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.updateLayoutParams
import com.ibm.ibmhealth_ui_common.R

private val twineTag = Regex("#([^#]*?)::[^#]*#")

/** Replaces each Twine tag `#label::target#` by its label, e.g. "Call #110::tel:110#" -> "Call 110". */
fun String.removeTwineTags(): String = twineTag.replace(this) { it.groupValues[1] }

/** This text with its HTML markup turned into spans, see [getSpanned]. */
fun String.toSpanned(): Spanned = getSpanned(this)

/** Screen readers announce this view as a heading. */
fun View.setAccessibilityHeading() = ViewCompat.setAccessibilityHeading(this, true)

/**
 * Screen readers announce this view as a button: class name Button, plus the given role
 * description, hint, click action label and state.
 */
fun View.accessibilityConvertToBtn(
    roleDescription: String? = null,
    actionHint: String? = null,
    hint: String? = null,
    actionLabel: String? = actionHint,
    stateDescription: String? = null,
) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = Button::class.java.name
            roleDescription?.let { info.roleDescription = it }
            hint?.let { info.hintText = it }
            actionLabel?.let {
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, it)
                )
            }
            stateDescription?.let { info.stateDescription = it }
        }
    })
}

/** Screen readers announce this view with the role description [roleRes]. */
fun View.setRoleDescription(@StringRes roleRes: Int) =
    setRoleDescriptionAndActionHint(roleDescription = resources.getString(roleRes))

@JvmName("setRoleDescriptionOf")
fun setRoleDescription(view: View, @StringRes roleRes: Int) = view.setRoleDescription(roleRes)

/**
 * Reads [text] followed by the item's place in its list ([index] counted from 0 of [total]), and
 * hides the list's own position info so it is not read twice.
 */
fun View.setRoleDescriptionForItemInList(index: Int, total: Int, text: String) =
    setRoleDescriptionAndActionHint(
        contentDescription = "$text, " + resources.getString(R.string.hui_general_context_a11y, index + 1, total),
        disablePositionInfo = true,
    )

@JvmName("setRoleDescriptionForItemInListOf")
fun setRoleDescriptionForItemInList(view: View, index: Int, total: Int, text: String) =
    view.setRoleDescriptionForItemInList(index, total, text)

/** Sets the margins given as pixels, keeping the others. */
fun View.updateMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
    start: Int? = null,
    end: Int? = null,
) =
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        setMargins(left ?: leftMargin, top ?: topMargin, right ?: rightMargin, bottom ?: bottomMargin)
        start?.let { marginStart = it }
        end?.let { marginEnd = it }
    }

/** Sets the margins given as dimension resources, keeping the others. */
fun View.setMargins(
    @DimenRes left: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes right: Int? = null,
    @DimenRes bottom: Int? = null,
    @DimenRes start: Int? = null,
    @DimenRes end: Int? = null,
) = updateMargins(
    left?.let(resources::getDimensionPixelSize),
    top?.let(resources::getDimensionPixelSize),
    right?.let(resources::getDimensionPixelSize),
    bottom?.let(resources::getDimensionPixelSize),
    start?.let(resources::getDimensionPixelSize),
    end?.let(resources::getDimensionPixelSize),
)

/** Sets all four margins to the dimension resource [all]. */
fun View.setMargins(@DimenRes all: Int) = setMargins(all, all, all, all)

/** This text without its HTML style tags (`<b>`, `</i>`, `<span …>` …). */
fun String.removeStyleTags(): String = replace(Regex("</?[a-zA-Z][^>]*>"), "")
