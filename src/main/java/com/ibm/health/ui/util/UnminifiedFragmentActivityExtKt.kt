package com.ibm.health.ui.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Init the given fragment and add it the current container specified either by idRes or the tag.
 * If the fragment already exists, it will just be returned.
 * If existing, the arguments of this fragment are not updated, if you want to update the arguments, get the fragment by its ID or tag and update the arguments.
 *
 * - If [idRes] is given the value is used as a container ID, else:
 *   - If tag but no idRef are given, the tag marks the id of this fragment.
 * - If no [idRes] or [tag] are given an [IllegalArgumentException] is thrown.
 * - If a [tag] is given, a new fragment is added with this tag instead of a container ID.
 * - If [commitNow] is true, commitNow will be called instead of commit.
 * - The caller provides the [initFun] which initializes the given fragment.
 */
fun <T : Fragment> FragmentActivity.initFragmentAndAdd(
    @IdRes idRes: Int = 0,
    tag: String? = null,
    commitNow: Boolean = true,
    initFun: () -> T
): T = doInitFragmentAndAdd(
    supportFragmentManager,
    idRes,
    tag,
    commitNow,
    initFun
)

/**
 * Returns the fragment found by [idRes] or, if no [idRes] is given, by [tag], or the result of [initFun] if none exists.
 */
inline fun <reified T : Fragment> FragmentActivity.initFragment(
    @IdRes idRes: Int = 0,
    tag: String? = null,
    initFun: () -> T
): T {
    // When both are given, only idRes is used for the lookup.
    require(idRes != 0 || tag != null) { "container ID or tag must be given" }
    // T is reified, so a found fragment of another type throws ClassCastException here. Unlike
    // initFragmentAndAdd, the result of initFun is never added to the manager.
    return (
            if (idRes != 0) {
                supportFragmentManager.findFragmentById(idRes)
            } else {
                // tag is non-null here because of the require above; orEmpty only satisfies the
                // type.
                supportFragmentManager.findFragmentByTag(tag.orEmpty())
            } as T?
            ) ?: initFun()
}

/**
 * The cast is to non-null T, so a missing fragment throws instead of returning null.
 */
inline fun <reified T : Fragment> FragmentActivity.findFragmentById(@IdRes idRes: Int): T =
    supportFragmentManager.findFragmentById(idRes) as T

/**
 * Absent gives null, but a fragment of another type throws ClassCastException.
 */
inline fun <reified T : Fragment> FragmentActivity.findFragmentByTag(tag: String): T? =
    supportFragmentManager.findFragmentByTag(tag)?.let { it as T }

/**
 * @see Fragment.replaceFragment
 */
fun <T : Fragment> FragmentActivity.replaceFragment(
    @IdRes idRes: Int = 0,
    tag: String? = null,
    commitNow: Boolean = true,
    initFun: () -> T
): T = doReplaceFragment(
    supportFragmentManager,
    idRes,
    tag,
    commitNow,
    initFun
)
