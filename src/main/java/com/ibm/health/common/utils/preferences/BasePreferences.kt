/*
 * Defines a typed key-value store, a base that turns nullable puts into removals and stores byte
 * arrays as single-line Base64 strings, an in-memory implementation, and property delegates over
 * any store. Subclasses of the base supply only typed reads, non-null writes, remove, contains,
 * all and batched. Every nullable put goes through one helper that removes the key on null. The
 * in-memory store synchronizes each access on its map, and batched holds that same lock, so a
 * group of calls runs as one unit.
 */
package com.ibm.health.common.utils.preferences

import com.ibm.health.common.utils.base64.SingleLine
import com.ibm.health.common.utils.base64.decodeBase64
import com.ibm.health.common.utils.base64.encodeBase64
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A key-value store. Putting null removes the key. */
interface Preferences {
    /**
     * In the in-memory store this is a copy, so removing keys while iterating it does not touch
     * the iterated map.
     */
    val all: Map<String, Any>

    /**
     * InMemoryPreferences implements this by holding its map lock for the whole block.
     */
    fun <T> batched(block: () -> T): T

    fun getBooleanOrNull(key: String): Boolean?
    fun getIntOrNull(key: String): Int?
    fun getLongOrNull(key: String): Long?
    fun getFloatOrNull(key: String): Float?
    fun getDoubleOrNull(key: String): Double?
    fun getStringOrNull(key: String): String?
    fun getByteArrayOrNull(key: String): ByteArray?

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = getBooleanOrNull(key) ?: defaultValue
    /**
     * Each default getter falls back only when the OrNull read gives null, that is when the key is
     * absent; e.g. getInt("n", 5) returns 5 for a missing key and the stored number otherwise.
     */
    fun getInt(key: String, defaultValue: Int): Int = getIntOrNull(key) ?: defaultValue
    fun getLong(key: String, defaultValue: Long): Long = getLongOrNull(key) ?: defaultValue
    fun getFloat(key: String, defaultValue: Float): Float = getFloatOrNull(key) ?: defaultValue
    fun getDouble(key: String, defaultValue: Double): Double = getDoubleOrNull(key) ?: defaultValue
    fun getString(key: String, defaultValue: String): String = getStringOrNull(key) ?: defaultValue
    fun getByteArray(key: String, defaultValue: ByteArray): ByteArray = getByteArrayOrNull(key) ?: defaultValue

    /**
     * A null value removes the key; e.g. putInt("n", null) makes "n" in prefs false.
     */
    fun putBoolean(key: String, value: Boolean?)
    fun putInt(key: String, value: Int?)
    fun putLong(key: String, value: Long?)
    fun putFloat(key: String, value: Float?)
    fun putDouble(key: String, value: Double?)
    fun putString(key: String, value: String?)
    fun putByteArray(key: String, value: ByteArray?)

    fun remove(key: String)
    operator fun contains(key: String): Boolean
    fun clear()
}

/**
 * Implements the nullable puts on top of non-null ones; byte arrays are stored as Base64 strings.
 */
abstract class BasePreferences : Preferences {
    /**
     * Called only with non-null values, through put below.
     */
    protected abstract fun putBooleanNonNull(key: String, value: Boolean)
    protected abstract fun putIntNonNull(key: String, value: Int)
    protected abstract fun putLongNonNull(key: String, value: Long)
    protected abstract fun putFloatNonNull(key: String, value: Float)
    protected abstract fun putDoubleNonNull(key: String, value: Double)
    protected abstract fun putStringNonNull(key: String, value: String)

    /**
     * Reverses putByteArray by decoding the stored string as single-line Base64, so any string
     * stored under this key is read as Base64; a missing key gives null.
     */
    override fun getByteArrayOrNull(key: String): ByteArray? = getStringOrNull(key)?.decodeBase64(SingleLine)

    /**
     * References to the protected writers are passed to the inline put, so null handling lives in
     * one place.
     */
    override fun putBoolean(key: String, value: Boolean?) = put(key, value, ::putBooleanNonNull)
    override fun putInt(key: String, value: Int?) = put(key, value, ::putIntNonNull)
    override fun putLong(key: String, value: Long?) = put(key, value, ::putLongNonNull)
    override fun putFloat(key: String, value: Float?) = put(key, value, ::putFloatNonNull)
    override fun putDouble(key: String, value: Double?) = put(key, value, ::putDoubleNonNull)
    override fun putString(key: String, value: String?) = put(key, value, ::putStringNonNull)
    /**
     * A null array becomes a null string, which removes the key through putString.
     */
    override fun putByteArray(key: String, value: ByteArray?) = putString(key, value?.encodeBase64(SingleLine))

    override fun clear() {
        // Iterates the all snapshot and removes each key; in InMemoryPreferences the whole loop
        // holds the map lock.
        batched { all.keys.forEach { remove(it) } }
    }

    private inline fun <T : Any> put(key: String, value: T?, putNonNull: (String, T) -> Unit) {
        // Null removes the key rather than storing a null entry.
        if (value == null) remove(key) else putNonNull(key, value)
    }
}

/** [Preferences] kept in memory only. */
class InMemoryPreferences : BasePreferences() {
    /**
     * The single lock of this class: every read, write and batched block synchronizes on this map.
     */
    private val values = mutableMapOf<String, Any>()

    /**
     * Copies under the lock and returns the copy, so later writes do not show in it.
     */
    override val all: Map<String, Any> get() = synchronized(values) { values.toMap() }

    /**
     * synchronized is reentrant, so calls inside block that lock values again do not deadlock.
     */
    override fun <T> batched(block: () -> T): T = synchronized(values) { block() }

    override fun getBooleanOrNull(key: String): Boolean? = get(key)
    override fun getIntOrNull(key: String): Int? = get(key)
    override fun getLongOrNull(key: String): Long? = get(key)
    override fun getFloatOrNull(key: String): Float? = get(key)
    override fun getDoubleOrNull(key: String): Double? = get(key)
    override fun getStringOrNull(key: String): String? = get(key)

    override fun putBooleanNonNull(key: String, value: Boolean) = set(key, value)
    override fun putIntNonNull(key: String, value: Int) = set(key, value)
    override fun putLongNonNull(key: String, value: Long) = set(key, value)
    override fun putFloatNonNull(key: String, value: Float) = set(key, value)
    override fun putDoubleNonNull(key: String, value: Double) = set(key, value)
    override fun putStringNonNull(key: String, value: String) = set(key, value)

    override fun remove(key: String) {
        synchronized(values) { values.remove(key) }
    }

    override fun contains(key: String): Boolean = synchronized(values) { key in values }

    /**
     * Casts to the reified type, so a value stored with another type throws ClassCastException;
     * e.g. getLongOrNull on a key written with putInt finds an Int, not a Long.
     */
    private inline fun <reified T> get(key: String): T? = synchronized(values) { values[key] } as T?

    private fun set(key: String, value: Any) {
        // Overwrites any earlier value under key, whatever its type.
        synchronized(values) { values[key] = value }
    }
}

/** A property stored in these preferences under [key]. */
fun Preferences.delegateBoolean(key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
    object : ReadWriteProperty<Any?, Boolean> {
        // Reads the store on every access, so the property never caches and sees changes made
        // elsewhere.
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = getBoolean(key, defaultValue)
        // value is non-null here, so this setter always stores and never removes.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = putBoolean(key, value)
    }

fun Preferences.delegateStringOrNull(key: String): ReadWriteProperty<Any?, String?> =
    object : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? = getStringOrNull(key)
        // Assigning null removes the key through putString.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) = putString(key, value)
    }
