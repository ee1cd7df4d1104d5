package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.ContextualVal
import com.ibm.health.common.utils.ReentrantMutex

/** Whether the screen flow mutex should be used in the current context. Defaults to `false`. */
public val useScreenFlowMutex: ContextualVal<Boolean> = ContextualVal("useScreenFlowMutex") { false }

/**
 * The [ReentrantMutex] that sequentializes screen modifications.
 */
public val globalScreenFlowMutex: ReentrantMutex = ReentrantMutex()
