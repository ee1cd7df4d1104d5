/*
 * Exposes one replaceable, lazily created ExternalActionDependencies instance, and lets any
 * LifecycleOwner reach that same instance.
 */
package com.ibm.health.external.actions.di

import androidx.lifecycle.LifecycleOwner
import com.ibm.health.common.utils.lazyVar

internal var externalActionDeps by lazyVar { ExternalActionDependencies() }

internal val LifecycleOwner.externalActionDeps: ExternalActionDependencies
    get() = com.ibm.health.external.actions.di.externalActionDeps
