/*
 * List helpers for moving matching items out of a list and finding the first item of a type.
 */
package com.ibm.health.ui.util

fun <T> MutableList<T>.filterAndRemoveAll(predicate: (T) -> Boolean): List<T> {
    val list = mutableListOf<T>()
    // add always returns true, so exactly the removed items are collected, in their original
    // order.
    removeAll { item -> predicate(item) && list.add(item) }
    return list
}

inline fun <reified T : Any> List<*>.firstInstanceOrNull(): T? =
    asSequence().filterIsInstance<T>().firstOrNull()
