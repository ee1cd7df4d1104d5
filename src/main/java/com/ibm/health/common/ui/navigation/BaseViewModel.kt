package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.OnReactiveStateAttached
import com.ensody.reactivestate.OnReactiveStateAttachedTo
import com.ensody.reactivestate.ReactiveState
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.incrementFrom
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This is the base class for [ReactiveState] which are owned by screen viewModels.
 * It adds shared functionality such as stateFlowStore backed state and a writeLoading property.
 *
 * When attaching a child state its writeLoading will be forwarded and incremented/decremented.
 *
 * @param context provides the scope, stateFlowStore, screenNavigator and writeLoading
 */
public abstract class BaseViewModel<R>(
    public val context: ViewModelContext<R>,
) : BaseReactiveState<ErrorEvents>(context.scope), ScreenNavigatorLauncherAccess, WriteLoading,
    OnReactiveStateAttached, OnReactiveStateAttachedTo {
    public val stateFlowStore: StateFlowStore get() = context.stateFlowStore

    override val screenNavigator: ScreenNavigator<R> get() = context.screenNavigator

    /**
     * This comes from the context, so every state built on the same context writes to one shared
     * counter.
     */
    final override val writeLoading: MutableStateFlow<Int> get() = context.writeLoading

    override fun onReactiveStateAttached(child: ReactiveState<*>) {
        // Other WriteLoading children have their counters added to this one. Children that are
        // BaseViewModels are skipped.
        if (child is WriteLoading && child !is BaseViewModel<*>) {
            // withLoading = null keeps this long-running collector from counting as loading
            // itself.
            launch(withLoading = null) {
                writeLoading.incrementFrom(child.writeLoading)
            }
        }
    }

    override fun onReactiveStateAttachedTo(parent: Any) {
        // A ReactiveState parent must implement WriteLoading, otherwise this throws
        // IllegalArgumentException. Parents that are not ReactiveState are accepted.
        require(parent !is ReactiveState<*> || parent is WriteLoading) {
            "You must implement WriteLoading (e.g. extend BaseWritingReactiveState or BaseViewModel) " +
                "when using a BaseViewModel via childReactiveState()."
        }
    }
}
