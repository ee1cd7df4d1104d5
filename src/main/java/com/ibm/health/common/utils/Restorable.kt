package com.ibm.health.common.utils

import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * A value that can be passed through saved state (it is [Serializable]) and gives back [instance]
 * after being restored.
 */
interface Restorable<out T> : Serializable {
    val instance: T
}

/**
 * Restores its value with [restore] on first access, also after deserialization.
 */
abstract class BaseRestorable<out T : Any> : Restorable<T> {
    @Transient
    private var restored: Any? = null

    @Suppress("UNCHECKED_CAST")
    override val instance: T
        get() = (restored ?: restore().also { restored = it }) as T

    protected abstract fun restore(): T
}

/**
 * Holds [value] directly. A subclass with a no-argument constructor is restored by constructing
 * it again.
 */
open class RestorableValue<out T>(value: T) : Restorable<T> {
    @Transient
    private var holder: Array<Any?>? = arrayOf(value)

    @Suppress("UNCHECKED_CAST")
    override val instance: T
        get() {
            val current = holder ?: arrayOf<Any?>(
                javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance().instance,
            ).also { holder = it }
            return current[0] as T
        }
}

/**
 * Holds [instance] as is, without any way to restore it (previews and tests).
 */
class MockRestorable<out T>(override val instance: T) : Restorable<T>

/**
 * Keeps [value] for as long as the running screen flow holds it. Only the key is serialized; after
 * the process was restarted the value is gone and reading [instance] throws.
 */
class ScreenFlowRestorable<out T>(value: T) : Restorable<T> {
    private val key: String = UUID.randomUUID().toString()

    @Transient
    private var holder: Array<Any?>? = arrayOf(value)

    init {
        values[key] = WeakReference(holder)
    }

    @Suppress("UNCHECKED_CAST")
    override val instance: T
        get() {
            val current = holder ?: values[key]?.get()?.also { holder = it }
                ?: throw IllegalStateException("ScreenFlowRestorable $key was not restored")
            return current[0] as T
        }

    private companion object {
        val values = ConcurrentHashMap<String, WeakReference<Array<Any?>>>()
    }
}

fun <T> T.toScreenFlowRestorable(): ScreenFlowRestorable<T> = ScreenFlowRestorable(this)

/**
 * Registry of named mapping functions. A [Ref] is serialized by name and finds its function again
 * by that name.
 */
object RestorableMapper {
    private val mappers = ConcurrentHashMap<String, (Any?) -> Any?>()

    class Ref<in T, out R> internal constructor(val name: String) : Restorable<(T) -> R> {
        @Suppress("UNCHECKED_CAST")
        override val instance: (T) -> R
            get() = requireNotNull(mappers[name]) { "No mapper registered as $name" } as (T) -> R

        override fun toString(): String = "RestorableMapper.Ref($name)"
    }

    /** Registers [transform] under the unique [id]. */
    fun <T, R> register(id: String, transform: (T) -> R): Ref<T, R> {
        @Suppress("UNCHECKED_CAST")
        require(mappers.putIfAbsent(id, transform as (Any?) -> Any?) == null) {
            "A mapper is already registered as $id"
        }
        return Ref(id)
    }

    /** Registers [transform] under [name], replacing any earlier one; it is not restored after process death. */
    fun <T, R> registerUnsafe(name: String, transform: (T) -> R): Ref<T, R> {
        @Suppress("UNCHECKED_CAST")
        mappers[name] = transform as (Any?) -> Any?
        return Ref(name)
    }
}

/** Maps any result to [Unit]. */
val unitMapper: RestorableMapper.Ref<Any?, Unit> = RestorableMapper.register("unitMapper") { _: Any? -> }
