/*
 * Global dependencies holder; assign before reading, or check the initialized flag first.
 */
@file:JvmName("EHealthIdParDependenciesKt")

package com.ibm.health.ehealthidpar

lateinit var eHealthIdParDeps: EHealthIdParDependencies

val eHealthIdParDepsIsInitialized: Boolean
    get() = ::eHealthIdParDeps.isInitialized
