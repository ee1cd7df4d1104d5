/*
 * Exposes typed Preferences entries as MutableStateFlows. Each function reads the stored value
 * once, through a nullable getter or a getter with a default, and uses it as the flow's starting
 * value. It then attaches a beforeUpdate hook that writes each new value back under the same key
 * with the matching put call. Writes go to the store only through the flow, and later changes made
 * directly to Preferences are not read again.
 */
package com.ibm.health.common.utils.preferences

import com.ensody.reactivestate.beforeUpdate
import kotlinx.coroutines.flow.MutableStateFlow

/** Returns a [Flow] that gets or puts a value into [Preferences]. */
public fun Preferences.booleanOrNullFlow(key: String): MutableStateFlow<Boolean?> =
    MutableStateFlow(getBooleanOrNull(key)).beforeUpdate { putBoolean(key, it) }

/**
 * A missing key starts the flow at defaultValue, e.g. booleanFlow("x", true) on an empty store
 * starts at true; the default is only a read fallback and is not stored until the flow is
 * assigned.
 */
public fun Preferences.booleanFlow(key: String, defaultValue: Boolean): MutableStateFlow<Boolean> =
    MutableStateFlow(getBoolean(key, defaultValue)).beforeUpdate { putBoolean(key, it) }

/**
 * The OrNull variants start at null when the key is absent, and assigning null hands null to the
 * put call.
 */
public fun Preferences.intOrNullFlow(key: String): MutableStateFlow<Int?> =
    MutableStateFlow(getIntOrNull(key)).beforeUpdate { putInt(key, it) }

public fun Preferences.intFlow(key: String, defaultValue: Int): MutableStateFlow<Int> =
    MutableStateFlow(getInt(key, defaultValue)).beforeUpdate { putInt(key, it) }

public fun Preferences.longOrNullFlow(key: String): MutableStateFlow<Long?> =
    MutableStateFlow(getLongOrNull(key)).beforeUpdate { putLong(key, it) }

public fun Preferences.longFlow(key: String, defaultValue: Long): MutableStateFlow<Long> =
    MutableStateFlow(getLong(key, defaultValue)).beforeUpdate { putLong(key, it) }

public fun Preferences.floatOrNullFlow(key: String): MutableStateFlow<Float?> =
    MutableStateFlow(getFloatOrNull(key)).beforeUpdate { putFloat(key, it) }

public fun Preferences.floatFlow(key: String, defaultValue: Float): MutableStateFlow<Float> =
    MutableStateFlow(getFloat(key, defaultValue)).beforeUpdate { putFloat(key, it) }

public fun Preferences.doubleOrNullFlow(key: String): MutableStateFlow<Double?> =
    MutableStateFlow(getDoubleOrNull(key)).beforeUpdate { putDouble(key, it) }

public fun Preferences.doubleFlow(key: String, defaultValue: Double): MutableStateFlow<Double> =
    MutableStateFlow(getDouble(key, defaultValue)).beforeUpdate { putDouble(key, it) }

public fun Preferences.stringOrNullFlow(key: String): MutableStateFlow<String?> =
    MutableStateFlow(getStringOrNull(key)).beforeUpdate { putString(key, it) }

public fun Preferences.stringFlow(key: String, defaultValue: String): MutableStateFlow<String> =
    MutableStateFlow(getString(key, defaultValue)).beforeUpdate { putString(key, it) }

public fun Preferences.byteArrayOrNullFlow(key: String): MutableStateFlow<ByteArray?> =
    MutableStateFlow(getByteArrayOrNull(key)).beforeUpdate { putByteArray(key, it) }

/**
 * ByteArray equality is by identity, so changing the held array in place bypasses the hook and is
 * never written; assign a new array instead.
 */
public fun Preferences.byteArrayFlow(
    key: String,
    defaultValue: ByteArray
): MutableStateFlow<ByteArray> =
    MutableStateFlow(getByteArray(key, defaultValue)).beforeUpdate { putByteArray(key, it) }
