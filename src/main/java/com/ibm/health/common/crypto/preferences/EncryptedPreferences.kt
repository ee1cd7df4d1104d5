/*
 * Keeps typed preferences as a map from key to a wrapped value, serialized to JSON and stored in
 * an EncryptedFile whose key is named after the preferences name. The map loads lazily from the
 * file on first use, and reads and writes run under one lock. Each change goes through batched,
 * which saves the whole map when the outermost batch ends, so nested changes write the file once.
 */
package com.ibm.health.common.crypto.preferences

import com.ibm.health.common.crypto.file.EncryptedFile
import com.ibm.health.common.crypto.keystore.AndroidKeyStore
import com.ibm.health.common.crypto.keystore.KeyStore
import com.ibm.health.common.file.persistentStoragePath
import com.ibm.health.common.utils.preferences.BasePreferences
import com.ibm.health.common.utils.preferences.Preferences
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import okio.Path

/**
 * A stored preference value; its JSON names its type in the field "type".
 */
internal sealed interface PrefsValue<T> {
    val value: T
}

/**
 * The SerialName is the type tag written beside the value, for example {"type":"Int","value":3};
 * files written with an old tag would no longer decode if it changed.
 */
@SerialName("Int")
@Serializable
@JsonClassDiscriminator("type")
internal class IntValue(override val value: Int) : PrefsValue<Int>

@SerialName("Long")
@Serializable
@JsonClassDiscriminator("type")
internal class LongValue(override val value: Long) : PrefsValue<Long>

@SerialName("Float")
@Serializable
@JsonClassDiscriminator("type")
internal class FloatValue(override val value: Float) : PrefsValue<Float>

@SerialName("String")
@Serializable
@JsonClassDiscriminator("type")
internal class StringValue(override val value: String) : PrefsValue<String>

/**
 * Every PrefsValue class that is stored must be registered here, or encoding and decoding it with
 * the polymorphic serializer fails.
 */
private val prefsJson = Json {
    serializersModule = SerializersModule {
        polymorphic(PrefsValue::class) {
            subclass(BooleanValue::class)
            subclass(IntValue::class)
            subclass(LongValue::class)
            subclass(FloatValue::class)
            subclass(DoubleValue::class)
            subclass(StringValue::class)
        }
    }
}

private val prefsSerializer = MapSerializer(String.serializer(), PolymorphicSerializer(PrefsValue::class))

/**
 * Preferences kept in an [EncryptedFile] named after [name]; every change rewrites the file.
 */
public class EncryptedPreferences(
    public val name: String,
    keyStore: KeyStore = AndroidKeyStore(),
    path: Path = persistentStoragePath.resolve("$name.prefs.enc"),
) : BasePreferences() {
    // The secret name includes name, so each preferences set gets its own key in the key store.
    private val file = EncryptedFile(path = path, keyStore = keyStore, secretName = "EncryptedPreferences.$name")
    private val lock = Any()
    // Counts nested batched calls so that only the outermost one saves.
    private var batchDepth = 0
    // A missing file yields an empty map; the first access, made under the lock, reads and
    // decrypts the file.
    private val values: MutableMap<String, PrefsValue<*>> by lazy {
        file.readOrNull()?.decodeToString()?.let { prefsJson.decodeFromString(prefsSerializer, it).toMutableMap() }
            ?: mutableMapOf()
    }

    // Returns a new map of the unwrapped values, taken under the lock.
    override val all: Map<String, Any> get() = synchronized(lock) { values.mapValues { it.value.value as Any } }

    override fun <T> batched(block: () -> T): T = synchronized(lock) {
        batchDepth++
        try {
            block()
        } finally {
            // Runs even when the block throws, so the depth stays correct and the outermost batch
            // still saves what changed.
            batchDepth--
            if (batchDepth == 0) save()
        }
    }

    private fun save() {
        file.writeString(prefsJson.encodeToString(prefsSerializer, values))
    }

    // Outside a batch, each put rewrites the whole file.
    private fun set(key: String, value: PrefsValue<*>) {
        batched { values[key] = value }
    }

    // A stored value of another type gives null rather than a conversion; for example, an IntValue
    // read with getLongOrNull returns null.
    private inline fun <reified T> get(key: String): T? = synchronized(lock) { values[key]?.value as? T }

    override fun getBooleanOrNull(key: String): Boolean? = get(key)
    override fun getIntOrNull(key: String): Int? = get(key)
    override fun getLongOrNull(key: String): Long? = get(key)
    override fun getFloatOrNull(key: String): Float? = get(key)
    override fun getDoubleOrNull(key: String): Double? = get(key)
    override fun getStringOrNull(key: String): String? = get(key)

    override fun putBooleanNonNull(key: String, value: Boolean) = set(key, BooleanValue(value))
    override fun putIntNonNull(key: String, value: Int) = set(key, IntValue(value))
    override fun putLongNonNull(key: String, value: Long) = set(key, LongValue(value))
    override fun putFloatNonNull(key: String, value: Float) = set(key, FloatValue(value))
    override fun putDoubleNonNull(key: String, value: Double) = set(key, DoubleValue(value))
    override fun putStringNonNull(key: String, value: String) = set(key, StringValue(value))

    override fun remove(key: String) {
        batched { values.remove(key) }
    }

    override fun contains(key: String): Boolean = synchronized(lock) { key in values }

    /** Copies all values of [other] into these preferences. */
    public fun migrateFrom(other: Preferences) {
        batched {
            // Values of types not matched below are skipped without error.
            other.all.forEach { (key, value) ->
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Float -> putFloat(key, value)
                    is Double -> putDouble(key, value)
                    is String -> putString(key, value)
                }
            }
        }
    }
}
