package com.ibm.health.ui.bottomsheet

import android.os.Parcelable
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass

/**
 * A sheet that slides up over the screen and shows content fragments with a header (header title,
 * title, subtitle, top right text, back and close buttons) and a bottom bar with a FAB.
 *
 * Content fragments reach their sheet through [BottomSheetDelegate].
 */
interface BottomSheet {

    /** What the bottom bar shows. */
    sealed class BottomBarState : Parcelable {
        /** The bar is shown without a FAB. */
        @Parcelize
        data object NoFabButton : BottomBarState()

        /** No bar. */
        @Parcelize
        data object Gone : BottomBarState()

        @Parcelize
        data object Cancel : BottomBarState()

        @Parcelize
        data object Ok : BottomBarState()

        @Parcelize
        data object Loading : BottomBarState()

        @Parcelize
        data object PhotoCapture : BottomBarState()

        @Parcelize
        data object DownArrow : BottomBarState()

        @Parcelize
        data object ButtonDisabled : BottomBarState()

        /** A FAB with [textToDisplay]. */
        @Parcelize
        data class Text(val textToDisplay: String) : BottomBarState()

        /** A disabled FAB with [textToDisplay]. */
        @Parcelize
        data class TextDisabled(val textToDisplay: String) : BottomBarState()
    }

    /** How high the sheet is. */
    sealed class ContentMode : Parcelable {
        /** As high as its content. */
        @Parcelize
        data object WRAP_CONTENT : ContentMode()

        /** As high as the screen allows below the top margin. */
        @Parcelize
        data object MATCH_PARENT : ContentMode()

        /** The whole screen, optionally without the header. */
        @Parcelize
        data class FULL_SCREEN(val hideHeader: Boolean = false) : ContentMode()
    }

    var headerTitle: String
    var title: String
    var subtitle: String
    var topRightText: String
    var bottomBarState: BottomBarState
    var contentMode: ContentMode

    fun getBackButton(): ImageButton

    fun hideSideButtons()

    fun setBackButtonVisibility(isVisible: Boolean)

    fun showCloseButton()

    /** Closes every overlay, first asking the user where the content wants a confirmation. */
    fun dismissAllOverlaysWithConfirmation()

    fun dismissAllOverlays(shouldRequestRefresh: Boolean = false)

    fun dismissBottomSheet(shouldRequestRefresh: Boolean = false)

    /** Asks the screen below the sheet to reload its data. */
    fun requestRefresh()

    fun executeOnBottomSheetFragmentManager(executor: (fm: FragmentManager) -> Unit)

    fun presentOnBottomSheet(fragment: Fragment, resetScrollView: Boolean = false)

    /** Goes back to the content of class [popToClass] when it is on the back stack, else presents a new one. */
    fun popToOrPresentOnBottomSheet(popToClass: KClass<*>, fragmentProvider: () -> Fragment)

    fun animateNavigation(fragmentTransaction: FragmentTransaction?, fragment: Fragment)
}
