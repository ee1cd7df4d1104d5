package com.ibm.health.common.plugin

/**
 * Derive from this interface if you have a class that expose some common feature according
 * to one of the plugin interfaces like [DataSelectionProvider], [DataSharingProvider] etc.
 */
interface Plugin {
    /**
     * This is a fixed but unique identifier for this plugin to allow it to be referenced by configuration.
     */
    val identifier: String
        get() = "com.ibm.pluggable.${this::class.simpleName}"

    /**
     * Call this when your plugin should be started up.
     */
    fun startup(registry: PluginRegistry) {
    }

    /**
     * Call this when your plugin should be shut down and perform any additional cleanup steps.
     */
    fun teardown(registry: PluginRegistry) {
    }

    /**
     * Called when the user logs in.
     */
    suspend fun onLogin() {
    }

    /**
     * Called when the user logs out.
     */
    suspend fun onLogout() {
    }
}
