/*
 * Exposes one process-wide EgaEpaDependencies instance.
 */
@file:JvmName("EgaEpaDependenciesKt")

package com.ibm.health.common.di

/**
 * Built on first access, which also runs the container's init; default lazy locking gives every
 * thread the same instance.
 */
val egaEpaDependencies: EgaEpaDependencies by lazy { EgaEpaDependencies() }
