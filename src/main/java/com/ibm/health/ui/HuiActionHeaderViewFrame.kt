package com.ibm.health.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ibm.health.common.navigation.android.triggerBackPress
import com.ibm.health.ui.databinding.EgaHuiActionHeaderViewFrameBinding
import com.ibm.health.ui.databinding.EgaHuiHeaderContentBinding
import com.ibm.health.ui.popupmenu.EgaPopupMenu
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.enableFocusOnVerticalScrollability
import com.ibm.health.ui.util.getChildren
import com.ibm.health.ui.util.getWithAllChildren
import com.ibm.health.ui.util.setActionLabel
import com.ibm.health.ui.util.setAccessibilityHeading

import kotlinx.coroutines.CoroutineScope

/**
 * Top level layout for all H-UI pages.
 *
 * This layout is composed of 3 elements.
 * <ul>
 * <li>[HuiCenteredToolbar]
 * <li>Action header view
 * <li>Content container
 * </ul>
 *
 * Sample usage:
 * ```
 * <com.ibm.health.ui.HuiActionHeaderViewFrame
 *     ...
 *     ega:ega_hui_action_header_frame_title="Page &lt;br> Title"
 *     ega:ega_hui_action_header_frame_description="This is the description"
 *     ega:ega_hui_action_header_frame_image_header="@drawable/ega_ic_female">
 *
 * </com.ibm.health.ui.HuiActionHeaderViewFrame>
 * ```
 *
 * You can set the click action on the back button of toolbar by calling `setupToolbar(this@Fragment, true, closeButtonAction)`.
 * ## Attributes
 *  - [ega_hui_action_header_frame_content_outside_scrollview][R.attr.ega_hui_action_header_frame_content_outside_scrollview]
 *  - [ega_hui_action_header_frame_title][R.attr.ega_hui_action_header_frame_title]
 *  - [ega_hui_action_header_frame_toolbar_icon][R.attr.ega_hui_action_header_frame_toolbar_icon]
 *  - [ega_hui_action_header_frame_description][R.attr.ega_hui_action_header_frame_description]
 *  - [ega_hui_action_header_frame_image_header][R.attr.ega_hui_action_header_frame_image_header].
 *  - [ega_hui_action_header_frame_refresh][R.attr.ega_hui_action_header_frame_refresh].
 */
class HuiActionHeaderViewFrame @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this frame as parent while initialized is still false, so the layout's own
     * views go through the super addView path and become direct children of the frame.
     */
    internal val binding: EgaHuiActionHeaderViewFrameBinding = EgaHuiActionHeaderViewFrameBinding.inflate(LayoutInflater.from(context), this)

    private var expandedLayout: HuiExpandableLayout? = null

    private var contentOutsideNestedScrollView = false

    /**
     * Lazy because the stub to inflate depends on contentOutsideNestedScrollView, which
     * setupAttributes reads first. Touching header before that flag is read would inflate the
     * inside-scroll stub for good, since a ViewStub can only be inflated once.
     */
    private val headerContentBinding: EgaHuiHeaderContentBinding by lazy {
        val view = if (contentOutsideNestedScrollView) {
            // Content placed outside the scroll view makes the scroll view unused, so it is
            // hidden.
            binding.egaHuiActionHeaderViewFrameNestedScroll.visibility = View.GONE
            binding.viewstubContentOutsideScrollview.inflate()
        } else {
            binding.viewstubContentInsideScrollview.inflate()
        }
        EgaHuiHeaderContentBinding.bind(view)
    }

    val header by lazy { headerContentBinding.egaHuiActionHeaderViewFrameHeader }

    val nestedScrollView: HuiRecyclerAwareNestedScrollView
        get() = binding.egaHuiActionHeaderViewFrameNestedScroll

    private var backButtonContentDescription: String = ""
    private var backButtonActionLabel: String = ""

    /**
     * Sets up the toolbar of the [HuiActionHeaderViewFrame] with an optional back button and a close button action.
     * This also sets the title text color as on_brand_base.
     */
    fun setupToolbar(activity: Activity, showHomeAsUp: Boolean = true, closeButtonAction: (() -> Unit)? = null) {
        // Without showHomeAsUp no back action is passed, which removes the navigation icon.
        val backButtonAction: (() -> Unit)? = if (showHomeAsUp) {
            { activity.triggerBackPress() }
        } else null
        setupToolbar(backButtonAction, closeButtonAction)
    }

    /**
     * Sets up the toolbar of the [HuiActionHeaderViewFrame] with an optional back button and a close button action.
     * This also sets the title text color as on_brand_base.
     */
    fun setupToolbar(fragment: Fragment, showHomeAsUp: Boolean = true, closeButtonAction: (() -> Unit)? = null) {
        val backButtonAction: (() -> Unit)? = if (showHomeAsUp) {
            { fragment.triggerBackPress() }
        } else null
        setupToolbar(backButtonAction, closeButtonAction)
    }

    private fun setupToolbar(homeAsUpAction: (() -> Unit)? = null, closeButtonAction: (() -> Unit)? = null) {
        if (homeAsUpAction != null) {
            AppCompatResources.getDrawable(context, R.drawable.ega_common_back_arrow_on_brand_base_selector).let {
                toolbar.navigationIcon = it
            }
            toolbar.setNavigationOnClickListener { homeAsUpAction() }
        } else {
            // With no navigation icon the back button is gone, and the accessibility setup below
            // then returns null.
            toolbar.navigationIcon = null
        }
        toolbar.setTitleTextColor(ContextCompat.getColor(context, com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBrandBase))
        toolbar.setCloseButtonAndAction(closeButtonAction)
        // Setup back button
        val backButtonA11y = context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_back_button_a11y)
        // An empty action label is passed here; callers can call setBackButtonAccessibility again
        // to supply one.
        setBackButtonAccessibility(backButtonA11y, "")
    }

    /**
     * Use this function to setup header title, description, popup menu items and their action.
     * Also you can provide info button click action and scope.
     *
     * @param title of the header view
     * @param description of the header
     * @param popupItems list of [EgaPopupMenu.Item] in header menu
     * @param popupItemClickListener a lambda function which will be invoked when an item in menu is clicked
     * @param infoButtonAction an action for the info button click
     * @param closeButtonAction an action for the close button click
     * @param scope of type Coroutine
     */
    fun setupHeader(
        title: String = header.title.text.toString(),
        description: String = header.description.text.toString(),
        popupItems: List<EgaPopupMenu.Item> = emptyList(),
        popupItemClickListener: (EgaPopupMenu.Item) -> Unit = {},
        infoButtonAction: ((View) -> Unit)? = null,
        closeButtonAction: (() -> Unit)? = null,
        scope: CoroutineScope? = null,
    ) {
        // The title is set before the focus request, so the request targets the new text.
        setHeaderTitle(title)
        header.requestTitleAccessibilityFocus(scope)
        header.setDescription(description)
        toolbar.setPopupItems(popupItems)
        toolbar.setPopupItemAction(popupItemClickListener)
        // Replaces any close action set in setupToolbar, including clearing it when null is
        // passed.
        toolbar.setCloseButtonAndAction(closeButtonAction)
        header.setInfoButtonAction(infoButtonAction)
    }

    /**
     *  Use this function to setup header title, description, popup menu items and their action.
     *  In this function only the header will be shown, no other back button or title from toolbar.
     *  Also you can provide info button click action and scope.
     *
     * @param title of the header view
     * @param description of the header
     * @param popupItems list of [EgaPopupMenu.Item] in header menu
     * @param popupItemClickListener a lambda function which will be invoked when an item in menu is clicked
     * @param infoButtonAction an action for the info button click
     * @param scope of type Coroutine
     */
    fun setupHeaderOnly(
        title: String = header.title.text.toString(),
        description: String = header.description.text.toString(),
        popupItems: List<EgaPopupMenu.Item> = emptyList(),
        popupItemClickListener: (EgaPopupMenu.Item) -> Unit = {},
        infoButtonAction: ((View) -> Unit)? = null,
        scope: CoroutineScope? = null,
    ) {
        // Header-only mode: the toolbar is hidden, so the popup menu is set on the header and the
        // header gets its own padding on all four sides.
        toolbar.visibility = View.GONE
        setHeaderTitle(title)
        header.requestTitleAccessibilityFocus(scope)
        header.setDescription(description)
        header.setInfoButtonAction(infoButtonAction)
        val padding = resources.getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_three)
        header.setPadding(padding, padding, padding, padding)
        header.setPopupItems(popupItems)
        header.setPopupItemAction(popupItemClickListener)
    }

    /**
     * Sets the title text to the top header. <br></br>
     * In case content is placed inside scrollview, the title is also set to the centered toolbar, which only shows it once it is scrolled past the top header.
     *
     * @param title The text which has to be set in the header.
     */
    fun setHeaderTitle(title: String) {
        header.setTitle(title)
        // When content is outside the scroll view, the toolbar never mirrors the header title.
        if (!contentOutsideNestedScrollView) {
            // Matches the toolbar title's visibility to the current scroll position, so setting a
            // title while scrolled keeps it consistent with the scroll listener.
            toolbar.title.visibility = if (nestedScrollView.scrollY > header.getTitleBottom()) VISIBLE else GONE
            toolbar.title.setAccessibilityHeading()
            toolbar.setTitleText(title)
        }
    }

    /**
     * @return the title text present in top header.
     */
    fun getHeaderTitle(): String {
        return header.getTitle()
    }

    /**
     * Sets the description text below the title present in the top header.
     *
     * @param subtitle that has to be set in the header.
     */
    fun setHeaderSubtitle(subtitle: String) {
        header.setDescription(subtitle)
    }

    /**
     * Sets the visibility of the header menu.
     *
     * @param visible input [Boolean] indicating state of the menu visibility.
     */
    fun setMenuVisibility(visible: Boolean) {
        header.setMenuVisibility(visible)
    }

    /**
     * Sets the visibility of the header.
     *
     * @param visible input [Boolean] indicating state of the header visibility.
     */
    fun setHeaderVisibility(visible: Boolean) {
        header.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Sets icon to the toolbar.
     *
     * @param image the drawable resource id that is displayed as icon in the toolbar.
     */
    fun setHeaderIcon(image: Int) {
        toolbar.setIcon(ContextCompat.getDrawable(context, image))
    }

    /**
     * Dismisses the menu popup.
     */
    fun dismissMenuPopup() {
        header.dismissMenuPopup()
    }

    val toolbar: HuiCenteredToolbar
        get() = binding.egaHuiActionHeaderViewFrameToolbar

    /**
     * @return the popup menu of the header.
     */
    fun getMenu(): EgaPopupMenu {
        return header.menu
    }

    /**
     * Sets the pull refresh action.
     * Invokes [onRefresh] on pulling down the content and then stops the refreshing indicator.
     *
     * @param onRefresh that has to be executed once the view is pulled down
     */
    fun setRefresh(onRefresh: () -> Unit) {
        refreshLayout.setOnRefreshListener {
            onRefresh()
            // Cleared as soon as onRefresh returns, so work that onRefresh starts asynchronously
            // finishes with no indicator showing.
            refreshLayout.isRefreshing = false
        }
    }

    fun getBannerContainer(): ViewGroup = binding.egaHuiActionHeaderViewFrameLayout
    internal val content by lazy { headerContentBinding.egaHuiActionHeaderViewFrameContent }

    /**
     * Enables the Main Loading animation for page.
     *
     * @param isLoading true to show the loading animation, false to hide it
     */
    fun setLoading(isLoading: Boolean) {
        binding.egaLoadingAnimationView.visibility = if (isLoading) VISIBLE else GONE
    }

    private var bottomView: View? = null

    /**
     * Sets a bottom aligned content.
     *
     * @param view to be set at the bottom aligned.
     */
    fun setBottomView(view: View) {
        content.apply {
            // Removing first lets a view that is already in content be moved to
            // BOTTOM_VIEW_POSITION instead of being added twice.
            removeView(view)
            // Index 1 places the view right after content's first child, the one child that
            // removeAllViews keeps.
            addView(view, BOTTOM_VIEW_POSITION)
        }
        bottomView = view
        // Posted because the view's height is still 0 until it has been measured. onLayout
        // recomputes the offset again on later layouts.
        view.post { layoutBottomView() }
    }

    /**
     * @return true if bottom view is set else false
     */
    fun isBottomViewSet(): Boolean {
        return bottomView != null
    }

    /**
     * Sets the visibility of the bottomView
     *
     * @param visibility Boolean value to decide bottomView's visibility
     */
    fun setBottomViewVisibility(visibility: Boolean) {
        bottomView?.also {
            it.visibility = if (visibility) VISIBLE else GONE
        }
        header.setBottomSpaceVisibility(visibility)
    }

    private fun layoutBottomView() {
        bottomView?.let { view ->
            val viewOffset = view.height / BOTTOM_VIEW_HEIGHT_OVERLAY_RATIO.toInt()
            header.setBottomSpaceHeight(viewOffset)
            setBottomViewOffset(view, viewOffset)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        layoutBottomView()
    }

    /**
     * Adds the required accessibility details to the back button.
     *
     * As the back button is created by [androidx.appcompat.widget.Toolbar] we
     * need to hack it to set its content description/
     *
     * @param contentDescription  Content description text, should be taken from resources.
     * @param actionLabel         Action label, should be taken from resources.
     *
     * @see Toolbar.setNavigationIcon
     * @see View.setContentDescription
     * @see AccessibilityDelegateCompat.setActionLabel
     */
    fun setBackButtonAccessibility(contentDescription: String, actionLabel: String): View? {

        this.backButtonContentDescription = contentDescription
        this.backButtonActionLabel = actionLabel

        return updateBackButtonAccessibility()
    }

    // The back button only exists while a navigation icon is set
    private fun updateBackButtonAccessibility(): View? {
        // Returns null without storing anything on a view when no navigation icon is set, because
        // the toolbar then shows no back button.
        if (binding.egaHuiActionHeaderViewFrameToolbar.navigationIcon == null) return null

        binding.egaHuiActionHeaderViewFrameToolbar.setNavigationContentDescription(backButtonContentDescription)
        // The Toolbar creates the navigation button itself, so it is found by the content
        // description that was just assigned to it.
        val backButton = binding.egaHuiActionHeaderViewFrameToolbar.getChildren().find { it.contentDescription == backButtonContentDescription }

        if (backButton != null) backButton.setActionLabel(backButtonActionLabel)
        // Foreground using system controls for keyboard use
        if (backButton != null) backButton.foreground = ContextCompat.getDrawable(context, R.drawable.ega_keyboard_highlight_selector)

        return backButton
    }

    /**
     * Sets additional offset to the bottom content.
     * By default, the bottom content will be flush with the container's bottom line. To adjust the position, use this.
     *
     * @param view         The bottom content to adjust the position of
     * @param viewOffset   Rendering half of his view above the bottom line
     */
    private fun setBottomViewOffset(view: View, viewOffset: Int) {
        (view.layoutParams as LayoutParams).apply {
            // Only reassigns the params when the margin actually changes. Assigning layoutParams
            // requests a new layout, which calls onLayout and this method again; without the check
            // that would repeat endlessly.
            if (topMargin != -viewOffset) {
                setMargins(leftMargin, -viewOffset, rightMargin, bottomMargin)
                view.layoutParams = this
            }
        }
    }

    companion object {
        private const val BOTTOM_VIEW_HEIGHT_OVERLAY_RATIO = 2f

        /**
         * Default bottom view position
         */
        private const val BOTTOM_VIEW_POSITION = 1
    }

    private val refreshLayout: SwipeRefreshLayout by lazy { binding.egaHuiPullRefreshLayout }

    private var initialized: Boolean = false

    /**
     * Reports the position inside content, not among the frame's own children, and -1 when the
     * view is not in content.
     */
    override fun indexOfChild(child: View?): Int {
        return content.indexOfChild(child)
    }

    fun indexOfActionHeaderView(): Int {
        return indexOfChild(header)
    }

    override fun addView(child: View?) {
        if (!initialized) {
            super.addView(child)
        } else {
            content.addView(child)
            handleIfExpandable(child)
        }
    }

    override fun addView(child: View?, index: Int) {
        if (!initialized) {
            super.addView(child, index)
        } else {
            content.addView(child, index)
            handleIfExpandable(child)
        }
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (!initialized) {
            super.addView(child, params)
        } else {
            content.addView(child, params)
            handleIfExpandable(child)
        }
    }

    override fun addView(child: View?, width: Int, height: Int) {
        if (!initialized) {
            super.addView(child, width, height)
        } else {
            content.addView(child, width, height)
            handleIfExpandable(child)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (!initialized) {
            super.addView(child, index, params)
        } else {
            content.addView(child, index, params)
            handleIfExpandable(child)
        }
    }

    override fun removeAllViews() {
        if (!initialized) {
            super.removeAllViews()
        } else {
            // Keeps content's first child and removes all the others. Before initialization, the
            // frame's own children are cleared as usual.
            while (content.childCount > 1) {
                content.removeViewAt(1)
            }
        }
    }

    /**
     * Keeps at most one HuiExpandableLayout expanded: opening one collapses the one opened before
     * it, and collapsing the tracked one clears the reference. Nested expandable layouts inside
     * the added child are included.
     */
    private fun handleIfExpandable(child: View?) {
        child?.getWithAllChildren()?.filterIsInstance<HuiExpandableLayout>()?.forEach { layout ->
            layout.addTitleClickCallback {
                if (layout.isExpanded) {
                    expandedLayout?.isExpanded = false
                    expandedLayout = layout
                } else {
                    expandedLayout = null
                }
            }
        }
    }

    /**
     * Sets the nested scroll view scroll change listener
     *
     * @param listener the listener set
     */
    fun setOnScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener?) {
        // Stored rather than set on nestedScrollView, so the toolbar title and icon toggling keeps
        // working.
        this.externalScrollListener = listener
    }

    /**
     * Sets the content description of the title and the menu of top header view.
     *
     * @param titleDescription the description value for the title
     * @param menuDescription the description for the menu
     * @param menuActionLabel the action label for the menu
     */
    fun setContentDescription(
        titleDescription: String? = null,
        menuDescription: String? = null,
        menuActionLabel: String? = null,
    ) {
        header.setTitleContentDescription(titleDescription)
        header.setMenuContentDescription(menuDescription)
        header.setMenuActionLabel(menuActionLabel)
    }

    /**
     * Sets the icon of the header description
     */
    fun setDescriptionIcon(icon: Drawable?) {
        header.setDescriptionIcon(icon)
    }

    private var externalScrollListener: NestedScrollView.OnScrollChangeListener? = null

    private fun setupAttributes(attrs: AttributeSet?) {
        attrs?.readAttributes(R.styleable.HuiActionHeaderViewFrame, context) {
            // Must stay the first read here: setHeaderTitle and setDescription below touch header
            // and so fix which stub gets inflated.
            contentOutsideNestedScrollView = getBoolean(R.styleable.HuiActionHeaderViewFrame_ega_hui_action_header_frame_content_outside_scrollview, false)
            getDrawable(R.styleable.HuiActionHeaderViewFrame_ega_hui_action_header_frame_toolbar_icon)?.let {
                toolbar.setIcon(it)
            }
            getString(R.styleable.HuiActionHeaderViewFrame_ega_hui_action_header_frame_title)?.let {
                setHeaderTitle(it)
            }
            getString(R.styleable.HuiActionHeaderViewFrame_ega_hui_action_header_frame_description)?.let {
                header.setDescription(it)
            }
            getDrawable(R.styleable.HuiActionHeaderViewFrame_ega_hui_action_header_frame_image_header)?.let {
                header.setHeaderImage(it)
            }
            // Pull-to-refresh stays disabled unless this attribute is true.
            getBoolean(R.styleable.HuiActionHeaderViewFrame_ega_hui_action_header_frame_refresh, false).let {
                refreshLayout.isEnabled = it
            }
        }
    }

    init {
        setupAttributes(attrs)
        // Turns off change animations on the toolbar, so toggling the icon and title while
        // scrolling resizes its children immediately.
        toolbar.layoutTransition?.disableTransitionType(LayoutTransition.CHANGING)
        toolbar.layoutTransition?.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        toolbar.layoutTransition?.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        nestedScrollView.enableFocusOnVerticalScrollability()
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!contentOutsideNestedScrollView) {
                // The toolbar icon and the toolbar title swap once the scroll passes the bottom of
                // the header title, and swap back above it.
                val scrolledPastTitle = scrollY > header.getTitleBottom()
                (toolbar.icon as View).visibility = if (scrolledPastTitle) GONE else VISIBLE
                toolbar.title.visibility = if (scrolledPastTitle) VISIBLE else GONE
            }
            // Forwarded after the internal handling. setOnScrollChangeListener only replaces this
            // forwarded listener, never the one set here.
            externalScrollListener?.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        // Set last, after every init step. From here on, addView and removeAllViews redirect to
        // the content container, so children declared inside this tag in XML end up in content,
        // not beside the toolbar.
        initialized = true
    }

    /**
     * Requests accessibility focus to the header title TextView.
     * If [forceWithScope] is set it will delay requesting the focus until the scope completes.
     * This can be used when the sending the request before a view has fully loaded causes the
     * request to not take effect.
     *
     * @param forceWithScope a scope to be used when forcing the request
     */
    fun requestTitleAccessibilityFocus(forceWithScope: CoroutineScope? = null) {
        header.requestTitleAccessibilityFocus(forceWithScope)
    }
}
