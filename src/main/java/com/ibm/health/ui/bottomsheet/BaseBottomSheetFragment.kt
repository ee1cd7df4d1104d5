/*
 * Hosts a bottom sheet whose header, bottom bar with FAB, close and side buttons and content
 * height are driven by child fragments shown in one content container. Each child back-stack level
 * has its own saved snapshot of the header and bar settings, kept in a list. A child-fragment
 * lifecycle callback pushes or pops an entry as the child back stack grows or shrinks, then
 * reapplies the top entry to the views. Public setters write both to the views and to the top
 * entry, so leaving a level brings back the previous level's look. Back presses, close and FAB
 * clicks ask the content delegate first and may show a confirmation dialog before popping a child
 * or leaving the sheet through the navigator.
 */
package com.ibm.health.ui.bottomsheet

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import androidx.activity.addCallback
import androidx.core.view.doOnAttach
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.ensody.reactivestate.android.savedInstanceState
import com.ibm.health.common.android.utils.hideKeyboard
import com.ibm.health.common.navigation.android.FragmentNav
import com.ibm.health.common.navigation.android.SheetPaneNavigation
import com.ibm.health.common.navigation.android.findInHierarchyOrNull
import com.ibm.health.common.navigation.android.findNavigator
import com.ibm.health.common.navigation.android.triggerBackPress
import com.ibm.health.ui.HuiFsHeader
import com.ibm.health.ui.R
import com.ibm.health.ui.bottomsheet.BottomSheet.ContentMode
import com.ibm.health.ui.dialog.EgaDialog
import com.ibm.health.ui.dialog.InfoDialogFragment
import com.ibm.health.ui.fab.FabState
import com.ibm.health.ui.util.differenceBetweenBottomAndTopOf
import com.ibm.health.ui.util.isLandscape
import com.ibm.health.ui.util.onChildViewAdded
import com.ibm.health.ui.util.requestAccessibilityFocus
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.util.setAnimations
import com.ibm.health.ui.util.setOrHideIfEmpty
import com.ibm.health.ui.util.setPaddings
import com.ibm.health.ui.util.statusBarHeightPx
import com.ibm.health.ui.util.updateFragmentsFocusability
import com.ibm.health.ui.util.visibleWindowHeightPx
import com.ibm.health.ui.util.withAllChildren
import com.ibm.ibmhealth_ui_common.R as CommonR
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass

/**
 * Base class for a bottomsheet
 *
 * Subclasses MUST provide an [initialContentNav], which is presented when the sheet is created.
 *
 * A bottomsheet implements the methods in [BottomSheet].
 *
 * To manipulate the bottomsheet contents a [BottomSheetDelegate] must be provided.  This is
 * accomplished by the content fragment implementing the [BottomSheetDelegate] interface.
 */
@Deprecated("Migrate to HuiBottomSheetFragment")
abstract class BaseBottomSheetFragment : Fragment(), BottomSheet, SheetPaneNavigation {

    /**
     * Inflated in onCreateView; every update method and most properties read it, so none of them
     * may run before the view exists.
     */
    private lateinit var bottomSheetLayout: BottomSheetLayout

    /**
     * The confirmation dialog shown most recently, kept so that dismiss can close it together with
     * the sheet.
     */
    private var infoDialog: InfoDialogFragment? = null

    /**
     * Last keyboard state that was reported. Starting at false means a first layout with the
     * keyboard hidden triggers nothing.
     */
    private var isKeyboardOpen = false

    /**
     * The window's observer, captured once the view is attached. onDestroyView uses it to remove
     * both the focus and the layout listener.
     */
    private var viewTreeObserver: ViewTreeObserver? = null

    /**
     * Runs on every global layout, but the FAB is only touched when the keyboard state actually
     * flips: it is hidden while the keyboard is up and animated back when it closes.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkForKeyboardShowStateChange { showing ->
            if (showing) {
                bottomSheetLayout.hideFab()
            } else {
                bottomSheetLayout.showFabAnimated()
            }
        }
    }

    /**
     * Stack of per-level UI snapshots. The last entry belongs to the child back-stack level being
     * shown. It starts with one default entry, so last() always has an element, and it is kept
     * through savedInstanceState so it is restored when the fragment is recreated.
     */
    private val state by savedInstanceState(
        mutableListOf(BottomSheetState())
    )

    /**
     * Lazy, so the same listener instance is used for adding and removing. Removal only works with
     * the instance that was registered.
     */
    private val scrollContentIfNotVisibleHandler by lazy {
        BottomSheetFocusListener(this)
    }

    override fun getModalOverlayFragment(): Fragment = super.getModalOverlayFragment()

    /**
     * Registered non-recursively, so only direct children of this sheet's child manager trigger
     * the callbacks, not fragments nested inside them.
     */
    private fun registerUiRestorationListener() {
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(
                fragmentManager: FragmentManager,
                fragment: Fragment,
                context: Context
            ) {
                super.onFragmentAttached(fragmentManager, fragment, context)
                // Syncs the snapshot stack with the child back stack on every attach, before the
                // title listener is set up.
                reactToChildFragmentChanges()
                // If the attached fragment may respond to title clicks,
                // add a listener if needed
                if (fragment is BottomSheetTitleClickedHandler) {
                    addTitleClickListenerIfRequested()
                }
            }

            override fun onFragmentDetached(fragmentManager: FragmentManager, fragment: Fragment) {
                super.onFragmentDetached(fragmentManager, fragment)
                reactToChildFragmentChanges()
                // Remove any title click listener, since the detached fragment
                // may have been the one handling title clicks.
                removeTitleClickListener()
            }
        }, false)
    }

    /**
     * Compares the recorded back-stack depth with the real one. Example: the top entry records 0
     * and a push makes the count 1, so a copy of the current entry is appended and the new level
     * starts with the same UI. The count is then stamped as 1. On a pop from 1 back to 0, the top
     * entry is dropped and the previous one is reapplied. Equal counts (a replace or a restore)
     * just reapply the top entry.
     */
    private fun reactToChildFragmentChanges() {
        val currentBackstack = currentState.backStackEntryCount
        val newBackstackCount = childFragmentManager.backStackEntryCount
        if (newBackstackCount > currentBackstack) {
            state.value.add(currentState.copy())
            showBackButtonIfNeeded()
        } else if (newBackstackCount < currentBackstack) {
            state.value.removeAt(state.value.lastIndex)
            restoreState(currentState)
        } else {
            restoreState(currentState)
        }
        updateCurrentState(currentState.copy(backStackEntryCount = childFragmentManager.backStackEntryCount))
    }

    /**
     * Top of the snapshot stack. It never throws on an empty list, because removal only happens
     * after the back stack shrinks, and the first entry records depth 0.
     */
    private val currentState get() = state.value.last()
    /**
     * Replaces only the top entry. The snapshot class is immutable, so every change goes through
     * copy and this method.
     */
    private fun updateCurrentState(newState: BottomSheetState) {
        state.value[state.value.lastIndex] = newState
    }

    /**
     * Applies a whole snapshot to the views. The header is set before the title because
     * updateTitle reads the header text to decide on focus. Side buttons are set before the back
     * button, and both write the left action, so its visibility ends up following
     * backButtonIsVisible.
     */
    private fun restoreState(state: BottomSheetState) {
        updateHeaderTitle(state.headerTitle)
        updateTitle(state.title)
        updateSubTitle(state.subTitle)
        updateBottomBarState(state.bottomBarState)
        updateContentMode(state.contentMode)
        updateTopRightText(state.topRightText)
        updateCloseButtonIsVisible(state.closeButtonIsVisible)
        updateSideButtonsIsVisible(state.sideButtonsIsVisible)
        updateBackButtonIsVisible(state.backButtonIsVisible)
    }

    /**
     * An empty header is kept out of the accessibility tree. A non-empty one is announced and
     * takes accessibility focus.
     */
    private fun updateHeaderTitle(title: String) {
        bottomSheetLayout.headerTitle.text = title
        if (title.isEmpty()) {
            bottomSheetLayout.headerTitle.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            bottomSheetLayout.headerTitle.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            bottomSheetLayout.headerTitle.requestAccessibilityFocus(lifecycleScope)
        }
    }

    /**
     * The title asks for accessibility focus only when the header text is empty, so a non-empty
     * header keeps priority.
     */
    private fun updateTitle(title: String) {
        bottomSheetLayout.title.setOrHideIfEmpty(title)
        if (title.isNotEmpty()) {
            bottomSheetLayout.title.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            if (headerTitle.isEmpty()) bottomSheetLayout.title.requestAccessibilityFocus(
                lifecycleScope
            )
        } else {
            bottomSheetLayout.title.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun updateSubTitle(subTitle: String) {
        bottomSheetLayout.subtitle.setOrHideIfEmpty(subTitle)
    }

    /**
     * Maps each bar state to bar visibility and a FAB state. Only Gone hides the whole bar;
     * NoFabButton keeps the bar and hides just the FAB. The text variants pass their text on to
     * the FAB.
     */
    private fun updateBottomBarState(bottomBarState: BottomSheet.BottomBarState) {
        when (bottomBarState) {
            is BottomSheet.BottomBarState.NoFabButton -> {
                bottomSheetLayout.bottomBarVisible = true
                bottomSheetLayout.fab.state = FabState.Hidden
            }
            is BottomSheet.BottomBarState.Gone -> {
                bottomSheetLayout.bottomBarVisible = false
                bottomSheetLayout.fab.state = FabState.Hidden
            }
            is BottomSheet.BottomBarState.Cancel -> {
                bottomSheetLayout.bottomBarVisible = true
                bottomSheetLayout.fab.state = FabState.Cancel
            }
            is BottomSheet.BottomBarState.Ok -> {
                bottomSheetLayout.bottomBarVisible = true
                bottomSheetLayout.fab.state = FabState.Next
            }
            is BottomSheet.BottomBarState.Loading -> {
                bottomSheetLayout.bottomBarVisible = true
                bottomSheetLayout.fab.state = FabState.Loading
            }
            is BottomSheet.BottomBarState.PhotoCapture -> {
                bottomSheetLayout.bottomBarVisible = true
                bottomSheetLayout.fab.state = FabState.PhotoCapture
            }
            is BottomSheet.BottomBarState.DownArrow -> {
                bottomSheetLayout.bottomBarVisible = true
                bottomSheetLayout.fab.state = FabState.DownArrow
            }
            is BottomSheet.BottomBarState.Text -> {
                bottomSheetLayout.bottomBarVisible = true
                bottomSheetLayout.fab.state = FabState.Text(bottomBarState.textToDisplay)
            }
            is BottomSheet.BottomBarState.TextDisabled -> {
                bottomSheetLayout.bottomBarVisible = true
                bottomSheetLayout.fab.state = FabState.TextDisabled(bottomBarState.textToDisplay)
            }
            is BottomSheet.BottomBarState.ButtonDisabled -> {
                bottomSheetLayout.bottomBarVisible = true
                bottomSheetLayout.fab.state = FabState.ButtonDisabled
            }
        }
    }

    /**
     * Reads the laid-out height, so it is 0 before the first layout pass.
     */
    internal val bottomBarHeight: Int get() = bottomSheetLayout.bottomSheetBottomBar.height

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is only active while the sheet is
        // started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            backPressWithConfirmation()
        }
    }

    /**
     * Registering on attach means the focus handler goes on the same observer that onDestroyView
     * later reads from viewTreeObserver.
     */
    private fun attachScrollContentIfNotVisibleHandler() {
        // Captured once the view is attached, so it is the window's observer and not a detached
        // view's temporary one.
        view?.doOnAttach { attachedView ->
            viewTreeObserver = attachedView.viewTreeObserver
            viewTreeObserver?.addOnGlobalFocusChangeListener(
                scrollContentIfNotVisibleHandler
            )
        }
    }

    /**
     * WRAP_CONTENT wraps the sheet and its content, while MATCH_PARENT and FULL_SCREEN fill the
     * parent. Outside full screen, the sheet keeps its corner-radius top padding and top margin.
     * Full screen drops the margin and pads the top by the status bar height, plus one grid unit
     * when the header stays visible. It also clears the content padding. Reassigning the layout
     * params at the end makes the height and margin changes take effect.
     */
    private fun updateContentMode(contentMode: ContentMode) {
        val topMarginInPx = resources.getDimensionPixelSize(CommonR.dimen.ega_bottomsheet_margin_top)
        val matchParentOrWrapContentHeight = when (contentMode) {
            ContentMode.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
            ContentMode.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
            is ContentMode.FULL_SCREEN -> ViewGroup.LayoutParams.MATCH_PARENT
        }

        val bottomSheetRoundedSheet = bottomSheetLayout.bottomSheetRoundedSheet
        bottomSheetRoundedSheet.layoutParams.height = matchParentOrWrapContentHeight
        bottomSheetLayout.roundedSheetContent.layoutParams.height = matchParentOrWrapContentHeight

        val fullScreen = contentMode as? ContentMode.FULL_SCREEN
        // Only FULL_SCREEN carries hideHeader; every other mode keeps the header visible.
        val shouldHideHeader = fullScreen?.hideHeader ?: false
        bottomSheetLayout.bottomSheetHeader.visibility =
            if (shouldHideHeader) View.GONE else View.VISIBLE

        val layoutParams = bottomSheetRoundedSheet.layoutParams
        val bottomSheetMarginParams = layoutParams as ViewGroup.MarginLayoutParams
        if (fullScreen == null) {
            bottomSheetRoundedSheet.setPaddings(top = CommonR.dimen.ega_bottomsheet_corner_radius)
            bottomSheetMarginParams.topMargin = topMarginInPx
        } else {
            bottomSheetMarginParams.topMargin = 0
            if (shouldHideHeader) {
                with(bottomSheetRoundedSheet) {
                    setPadding(
                        paddingLeft,
                        statusBarHeightPx,
                        paddingRight,
                        paddingBottom
                    )
                }
            } else {
                val headerSpacing = requireContext().resources.getDimension(CommonR.dimen.ega_grid_one).toInt()
                val contentMarginTop = requireContext().resources.getDimension(CommonR.dimen.ega_grid_three).toInt()

                with(bottomSheetRoundedSheet) {
                    setPadding(
                        paddingLeft,
                        headerSpacing + statusBarHeightPx,
                        paddingRight,
                        paddingBottom
                    )
                }
                with(bottomSheetLayout.headerTitle) {
                    setPadding(
                        paddingLeft,
                        contentMarginTop,
                        paddingRight,
                        paddingBottom
                    )
                }
            }
            bottomSheetLayout.roundedSheetContent.setPadding(0, 0, 0, 0)
        }
        // Runs before the layout params are reassigned, so in landscape full screen the delayed
        // padding override can replace the padding set above.
        applyConfigurationChangeCustomizations()
        bottomSheetRoundedSheet.layoutParams = bottomSheetMarginParams
    }

    private fun updateTopRightText(topRightText: String) {
        bottomSheetLayout.topRightText.text = topRightText
    }

    private fun updateCloseButtonIsVisible(closeButtonIsVisible: Boolean) {
        bottomSheetLayout.bottomSheetClose.visibility =
            if (closeButtonIsVisible) View.VISIBLE else View.GONE
    }

    private fun updateBackButtonIsVisible(isVisible: Boolean) {
        bottomSheetLayout.bottomSheetLeftAction.visibility = if(isVisible) View.VISIBLE else View.GONE
    }
    /**
     * Hides or shows both side actions together. The left action is also the back button, so a
     * later call to updateBackButtonIsVisible decides its final visibility.
     */
    private fun updateSideButtonsIsVisible(isVisible: Boolean) {
        bottomSheetLayout.bottomSheetLeftAction.visibility = if(isVisible) View.VISIBLE else View.GONE
        bottomSheetLayout.bottomSheetRightAction.visibility = if(!isVisible) View.GONE else View.VISIBLE
    }

    override fun getBackButton(): ImageButton = bottomSheetLayout.bottomSheetLeftAction

    override fun onClickOutside() {
        dismissAllOverlaysWithConfirmation()
    }

    /**
     * Like the other public mutators, it updates the view and records the change in the top
     * snapshot, so the change comes back when this level returns after a pop.
     */
    override fun hideSideButtons() {
        updateSideButtonsIsVisible(false)
        updateCurrentState(currentState.copy(sideButtonsIsVisible = false))
    }
    override fun setBackButtonVisibility(isVisible: Boolean) {
        updateBackButtonIsVisible(isVisible)
        updateCurrentState(currentState.copy(backButtonIsVisible = isVisible))
    }

    override fun showCloseButton() {
        updateCloseButtonIsVisible(true)
        updateCurrentState(currentState.copy(closeButtonIsVisible = true))
    }

    /**
     * Indicates if the currently visible BottomSheet is the first one in the backstack,
     * or if the backstack contains other BottomSheets.
     */
    private fun isFirstBottomSheet(): Boolean {
        // Example: if the navigator holds [screen, this sheet], the entry at index 0 is not a
        // SheetPaneNavigation, so this returns true. With only one fragment the index is -1,
        // getOrNull gives null, and the result is also true.
        val fragments = findNavigator().fragmentManager.fragments
        return fragments.getOrNull(
            index = fragments.size - 2
        ) !is SheetPaneNavigation
    }

    private fun hasBackstackEntries() = childFragmentManager.backStackEntryCount > 0

    /**
     * Getters read the live view text, while setters also record the value in the top snapshot.
     * Both need the view to be created.
     */
    override var headerTitle: String
        get() = bottomSheetLayout.headerTitle.text.toString()
        set(value) {
            updateHeaderTitle(value)
            updateCurrentState(currentState.copy(headerTitle = value))
        }

    override var title: String
        get() = bottomSheetLayout.title.text.toString()
        set(value) {
            updateTitle(value)
            updateCurrentState(currentState.copy(title = value))
        }

    override var subtitle: String
        get() = bottomSheetLayout.subtitle.text.toString()
        set(value) {
            updateSubTitle(value)
            updateCurrentState(currentState.copy(subTitle = value))
        }

    /**
     * Keeps a backing field as well as the snapshot. canDismissBottomSheetAfterFabClicked reads
     * the snapshot's copy.
     */
    override var bottomBarState: BottomSheet.BottomBarState = BottomSheet.BottomBarState.Gone
        set(value) {
            field = value
            updateBottomBarState(value)
            updateCurrentState(currentState.copy(bottomBarState = value))
        }

    /**
     * contentMode's backing field is what the landscape logic in
     * applyConfigurationChangeCustomizations reads.
     */
    override var contentMode: ContentMode = ContentMode.WRAP_CONTENT
        set(value) {
            field = value
            updateContentMode(value)
            updateCurrentState(currentState.copy(contentMode = value))
        }

    override var topRightText: String
        get() = bottomSheetLayout.topRightText.text.toString()
        set(value) {
            updateTopRightText(value)
            updateCurrentState(currentState.copy(topRightText = value))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomSheetLayout = inflater.inflate(
                R.layout.ega_common_base_bottomsheet, container,
                false
            ) as BottomSheetLayout

        // Only CHANGE_APPEARING stays enabled, so sibling views move smoothly over 200 ms when a
        // child appears, while appearing and removed views change without animation.
        bottomSheetLayout.roundedSheetContent.layoutTransition.apply {
            disableTransitionType(LayoutTransition.APPEARING)
            disableTransitionType(LayoutTransition.DISAPPEARING)
            disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            disableTransitionType(LayoutTransition.CHANGING)
            setDuration(MEDIUM_ANIMATION_DURATION)

        }
        // The bar starts hidden to match the default Gone state until restoreState or a content
        // fragment sets it.
        bottomSheetLayout.bottomBarVisible = false
        setFabClickListener()
        setCloseClickListener()
        setBackButtonClickListener()

        // Each view added to the content container is searched for a full-screen header so that
        // its title gets accessibility focus.
        bottomSheetLayout.roundedSheetContent.onChildViewAdded { _, view ->
            ensureContentAccessibility(view)
        }

        // When the sheet is recreated from saved state, the content, bottom bar and sheet are set
        // fully opaque directly.
        if (savedInstanceState != null) {
            bottomSheetLayout.setContentAlpha(1.0f)
            bottomSheetLayout.setBottomBarAlpha(1.0f)
            bottomSheetLayout.setSheetAlpha(1.0f)
        }

        with(bottomSheetLayout) {
            headerTitle.setAccessibilityHeading()
            title.setAccessibilityHeading()
        }

        // Prevent swipe events from reaching lower views
        bottomSheetLayout.bottomSheetRoundedSheet.setOnTouchListener { _, _ -> true }

        return bottomSheetLayout
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The listener must be in place before the initial content is presented, so that the first
        // attach records its level in the snapshot stack.
        registerUiRestorationListener()
        // After recreation this reapplies the saved top snapshot. On a first creation it applies
        // the defaults.
        restoreState(currentState)
        activity?.currentFocus?.clearFocus()
        showBackButtonIfNeeded()
        // Recreation restores the child fragments by itself, so the initial content is only
        // presented when the container is empty.
        if (childFragmentManager.fragments.isEmpty()) {
            presentOnBottomSheet(initialContentNav.build())
        }

        addTitleClickListenerIfRequested()
        attachScrollContentIfNotVisibleHandler()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The keyboard listener goes on the observer of the attached view, which is the observer
        // onDestroyView removes it from.
        bottomSheetLayout.doOnAttach { attachedView ->
            attachedView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        }
    }

    override fun onResume() {
        super.onResume()
        ensureContentAccessibility()
        // Reapplies the FAB and landscape layout on every resume, for example after a rotation.
        applyConfigurationChangeCustomizations()
    }

    override fun onDestroyView() {
        // The view is already detached here, so the listeners are removed from the window's
        // observer captured at attach time. Calling remove on a dead observer would throw, so it
        // is only used while alive.
        viewTreeObserver.let { observer ->
            if (observer != null && observer.isAlive) {
                observer.removeOnGlobalFocusChangeListener(
                    scrollContentIfNotVisibleHandler
                )
                observer.removeOnGlobalLayoutListener(keyboardLayoutListener)
            }
        }
        viewTreeObserver = null
        super.onDestroyView()
    }

    /**
     * Tells the last child fragment that the sheet is going away, if it is a delegate. An empty
     * child list skips the call.
     */
    override fun onDestroy() {
        val lastFragment =
            childFragmentManager.fragments.takeIf { it.isNotEmpty() }?.last() as? BottomSheetDelegate
        lastFragment?.onBottomSheetDestroyed()
        super.onDestroy()
    }

    /**
     * Content fragments must implement BottomSheetDelegate. If the container is empty or holds
     * another type, this cast throws.
     */
    private val delegate
        get() = childFragmentManager.findFragmentById(
            R.id.ega_roundedsheet_content
        ) as BottomSheetDelegate

    /**
     * A safe cast, so content without title handling simply gets no title listener.
     */
    private val titleClickedDelegate
        get() = childFragmentManager.findFragmentById(
            R.id.ega_roundedsheet_content
        ) as? BottomSheetTitleClickedHandler

    internal val focusChangedScrollHandler
        get() = childFragmentManager.findFragmentById(
            R.id.ega_roundedsheet_content
        ) as? FocusChangedScrollHandler

    /**
     * A delegate returning true has handled the close itself. Otherwise the sheet and all overlays
     * close, unless the FAB-dismiss check refuses, and that check also asks the delegate's FAB
     * handler.
     */
    private fun setCloseClickListener() {
        bottomSheetLayout.bottomSheetClose.setOnClickListener {
            if (!delegate.onBottomSheetCloseClicked(this)) {
                if (canDismissBottomSheetAfterFabClicked()) dismissAllOverlays()
            }
        }
    }

    /**
     * The FAB closes only this sheet, unlike close, which pops all overlays.
     */
    private fun setFabClickListener() {
        bottomSheetLayout.fab.setOnClickListener {
            if (canDismissBottomSheetAfterFabClicked()) {
                dismissBottomSheet()
            }
        }
    }

    /**
     * Captures the current handler. When a handler fragment detaches, the listener is cleared and
     * set up again on the next attach.
     */
    private fun addTitleClickListenerIfRequested() {
        titleClickedDelegate?.let { handler ->
            bottomSheetLayout.headerTitle.setOnClickListener {
                handler.onBottomSheetTitleClicked(this@BaseBottomSheetFragment)
            }
        }
    }

    private fun setBackButtonClickListener() {
        val backButton = bottomSheetLayout.bottomSheetLeftAction
        backButton.setImageResource(R.drawable.ega_common_back_arrow)
        backButton.contentDescription = getString(CommonR.string.hui_back_button_a11y)
        backButton.imageTintList = null
        backButton.setOnClickListener {
            triggerBackPress()
        }
    }

    private fun removeTitleClickListener() {
        bottomSheetLayout.headerTitle.setOnClickListener(null)
    }

    /**
     * Built once, when the content container is first found empty in onViewCreated.
     */
    abstract val initialContentNav: FragmentNav

    /**
     * Returns the difference between the provided view's bottom
     * and the bottom bar's top.
     */
    internal fun differenceBetweenBottomAndBottomBarTop(newFocusView: View): Int =
        newFocusView.differenceBetweenBottomAndTopOf(bottomSheetLayout.bottomSheetBottomBar)

    /**
     * No dismissal while loading; in that case the delegate is not consulted at all because of
     * short-circuiting. Otherwise the delegate returning true means it handled the click and the
     * sheet stays.
     */
    private fun canDismissBottomSheetAfterFabClicked(): Boolean {
        return currentState.bottomBarState !is BottomSheet.BottomBarState.Loading &&
                delegate.onBottomSheetFabClicked(this@BaseBottomSheetFragment).not()
    }

    /**
     * Defaults to this fragment's whole view. Only the first HuiFsHeader found requests title
     * focus.
     */
    private fun ensureContentAccessibility(root: View? = view) {
        root?.withAllChildren?.filterIsInstance<HuiFsHeader>()?.firstOrNull()?.run {
            requestAccessibilityFocusForTitle()
        }
    }

    /**
     * For Confirmation dialogs the proceeding action is attached as the negative action; for any
     * other dialog it is the positive one. The action resolves the sheet from the dialog's own
     * hierarchy when clicked, then reports a confirmed back press and runs the back action there.
     */
    private fun backPressWithConfirmation() {
        if (delegate.shouldShowConfirmationAlertBeforeBackPress()) {
            val alertInfo = delegate.dialog
            val positiveAction: (DialogFragment) -> Unit = {
                findActiveDelegate(it)?.onDismissedAfterConfirmation(true)
                findActiveFragment(it)?.performBackPressAction()
            }
            if (alertInfo is EgaDialog.Confirmation) {
                alertInfo.negativeAction = positiveAction
            } else {
                alertInfo.positiveAction = positiveAction
            }

            infoDialog = InfoDialogFragment.newInstance(alertInfo)
            infoDialog?.show(childFragmentManager, alertInfo.tag)
        } else {
            performBackPressAction()
        }
    }

    /**
     * If the delegate handles back itself, only its callback runs. Otherwise the last child is
     * notified, then one child level is popped. With no child entries, or once state is saved
     * (where popping would throw), the whole sheet is dismissed.
     */
    private fun performBackPressAction() {
        if (delegate.shouldFragmentHandleBackPress()) {
            delegate.onBottomSheetBackPressed()
        } else {
            val lastFragment =
                childFragmentManager.fragments.last() as? BottomSheetDelegate
            lastFragment?.onBottomSheetBackPressed()
            if (hasBackstackEntries() && !childFragmentManager.isStateSaved)
                childFragmentManager.popBackStack()
            else
                dismissBottomSheet()
        }
    }

    /**
     * Example: visibleWindowHeightPx is 2000 and the visible frame ends at 1200, so the difference
     * is 800. That is above 2000 × 0.3 = 600, so the keyboard counts as open. The callback only
     * fires when this result differs from the last one reported.
     */
    private fun checkForKeyboardShowStateChange(action: (isOpen: Boolean) -> Unit) {
        val visibleDisplayFrameBounds = Rect()
        bottomSheetLayout.getWindowVisibleDisplayFrame(visibleDisplayFrameBounds)
        val heightDifference = visibleWindowHeightPx - visibleDisplayFrameBounds.bottom
        val isKeyboardOpenFlag =
            heightDifference > visibleWindowHeightPx * MIN_KEYBOARD_DETECTION_HEIGHT
        if (isKeyboardOpenFlag != isKeyboardOpen) {
            isKeyboardOpen = isKeyboardOpenFlag
            action(isKeyboardOpen)
        }
    }

    /**
     * @see BottomSheet.dismissAllOverlaysWithConfirmation
     */
    override fun dismissAllOverlaysWithConfirmation() {
        // Asks the last child fragment, not the container's delegate. If it wants a confirmation,
        // a dialog is shown; otherwise all overlays close right away.
        val lastFragment =
            childFragmentManager.fragments.last() as? BottomSheetDelegate
        if (lastFragment != null && lastFragment.shouldShowConfirmationAlertBeforeCancelling()) {
            val alertInfo = lastFragment.dialog
            // As with back presses, Confirmation dialogs proceed on the negative action and other
            // dialogs on the positive action. Here the delegate is told false to mark a cancel
            // rather than a back press.
            if (alertInfo is EgaDialog.Confirmation) {
                alertInfo.negativeAction = {
                    findActiveDelegate(it)?.onDismissedAfterConfirmation(false)
                    findActiveFragment(it)?.dismissAllOverlays()
                }
            } else {
                alertInfo.positiveAction = {
                    findActiveDelegate(it)?.onDismissedAfterConfirmation(false)
                    findActiveFragment(it)?.dismissAllOverlays()
                }
            }

            infoDialog = InfoDialogFragment.newInstance(alertInfo)
            infoDialog?.show(childFragmentManager, alertInfo.tag)
        } else {
            dismissAllOverlays()
        }
    }

    override fun dismissAllOverlays(shouldRequestRefresh: Boolean) {
        dismiss(shouldRequestRefresh, isDismissAllOverlays = true)
    }

    /**
     * @see BottomSheet.dismissBottomSheet
     */
    override fun dismissBottomSheet(shouldRequestRefresh: Boolean) {
        dismiss(shouldRequestRefresh)
    }

    /**
     * Order matters: the delegate is notified while the content still exists, the dialog closes,
     * the navigator pops this sheet or all overlays, the keyboard is hidden with the view's token,
     * and only then is a refresh requested.
     */
    private fun dismiss(shouldRequestRefresh: Boolean, isDismissAllOverlays: Boolean = false) {
        delegate.onBottomSheetDismissActionTriggered()
        infoDialog?.dismiss()
        if (isDismissAllOverlays) findNavigator().popOverlays() else findNavigator().pop()
        view?.apply { this@BaseBottomSheetFragment.activity?.hideKeyboard(this.windowToken) }
        if (shouldRequestRefresh) {
            requestRefresh()
        }
    }

    /**
     * Looks for the last RefreshListener among the parent manager's fragments first, and searches
     * the hierarchy only if there is none.
     */
    override fun requestRefresh() {
        // Use parent fragment manager since this fragment will have been removed
        val refreshListener = parentFragmentManager.fragments.lastOrNull { fragment ->
            fragment is RefreshListener
        } as? RefreshListener

        if (refreshListener != null) {
            refreshListener.onRequestRefresh()
        } else {
            findInHierarchyOrNull<RefreshListener>()?.onRequestRefresh()
        }
    }

    override fun executeOnBottomSheetFragmentManager(
        executor: (
            fm: FragmentManager
        ) -> Unit
    ) {
        executor(childFragmentManager)
    }

    /**
     * The first fragment is not put on the back stack, so backing out of it dismisses the sheet.
     * Each later entry is named after the class of the fragment being replaced, which
     * popToOrPresentOnBottomSheet relies on.
     */
    override fun presentOnBottomSheet(fragment: Fragment, resetScrollView: Boolean) {
        childFragmentManager.beginTransaction().apply {
            sheetPaneAnimation()
            replace(
                R.id.ega_roundedsheet_content,
                fragment,
                fragment.javaClass.name
            )
            if (childFragmentManager.fragments.isNotEmpty()) {
                val lastFragmentName = childFragmentManager.fragments.lastOrNull()?.javaClass?.name
                addToBackStack(lastFragmentName)
            }

        }.commit()
    }

    /**
     * Because entries are named after the fragment they replaced, popping inclusively to the entry
     * named popToClass brings that class back on screen. Example: presenting B over A adds an
     * entry named A, and popping to A removes B. If no entry matches, the provided fragment is
     * presented instead.
     */
    override fun popToOrPresentOnBottomSheet(popToClass: KClass<*>, fragmentProvider: () -> Fragment) {
        executeOnBottomSheetFragmentManager { fm ->
            for (i in 0 until fm.backStackEntryCount) {
                val entry = fm.getBackStackEntryAt(i)
                if (entry.name == popToClass.java.name) {
                    fm.popBackStack(popToClass.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    return@executeOnBottomSheetFragmentManager
                }
            }
            presentOnBottomSheet(fragmentProvider.invoke())
        }
    }

    override fun animateNavigation(fragmentTransaction: FragmentTransaction?, fragment: Fragment) {
        fragmentTransaction?.setAnimations()
    }

    /**
     * The sheet's show and hide animators are used for enter, exit, pop-enter and pop-exit, with
     * no standard transition on top.
     */
    fun FragmentTransaction.sheetPaneAnimation(): FragmentTransaction =
        setCustomAnimations(
            R.animator.ega_show,
            R.animator.ega_hide,
            R.animator.ega_show,
            R.animator.ega_hide
        ).setTransition(FragmentTransaction.TRANSIT_NONE)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        updateFragmentsFocusability()
    }

    override fun onDetach() {
        updateFragmentsFocusability()
        super.onDetach()
    }

    /**
     * Resolves the sheet that hosts the dialog, which may be a recreated instance rather than this
     * one.
     */
    private fun findActiveDelegate(dialog: DialogFragment): BottomSheetDelegate? {
        val activeFragment = dialog.findInHierarchyOrNull<BaseBottomSheetFragment>()
        return activeFragment?.delegate
    }

    private fun findActiveFragment(dialog: DialogFragment): BaseBottomSheetFragment? {
        return dialog.findInHierarchyOrNull<BaseBottomSheetFragment>()
    }

    /**
     * The back button appears when another sheet lies beneath this one or when this sheet has
     * child entries to pop. Example: a first sheet with one child entry shows it, and with zero
     * entries it hides it.
     */
    private fun showBackButtonIfNeeded() {
        setBackButtonVisibility(!isFirstBottomSheet() || hasBackstackEntries())
    }

    /**
     * After a 100 ms delay once resumed, the bar is set to Gone and then back to the stored state,
     * so the FAB is rebuilt from scratch. Only landscape FULL_SCREEN then fixes the content height
     * and the top padding.
     */
    private fun applyConfigurationChangeCustomizations() {

        lifecycleScope.launchWhenResumed {
            delay(UPDATE_FAB_BUTTON_AFTER_RESUME_DELAY)
            updateBottomBarState(BottomSheet.BottomBarState.Gone)
            updateBottomBarState(currentState.bottomBarState)
        }

        if (isLandscape) {
            val fullScreen = contentMode as? ContentMode.FULL_SCREEN
            fullScreen?.let {
                val fab = bottomSheetLayout.fab
                val shouldHideHeader = fullScreen.hideHeader
                val forcePadding = {
                    forceNonScrollingContentHeight()
                    val topOfBottomSheet = requireContext().resources.getDimension(
                        if (shouldHideHeader) CommonR.dimen.ega_grid_zero else CommonR.dimen.ega_grid_four
                    ).toInt()
                    bottomSheetLayout.bottomSheetRoundedSheet.setPadding(
                        0, topOfBottomSheet, 0, 0
                    )
                }

                // The FAB height is needed for the content height, so the work waits for a
                // finished layout when one is still pending.
                if (fab.isLaidOut && fab.isLayoutRequested.not()) {
                    forcePadding()
                } else {
                    fab.addOnLayoutChangeListener(
                        object : OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // The listener removes itself on the first layout, so the padding
                                // is applied once per call.
                                view.removeOnLayoutChangeListener(this)
                                forcePadding()
                            }
                        }
                    )
                }
            }

        }
    }

    /**
     * Example: a visible height of 1000 px, a FAB of 100 px and margins of 20 px each leave 1000 −
     * 140 = 860 px for the content. Missing margins count as 0.
     */
    private fun forceNonScrollingContentHeight() {
        val roundedSheetContent = bottomSheetLayout.roundedSheetContent
        val roundedSheetContentLayoutParams = roundedSheetContent.layoutParams
        val totalAvailableBottomSheetHeight = visibleWindowHeightPx
        val fab = bottomSheetLayout.fab
        val fabTotalHeight = fab.height +
                ((fab.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((fab.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        val roundedSheetContentHeight = totalAvailableBottomSheetHeight - fabTotalHeight
        roundedSheetContentLayoutParams.height = roundedSheetContentHeight
        roundedSheetContent.layoutParams = roundedSheetContentLayoutParams
    }

    companion object {
        const val BOTTOM_SHEET_TAG = "BottomSheet"
        const val MEDIUM_ANIMATION_DURATION = 200L
        const val SCROLL_DOWN = 1
        /**
         * Fraction of the visible window height that the covered area must exceed to count as an
         * open keyboard.
         */
        const val MIN_KEYBOARD_DETECTION_HEIGHT = 0.3f

        private const val UPDATE_FAB_BUTTON_AFTER_RESUME_DELAY = 100L

        /**
         * Parcelable snapshot of one child level: the back-stack depth it belongs to and every
         * header, bar and button setting that restoreState reapplies. The defaults match an empty
         * sheet with a hidden bar.
         */
        @Parcelize
        data class BottomSheetState(
            val backStackEntryCount: Int = 0,
            val headerTitle: String = "",
            val title: String = "",
            val subTitle: String = "",
            val bottomBarState: BottomSheet.BottomBarState = BottomSheet.BottomBarState.Gone,
            val contentMode: ContentMode = ContentMode.WRAP_CONTENT,
            val topRightText: String = "",
            val closeButtonIsVisible: Boolean = false,
            val backButtonIsVisible: Boolean = false,
            val sideButtonsIsVisible: Boolean = false
        ): Parcelable
    }
}
