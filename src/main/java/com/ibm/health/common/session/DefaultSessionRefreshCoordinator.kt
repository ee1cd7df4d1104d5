package com.ibm.health.common.session

import com.ibm.health.common.interop.ui.AppLifecycleState
import com.ibm.health.common.interop.ui.AppLifecycleStateFlow
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock

/**
 * Convenience wrapper of [SessionRefreshCoordinator] for consumers of Common.
 */
object DefaultSessionRefreshCoordinator : SessionRefreshCoordinator(
    scope = MainScope() + CoroutineName("SessionRefreshCoordinator"),
    awaitForeground = { AppLifecycleStateFlow().first { it == AppLifecycleState.Foreground } },
    clock = Clock.System
)
