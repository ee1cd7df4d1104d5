package com.ibm.health.common.plugin

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Convenience extension function for [PluginRegistry.findPlugins] that returns a [derived] [StateFlow].
 */
inline fun <reified T : Plugin> PluginRegistry.findPluginsFlow(): StateFlow<List<T>> = derived {
    get(plugins).filterIsInstance<T>()
}

/**
 * Returns all currently registered plugins of type [T].
 */
inline fun <reified T : Plugin> PluginRegistry.findPlugins(): List<T> = plugins.value.filterIsInstance<T>()

/**
 * Convenience extension function for [PluginRegistry.findPlugin] that returns a [derived] [StateFlow].
 */
inline fun <reified T : Plugin> PluginRegistry.findPluginFlow(): StateFlow<T?> = derived {
    get(plugins).filterIsInstance<T>().firstOrNull()
}

/**
 * Convenience extension function for [PluginRegistry.findPlugin].
 */
inline fun <reified T : Plugin> PluginRegistry.findPlugin(): T? = plugins.value.filterIsInstance<T>().firstOrNull()

/**
 * Convenience extension function for [PluginRegistry.register] that allows registering many plugins
 * in one call.
 */
fun PluginRegistry.register(vararg plugins: Plugin) {
    // Each plugin goes through the single-plugin register in argument order; an empty call
    // registers nothing.
    for (plugin in plugins) {
        register(plugin)
    }
}

/**
 * Holds the app's plugins; only plugins whose id is not in [forbiddenPluginIds] are active.
 */
interface PluginRegistry {
    val started: StateFlow<Boolean>
    val plugins: StateFlow<List<Plugin>>
    val forbiddenPluginIds: MutableStateFlow<List<String>>

    fun register(plugin: Plugin)
    fun unregister(plugin: Plugin)
    fun startup()
    fun teardown()
}
