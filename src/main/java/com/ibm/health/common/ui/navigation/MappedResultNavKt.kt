@file:JvmName("MappedResultNavKt")

package com.ibm.health.common.ui.navigation

import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.utils.RestorableMapper

/**
 * Transforms the type of the result of this ResultNav based on a [RestorableMapper.Ref]
 */
fun <T, R> ResultNav<T>.map(transform: RestorableMapper.Ref<T, R>): ResultNav<R> {
    return MappedResultNav(this, transform)
}

fun <T, R> NullableResultNav<T>.map(transform: RestorableMapper.Ref<T, R>): NullableResultNav<R> {
    return MappedNullableResultNav(this, transform)
}

/**
 * ⚠️ This function exists to help migrate existing code without the use of a
 * [RestorableMapper.Ref] to have data mappings. Use the other mapping options that are
 * SaveState compatible and remove usages of this function directly.
 */
@Deprecated("Pass a Restorable instead, so it's safe to use with ScreenNavigator")
fun <T, R> ResultNav<T>.map(transform: (T) -> R): ResultNav<R> {
    // Each call registers a new mapper under a random name, so repeated calls never share a
    // registration.
    return MappedResultNav(this, RestorableMapper.registerUnsafe("dynamic_mapper_${UUID.Random()}") { transform(it) })
}

/**
 * ⚠️ This function exists to help migrate existing code without the use of a
 * [RestorableMapper.Ref] to have data mappings. Use the other mapping options that are
 * SaveState compatible and remove usages of this function directly.
 */
@Deprecated("Pass a Restorable instead, so it's safe to use with ScreenNavigator")
fun <T, R> NullableResultNav<T>.map(transform: (T) -> R): NullableResultNav<R> {
    return MappedNullableResultNav(this, RestorableMapper.registerUnsafe("dynamic_mapper_${UUID.Random()}") { transform(it) })
}

/**
 * Walks wrapped navs down to the first nav that is not mapped. Mappers are collected outermost
 * first, so the list is reversed. Example: source.map(a).map(b) collects [b, a] and returns [a,
 * b].
 */
internal fun NullableResultNav<*>.getMappingInfo(): ResultNavMappingInfo {
    var targetNav: NullableResultNav<*> = this
    val mappers = mutableListOf<RestorableMapper.Ref<Any?, Any?>>()
    while (true) {
        @Suppress("UNCHECKED_CAST")
        when (targetNav) {
            is MappedResultNav<*, *> -> {
                // Both mapped types are unwrapped the same way; only the collected mapper and the
                // next source differ per step.
                mappers += targetNav.transform as RestorableMapper.Ref<Any?, Any?>
                targetNav = targetNav.source
            }
            is MappedNullableResultNav<*, *> -> {
                mappers += targetNav.transform as RestorableMapper.Ref<Any?, Any?>
                targetNav = targetNav.source
            }
            // Reached the source, return all mappers in reverse order
            else -> return ResultNavMappingInfo(targetNav, mappers.reversed())
        }
    }
}

/**
 * Applies mappers in list order, each taking the previous output. An empty list returns the value
 * unchanged.
 */
internal fun List<RestorableMapper.Ref<Any?, Any?>>.transformResult(value: Any?): Any? {
    var result: Any? = value
    for (element in this) {
        result = element.instance(result)
    }
    return result
}
