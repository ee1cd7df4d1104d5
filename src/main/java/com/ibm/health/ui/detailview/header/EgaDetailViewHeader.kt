/*
 * A compound header view for detail screens that inflates its own child views and pushes each
 * property change straight into them, hiding text and image views whose value is empty or null.
 * When an XML attribute set is present, init reads the styled attributes and assigns them through
 * the same property setters that code uses. The color setters tint the background or every
 * foreground child, including the popup menu. The public configure overloads fill the title,
 * subtitles, arrow icon and menu from a DetailHeaderConfiguration, then bind the back button to a
 * listener or fall back to a back press on the given activity or fragment.
 */
package com.ibm.health.ui.detailview.header

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ibm.health.common.navigation.android.triggerBackPress
import com.ibm.health.ui.databinding.EgaCommonDetailviewHeaderBinding
import com.ibm.health.ui.detailview.header.config.DetailHeaderConfiguration
import com.ibm.health.ui.popupmenu.EgaPopupMenu
import com.ibm.health.ui.util.toVisibility
import com.ibm.ibmhealth_ui_common.R
import com.ibm.health.ui.R as UiR

class EgaDetailViewHeader @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Property initializers run in declaration order before the init block, so the binding already
     * exists when setupAttributes calls setters that touch the child views.
     */
    private val binding = EgaCommonDetailviewHeaderBinding.inflate(LayoutInflater.from(context), this)

    internal val dvhIcon: ImageView
        get() = binding.egaDvhIcon

    internal val dvhTitle: TextView
        get() = binding.egaDvhTitle

    internal val dvhSubtitle1: TextView
        get() = binding.egaDvhSubtitle1

    internal val dvhSubtitle2: TextView
        get() = binding.egaDvhSubtitle2

    internal val dvhSubtitle2Icon: ImageView
        get() = binding.egaDvhSubtitle2Icon

    internal val dvhBack: ImageView
        get() = binding.egaDvhBack

    private val dvhPopup: EgaPopupMenu
        get() = binding.egaDvhPopup

    /**
     * title icon
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            dvhIcon.setImageDrawable(value)
        }

    /**
     * back icon
     */
    var backIcon: Drawable? = null
        set(value) {
            field = value
            dvhBack.setImageDrawable(value)
        }

    /**
     * title string
     */
    var title = ""
        set(value) {
            field = value
            // An empty title hides the title view instead of showing a blank line.
            dvhTitle.setTextOrGone(value)
        }

    /**
     * subtitle 1 string
     */
    var subtitle1 = ""
        set(value) {
            field = value
            dvhSubtitle1.setTextOrGone(value)
        }

    /**
     * subtitle 2 icon
     */
    var subtitle2Icon: Drawable? = null
        set(value) {
            field = value
            // A null drawable hides the icon but leaves its previous image in place.
            dvhSubtitle2Icon.setImageOrGone(value)
        }

    /**
     * subtitle 2 string
     */
    var subtitle2 = ""
        set(value) {
            field = value
            dvhSubtitle2.setTextOrGone(value)
            // The icon's visibility follows the subtitle text, not the drawable: for example, with
            // an icon set, subtitle2 = "" hides both views, and subtitle2 = "x" shows the icon
            // view even if no drawable was ever set.
            dvhSubtitle2Icon.setImageOrGone(value)
        }

    /**
     * Changes the background of the header
     */
    var headerBackgroundColor = context.getColor(DEFAULT_HEADER_BACKGROUND_COLOR)
        set(value) {
            field = value
            // Initializers do not call setters, so the default color reaches the view only when
            // setupAttributes assigns it, which happens only when an attribute set was passed.
            setBackgroundColor(value)
        }

    /**
     * Changes the foreground color of the header components
     */
    var iconsAndTextColor = context.getColor(DEFAULT_ICON_AND_TEXT_COLOR)
        set(value) {
            field = value
            setForegroundColor(value)
        }

    init {
        setupAttributes(attributeSet)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // With no attribute set, as when the view is built in code, nothing here runs, so neither
        // color is applied until a caller assigns it.
        attrs?.let { attributes ->
            val styleAttributes: TypedArray =
                context.theme.obtainStyledAttributes(attributes, UiR.styleable.EgaDetailViewHeader, 0, 0)

            styleAttributes.apply {
                getDrawable(UiR.styleable.EgaDetailViewHeader_ega_dvh_icon)?.let { icon = it }

                // getColor falls back to the default, so this setter always runs and the
                // background is always painted when attributes exist.
                headerBackgroundColor =
                    getColor(
                        UiR.styleable.EgaDetailViewHeader_ega_dvh_background_color,
                        context.getColor(DEFAULT_HEADER_BACKGROUND_COLOR)
                    )

                iconsAndTextColor =
                    getColor(
                        UiR.styleable.EgaDetailViewHeader_ega_dvh_icons_and_text_color,
                        context.getColor(DEFAULT_ICON_AND_TEXT_COLOR)
                    )

                getString(UiR.styleable.EgaDetailViewHeader_ega_dvh_title_text)?.let { title = it }
                getString(UiR.styleable.EgaDetailViewHeader_ega_dvh_subtitle_1_text)?.let {
                    subtitle1 = it
                }
                getString(UiR.styleable.EgaDetailViewHeader_ega_dvh_subtitle_2_text)?.let {
                    subtitle2 = it
                }
                // Assigned even when null and after subtitle2, so the drawable decides the icon's
                // final visibility: subtitle text without an icon attribute leaves the icon GONE.
                subtitle2Icon = getDrawable(UiR.styleable.EgaDetailViewHeader_ega_dvh_subtitle_2_icon)
                getDrawable(UiR.styleable.EgaDetailViewHeader_ega_dvh_back_icon)?.let { backIcon = it }
            }

            // Returns the typed array for reuse, so it must come after every read above.
            styleAttributes.recycle()
        }
    }

    /**
     * Sets the color for all of the header's foreground components at once
     */
    private fun setForegroundColor(textAndIconsColor: Int) {

        // Certain components must be colored individually
        dvhTitle.setTextColor(textAndIconsColor)
        dvhSubtitle1.setTextColor(textAndIconsColor)
        dvhSubtitle2.setTextColor(textAndIconsColor)
        dvhBack.setColorFilter(textAndIconsColor)
        dvhIcon.setColorFilter(textAndIconsColor)
        // The popup menu takes the color through its own setColor rather than a color filter.
        dvhPopup.setColor(textAndIconsColor)
        dvhSubtitle2Icon.setColorFilter(textAndIconsColor)

    }

    /** Sets the provided text into the provided text view.
     *  If the text is empty, the text view will be made to be GONE
     */
    private fun TextView.setTextOrGone(string: String) {
        // Hiding leaves the old text in the view, and it reappears only once a non-empty string is
        // set.
        if (string.isEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            text = string
        }
    }

    /** Sets the image drawable and sets the visibility based upon whether or not it is null
     *  If the drawable is null, the image view will be made GONE
     */
    private fun ImageView.setImageOrGone(drawable: Drawable?) {
        if (drawable != null) {
            setImageDrawable(drawable)
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    /** Shows the image view if the string is not empty
     *  If the string is empty, the image view will be made GONE
     */
    private fun ImageView.setImageOrGone(string: String) {
        // Only visibility changes here, and the current drawable is kept as it is.
        visibility = if (string.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
    }

    /**
     * Sets the action for the back button
     */
    fun setBackButtonAction(onClickListener: (View) -> Unit) {
        // Each click passes the clicked view to the caller's lambda.
        dvhBack.setOnClickListener { onClickListener(it) }
    }

    /**
     * Sets the content of the popup menu
     */
    fun setMenuItems(itemsList: List<EgaPopupMenu.Item>) {
        dvhPopup.items = itemsList
    }

    /**
     * Sets the action for the menu item clicks
     */
    fun setMenuItemActions(onClickListener: ((EgaPopupMenu.Item) -> Unit)?) {
        dvhPopup.setOnItemClickListener(onClickListener)
    }

    /**
     * Shows or hides the menu
     */
    fun showMenu(show: Boolean) {
        dvhPopup.visibility = show.toVisibility()
    }

    /**
     * Sets the subtitle2 icon based on [isUpArrow]
     */
    fun setIsUpArrow(isUpArrow: Boolean?) {
        // true or false goes through the subtitle2Icon setter, which also makes the icon visible;
        // null only hides it and keeps the current drawable.
        when (isUpArrow) {
            true -> subtitle2Icon = ContextCompat.getDrawable(context, UiR.drawable.ega_common_ic_upload_arrow)
            false -> subtitle2Icon = ContextCompat.getDrawable(context, UiR.drawable.ega_common_ic_download_arrow)
            null -> binding.egaDvhSubtitle2Icon.visibility = GONE
        }
    }

    fun configure(
        configuration: DetailHeaderConfiguration,
        menuItems: List<EgaPopupMenu.Item>,
        menuItemActions: (EgaPopupMenu.Item) -> Unit,
        activity: AppCompatActivity,
        listener: BackButtonListener?
    ) {
        configure(configuration, menuItems, menuItemActions)
        // onBackButtonClicked returns Unit, which is never null, so the back press runs only when
        // no listener is given.
        setBackButtonAction { listener?.onBackButtonClicked() ?: activity.triggerBackPress() }
    }

    fun configure(
        configuration: DetailHeaderConfiguration,
        menuItems: List<EgaPopupMenu.Item>,
        menuItemActions: (EgaPopupMenu.Item) -> Unit,
        fragment: Fragment,
        listener: BackButtonListener?
    ) {
        configure(configuration, menuItems, menuItemActions)
        // Same fallback as the activity overload, but the back press is triggered through the
        // fragment.
        setBackButtonAction { listener?.onBackButtonClicked() ?: fragment.triggerBackPress() }
    }

    private fun configure(
        configuration: DetailHeaderConfiguration,
        menuItems: List<EgaPopupMenu.Item>,
        menuItemActions: (EgaPopupMenu.Item) -> Unit
    ) {
        // Null configuration fields become empty strings, so the matching views are hidden.
        title = configuration.title.orEmpty()
        subtitle1 = configuration.subtitle1.orEmpty()
        subtitle2 = configuration.subtitle2.orEmpty()
        // When arrowUp is null the drawable is left as it was, and the line below hides the icon.
        configuration.arrowUp?.let { arrowUp ->
            subtitle2Icon =
                if (arrowUp)
                    ContextCompat.getDrawable(context, UiR.drawable.ega_common_ic_upload_arrow)
                else
                    ContextCompat.getDrawable(context, UiR.drawable.ega_common_ic_download_arrow)
        }
        // This overrides the visibility the subtitle2 setter derived from the text: for example,
        // subtitle2 = "x" with arrowUp = null leaves the icon GONE, and arrowUp = false with an
        // empty subtitle2 shows the download arrow.
        binding.egaDvhSubtitle2Icon.visibility = if (configuration.arrowUp != null) VISIBLE else GONE
        setMenuItems(menuItems)
        setMenuItemActions(menuItemActions)
    }

    /**
     * When passed to configure, replaces the default back press on the host activity or fragment.
     */
    interface BackButtonListener {
        fun onBackButtonClicked()
    }

    companion object {
        /**
         * These are color resource ids, not colors; they are resolved with context.getColor when
         * the view is built.
         */
        val DEFAULT_HEADER_BACKGROUND_COLOR = R.color.ega_hui_brandBase
        val DEFAULT_ICON_AND_TEXT_COLOR = R.color.ega_hui_onBrandBase
    }
}
