package com.ibm.health.common.navigation.android

import androidx.fragment.app.Fragment

/** Thrown when nothing in a fragment's hierarchy gives the element looked for. */
class NoSuchElementInHierarchy(message: String) : NoSuchElementException(message)

/**
 * The fragment itself, then its parent fragments outwards, then its activity and the application.
 */
fun Fragment.hierarchy(): Sequence<Any> = sequence {
    var fragment: Fragment? = this@hierarchy
    while (fragment != null) {
        yield(fragment)
        fragment = fragment.parentFragment
    }
    activity?.let {
        yield(it)
        yield(it.application)
    }
}

/**
 * The first non-null result of [getter] along [hierarchy], leaving out the first [skip] matches,
 * or null when there is none.
 */
fun <T : Any> Fragment.findInHierarchyOrNull(skip: Int = 0, getter: (Any) -> T?): T? =
    hierarchy().mapNotNull(getter).drop(skip).firstOrNull()

/** Like [findInHierarchyOrNull], but throws [NoSuchElementInHierarchy] when nothing matches. */
fun <T : Any> Fragment.findInHierarchy(skip: Int = 0, getter: (Any) -> T?): T =
    findInHierarchyOrNull(skip, getter) ?: throw NoSuchElementInHierarchy("Element not found.")

/** The nearest element of type [T] along [hierarchy], or null. */
inline fun <reified T : Any> Fragment.findInHierarchyOrNull(): T? = findInHierarchyOrNull { it as? T }
