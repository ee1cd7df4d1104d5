/*
 * A two-button card in which each half pairs a clickable container with an icon, a title and a
 * badge count, set from XML attributes in init or through the public setters. Titles and badge
 * counts both feed updateContentDescription, so every setter that changes either one rebuilds the
 * container's spoken description from the title view and badge text. Click handlers are stored in
 * leftButtonAction and rightButtonAction, and the enable methods copy them onto the container,
 * icon and title views, so the matching action setter should run before enabling.
 * configureFocusOrder and setRightButtonVisibility handle focus traversal and hiding the right
 * half.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ibm.health.ui.databinding.EgaTwoActionCardBinding
import com.ibm.health.ui.util.configureArrowButtonFocusReceivers
import com.ibm.health.ui.util.getQuantityString
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setOrHideIfEmpty
import com.ibm.health.ui.util.setRoleDescriptionAndActionHint
import java.util.Locale

class HuiTwoActionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are the alpha values the enable methods apply to the icon image and the title: full
     * opacity when enabled, half opacity when disabled.
     */
    companion object {
        const val VIEW_ALPHA_100 = 1f
        const val VIEW_ALPHA_50 = .5f
    }

    /**
     * This is declared before the init block so the binding exists when init and the attribute
     * setters reach its views.
     */
    private val binding = EgaTwoActionCardBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * These default to no-op lambdas, so enabling a button before any action is set installs a
     * listener that does nothing instead of null.
     */
    private var leftButtonAction: ((View) -> Unit) = {}
    private var rightButtonAction: ((View) -> Unit) = {}

    init {
        if (attrs != null) {
            // Only attributes that are present are applied, and absent ones leave the layout
            // defaults; this runs before the accessibility role setup below.
            attrs.readAttributes(R.styleable.EgaTwoActionCard, context) {
                getString(R.styleable.EgaTwoActionCard_ega_two_action_card_left_title)
                    ?.let { title -> setLeftTitle(title) }
                getString(R.styleable.EgaTwoActionCard_ega_two_action_card_right_title)
                    ?.let { title -> setRightTitle(title) }
                getDrawable(R.styleable.EgaTwoActionCard_ega_two_action_card_left_icon)
                    ?.let { icon -> setLeftIcon(icon) }
                getDrawable(R.styleable.EgaTwoActionCard_ega_two_action_card_right_icon)
                    ?.let { icon -> setRightIcon(icon) }
            }
        }
        // Both containers get the same button role and select-action hint whichever attributes
        // were supplied.
        binding.egaLeftIconView.setRoleDescriptionAndActionHint(
            com.ibm.ibmhealth_ui_common.R.string.hui_button_element_a11y,
            com.ibm.ibmhealth_ui_common.R.string.hui_select_action_a11y
        )
        binding.egaRightIconView.setRoleDescriptionAndActionHint(
            com.ibm.ibmhealth_ui_common.R.string.hui_button_element_a11y,
            com.ibm.ibmhealth_ui_common.R.string.hui_select_action_a11y
        )
    }

    internal val titleLeft: TextView
        get() = binding.egaLeftTitleView

    internal val titleRight: TextView
        get() = binding.egaRightTitleView

    /**
     * updateLeftContentDescription then rebuilds the description from the new title plus any
     * current badge count, so with an empty badge the final description is the title alone.
     */
    fun setLeftTitle(title: String) {
        binding.egaLeftIconView.contentDescription = title
        titleLeft.text = title
        updateLeftContentDescription()
    }
    internal val iconRight: ImageView
        get() = binding.egaRightIconImageView
    fun setRightTitle(title: String) {
        binding.egaRightIconView.contentDescription = title
        titleRight.text = title
        updateRightContentDescription()
    }

    internal val iconLeft: ImageView
        get() = binding.egaLeftIconImageView

    /**
     * Passing null clears the image, and the safe call then skips tinting; any drawable is tinted
     * with the brand accent, so icons set from attributes and from code look alike.
     */
    fun setLeftIcon(leftIcon: Drawable?) {
        iconLeft.setImageDrawable(leftIcon)
        iconLeft.drawable?.colorFilter =
            getColorFilter(com.ibm.ibmhealth_ui_common.R.color.ega_hui_brandAccent70)
    }

    fun setRightIcon(rightIcon: Drawable?) {
        iconRight.setImageDrawable(rightIcon)
        iconRight.drawable?.colorFilter =
            getColorFilter(com.ibm.ibmhealth_ui_common.R.color.ega_hui_brandAccent70)
    }

    /**
     * SRC_ATOP paints the resolved color only over the drawable's opaque pixels and keeps its
     * transparency, so the icon's shape shows in a single color.
     */
    private fun getColorFilter(@ColorRes color: Int): ColorFilter {
        return PorterDuffColorFilter(
            ContextCompat.getColor(
                context,
                color
            ), PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Only the container gets the listener here; the icon image and title views receive it only
     * when enableLeftButton runs, and that method reads the stored field.
     */
    fun setLeftButtonAction(action: (View) -> Unit) {
        leftButtonAction = action
        binding.egaLeftIconView.setOnClickListener(action)
    }

    fun setRightButtonAction(action: (View) -> Unit) {
        rightButtonAction = action
        binding.egaRightIconView.setOnClickListener(action)
    }

    /**
     * Captures leftButtonAction as it is now. A later setLeftButtonAction does not update the icon
     * and title listeners set here. Disabled means 50% alpha on those two views and no click
     * handling on the button.
     */
    fun enableLeftButton(isEnable: Boolean) {
        binding.egaLeftIconImageView.alpha = if (isEnable) VIEW_ALPHA_100 else VIEW_ALPHA_50
        binding.egaLeftTitleView.alpha = if (isEnable) VIEW_ALPHA_100 else VIEW_ALPHA_50
        binding.egaLeftIconView.setOnClickListener(if (isEnable) leftButtonAction else null)
        binding.egaLeftIconImageView.setOnClickListener(
            if (isEnable) leftButtonAction else null
        )
        binding.egaLeftTitleView.setOnClickListener(
            if (isEnable) leftButtonAction else null
        )
    }

    /**
     * This mirrors enableLeftButton for the right half and reads rightButtonAction at call time.
     */
    fun enableRightButton(isEnable: Boolean) {
        binding.egaRightIconImageView.alpha = if (isEnable) VIEW_ALPHA_100 else VIEW_ALPHA_50
        binding.egaRightTitleView.alpha = if (isEnable) VIEW_ALPHA_100 else VIEW_ALPHA_50
        binding.egaRightIconView.setOnClickListener(if (isEnable) rightButtonAction else null)
        binding.egaRightIconImageView.setOnClickListener(
            if (isEnable) rightButtonAction else null
        )
        binding.egaRightTitleView.setOnClickListener(
            if (isEnable) rightButtonAction else null
        )
    }

    /**
     * Sets value for view in top right corner
     *
     * @param numberOfPermissionRequests number of app's requested permissions
     */
    fun setLeftButtonBadgeCountOrHide(numberOfPermissionRequests: Int) {
        // Zero or negative counts are passed as null, and positive ones as their decimal text, so
        // 3 becomes "3"; the description update must follow so it sees the new badge text.
        binding.egaLeftIconBadgeCount.setOrHideIfEmpty(
            if (numberOfPermissionRequests > 0) numberOfPermissionRequests.toString() else null
        )
        updateLeftContentDescription()
    }

    /**
     * Sets value for view in top right corner
     *
     * @param numberOfPermissions number of app's permissions
     */
    fun setRightButtonBadgeCountOrHide(numberOfPermissions: Int) {
        binding.egaRightIconBadgeCount.setOrHideIfEmpty(
            if (numberOfPermissions > 0) numberOfPermissions.toString() else null
        )
        updateRightContentDescription()
    }

    /**
     * Setting view right button visibility
     */
    fun setRightButtonVisibility(visibility: Boolean) {
        // The badge shows only when the right half is visible and the badge already holds text, so
        // showing the half again re-checks the current badge text.
        binding.egaRightIconView.isVisible = visibility
        binding.egaRightIconBadgeCount.isVisible =
            visibility && binding.egaRightIconBadgeCount.text.isNotEmpty()
        // The guideline moves from the midpoint to the end of the card when the right half is
        // hidden.
        binding.egaTwoActionCardGuide.setGuidelinePercent(
            if (visibility) 0.5f else 1f
        )
    }

    /**
     * Configures the focus order of the view. Expects callbacks for moving to the next and previous
     * views, but if moving to the left or right button is handled automatically.
     */
    fun configureFocusOrder(next: () -> Unit, before: () -> Unit) {
        // Forward from the left container goes to the right one, and backward leaves the card
        // through before; the right container mirrors this with next, so the card acts as one stop
        // in the outer focus chain.
        binding.egaLeftIconView.configureArrowButtonFocusReceivers(
            continueFocusForward = { binding.egaRightIconView.requestFocus() },
            continueFocusBackward = { before.invoke() }
        )
        binding.egaRightIconView.configureArrowButtonFocusReceivers(
            continueFocusForward = { next.invoke() },
            continueFocusBackward = { binding.egaLeftIconView.requestFocus() }
        )
    }

    private fun updateLeftContentDescription() {
        updateContentDescription(
            binding.egaLeftIconView,
            titleLeft,
            binding.egaLeftIconBadgeCount
        )
    }

    private fun updateRightContentDescription() {
        updateContentDescription(
            binding.egaRightIconView,
            titleRight,
            binding.egaRightIconBadgeCount
        )
    }

    /**
     * With a badge, the description is the title, a colon, then a localized plural phrase for the
     * count, so title "Apps" with badge "2" gives "Apps: " plus the plural string for 2. toInt
     * needs digits only, which holds for text written by the badge setters above.
     */
    private fun updateContentDescription(
        iconView: View,
        titleView: TextView,
        countView: TextView
    ) {
        if (countView.text.isNotEmpty()) {
            iconView.contentDescription = String.format(
                Locale.getDefault(),
                "%s: %s",
                titleView.text,
                getQuantityString(
                    com.ibm.ibmhealth_ui_common.R.plurals.hui_amount_permission_access_a11y,
                    countView.text.toString().toInt()
                )
            )
        } else {
            // Without a badge, the spoken description is just the title text.
            iconView.contentDescription = titleView.text
        }
    }
}
