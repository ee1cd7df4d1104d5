package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.ibm.health.ui.listeners.SimpleTextWatcher
import com.ibm.health.ui.util.readAttributes
import com.ibm.ibmhealth_ui_common.R as CommonR

/**
 * Custom view that works like a search bar and can deliver hints to the user.
 * The current implementation allows an optional left and right icon
 * (with right icon being clickable) and changing text input delivers the currently
 * input String. Both the right icon click and text change events can be set by lambdas.
 *
 * Use setOnTextChangedAction and setOnRightIconClickedAction to set the actions.
 *
 * @see R.styleable.HuiSearchBar
 */
@Suppress("DeprecatedCallableAddReplaceWith")
class HuiSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    // Actions to be executed once the according thing has happend
    private var onTextChangeAction: ((String) -> Unit)? = null
    private var onRightIconClickAction: (() -> Unit)? = null

    /**Maximum length of search input*/
    var maxLength: Int = 0
        set(value) {
            field = value
            // This replaces every input filter with a single length filter, so filters set earlier
            // are dropped.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }

    init {
        setTextColor(ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground100))
        setHintTextColor(ContextCompat.getColorStateList(context, R.color.ega_text_input_hint))
        setLeftIcon(CommonR.drawable.hui_ic_search)
        background = ContextCompat.getDrawable(context, R.drawable.ega_hui_search_bar_bg)
        val padding = context.resources.getDimensionPixelSize(CommonR.dimen.ega_hui_search_bar_padding)
        setPadding(padding, padding, padding, padding)
        compoundDrawablePadding = padding

        maxLength = DEFAULT_MAX_LENGTH
        setSingleLine()
        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        initFieldValueEditTextListener()
        initRightIconClickListener()

        // getDimension already returns pixels, so the size is set in px to avoid scaling it a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(CommonR.dimen.ega_material_text_body1))

        // Attribute icons are read last so they override the defaults set above; missing
        // attributes leave the defaults in place.
        attrs?.readAttributes(R.styleable.HuiSearchBar, context) {
            getDrawable(R.styleable.HuiSearchBar_ega_left_icon)?.let { setLeftIcon(it) }
        }
        attrs?.readAttributes(R.styleable.HuiSearchBar, context) {
            getDrawable(R.styleable.HuiSearchBar_ega_right_icon)?.let { setRightIcon(it) }
        }
    }

    /**
     * Sets actions to be executed when search bar text has changed.
     * This action takes the currently entered user text as parameter
     *
     * @param action Function to execute
     */
    fun setOnTextChangedAction(action: (String) -> Unit) {
        onTextChangeAction = action
    }

    /**
     * Sets actions to be executed when the RIGHT icon has been clicked
     *
     * @param action Function to execute
     */
    fun setOnRightIconClickedAction(action: () -> Unit) {
        onRightIconClickAction = action
    }

    /**
     * Sets the drawable to the left of search bar input
     *
     * @param drawable Drawable to set
     */
    fun setLeftIcon(drawable: Drawable?) {
        // The array is ordered left, top, right, bottom. Only one slot changes, so the other icons
        // are set again as they were.
        setDrawables(compoundDrawables.apply { this[LEFT] = drawable })
    }

    /**
     * Sets the drawable to the left of search bar input
     * Resolves drawable resourceId
     *
     * @param iconRes Resource id of the drawable to set
     */
    fun setLeftIcon(@DrawableRes iconRes: Int) {
        setLeftIcon(ContextCompat.getDrawable(context, iconRes))
    }

    /**
     * Sets the drawable to the right of search bar input
     *
     * @param drawable Drawable to set
     */
    fun setRightIcon(drawable: Drawable?) {
        setDrawables(compoundDrawables.apply { this[RIGHT] = drawable })
    }

    /**
     * Sets the drawable to the right of search bar input
     * Resolves drawable resourceId
     *
     * @param iconRes Resource id of the drawable to set
     */
    fun setRightIcon(@DrawableRes iconRes: Int) {
        setRightIcon(ContextCompat.getDrawable(context, iconRes))
    }

    private fun setDrawables(drawables: Array<Drawable?>) {
        // Intrinsic bounds give each icon its own size, which the right-icon hit test reads
        // through bounds.width().
        setCompoundDrawablesWithIntrinsicBounds(
            drawables[LEFT],
            drawables[TOP],
            drawables[RIGHT],
            drawables[BOTTOM]
        )
    }

    private fun initFieldValueEditTextListener() {
        addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Runs after every change, including programmatic setText, and always passes the
                // full text.
                onTextChangeAction?.invoke(s.toString())
            }
        })
    }

    private fun initRightIconClickListener() {
        setOnTouchListener { view, motionEvent ->
            val ico = compoundDrawables[RIGHT]

            // Only the release counts as a tap. It is a tap when the view-relative x lies within the icon's
            // width of the view's right edge. Returning true stops the EditText from handling that
            // release; other touches return false so normal editing goes on.
            if (motionEvent?.action == MotionEvent.ACTION_UP && ico != null && motionEvent.x >= (width - ico.bounds.width())) {
                onRightIconClickAction?.invoke()
                // Reports the click so accessibility services see it.
                view?.performClick()
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
    }

    private companion object {
        @Deprecated("") const val LEFT = 0
        @Deprecated("") const val TOP = 1
        @Deprecated("") const val RIGHT = 2
        @Deprecated("") const val BOTTOM = 3
        @Deprecated("") const val DEFAULT_MAX_LENGTH = 60
    }
}
