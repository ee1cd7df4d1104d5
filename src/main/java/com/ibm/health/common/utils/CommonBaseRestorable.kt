/*
 * Holds a lazily built instance: the no-argument constructor calls restore() on first access of
 * instance, while the other wraps the given object.
 */
package com.ibm.health.common.utils

abstract class CommonBaseRestorable<T : Any> : Restorable<T> {
    @Transient
    protected var realInstance: Lazy<T>

    constructor() {
        realInstance = lazy {
            this.restore()
        }
    }

    constructor(instance: T) {
        realInstance = lazy { instance }
    }

    override val instance: T
        get() = realInstance.value

    protected abstract fun restore(): T
}
