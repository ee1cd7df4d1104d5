package com.ibm.health.ui.common

/** Marks a UI component whose API may still change; users opt in with [OptIn]. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalComponent
