/*
 * Adapts an Android SharedPreferences to the BasePreferences API so that its entries can be read
 * and copied. Each getter checks contains first, so a missing key yields null rather than the
 * platform default. Each put or remove writes through its own edit block.
 */
package com.ibm.health.common.crypto.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ibm.health.common.utils.preferences.BasePreferences

internal class AndroidSharedPreferences(
    private val sharedPreferences: SharedPreferences
) : BasePreferences() {

    /**
     * No real batching: the block runs directly, and each write inside it still makes its own
     * edit.
     */
    override fun <T> batched(block: () -> T): T = block()

    /**
     * Entries whose value is null are dropped, so the map holds only non-null values.
     */
    override val all: Map<String, Any> get() = buildMap { for ((k, v) in sharedPreferences.all) { if (v != null) put(k!!, v) } }

    override fun getBooleanOrNull(key: String): Boolean? =
        getValueOrNull(key) { sharedPreferences.getBoolean(key, false) }

    override fun getIntOrNull(key: String): Int? =
        getValueOrNull(key) { sharedPreferences.getInt(key, 0) }

    override fun getLongOrNull(key: String): Long? =
        getValueOrNull(key) { sharedPreferences.getLong(key, 0) }

    override fun getFloatOrNull(key: String): Float? =
        getValueOrNull(key) { sharedPreferences.getFloat(key, 0f) }

    /**
     * Doubles are kept as strings, so a missing key or a string that does not parse, such as
     * "abc", reads as null.
     */
    override fun getDoubleOrNull(key: String): Double? =
        getValueOrNull(key) { sharedPreferences.getString(key, null)?.toDoubleOrNull() }

    override fun getStringOrNull(key: String): String? =
        getValueOrNull(key) { sharedPreferences.getString(key, null) }

    override fun putBooleanNonNull(key: String, value: Boolean) =
        sharedPreferences.edit { putBoolean(key, value) }

    override fun putIntNonNull(key: String, value: Int) =
        sharedPreferences.edit { putInt(key, value) }

    override fun putLongNonNull(key: String, value: Long) =
        sharedPreferences.edit { putLong(key, value) }

    override fun putFloatNonNull(key: String, value: Float) =
        sharedPreferences.edit { putFloat(key, value) }

    /**
     * Pairs with getDoubleOrNull: 1.5 is stored as the string "1.5".
     */
    override fun putDoubleNonNull(key: String, value: Double) =
        putString(key, value.toString())

    override fun putStringNonNull(key: String, value: String) =
        sharedPreferences.edit { putString(key, value) }

    override fun remove(key: String) =
        sharedPreferences.edit { remove(key) }

    override fun contains(key: String): Boolean = sharedPreferences.contains(key)

    /**
     * The contains guard lets a stored 0 or false be told apart from an absent key.
     */
    private inline fun <T> getValueOrNull(key: String, get: () -> T): T? = if (key in this) get() else null
}
