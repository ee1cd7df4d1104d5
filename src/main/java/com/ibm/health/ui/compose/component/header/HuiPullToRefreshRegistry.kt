/*
 * Keeps a running sum of heights registered under string keys in a Compose int state, so readers
 * of height recompose when a key is registered or unregistered.
 */
package com.ibm.health.ui.compose.component.header

import androidx.compose.runtime.mutableIntStateOf

class HuiPullToRefreshRegistry {
    private val additionalHeights = mutableMapOf<String, Int>()
    private val heightState = mutableIntStateOf(0)

    val height: Int
        get() = heightState.intValue

    /**
     * Registering an existing key replaces its height.
     */
    fun register(key: String, height: Int) {
        this.additionalHeights[key] = height
        calculateHeight()
    }

    fun unregister(key: String) {
        this.additionalHeights.remove(key)
        calculateHeight()
    }

    private fun setHeight(value: Int) {
        heightState.intValue = value
    }

    private fun calculateHeight() {
        setHeight(additionalHeights.values.sumOf { it })
    }
}
