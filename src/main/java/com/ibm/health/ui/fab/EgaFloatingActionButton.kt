/*
 * A LinearLayout-based floating action button that shows either an icon or a text label, never
 * both at once, and restyles itself whenever its state property is assigned. Construction inflates
 * the child views, applies default layout, background and the press-elevation animator, then reads
 * the XML icon, text and type attributes in that order. Assigning state runs updateFabLook, which
 * picks one branch per FabState to set icon or text, background, enabled flags and content
 * description. Most branches go through setEnabledAndClickable, which also makes the view visible
 * and reinstates the elevation animator if a previous state removed it. Backward focus searches
 * can be redirected through overrideFocusBackwards.
 */
package com.ibm.health.ui.fab

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieDrawable
import com.ibm.health.common.android.utils.colorStateListOf
import com.ibm.health.ui.R
import com.ibm.health.ui.databinding.EgaFloatingActionButtonBinding
import com.ibm.health.ui.util.AnimationUtil
import com.ibm.health.ui.util.setRoleDescription
import com.ibm.health.ui.util.toPx
import com.ibm.ibmhealth_ui_common.R as CommonR

/**
 * A Floating Action Button component.
 *
 * @constructor Creates a new instance of an Floating Action Button
 * from an AttributeSet.
 */
class EgaFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ICON_SIZE = 32
        private const val NO_ELEVATION = 0f
    }

    /**
     * The two-argument inflate attaches the layout's views directly to this LinearLayout, so
     * fabIcon and fabText are its children.
     */
    private val binding: EgaFloatingActionButtonBinding =
        EgaFloatingActionButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Loaded once and reused, so every state that restores elevation shares this single animator
     * instance.
     */
    private val elevationAnimator = AnimatorInflater.loadStateListAnimator(
        context,
        R.animator.ega_fab_button_enabled_to_disabled
    )

    /**
     * The initializer writes the backing field without running the setter, so the Next look is not
     * applied at construction; until state is first assigned, the view shows whatever init set up.
     */
    var state: FabState = FabState.Next
        set(value) {
            field = value
            updateFabLook(value)
        }

    internal val fabIcon: ImageView
        get() = binding.egaFabIcon

    internal val fabText: TextView
        get() = binding.egaFabText

    /**
     * Holder for delegate to be called from overidden methods [focusSearch]
     *
     * Specifies how this view should intercept the next focus-backward search when used with TalkBack.
     *
     * If anything is set, delegate should return View to be focused on from next call to [focusSearch]
     *
     * @property overrideFocusBackwards - override for what should be focused on after Talkback performs next focus backward search
     */
    var overrideFocusBackwards: (View) -> View? = { null }

    /**
     * Defaults must come first because the XML attributes below override the default background,
     * icon and text.
     */
    init {
        setDefaultAttributes()
        setEnabledAndClickable(true)
        setRoleDescription(CommonR.string.hui_button_element_a11y)

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.EgaFloatingActionButton, 0, 0
        ).apply {
            // Falls back to the plus icon when the layout gives no icon attribute.
            val typeset = this.getResourceId(
                R.styleable.EgaFloatingActionButton_ega_fab_icon,
                R.drawable.ega_common_ic_plus
            )
            setIcon(typeset)

            // setText hides the icon, so when a layout sets both icon and text, only the text is
            // visible.
            getString(R.styleable.EgaFloatingActionButton_ega_fab_text)?.let<String, Unit> {
                setText(it)
            }

            // -1 marks a missing attribute; valueOf(-1) gets null from getOrNull and no type is
            // applied, while 0 maps to Danger and replaces the default background.
            val type = getInt(R.styleable.EgaFloatingActionButton_ega_fab_type, -1)
            EgaFloatButtonType.valueOf(type)?.let { setButtonType(it) }
        }.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Only the text child follows the button's enabled flag; the icon view's flag is left
        // unchanged.
        fabText.isEnabled = enabled
    }

    /**
     * The default search always runs first; for up or backward moves the delegate receives its
     * result and may replace it, and a null from the delegate keeps the default.
     */
    override fun focusSearch(direction: Int): View? {
        val backwardsDirection = direction == FOCUS_UP || direction == FOCUS_BACKWARD
        val defaultFocus = super.focusSearch(direction)

        return if (backwardsDirection) {
            overrideFocusBackwards(defaultFocus) ?: defaultFocus
        } else {
            defaultFocus
        }
    }

    /**
     * Same backward-only rule as the single-argument overload, applied when the search starts from
     * a given focused view.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val backwardsDirection = direction == FOCUS_UP || direction == FOCUS_BACKWARD
        val defaultFocus = super.focusSearch(focused, direction)

        return if (backwardsDirection) {
            overrideFocusBackwards(defaultFocus) ?: defaultFocus
        } else {
            defaultFocus
        }
    }

    /**
     * Icon size changes are not undone by other branches: after Loading the icon stays at the
     * fixed size, and after PhotoCapture it stays wrap_content.
     */
    private fun updateFabLook(state: FabState) = when (state) {
        is FabState.Cancel -> {
            setEnabledAndClickable(true)
            setIcon(R.drawable.ega_common_ic_cancel)
            // Tint is applied after setIcon because it modifies whichever drawable the icon view
            // currently holds.
            setIconTint(CommonR.color.ega_hui_onBackground70)
            setBackground(R.drawable.ega_hui_bottomsheet_cancel_fab_background)
            setAccessibilityDescription(CommonR.string.hui_close_button_a11y)
        }
        is FabState.Next -> {
            setEnabledAndClickable(true)
            setIcon(R.drawable.ega_common_ic_check)
            setBackground(R.drawable.ega_hui_button_primary_background)
            setAccessibilityDescription(CommonR.string.hui_confirm_button_a11y)
        }
        is FabState.Loading -> {
            setEnabledAndClickable(false)
            // A new LottieDrawable is built on every assignment of Loading rather than reused.
            val lottie = LottieDrawable().apply {
                AnimationUtil.configureLottieDrawable(
                    context,
                    this,
                    rawRes = CommonR.raw.hui_loading_animation
                )
            }
            setIconSizeFixed()
            setIcon(lottie)
            setBackground(R.drawable.ega_hui_button_primary_background)
            setAccessibilityDescription(CommonR.string.hui_loading_action_a11y)
        }
        is FabState.Add -> {
            setEnabledAndClickable(true)
            setIcon(R.drawable.ega_common_ic_plus)
            setBackground(R.drawable.ega_hui_button_primary_background)
            setAccessibilityDescription(CommonR.string.hui_add_button_a11y)
        }
        is FabState.Hidden -> {
            // Only visibility changes here; icon, text and background stay as the previous state
            // left them, and the next state that calls setEnabledAndClickable makes the view
            // visible again.
            visibility = GONE
        }
        is FabState.PhotoCapture -> {
            setEnabledAndClickable(true)
            // Replaces the icon's layout params entirely instead of editing the existing ones as
            // setIconSizeFixed does.
            setIconSizeToWrapContent()
            setIcon(
                ContextCompat.getDrawable(context, R.drawable.ega_capture_photo)?.apply {
                    setTint(ContextCompat.getColor(context, CommonR.color.ega_hui_onBrandBase))
                }
            )
            setBackground(R.drawable.ega_hui_button_primary_background)
            setAccessibilityDescription(CommonR.string.hui_confirm_button_a11y)
        }
        is FabState.PhotoCrop -> {
            setEnabledAndClickable(true)
            setIcon(R.drawable.ega_common_ic_check)
            setBackground(R.drawable.ega_hui_button_primary_background)
            setAccessibilityDescription(CommonR.string.hui_confirm_button_a11y)
        }
        is FabState.PhotoResult -> {
            setEnabledAndClickable(true)
            setIcon(R.drawable.ega_common_ic_check)
            setBackground(R.drawable.ega_hui_button_primary_background)
            setAccessibilityDescription(CommonR.string.hui_confirm_button_a11y)
        }
        is FabState.Text -> {
            setEnabledAndClickable(true)
            // The raw display text doubles as the content description, unlike the icon states,
            // which use string resources.
            setText(state.textToDisplay)
            setBackground(R.drawable.ega_hui_button_primary_background)
            setContentDescription(state.textToDisplay)
        }
        is FabState.TextDisabled -> {
            // Sets the animator unconditionally, then leaves the view clickable but disabled and
            // visible without going through setEnabledAndClickable.
            stateListAnimator = elevationAnimator

            isClickable = true
            isEnabled = false
            visibility = VISIBLE

            setText(state.textToDisplay)
            setBackground(R.drawable.ega_hui_button_primary_background)
            contentDescription = state.textToDisplay
        }
        is FabState.ButtonDisabled -> {
            setEnabledAndClickable(false)
            setIcon(R.drawable.ega_common_ic_cancel)
            setIconTint(CommonR.color.ega_hui_onBackground70)

            setBackground(R.drawable.ega_hui_button_primary_background)
            setAccessibilityDescription(CommonR.string.hui_close_button_a11y)
        }
        is FabState.DownArrow -> {
            // Removing the animator here lets the null check in setEnabledAndClickable restore it
            // when a later state is assigned.
            stateListAnimator = null

            isClickable = true
            isEnabled = true
            elevation = NO_ELEVATION

            visibility = VISIBLE

            setDownArrow()
            // Passing null clears the content description.
            setAccessibilityDescription(null)
        }
    }

    private fun setEnabledAndClickable(isEnabledAndClickable: Boolean) {
        // Restores the animator only when a state such as DownArrow has cleared it.
        if (stateListAnimator == null) {
            // Enables the default FAB animation that elevates the button when pressed.
            // When the FAB was disabled and then is enabled again (i.e. while loading state) the
            // animation is disabled and this lines enables it again.
            stateListAnimator = elevationAnimator
        }
        isClickable = isEnabledAndClickable
        isEnabled = isEnabledAndClickable
        visibility = VISIBLE
    }

    private fun setIconTint(@ColorRes colorId: Int) {
        // Requires the icon view to already hold a drawable; the tint mutates that drawable
        // instance.
        fabIcon.drawable.setTint(ContextCompat.getColor(context, colorId))
    }

    fun setIcon(@DrawableRes iconId: Int) {
        setIcon(ContextCompat.getDrawable(context, iconId))
    }

    private fun setAccessibilityDescription(@StringRes description: Int?) {
        // A null resource id yields a null description rather than a lookup.
        val accessibilityDescription = description?.let { resources.getString(it) }
        contentDescription = accessibilityDescription
    }

    /**
     * getDimension already returns pixels, so the PX unit prevents a second scaling.
     */
    fun setTextSize(@DimenRes sizeResId: Int) {
        fabText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(sizeResId)
        )
    }

    /**
     * Icon and text are kept mutually exclusive: showing the icon hides the text.
     */
    private fun setIcon(drawable: Drawable?) {
        fabIcon.setImageDrawable(drawable)
        fabIcon.visibility = VISIBLE
        fabText.visibility = GONE
    }

    private fun setBackground(@DrawableRes drawableId: Int) {
        background = ContextCompat.getDrawable(context, drawableId)
    }

    /**
     * Public overload that resolves the string resource, then shows it through the private String
     * version.
     */
    fun setText(stringId: Int) = setText(context.getString(stringId))

    /**
     * Overrides the current background with the type's drawable and recolors the text.
     */
    private fun setButtonType(buttonType: EgaFloatButtonType) {
        setTextColor(buttonType.fontColor)
        setBackground(buttonType.backgroundColor)
    }

    private fun setTextColor(@ColorRes color: Int) {
        // When colorStateListOf returns null, the text color stays unchanged.
        colorStateListOf(context, color)?.let { colorStateList ->
            fabText.setTextColor(colorStateList)
        }
    }

    private fun setText(text: String) {
        fabText.text = text
        fabIcon.visibility = GONE
        fabText.visibility = VISIBLE
    }

    private fun setDownArrow() {
        setIcon(R.drawable.ega_authentication_rg_arrow_down)
        setIconTint(CommonR.color.ega_hui_onBackground70)
        fabText.visibility = GONE
        // Alpha 0 makes the current background invisible without removing it; a later
        // setBackground installs a fresh drawable.
        background.alpha = 0
    }

    private fun setIconSizeFixed() {
        // ICON_SIZE is converted with toPx, then written into the icon's existing layout params.
        val size = toPx(ICON_SIZE, resources)
        fabIcon.layoutParams.height = size
        fabIcon.layoutParams.width = size
    }

    private fun setIconSizeToWrapContent() {
        fabIcon.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun setDefaultAttributes() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Width and height share the same grid dimension as their minimum.
        minimumHeight = resources.getDimensionPixelSize(CommonR.dimen.ega_grid_nine)
        minimumWidth = resources.getDimensionPixelSize(CommonR.dimen.ega_grid_nine)
        background = ContextCompat.getDrawable(context, R.drawable.ega_hui_button_primary_background)
        // Foreground selector supplies the keyboard focus highlight on top of the background.
        foreground = ContextCompat.getDrawable(context, R.drawable.ega_keyboard_highlight_selector)
        stateListAnimator = elevationAnimator
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
