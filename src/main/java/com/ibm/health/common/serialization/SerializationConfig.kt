package com.ibm.health.common.serialization

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder

/**
 * Built once, on first access, with only the platform configuration and no extra registrations.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
val defaultSerializersModule: SerializersModule by lazy { buildSerializersModule() }

/**
 * Builds a [SerializersModule] and connects any platform classes.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
fun buildSerializersModule(block: SerializersModuleBuilder.() -> Unit = {}): SerializersModule {
    return SerializersModule {
        // Platform classes are registered before the caller's block runs.
        platformConfig(this)
        block(this)
    }
}

/**
 * The JVM needs no platform serializers: its classes used with @Contextual have default ones.
 */
internal fun platformConfig(builder: SerializersModuleBuilder) {}
