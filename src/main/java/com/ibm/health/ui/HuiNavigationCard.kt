/*
 * A LinearLayout card that inflates its layout into itself and switches between a clickable and a
 * non-clickable look. Attaching or clearing a click listener goes through updateClickableState,
 * which changes elevation, background, divider color, arrow visibility and the accessibility role
 * together. The text setters hide blank views and then recheck whether the shared bottom space and
 * divider should show, based on the current text of five views. The constructor ends in the
 * non-clickable state, so the arrow stays hidden until a listener is set.
 */
package com.ibm.health.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.ibm.health.ui.databinding.EgaHuiNavigationCardBinding
import com.ibm.health.ui.util.getString
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.util.setRoleDescription
import com.ibm.health.ui.util.setRoleDescriptionAndActionHint
import com.ibm.ibmhealth_ui_common.R as CommonR

/**
 * JvmOverloads generates the (Context) and (Context, AttributeSet) constructors, so the card can
 * be built from code or inflated from XML.
 */
class HuiNavigationCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * The binding's two-argument inflate adds the layout's views directly under this card, so the
     * card is their parent.
     */
    val binding = EgaHuiNavigationCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        elevation = resources.getDimension(CommonR.dimen.ega_grid_half)
        binding.egaNavigationCardTitle.setAccessibilityHeading()
        // The card takes focus before its children, so keyboard and screen-reader focus reach the
        // card as a whole first.
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS

        background = ContextCompat.getDrawable(context, R.drawable.ega_navigation_card)
        // Only the start side gets real padding; the end uses the zero grid dimension and top and
        // bottom are 0.
        setPadding(
            context.resources.getDimensionPixelSize(CommonR.dimen.ega_grid_two_half),
            0,
            context.resources.getDimensionPixelSize(CommonR.dimen.ega_grid_zero),
            0
        )
        // Overrides the elevation and background set just above with the disabled look, hides the
        // arrow and sets the header-only role.
        updateClickableState(false)
    }

    fun setTitle(title: String?) {
        binding.egaNavigationCardTitle.text = title
        // Mirroring the title as content description makes screen readers announce the card by its
        // title.
        contentDescription = title
        // Makes the entries container a screen-reader focus stop of its own.
        binding.egaNavigationCardEntriesContainer.setRoleDescriptionAndActionHint(isScreenReaderFocusable = true)
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.egaNavigationCardIcon.visibility = View.VISIBLE
        binding.egaNavigationCardIcon.setImageResource(icon)
    }

    fun setIconWithTint(
        @DrawableRes icon: Int,
        @ColorRes colorRes: Int = CommonR.color.ega_hui_brandAccent70
    ) {
        setIcon(icon)
        binding.egaNavigationCardIcon.let {
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(ContextCompat.getColor(it.context, colorRes))
            )
        }
    }

    /**
     * To offer fully automatic enabling and disabling of elevation/background/arrow view when
     * enabling or disabling click listener.
     *
     * See: [HuiNavigationCard.updateClickableState]
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener is stored first, then the look follows it: a non-null listener gives the
        // interactive style, and null gives the disabled style again.
        super.setOnClickListener(listener)
        updateClickableState(listener != null)
    }

    /**
     * Enables or disables the interactive appearance of the navigation card.
     *
     * When [isClickable] is `true`, reapplies the interactive elevation, background, and divider color,
     * shows the arrow icon, and updates accessibility roles and descriptions.
     *
     * When `false`, removes elevation, applies the disabled background and divider color, hides the
     * arrow, and updates accessibility accordingly.
     *
     * @param isClickable Whether this card should appear and behave as clickable.
     */
    fun updateClickableState(isClickable: Boolean) {
        if (isClickable) {
            // Reapply clickable elevation/background/color when enabling
            elevation = resources.getDimension(CommonR.dimen.ega_grid_half)
            background = ContextCompat.getDrawable(context, R.drawable.ega_navigation_card)
            binding.egaNavigationCardEntryDivider.setBackgroundColor(
                ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground20)
            )
        } else {
            // Disabled elevation/background/color when disabling
            elevation = resources.getDimension(CommonR.dimen.ega_grid_zero)
            background = ContextCompat.getDrawable(context, R.drawable.ega_navigation_card_disabled)
            binding.egaNavigationCardEntryDivider.setBackgroundColor(
                ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground30)
            )
        }
        // The arrow is the only visual cue that differs by layout presence: GONE removes it from
        // layout instead of leaving an empty slot.
        binding.egaNavigationCardArrow.visibility = if (isClickable) View.VISIBLE else View.GONE
        // Keeps the spoken role in step with the visual state on every call.
        setRoleAndDescription(isClickable)
    }

    fun setBottomText1(text: String?) {
        binding.egaNavigationCardBottomText1.text = text
        // Null, empty or whitespace-only text hides the line instead of leaving a blank row.
        binding.egaNavigationCardBottomText1.visibility =
            if (text.isNullOrBlank()) View.GONE else View.VISIBLE

        // Must run after the text is set, because the check reads the views' current text.
        setDividerAndSpaceVisibility()
    }

    fun setBottomText2(text: String?) {
        binding.egaNavigationCardBottomText2.text = text
        binding.egaNavigationCardBottomText2.visibility =
            if (text.isNullOrBlank()) View.GONE else View.VISIBLE

        setDividerAndSpaceVisibility()
    }

    fun setLabelValue1(label: String? = null, value: String? = null) {
        binding.egaNavigationCardEntryLabel1.text = label
        binding.egaNavigationCardEntryLabel1.visibility =
            if (label.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.egaNavigationCardEntryValue1.text = value
        binding.egaNavigationCardEntryValue1.visibility =
            if (value.isNullOrBlank()) View.GONE else View.VISIBLE

        setDividerAndSpaceVisibility()
        // The row container follows only the value, so with label "Dose" and a null value the
        // whole row, label included, is hidden.
        binding.egaNavigationCardEntryContainer1.visibility =
            if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setLabelValue2(label: String? = null, value: String? = null) {
        binding.egaNavigationCardEntryLabel2.text = label
        binding.egaNavigationCardEntryLabel2.visibility =
            if (label.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.egaNavigationCardEntryValue2.text = value
        binding.egaNavigationCardEntryValue2.visibility =
            if (value.isNullOrBlank()) View.GONE else View.VISIBLE

        setDividerAndSpaceVisibility()
        // Same rule as row 1: a blank value hides the whole row, whatever the label holds.
        binding.egaNavigationCardEntryContainer2.visibility =
            if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setLabelValue3(label: String? = null, value: String? = null) {
        binding.egaNavigationCardEntryLabel3.text = label
        binding.egaNavigationCardEntryLabel3.visibility =
            if (label.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.egaNavigationCardEntryValue3.text = value
        binding.egaNavigationCardEntryValue3.visibility =
            if (value.isNullOrBlank()) View.GONE else View.VISIBLE

        setDividerAndSpaceVisibility()
        // Same rule as rows 1 and 2 for the third row.
        binding.egaNavigationCardEntryContainer3.visibility =
            if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * There should be a space and a divider between entry sections of the card
     * if there is any content and the divider should not be visible otherwise.
     */
    private fun setDividerAndSpaceVisibility() {
        // Labels do not count here: a card with only labels set and every value and bottom text
        // blank shows neither space nor divider.
        binding.egaNavigationCardBottomSpace.visibility =
            if (!binding.egaNavigationCardEntryValue1.text.isNullOrBlank() ||
                !binding.egaNavigationCardEntryValue2.text.isNullOrBlank() ||
                !binding.egaNavigationCardEntryValue3.text.isNullOrBlank() ||
                !binding.egaNavigationCardBottomText1.text.isNullOrBlank() ||
                !binding.egaNavigationCardBottomText2.text.isNullOrBlank()
            )
                View.VISIBLE else View.GONE
        // Uses the same five-view condition as the space, so the divider and space always appear
        // or vanish together.
        binding.egaNavigationCardEntryDivider.visibility =
            if (!binding.egaNavigationCardEntryValue1.text.isNullOrBlank() ||
                !binding.egaNavigationCardEntryValue2.text.isNullOrBlank() ||
                !binding.egaNavigationCardEntryValue3.text.isNullOrBlank() ||
                !binding.egaNavigationCardBottomText1.text.isNullOrBlank() ||
                !binding.egaNavigationCardBottomText2.text.isNullOrBlank()
            )
                View.VISIBLE else View.GONE
    }

    private fun setRoleAndDescription(clickable: Boolean) {
        if (clickable) {
            // Clickable cards announce a combined role, button text then header text joined by ":
            // ", plus a hint for opening the detail view.
            setRoleDescriptionAndActionHint(
                "${getString(CommonR.string.hui_button_element_a11y)}: ${getString(CommonR.string.hui_header_element_a11y)}",
                getString(CommonR.string.hui_open_detail_view_hint_a11y_android),
                false
            )
        } else {
            // Non-clickable cards announce only the header role, with no action hint.
            setRoleDescription(CommonR.string.hui_header_element_a11y)
        }
    }
}
