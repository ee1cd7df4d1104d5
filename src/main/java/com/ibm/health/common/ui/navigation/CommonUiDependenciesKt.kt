/*
 * Holds the replaceable global dependencies, initially built from a config that overrides nothing.
 */
@file:JvmName("CommonUiDependenciesKt")

package com.ibm.health.common.ui.navigation

public var commonUiDeps: CommonUiDependencies = CommonUiDependencies(object : CommonUiConfig {})
