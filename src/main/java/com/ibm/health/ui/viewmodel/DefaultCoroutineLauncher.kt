package com.ibm.health.ui.viewmodel

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import kotlinx.coroutines.CoroutineScope

/**
 * Default coroutine launcher implementation based on [BaseReactiveState].
 */
class DefaultCoroutineLauncher(scope: CoroutineScope) : BaseReactiveState<ErrorEvents>(scope)
