package com.ibm.health.common.serialization.json

import com.ibm.health.common.utils.preferences.Preferences
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json

/**
 * A wrapper for [Preferences] that allows for storing arbitrary JSON serializable objects.
 */
class JsonSerializedPreferences(val preferences: Preferences, val json: Json) : Preferences by preferences {

    /**
     * Gets a JSON serialized value or the [defaultValue].
     *
     * @see JsonSerializedPreferences.getOrNull
     * @see JsonSerializedPreferences.put
     */
    @OptIn(ExperimentalSerializationApi::class)
    inline fun <reified T : Any> get(
        key: String,
        defaultValue: T,
        ignoreErrors: Boolean = false
    ): T {
        return preferences.getStringOrNull(key)?.let {
            try {
                // The nullable serializer lets a stored JSON null decode to null, which then falls
                // back to defaultValue.
                json.decodeFromString(json.serializersModule.serializer<T?>(), it)
            } catch (t: SerializationException) {
                // By default, corrupt stored data throws; with ignoreErrors it yields
                // defaultValue.
                if (!ignoreErrors) throw t
                null
            }
        } ?: defaultValue
    }

    /**
     * Gets an optional JSON serialized value.
     *
     * @see JsonSerializedPreferences.get
     * @see JsonSerializedPreferences.put
     */
    @OptIn(ExperimentalSerializationApi::class)
    inline fun <reified T : Any> getOrNull(
        key: String,
        ignoreErrors: Boolean = false
    ): T? {
        // A missing key gives null without decoding.
        return preferences.getStringOrNull(key)?.let {
            try {
                // Unlike get, this uses the non-nullable serializer.
                json.decodeFromString(json.serializersModule.serializer<T>(), it)
            } catch (t: SerializationException) {
                if (!ignoreErrors) throw t
                null
            }
        }
    }

    /**
     * Converts [T] to a JSON string and stores it.
     *
     * @see JsonSerializedPreferences.get
     * @see JsonSerializedPreferences.getOrNull
     */
    @OptIn(ExperimentalSerializationApi::class)
    inline fun <reified T : Any> put(key: String, value: T?) {
        // Storing null removes the key, so later reads return null or the default.
        if (value == null) {
            preferences.remove(key)
        } else {
            // The serializer comes from json's module, so serializers registered there apply.
            val string = json.encodeToString(json.serializersModule.serializer<T>(), value)
            preferences.putString(key, string)
        }
    }
}
