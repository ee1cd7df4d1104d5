package com.ibm.health.ehealthid.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KProperty

/**
 * Allows using a [MutableStateFlow] as a property delegate.
 */
internal operator fun <T> MutableStateFlow<T>.getValue(thisRef: Any?, property: KProperty<*>): T =
    value

/**
 * Writes go through value, so collectors of the flow see property assignments. StateFlow does not
 * emit a value equal to the current one.
 */
internal operator fun <T> MutableStateFlow<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
