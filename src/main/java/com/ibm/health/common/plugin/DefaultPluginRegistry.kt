/*
 * Keeps every registered plugin but exposes only those whose identifier isn't forbidden. It starts
 * or tears down plugins as the started flag and the forbidden list change.
 */
package com.ibm.health.common.plugin

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.withSetter
import com.ensody.reactivestate.replace
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DefaultPluginRegistry : PluginRegistry {
    private val _started = MutableStateFlow(false)
    override val started = _started.asStateFlow()

    private val allPlugins = MutableStateFlow<List<Plugin>>(emptyList())
    /**
     * Setting a new list while started first tears down plugins that become forbidden, then
     * assigns the value, then starts plugins whose identifiers were in the old list and are
     * visible again.
     */
    override val forbiddenPluginIds: MutableStateFlow<List<String>> = MutableStateFlow<List<String>>(emptyList())
        .withSetter { newValue ->
            if (started.value) {
                // Tear down plugins that become forbidden
                plugins.value.filter { it.identifier in newValue }.forEach { it.teardown(this@DefaultPluginRegistry) }
            }
            val oldValue = value
            value = newValue

            if (started.value) {
                // Start up newly allowed plugins
                plugins.value.filter { it.identifier in oldValue }.forEach { it.startup(this@DefaultPluginRegistry) }
            }
        }

    override val plugins: StateFlow<List<Plugin>> =
        derived {
            val forbidden = get(forbiddenPluginIds)
            get(allPlugins).filter { it.identifier !in forbidden }
        }

    override fun register(plugin: Plugin) {
        // Registering a plugin already present, by equality, does nothing.
        if (plugin in allPlugins.value) {
            return
        }
        allPlugins.replace { this + plugin }
        if (started.value) {
            plugin.startup(this)
        }
    }

    override fun unregister(plugin: Plugin) {
        // Teardown runs only for a registered plugin while started; removal happens either way.
        if (plugin in allPlugins.value && started.value) {
            plugin.teardown(this)
        }
        allPlugins.replace { this - plugin }
    }

    override fun startup() {
        // The flag is set before the loop, so a plugin registered from within another plugin's
        // startup is started by register itself.
        _started.value = true
        for (plugin in plugins.value) {
            // An AbstractMethodError from one plugin is swallowed so the remaining plugins still
            // start.
            try {
                plugin.startup(this)
            } catch (e: AbstractMethodError) {
                // Ignore
            }
        }
    }

    override fun teardown() {
        _started.value = false
        for (plugin in plugins.value) {
            try {
                plugin.teardown(this)
            } catch (e: AbstractMethodError) {
                // Ignore
            }
        }
    }
}
