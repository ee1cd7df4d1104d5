/*
 * Holds one DefaultPluginRegistry per instance, typed as the PluginRegistry interface.
 */
package com.ibm.health.common.plugin

class PluginDependencies {
    val registry: PluginRegistry = DefaultPluginRegistry()
}
