package com.ibm.health.common.utils

import com.ensody.reactivestate.CoroutineLauncher

/**
 * Registry for onInit callbacks.
 */
interface OnInitRegistry {
    /**
     * Registers the [block] to be called in onInit.
     */
    fun registerOnInit(block: (CoroutineLauncher.() -> Unit))
}
