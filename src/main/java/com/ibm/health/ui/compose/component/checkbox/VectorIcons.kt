package com.ibm.health.ui.compose.component.checkbox

/**
 * Marks a composable that draws its check mark with vector icons.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class WithVectorIcons

/**
 * Marks a composable that draws no vector icons of its own.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class WithoutVectorIcons
