/*
 * Backs a delegated var whose first read runs the initializer through a synchronized lazy.
 * Assignments go through a replaceable setter that by default swaps the lazy for
 * EagerValue(value), so a write before any read skips the initializer.
 */
package com.ibm.health.common.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SynchronizedLazyVarReadWriteProperty<T : Any?>(initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private var lazyValue: Lazy<T> = lazy(initializer)
    private var setter: (SynchronizedLazyVarReadWriteProperty<T>, T) -> Unit = { property, value ->
        property.setValue(value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = lazyValue.value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(this, value)

    fun setValue(value: T) { lazyValue = EagerValue(value) }

    /**
     * A custom setter replaces the default, so it must call setValue(value) for the write to be
     * stored.
     */
    fun withSetter(setter: (SynchronizedLazyVarReadWriteProperty<T>, T) -> Unit): SynchronizedLazyVarReadWriteProperty<T> = apply {
        this.setter = setter
    }
}
