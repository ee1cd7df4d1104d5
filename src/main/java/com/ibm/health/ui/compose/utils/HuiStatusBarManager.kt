/*
 * Keeps an ordered list of (id, isDark) requests and applies the flag of the newest one to the
 * activity's transparent edge-to-edge system bars. register and unregister replace the list held
 * in a StateFlow. A coroutine in the given scope collects that list and calls enableEdgeToEdge
 * only when the resolved flag changes.
 */
package com.ibm.health.ui.compose.utils

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HuiStatusBarManager(
    val activity: ComponentActivity,
    val scope: CoroutineScope,
    val defaultIsDark: Boolean,
) {

    private val styles = MutableStateFlow(emptyList<Pair<String, Boolean>>())
    private var currentStyle = defaultIsDark

    init {
        scope.launch {
            styles.onEach {
                // An empty list falls back to defaultIsDark. For example, registering A(true) and
                // then B(false) gives false, and unregistering B restores true.
                val nextIsDark = (it.lastOrNull()?.second ?: defaultIsDark)
                if (nextIsDark != currentStyle) {
                    currentStyle = nextIsDark
                    activity.enableEdgeToEdge(
                        SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { nextIsDark }
                    )
                }
            }.launchIn(this)
        }
    }

    fun register(id: String, isDark: Boolean) {
        val newList = styles.value.toMutableList()
        // A repeated id is ignored, so it keeps its original position and flag.
        if (newList.any { it.first == id }) return
        newList.add(id to isDark)
        styles.value = newList
    }

    fun unregister(id: String) {
        val newList = styles.value.toMutableList()
        newList.removeAll { it.first == id }
        styles.value = newList
    }

}
