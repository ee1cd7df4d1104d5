/*
 * Holds the single, replaceable HuiDependencies instance, and lets screens and lifecycle owners
 * reach it through a huiDeps property.
 */
@file:JvmName("HuiDependenciesKt")

package com.ibm.health.ui.config

import androidx.lifecycle.LifecycleOwner
import com.ibm.health.common.navigation.android.compose.HuiScreen

var huiDeps: HuiDependencies = HuiDependencies()

val HuiScreen.huiDeps: HuiDependencies get() = com.ibm.health.ui.config.huiDeps

val LifecycleOwner.huiDeps: HuiDependencies get() = com.ibm.health.ui.config.huiDeps
