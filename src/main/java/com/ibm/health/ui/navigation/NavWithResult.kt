package com.ibm.health.ui.navigation

import androidx.fragment.app.Fragment
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.navigation.android.FragmentNav
import kotlin.reflect.KClass
import com.ibm.health.common.navigation.android.NavigatorOwner
import com.ibm.health.common.ui.navigation.CloseConfirmationResult
import com.ibm.health.common.utils.RestorableMapper
import com.ibm.health.ui.dialog.MessageDialogResult

/** A destination whose screen returns a result of type [T]. */
interface NavWithResult<out T>

/** A nav to a fragment whose screen returns a result of type [T]. */
abstract class FragmentNavWithResult<out T>(fragmentClass: KClass<out Fragment>) : FragmentNav(fragmentClass), NavWithResult<T>

/** A screen (fragment or compose screen) that returns a result of type [T] (see [setScreenResult]). */
interface ScreenResultType<T>

/** Owns the [ScreenFlowNavigator] that runs the screen flows shown in its [navigator]. */
interface ScreenFlowNavigatorOwner : NavigatorOwner {
    val screenFlowNavigator: ScreenFlowNavigator
}

/** What a screen flow's host hears from its view model. */
interface BaseScreenFlowEvents : ErrorEvents {
    /** The flow finished. */
    fun onDone()

    /** The flow was given up, after [error] if there was one. */
    fun onAbort(error: Throwable? = null)
}

/** A close confirmation dialog's answer: its positive button closes, anything else keeps open. */
val dialogCloseConfirmationResultMapper: RestorableMapper.Ref<MessageDialogResult, CloseConfirmationResult> =
    RestorableMapper.register("dialogCloseConfirmationResultMapper") { result: MessageDialogResult ->
        if (result == MessageDialogResult.POSITIVE) CloseConfirmationResult.Close else CloseConfirmationResult.KeepOpen
    }
