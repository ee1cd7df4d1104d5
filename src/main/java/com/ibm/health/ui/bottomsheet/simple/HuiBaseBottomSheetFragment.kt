/*
 * Hosts a bottom sheet whose content is either a child fragment in the content container or this
 * fragment itself, and drives the shared chrome around it: titles, close and back buttons, the
 * floating action button, the right button and the bottom bar. Close, back, tap-outside and action
 * clicks are sent to a delegate resolved on each use. The delegate may ask for a confirmation
 * dialog and decides whether to pop one sheet or every overlay. The binding must exist before any
 * view accessor is used; it is created in onCreateView, and onViewCreated then applies the DEFAULT
 * state, wires the listeners and attaches the behavior mediator. Shared state (contentState,
 * previousHeight, contentScrollView) links setState, keyboard detection and the landscape layout.
 */
package com.ibm.health.ui.bottomsheet.simple

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ibm.health.common.android.utils.hideKeyboard
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.navigation.android.findInHierarchyOrNull
import com.ibm.health.common.navigation.android.findNavigator
import com.ibm.health.common.navigation.android.SheetPaneNavigation
import com.ibm.health.ui.CommonBaseFragment
import com.ibm.health.ui.R
import com.ibm.health.ui.bottomsheet.executeRefresh
import com.ibm.health.ui.databinding.EgaHuiBottomSheetBinding
import com.ibm.health.ui.databinding.EgaHuiBottomSheetButtonsBinding
import com.ibm.health.ui.dialog.EgaDialog
import com.ibm.health.ui.fab.EgaFloatingActionButton
import com.ibm.health.ui.fab.FabState
import com.ibm.health.ui.util.statusBarHeightPx
import com.ibm.health.ui.util.visibleWindowHeightPx
import com.ibm.health.ui.util.isLandscape
import com.ibm.health.ui.util.isPortrait
import com.ibm.health.ui.util.setSafeOnClickListener
import com.ibm.health.ui.util.setOrHideIfEmpty
import com.ibm.health.ui.util.isOverlapping
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.util.setMargins
import com.ibm.health.ui.util.updateMargins
import com.ibm.health.ui.util.updateFragmentsFocusability

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.absoluteValue

import kotlinx.coroutines.CoroutineScope

/**
 * Contains common logic for all bottom sheets
 *
 * It handles UI of common elements as well as fragment navigation and configuration.
 */
open class HuiBaseBottomSheetFragment : CommonBaseFragment(), HuiBottomSheet, SheetPaneNavigation {
    /**
     * Assigned only in onCreateView; every view accessor below reads through it, so touching one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: EgaHuiBottomSheetBinding

    private val buttonsBinding: EgaHuiBottomSheetButtonsBinding
        get() = binding.egaHuiBottomSheetButtons

    val closeView: ImageView
        get() = binding.egaHuiBottomSheetClose

    /**
     * Looked up by id on each access rather than through the binding, so it is still found after
     * moveBackButtonToBottom moves it to another parent inside the root; the !! throws if the id
     * is absent.
     */
    val backView: ImageView
        get() = binding.root.findViewById<ImageView>(R.id.ega_hui_bottom_sheet_back)!!

    val fabButton: EgaFloatingActionButton
        get() = buttonsBinding.egaHuiBottomSheetActionButton

    val contentView: ViewGroup
        get() = binding.egaHuiBottomSheetContent

    val bottomSheetView: ViewGroup
        get() = binding.egaHuiBottomSheet

    private val rightButton: ImageView
        get() = buttonsBinding.egaHuiBottomSheetRightButton

    /** Mediates between this fragment and the [BottomSheetBehavior] of the sheet */
    private val bottomSheetBehaviorMediator = HuiBottomSheetBehaviorMediator(
        { delegate },
        ::showConfirmationDialogOnClose,
        ::hideKeyboard,
    )

    /** Keeps track of the view that should be scrolled upon opening the keyboard */
    private var contentScrollView: View? = null

    /**
     * Last value passed to setState; applyLandscapeCustomizations reads it so that landscape
     * changes apply only to FULL_SCREEN.
     */
    @HuiBottomSheetState
    private var contentState = DEFAULT
    /**
     * Root height recorded at the last detected keyboard change. Because it starts at 0, the
     * threshold is 0 * 0.2 = 0, so the first layout with any non-zero height, e.g. 1800, is
     * reported as a change with isShown = (0 > 1800) = false and stores 1800.
     */
    private var previousHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so it only takes back presses while
        // the fragment is started, and it sends them through the confirmation flow instead of the
        // default back behavior.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            showConfirmationDialogOnBackPress()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the framework adds the returned root to the container.
        binding = EgaHuiBottomSheetBinding.inflate(inflater, container, false)

        val bottomSheetContent = binding.egaHuiBottomSheetContent
        // Any view the superclass creates is inflated against the sheet's content container and
        // added to it, while the sheet root is what this fragment returns as its view.
        super.onCreateView(inflater, bottomSheetContent, savedInstanceState)?.let {
            bottomSheetContent.addView(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAccessibility()

        hideKeyboard()

        // Applies the initial state; later setState calls from subclasses overwrite it.
        setState(DEFAULT)

        closeView.setOnClickListener { showConfirmationDialogOnClose() }

        backView.setOnClickListener { showConfirmationDialogOnBackPress() }

        // The delegate's return value decides whether the whole overlay stack is cleared after the
        // click; setOnActionButtonClicked replaces this listener.
        fabButton.setSafeOnClickListener {
            if (delegate.onActionButtonClicked()) {
                clearBackstack()
            }
        }

        // Registered here because it needs the fragment's view, which exists only from this point.
        handleKeyboard()

        // BottomSheetBehavior.from throws IllegalArgumentException if the sheet view's layout
        // params do not carry a BottomSheetBehavior.
        bottomSheetBehaviorMediator.attachTo(BottomSheetBehavior.from(binding.egaHuiBottomSheet))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so the landscape full-screen sizing is applied again, for example
        // after a rotation recreates the view.
        applyLandscapeCustomizations()
    }

    protected open val scopeForAccessibility: CoroutineScope
        get() = lifecycleScope

    override fun configureTopView(
        title: String?,
        innerTitle: String?,
        subtitle: String?,
        titleMaxLines: Int
    ) {
        // Goes through configureTitle so an override of that method also applies here; subtitle
        // and inner title are hidden when empty.
        configureTitle(title)

        binding.egaHuiBottomSheetSubtitle.setOrHideIfEmpty(subtitle)

        binding.egaHuiBottomSheetInnerTitle.setOrHideIfEmpty(innerTitle)

        // The same line limit is applied to the title and the inner title.
        binding.egaHuiBottomSheetTitle.maxLines = titleMaxLines

        binding.egaHuiBottomSheetInnerTitle.maxLines = titleMaxLines
    }

    override fun configureTitle(title: String?) {
        binding.egaHuiBottomSheetTitle.setOrHideIfEmpty(title)
    }

    override fun setTitleVisibility(visible: Boolean) {
        binding.egaHuiBottomSheetTitle.isVisible = visible
    }

    override fun setInnerTitleVisibility(visible: Boolean) {
        binding.egaHuiBottomSheetInnerTitle.isVisible = visible
    }

    override fun configureActionButtonText(@StringRes textResId: Int) {
        // The action button lives in the bottom bar, so each action-button setter also shows that
        // bar.
        setBottomViewVisibility(true)
        fabButton.setText(textResId)
    }

    override fun configureActionButtonIcon(iconResId: Int) {
        setBottomViewVisibility(true)
        fabButton.setIcon(iconResId)
    }

    override fun configureActionButtonLoading() {
        setBottomViewVisibility(true)
        fabButton.state = FabState.Loading
    }

    override fun setRightButtonIcon(@DrawableRes drawableRes: Int) {
        setBottomViewVisibility(true)
        rightButton.setImageResource(drawableRes)
    }

    override fun setRightButtonAction(action: () -> Unit) {
        rightButton.setOnClickListener { action() }
    }

    override fun setRightButtonVisible(visible: Boolean) {
        // Showing the right button also shows the bottom view
        if (visible) {
            setBottomViewVisibility(visible)
        }
        rightButton.isVisible = visible
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    override fun configureBottomViewColor(@ColorRes colorResId: Int) {
        buttonsBinding.egaHuiBottomSheetBottomView.setBackgroundColor(
            ContextCompat.getColor(requireContext(), colorResId)
        )
    }

    override fun setContentView(
        scrollView: View,
        contentBottomView: View?,
        hasInputField: Boolean
    ) {
        // Only portrait gets this treatment; in landscape the call has no effect at all, not even
        // storing the scroll view.
        if (isPortrait) {
            makeContentFullScreen()
            // Padding goes on contentBottomView when given, otherwise on the scroll view, which
            // stops clipping to padding so content stays visible while scrolling behind the bar.
            val view = contentBottomView ?: scrollView.apply {
                (this as? ViewGroup)?.clipToPadding = false
            }

            // Posted so the bar's height is read after a layout pass; read at once it may still be
            // 0. With a 150 px bar, the padded view gets 150 px of bottom padding so its last item
            // can scroll above the bar.
            buttonsBinding.egaHuiBottomSheetBottomView.postDelayed(1) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    buttonsBinding.egaHuiBottomSheetBottomView.height
                )
            }

            // Only a stored scroll view enables the keyboard handling in handleKeyboard.
            if (hasInputField) contentScrollView = scrollView
        }
    }

    fun setCloseButtonDescription(description: String) {
        closeView.contentDescription = description
    }

    fun setBackButtonDescription(description: String) {
        backView.contentDescription = description
    }

    fun setBackButtonVisibility(visible: Boolean) {
        // Uses INVISIBLE so the header keeps its space; onBack also reads this visibility to
        // choose between popping one sheet and clearing all overlays.
        backView.isInvisible = !visible
    }

    fun setActionButtonEnabled(isEnabled: Boolean) {
        fabButton.isEnabled = isEnabled
        setBottomViewVisibility(true)
    }

    /** Brings focus to the action button. */
    fun requestActionButtonFocus() {
        fabButton.requestFocus()
        setBottomViewVisibility(true)
    }

    fun setActionButtonVisibility(visible: Boolean) {
        // Showing the action button also shows the bottom view
        fabButton.isInvisible = !visible
        if (visible) {
            setBottomViewVisibility(visible)
        }
    }

    /**
     * The bar and its spacer always change together; false makes both GONE.
     */
    fun setBottomViewVisibility(visible: Boolean) {
        binding.egaHuiBottomSheetButtons.egaHuiBottomSheetBottomView.isVisible = visible
        binding.egaHuiBottomSheetButtons.egaHuiBottomSpace.isVisible = visible
    }

    fun setHeaderDescription(description: String) {
        binding.egaHuiBottomSheetHeader.contentDescription = description
    }

    fun setActionButtonState(state: FabState) {
        fabButton.state = state
        setBottomViewVisibility(true)
    }

    fun getActionButtonState(): FabState = fabButton.state

    fun setContentTopMargin(dimenRes: Int) {
        binding.egaHuiBottomSheetContent.setMargins(top = dimenRes)
    }

    /**
     * Sets the display state of the bottom sheet
     * Presets of States:
     * CUSTOM_HEADER : Hides the header and shows the close icon.
     * FULL_SCREEN : Displays the bottom sheet in full screen, without header and swiping.
     * NO_BACK : Displays the bottom sheet with no back option.
     * DEFAULT : Shows the back option unless this is the first bottom sheet.
     */
    fun setState(@HuiBottomSheetState state: Int) {
        // Each branch only sets what it touches and nothing undoes an earlier state, so e.g.
        // DEFAULT after FULL_SCREEN leaves the header hidden; values outside the four constants
        // change nothing beyond contentState.
        contentState = state

        when (state) {
            DEFAULT -> {
                // Whether the back button shows depends on the navigator's stack at this moment.
                showBackButtonIfNotFirstSheet()
                bottomSheetBehaviorMediator.setSwipeEnabled(true)
            }

            NO_BACK -> {
                setBackButtonVisibility(false)
                bottomSheetBehaviorMediator.setSwipeEnabled(true)
            }

            // Full screen turns the action button into a cancel button, disables swiping, drops
            // the header and top spacing, and pads the sheet by the status bar height so the
            // content starts below it.
            FULL_SCREEN -> {
                closeView.isVisible = false
                fabButton.state = FabState.Cancel
                bottomSheetBehaviorMediator.setSwipeEnabled(false)
                binding.egaHuiBottomSheetHeader.visibility = View.GONE
                binding.egaHuiBottomSheetContainer.let {
                    it.setPadding(
                        it.paddingLeft,
                        0,
                        it.paddingRight,
                        it.paddingBottom
                    )
                }
                binding.egaHuiBottomSheet.updateMargins(top = 0)
                binding.egaHuiBottomSheet.setPadding(0, this.statusBarHeightPx, 0, 0)
                binding.egaHuiBottomSheetContent.updateMargins(top = 0)
                // Nullable because this view exists in only some layout variants.
                binding.egaHuiBottomSheetNestedScroll?.updateMargins(top = 0)
                binding.egaHuiBottomSheet.updateLayoutParams {
                    height = FrameLayout.LayoutParams.MATCH_PARENT
                }
                // constrainedHeight is turned off so the content height is not capped by its
                // constraints and MATCH_PARENT applies.
                binding.egaHuiBottomSheetContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = FrameLayout.LayoutParams.MATCH_PARENT
                    constrainedHeight = false
                }

                applyLandscapeCustomizations()
            }

            // Only the header and close icon change; back button and swipe keep their previous
            // settings.
            CUSTOM_HEADER -> {
                binding.egaHuiBottomSheetHeader.visibility = View.GONE
                closeView.isVisible = true
            }
        }
    }

    /** Shows close icon on top-right */
    fun showCloseIcon(visible: Boolean) {
        closeView.isVisible = visible
    }

    // Listens for action button clicks directly instead of through the delegate
    fun setOnActionButtonClicked(fn: () -> Unit) {
        // Replaces the listener set in onViewCreated, so delegate.onActionButtonClicked is no
        // longer called and the back stack is not cleared automatically.
        fabButton.setOnClickListener { fn.invoke() }
    }

    fun dismiss(refresh: Boolean) {
        // Refresh runs before the overlays are popped.
        if (refresh) executeRefresh()

        clearBackstack()
    }

    /**
     * Pops just this entry; clearBackstack pops every overlay. Both hide the keyboard and call
     * onDismissed before navigating.
     */
    open fun popBackstack() {
        hideKeyboard()

        onDismissed()

        findNavigator().pop()
    }

    fun clearBackstack() {
        hideKeyboard()

        onDismissed()

        findNavigator().popOverlays()
    }

    protected open fun onClose() {
        // The delegate gets false for close; any result other than Continue cancels the dismissal.
        if (delegate.onDismiss(false) == Continue) {
            clearBackstack()
        }
    }

    protected open fun onBack() {
        if (delegate.onDismiss(true) == Continue) {
            // With the back button shown, only this sheet is popped; when it is hidden (first
            // sheet or NO_BACK), the whole overlay stack is cleared.
            if (backView.isVisible) {
                popBackstack()
            } else {
                clearBackstack()
            }
        }
    }

    private fun setupAccessibility() {
        arguments?.run {
            // The argument holds a string resource id; getInt gives 0 when the key is missing, so
            // 0 is skipped and the id is resolved via the fragment's getString.
            getInt(BACK_CONTENT_DESCRIPTION)
                .takeIf { it != 0 }
                ?.let { backView.contentDescription = getString(it) }
        }
        binding.egaHuiBottomSheetTitle.setAccessibilityHeading()
    }

    private fun makeContentFullScreen() {
        // Replaces the content's bottom constraint with one to the sheet's bottom, so the content
        // reaches under the bottom bar instead of stopping above it.
        ConstraintSet().apply {
            clone(binding.egaHuiBottomSheet)
            clear(R.id.ega_hui_bottom_sheet_content, ConstraintSet.BOTTOM)
            connect(
                R.id.ega_hui_bottom_sheet_content,
                ConstraintSet.BOTTOM,
                R.id.ega_hui_bottom_sheet,
                ConstraintSet.BOTTOM,
                0
            )
            applyTo(binding.egaHuiBottomSheet)
        }
    }

    internal fun showConfirmationDialogOnClose() {
        if (delegate.shouldShowConfirmationAlertBeforeCancelling()) {
            // The confirmed action locates the sheet through the dialog's hierarchy; if none is
            // found, nothing happens.
            showConfirmationDialog { it.findInHierarchyOrNull<HuiBaseBottomSheetFragment>()?.onClose() }
        } else {
            onClose()
        }
    }

    override fun onClickOutside() {
        // A tap outside the sheet is handled exactly like the close icon.
        showConfirmationDialogOnClose()
    }

    private fun showConfirmationDialogOnBackPress() {
        if (delegate.shouldShowConfirmationAlertBeforeBackPress()) {
            showConfirmationDialog { it.findInHierarchyOrNull<HuiBaseBottomSheetFragment>()?.onBack() }
        } else {
            onBack()
        }
    }

    /**
     * The positive action receives the dialog fragment, which the callers use to find the sheet.
     */
    private fun showConfirmationDialog(onConfirmed: (DialogFragment) -> Unit) {
        showDialog(
            EgaDialog.CloseConfirmation(
                positiveAction = { onConfirmed(it) }
            )
        )
    }

    /**
     * Hook for subclasses, called before every navigation pop made by popBackstack or
     * clearBackstack.
     */
    protected open fun onDismissed() {
    }

    fun hideKeyboard() {
        // Does nothing without a view; focus is cleared first, then the keyboard is hidden with
        // the view's window token if both token and context exist.
        view?.run {
            activity?.currentFocus?.clearFocus()

            this.windowToken?.let { this@HuiBaseBottomSheetFragment.context?.hideKeyboard(it) }
        }
    }

    /**
     * Whenever the keyboard shows or hides, scrolls the content so that the focused view
     * is not covered by the bottom view
     */
    private fun handleKeyboard() {
        // Runs on every layout of the view tree, but does nothing until setContentView has stored
        // a scroll view.
        view?.viewTreeObserver?.addOnGlobalLayoutListener {
            contentScrollView?.let { scrollView ->
                checkForKeyboardShowStateChange { isShown ->
                    onKeyboardStateChanged(isShown)
                    // Posted so the focused view is checked after the current layout settles.
                    scrollView.post {
                        // Checks if the bottom view is visible and overlaps with the focused view
                        activity?.currentFocus?.apply {
                            if (buttonsBinding.egaHuiBottomSheetBottomView.isVisible &&
                                isOverlapping(
                                    buttonsBinding.egaHuiBottomSheetBottomView
                                )
                            ) {
                                // Scrolls the view down or up based on the soft keyboard state
                                buttonsBinding.egaHuiBottomSheetBottomView.postDelayed(1) {
                                    val padding = buttonsBinding.egaHuiBottomSheetBottomView.height
                                    // With a 120 px bar, content scrolls by +120 when the keyboard
                                    // appears and by -120 when it goes away.
                                    val offset = if (isShown) padding else -padding

                                    scrollView.scrollBy(
                                        0,
                                        offset
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Gets called each time the keyboard state changes and the [contentScrollView] is not null */
    open fun onKeyboardStateChanged(visible: Boolean) {
        // Default reaction only re-lays out the scroll view on hide; overrides replace this unless
        // they call super.
        if (!visible) {
            // Lays out the scroll view again
            contentScrollView?.requestLayout()
        }
    }

    /**
     * Calculates the difference between
     * current root view from the previous one
     * if that difference is more than MIN_KEYBOARD_DETECTION_HEIGHT percent of previous height,
     * then we consider that either the keyboard
     * just show up or just got closed.
     * this approach is independent of fixed keyboard and nav bar heights
     */
    private fun checkForKeyboardShowStateChange(action: (isShown: Boolean) -> Unit) {
        val root = binding.root

        // Example: previousHeight 2000 gives a threshold of 400; a drop to 1500 (difference 500)
        // reports shown and stores 1500; going back to 2000 (500 > 300) reports hidden. A drop to
        // 1900 is ignored and previousHeight stays 2000.
        val hasHeightChangeFulfillingThreshold =
            (previousHeight - root.height).absoluteValue.toFloat() >
                    previousHeight * MIN_KEYBOARD_DETECTION_HEIGHT

        if (hasHeightChangeFulfillingThreshold) {
            action(previousHeight > root.height)
            previousHeight = root.height
        }
    }

    private fun isFirstBottomSheet(): Boolean {
        // Treats the second-to-last entry as the one below this sheet; with fewer than two entries
        // getOrNull yields null, which is not SheetPaneNavigation, so the sheet counts as first.
        val fragments = findNavigator().fragments.value
        val previous = fragments.getOrNull(fragments.size - 2)

        return previous !is SheetPaneNavigation
    }

    private fun showBackButtonIfNotFirstSheet() {
        setBackButtonVisibility(!isFirstBottomSheet())
    }

    /**
     * Resolved on each access: the child fragment in the content container wins, then this
     * fragment; if neither implements the interface, an IllegalStateException is thrown.
     */
    internal val delegate: HuiBottomSheetDelegate
        get() = childFragmentManager.findFragmentById(R.id.ega_hui_bottom_sheet_content) as? HuiBottomSheetDelegate
            ?: this as? HuiBottomSheetDelegate
            ?: error("Neither ${javaClass.simpleName} nor its child implements HuiBottomSheetDelegate.")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Called once attached here and again in onDetach before the detach completes.
        updateFragmentsFocusability()
    }

    override fun onDetach() {
        updateFragmentsFocusability()
        super.onDetach()
    }

    private fun applyLandscapeCustomizations() {
        // Only landscape combined with FULL_SCREEN is changed; other cases return untouched.
        if (isLandscape && contentState == FULL_SCREEN) {
            binding.egaHuiBottomSheetContentContainer?.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
            binding.egaHuiBottomSheetNestedScroll?.isFocusable = false
            val content = binding.egaHuiBottomSheetContent
            val bottomButtonsContainer = binding.egaHuiBottomSheetButtons.root

            // If the buttons container already has a valid size, the content height is set at
            // once. For example, a 1080 px visible window with a 160 px buttons container gives
            // content 920 px.
            if (bottomButtonsContainer.isLaidOut && !bottomButtonsContainer.isLayoutRequested) {
                content.updateLayoutParams {
                    height = visibleWindowHeightPx - binding.egaHuiBottomSheetButtons.root.height
                }
                moveBackButtonToBottom()
                return
            }

            // Otherwise the sizing waits for the container's next layout change.
            bottomButtonsContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    buttonsContainerView: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the listener runs once per registration; each later call
                    // that finds the container not laid out registers a new one.
                    buttonsContainerView.removeOnLayoutChangeListener(this)

                    content.updateLayoutParams {
                        height = visibleWindowHeightPx - binding.egaHuiBottomSheetButtons.root.height
                    }
                    moveBackButtonToBottom()
                }
            })
        }
    }

    /**
     * Moves the back button into the parent of the [contentView]
     * and aligns it vertically with the bottom buttons, at the start
     */
    /* Scenario FULL_SCREEN */
    internal fun moveBackButtonToBottom() {
        // The button is removed from its current parent first, since a view that still has a
        // parent cannot be added to another.
        val backButton = backView
        (backButton.parent as? ViewGroup)?.removeView(backButton)

        val contentParent = contentView.parent as? ConstraintLayout

        contentParent?.run {
            addView(backButton)

            ConstraintSet().apply {
                clone(this@run)
                // Top and bottom tied to the buttons container center the back button vertically
                // on it.
                connect(
                    R.id.ega_hui_bottom_sheet_back,
                    ConstraintSet.TOP,
                    R.id.ega_hui_bottom_sheet_buttons,
                    ConstraintSet.TOP,
                    0
                )
                connect(
                    R.id.ega_hui_bottom_sheet_back,
                    ConstraintSet.BOTTOM,
                    R.id.ega_hui_bottom_sheet_buttons,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The start margin copies the right button's right margin, so both buttons sit at
                // the same inset from their edges; 0 if that margin is unavailable.
                connect(
                    R.id.ega_hui_bottom_sheet_back,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    (rightButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                        ?: 0
                )
                // Clearing the end constraint keeps the button at the start instead of centering
                // it horizontally.
                clear(R.id.ega_hui_bottom_sheet_back, ConstraintSet.END)
                applyTo(backButton.parent as ConstraintLayout)
            }
        }
    }

    fun setRightButtonIconColor(@ColorRes colorRes: Int) {
        // SRC_IN keeps the icon's shape and alpha but paints it entirely in the given color.
        rightButton.colorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(requireContext(), colorRes), PorterDuff.Mode.SRC_IN)
    }

    companion object {
        /**
         * Bundle key whose value is the string resource id read by setupAccessibility.
         */
        const val BACK_CONTENT_DESCRIPTION = "BACK_CONTENT_DESCRIPTION"

        /** The following constants are used to identify the appropriate design of the bottom sheet */
        const val DEFAULT = 0
        /**
         * Values accepted by setState and checked by applyLandscapeCustomizations.
         */
        const val NO_BACK = 1
        const val FULL_SCREEN = 2
        const val CUSTOM_HEADER = 3

        /** Minimum relative change of the root height that is treated as the keyboard showing or hiding */
        private const val MIN_KEYBOARD_DETECTION_HEIGHT = 0.2f

        /**
         * Defines the display state for the bottom sheet
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class HuiBottomSheetState
    }
}
