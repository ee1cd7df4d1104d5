/*
 * Bundles the scope, state store, navigator and loading flow that a view model needs, and holds
 * back init blocks until a view model attaches. Blocks registered before onInit are queued and
 * replayed there, while later ones run on the owner at once.
 */
package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.CoroutineLauncher
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.contextualStateFlowStore
import com.ibm.health.common.utils.OnInitRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.plus

public open class ViewModelContext<R>(
    scope: CoroutineScope,
    public val stateFlowStore: StateFlowStore,
    public open val screenNavigator: ScreenNavigator<R>,
    writeLoading: MutableStateFlow<Int>? = null,
) : OnInitRegistry, WriteLoading {
    /**
     * Only the first view model passed to onInit is kept, so later calls never replace it.
     */
    private var owner: BaseViewModel<R>? = null
    private val _scope = scope

    // Makes this context's store available to coroutines launched in the scope.
    public val scope: CoroutineScope = scope + contextualStateFlowStore.valued { stateFlowStore }
    override val writeLoading: MutableStateFlow<Int> = writeLoading ?: MutableStateFlow(0)

    private val initBlocks: MutableList<(BaseViewModel<R>) -> Unit> = mutableListOf()

    override fun registerOnInit(block: CoroutineLauncher.() -> Unit) {
        // Runs at once on the owner when one is attached, otherwise queues the block for onInit.
        owner?.block() ?: run { initBlocks.add(block) }
    }

    public fun onInit(baseViewModel: BaseViewModel<R>) {
        if (owner == null) {
            owner = baseViewModel
        }
        for (block in initBlocks) {
            block(baseViewModel)
        }
        initBlocks.clear()
    }
}
