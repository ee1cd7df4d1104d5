/*
 * Backs a list-of-NevisUserData property with a single preference string. Each read decodes the
 * stored JSON again and each write encodes the whole list, so nothing is cached between accesses.
 */
package com.ibm.health.ehealthid.core.fido

import com.ibm.health.common.serialization.json.JsonSerializedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Stores [NevisUserData] in [Preferences] as json serialized value.
 */
internal class UserDataPreferenceDelegate(
    private val preferences: JsonSerializedPreferences,
    private val key: String,
    private val defaultValue: List<NevisUserData>,
    private val ignoreErrors: Boolean
) : ReadWriteProperty<Any?, List<NevisUserData>?> {

    /**
     * A missing key, or a stored JSON null, which the nullable serializer accepts, yields
     * defaultValue.
     */
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): List<NevisUserData> =
        preferences.preferences.getStringOrNull(key)
            ?.let {
                try {
                    preferences.json.decodeFromString(
                        ListSerializer(NevisUserData.serializer()).nullable,
                        it
                    )
                } catch (e: SerializationException) {
                    // With ignoreErrors false, malformed data raises SerializationException to the
                    // caller. With it true, such data reads as defaultValue, just like a missing
                    // key.
                    if (!ignoreErrors) {
                        throw e
                    }
                    null
                }
            }
            ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<NevisUserData>?) {
        // Assigning null removes the key, so the next read returns defaultValue rather than null.
        if (value == null) {
            preferences.preferences.remove(key)
        } else {
            preferences.preferences.putString(
                key,
                preferences.json.encodeToString(
                    ListSerializer<NevisUserData>(NevisUserData.serializer()),
                    value
                )
            )
        }
    }
}
