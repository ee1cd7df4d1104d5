package com.ibm.health.common.navigation.android.compose

/** Marks navigation API that may still change; using it needs an opt-in. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalNavigationApi
