/*
 * Extension functions that bind one preference key to a JSON-encoded value of a reified type,
 * either as a MutableStateFlow or as a property delegate. Reads take the stored string, decode it
 * with the wrapper's Json, and fall back to a default or null when the key is absent. Writes
 * encode the value back to a string, while a null value removes the key. jsonSerialized builds the
 * wrapper whose preferences and json members every other function uses.
 */
package com.ibm.health.common.serialization.json

import com.ensody.reactivestate.beforeUpdate
import com.ibm.health.common.utils.preferences.Preferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Pairs these preferences with a Json instance, defaultJson unless one is given.
 */
@ExperimentalSerializationApi
fun Preferences.jsonSerialized(json: Json = defaultJson) =
    JsonSerializedPreferences(this, json)

/** Returns a [MutableStateFlow] whose updates are written back to the preferences as JSON. */
@ExperimentalStdlibApi
inline fun <reified T> JsonSerializedPreferences.flow(
    key: String,
    defaultValue: T,
    ignoreErrors: Boolean = false
): MutableStateFlow<T> {
    // A missing key, a stored JSON null, or an ignored decode error all yield defaultValue,
    // because decoding as T? lets null reach the elvis.
    val data = preferences.getStringOrNull(key)
        ?.let {
            try {
                json.decodeFromString<T?>(it)
            } catch (e: SerializationException) {
                // ignoreErrors only swallows SerializationException; any other exception from
                // decoding still propagates.
                if (ignoreErrors) {
                    null
                } else {
                    throw e
                }
            }
        }
        ?: defaultValue

    // The beforeUpdate callback persists every new value, so the flow and the stored string stay
    // in step. A null value, possible only when T is nullable, removes the key instead of storing
    // "null".
    return MutableStateFlow(data).beforeUpdate {
        if (it == null) {
            preferences.remove(key)
        } else {
            preferences.putString(key, json.encodeToString(it))
        }
    }
}

/**
 * Starts at null when the key is missing or an ignored decode error occurs, since there is no
 * default.
 */
@ExperimentalStdlibApi
@Suppress("IMPLICIT_CAST_TO_ANY")
inline fun <reified T> JsonSerializedPreferences.flowNullable(
    key: String,
    ignoreErrors: Boolean = false
): MutableStateFlow<T?> {
    val data = preferences.getStringOrNull(key)
        ?.let {
            try {
                json.decodeFromString<T>(it)
            } catch (e: SerializationException) {
                if (ignoreErrors) {
                    null
                } else {
                    throw e
                }
            }
        }

    // This uses the same write path as flow, where null removes the key.
    return MutableStateFlow(data).beforeUpdate {
        if (it == null) {
            preferences.remove(key)
        } else {
            preferences.putString(key, json.encodeToString(it))
        }
    }
}

/** Property delegate that stores its value as JSON; setting null removes the key. */
@ExperimentalStdlibApi
inline fun <reified T> JsonSerializedPreferences.delegate(
    key: String,
    defaultValue: T,
    ignoreErrors: Boolean = false
): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        // The preference is decoded again on every read, and nothing is cached between accesses.
        @Suppress("IMPLICIT_CAST_TO_ANY")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            (preferences.getStringOrNull(key)
                ?.let {
                    try {
                        json.decodeFromString<T?>(it)
                    } catch (e: SerializationException) {
                        if (ignoreErrors) {
                            null
                        } else {
                            throw e
                        }
                    }
                }
                ?: defaultValue)

        // Writes go straight to preferences, so the next getValue sees the new value.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            if (value == null) {
                preferences.remove(key)
            } else {
                preferences.putString(key, json.encodeToString(value))
            }
        }
    }

/**
 * Unlike delegate, a missing key reads as null rather than a default.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
inline fun <reified T> JsonSerializedPreferences.delegateNullable(
    key: String,
    ignoreErrors: Boolean = false
): ReadWriteProperty<Any?, T?> =
    object : ReadWriteProperty<Any?, T?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
            preferences.getStringOrNull(key)
                ?.let {
                    try {
                        json.decodeFromString<T>(it)
                    } catch (e: SerializationException) {
                        if (ignoreErrors) {
                            null
                        } else {
                            throw e
                        }
                    }
                }

        // Setting null removes the key, so a later read returns null again.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            if (value == null) {
                preferences.remove(key)
            } else {
                preferences.putString(key, json.encodeToString(value))
            }
        }
    }
