/*
 * A vertical container that inflates a header block and a content panel, then sends every child
 * added later to the content panel unless the child's id is listed in layoutIds. Construction
 * inflates the binding first and then, in init, copies XML attributes into the header and content
 * properties. After that, callers fill in the header through setupHeaderInfo and
 * setupHeaderActions, and toggle a loading fragment through showLoading.
 */
package com.ibm.health.ui.detailview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ibm.health.ui.R
import com.ibm.health.ui.databinding.EgaDetailViewFrameBinding
import com.ibm.health.ui.detailview.header.EgaDetailViewHeader
import com.ibm.health.ui.popupmenu.EgaPopupMenu
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.toVisibility
import com.ibm.ibmhealth_ui_common.R as CommonR

/**
 * Framework for a Detail View: has a header block and an attached content view
 */
public class EgaDetailViewFrame @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A list of ids that are part of the Detail View itself. Set before binding, because inflating
     * the binding adds its views through addView, which reads this list.
     */
    private val layoutIds = listOf(R.id.ega_detail_view_layout)

    /**
     * Inflating with this as the parent adds the layout's views through the addView overrides
     * below, so the frame's own view has to carry the id ega_detail_view_layout to be attached to
     * the frame itself.
     */
    private val binding = EgaDetailViewFrameBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read from the binding on each access, so it always returns the inflated header view.
     */
    public val header: EgaDetailViewHeader
        get() = binding.egaDvHeader

    /**
     * Sets the color of the background of the content panel.
     */
    public var contentBackgroundColor: Int = context.getColor(defaultContentBackgroundColor)
    set(value) {
        // The initializer only stores the default value; the panel's background changes only when
        // this setter runs, for example from the XML attribute in setupAttributes.
        field = value
        binding.egaDetailViewContent.setBackgroundColor(field)
    }

    public var paddingBottom: Int? = null
    set(value) {
        field = value
        // Keeps the content panel's current left, top and right padding and replaces only the
        // bottom; null gives a bottom padding of 0.
        binding.egaDetailViewContent.setPadding(binding
            .egaDetailViewContent.paddingLeft, binding.egaDetailViewContent.paddingTop,
            binding.egaDetailViewContent.paddingRight, value ?: 0)
    }

    init {
        // Runs after the property initializers, so binding and header already exist when the
        // attributes are applied.
        setupAttributes(attrs)
    }

    /**
     * Sets up the whole back/menu actions of the Detail View
     */
    public fun setupHeaderActions(
        backButtonAction: () -> Unit,
        menuItems: List<EgaPopupMenu.Item> = emptyList(),
        menuClickListener: ((EgaPopupMenu.Item) -> Unit)? = null
    ) {
        header.setBackButtonAction { backButtonAction() }
        header.setMenuItems(menuItems)
        header.setMenuItemActions(menuClickListener)
    }

    /**
     * Sets up the whole header info of the Detail View
     */
    public fun setupHeaderInfo(title: String, subtitle1: String? = null, subtitle2: String? = null, isArrowUp: Boolean? = null) {
        header.title = title
        // A null subtitle leaves the header's current text, such as a value set from XML,
        // unchanged rather than clearing it.
        subtitle1?.let { header.subtitle1 = it }
        subtitle2?.let { header.subtitle2 = it }
        // isArrowUp is passed to the header even when it is null.
        header.setIsUpArrow(isArrowUp)
    }

    /**
     * Shows the loading screen if true, or hides it if false
     */
    public fun showLoading(fragmentManager: FragmentManager, show: Boolean) {
        // If no fragment with this id is attached, the let block is skipped and the call does
        // nothing.
        val loadingFragment = fragmentManager.findFragmentById(R.id.ega_loading_fragment)
        loadingFragment?.let {
            if (show) {
                fragmentManager.beginTransaction().show(it).commit()
            } else {
                // Hiding fades the fragment out, while showing it at the line above uses no
                // transition.
                fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).hide(it).commit()
            }
        }
    }

    /**
     * Sets up all of the attributes defined in the xml file
     */
    private fun setupAttributes(attrs: AttributeSet?) {
        // With no attributes, as when the view is built in code, the header keeps its own defaults
        // and paddingBottom stays null.
        attrs?.let {
            it.readAttributes(R.styleable.EgaDetailViewFrame, context) {
                getDrawable(R.styleable.EgaDetailViewFrame_ega_dv_icon)?.let { icon ->
                    header.icon = icon
                }
                // The hasValue check keeps the header's own default when the attribute is missing,
                // so the fallback color passed to getColor only matters if the stored value can't
                // be read.
                if (hasValue(R.styleable.EgaDetailViewFrame_ega_dv_background_color)) {
                    header.headerBackgroundColor = (
                        getColor(
                            R.styleable.EgaDetailViewFrame_ega_dv_background_color,
                            context.getColor(EgaDetailViewHeader.DEFAULT_HEADER_BACKGROUND_COLOR)
                        )
                    )
                }
                if (hasValue(R.styleable.EgaDetailViewFrame_ega_dv_content_background_color)) {
                    contentBackgroundColor = getColor(
                        R.styleable.EgaDetailViewFrame_ega_dv_content_background_color,
                        context.getColor(defaultContentBackgroundColor)
                    )
                }
                if (hasValue(R.styleable.EgaDetailViewFrame_ega_dv_icons_and_text_color)) {
                    val color = getColor(
                        R.styleable.EgaDetailViewFrame_ega_dv_icons_and_text_color,
                        defaultIconAndTextColor
                    )
                    header.iconsAndTextColor = color
                }
                if (hasValue(R.styleable.EgaDetailViewFrame_ega_dv_icon)) {
                    getDrawable(R.styleable.EgaDetailViewFrame_ega_dv_icon)?.let { icon ->
                        header.icon = icon
                    }
                }
                getString(R.styleable.EgaDetailViewFrame_ega_dv_title_text)?.let { title ->
                    header.title = title
                }
                getString(R.styleable.EgaDetailViewFrame_ega_dv_subtitle_1_text)?.let { subtitle1 ->
                    header.subtitle1 = subtitle1
                }
                getString(R.styleable.EgaDetailViewFrame_ega_dv_subtitle_2_text)?.let { subtitle2 ->
                    header.subtitle2 = subtitle2
                }

                // The back button stays visible unless the attribute is explicitly false.
                header.dvhBack.visibility = getBoolean(R.styleable.EgaDetailViewFrame_ega_dv_back_shown, true).toVisibility()
                // Always applied when attributes exist: without the attribute, the ega_grid_eight
                // dimension is truncated to whole pixels, for example 8.75 becomes 8.
                paddingBottom = getDimensionPixelSize(
                    R.styleable.EgaDetailViewFrame_ega_dv_paddingBottom,
                    resources.getDimension(CommonR.dimen.ega_grid_eight).toInt())
            }
        }
    }

    // Views whose id is in layoutIds are added to the frame itself; all others go into the content area.
    private fun isChild(integer: Int?): Boolean = layoutIds.contains(integer)

    /**
     * A null child has a null id, which is never in layoutIds, so it is passed to the content
     * panel.
     */
    override fun addView(child: View?) {
        if (isChild(child?.id)) {
            super.addView(child)
        } else {
            binding.egaDetailViewContent.addView(child)
        }
    }

    override fun addView(child: View?, index: Int) {
        if (isChild(child?.id)) {
            super.addView(child, index)
        } else {
            binding.egaDetailViewContent.addView(child, index)
        }
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (isChild(child?.id)) {
            super.addView(child, params)
        } else {
            binding.egaDetailViewContent.addView(child, params)
        }
    }

    override fun addView(child: View?, width: Int, height: Int) {
        if (isChild(child?.id)) {
            super.addView(child, width, height)
        } else {
            binding.egaDetailViewContent.addView(child, width, height)
        }
    }

    /**
     * The routing is repeated in each overload so that, whichever one a caller or the inflater
     * uses, a view outside layoutIds ends up in the content panel.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (isChild(child?.id)) {
            super.addView(child, index, params)
        } else {
            binding.egaDetailViewContent.addView(child, index,  params)
        }
    }

    /**
     * Both values are color resource ids, and they are resolved with context.getColor where they
     * are used as colors.
     */
    public companion object {
        @ColorRes internal val defaultContentBackgroundColor = CommonR.color.ega_hui_onBrandBase
        @ColorRes internal val defaultIconAndTextColor = CommonR.color.ega_hui_onBackground
    }
}
