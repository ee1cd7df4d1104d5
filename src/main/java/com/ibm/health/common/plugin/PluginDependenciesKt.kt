@file:JvmName("PluginDependenciesKt")

package com.ibm.health.common.plugin

import androidx.lifecycle.LifecycleOwner

/**
 * The main plugin dependencies for the app.
 * Replace this in your own app if you want to use your own plugin registry.
 */
var pluginDeps = PluginDependencies()

/**
 * Access the main [PluginDependencies] for the application.
 */
val LifecycleOwner.pluginDeps: PluginDependencies
    get() = com.ibm.health.common.plugin.pluginDeps
