package com.ibm.health.ui.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ibm.health.common.navigation.android.FragmentNav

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
fun <T : Fragment> Fragment.initFragmentAndAdd(
    @IdRes idRes: Int = 0,
    tag: String? = null,
    commitNow: Boolean = true,
    initFun: () -> T
): T = doInitFragmentAndAdd(childFragmentManager, idRes, tag, commitNow, initFun)

fun <T : Fragment> doInitFragmentAndAdd(
    fm: FragmentManager,
    idRes: Int = 0,
    tag: String? = null,
    commitNow: Boolean = true,
    initFun: () -> T
): T {
    // Adding prefers tag: with both given, a new fragment is added by tag without a container,
    // so the lookup is by tag as well.
    require(idRes != 0 || tag != null) { "container ID or tag must be given" }
    // initFun and the add run only when the lookup finds nothing, so an existing fragment keeps
    // its arguments.
    return initFragment(fm, if (tag != null) 0 else idRes, tag) {
        val fragment = initFun()
        // A tagged fragment is added without a container, so it has no view in the layout.
        tag?.let { addFragmentToManager(fm, fragment, it, commitNow) }
            ?: addFragmentToManager(fm, fragment, idRes, commitNow)
        // With commitNow false, this instance is not attached yet when returned.
        fragment
    }
}

/**
 * Returns the fragment found by [idRes] or, if no [idRes] is given, by [tag], or the result of [initFun] if none exists.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Fragment> initFragment(
    fm: FragmentManager,
    @IdRes idRes: Int = 0,
    tag: String? = null,
    initFun: () -> T
): T {
    require(idRes != 0 || tag != null) { "container ID or tag must be given" }
    // T is erased here, so the cast is unchecked; a fragment of the wrong type fails only where
    // the caller uses it as a concrete type.
    return (
            if (idRes != 0) {
                fm.findFragmentById(idRes)
            } else {
                // tag is non-null because of the require; orEmpty only satisfies the type.
                fm.findFragmentByTag(tag.orEmpty())
            } as T?
            ) ?: initFun()
}

/**
 * Replaces the fragment that is *currently* in the container with the given id, or adds it if the container is empty.
 *
 * Be aware when you *replace instead of add*, the *previous* fragment is always removed.
 */
fun <T : Fragment> Fragment.replaceFragment(
    @IdRes idRes: Int = 0,
    tag: String? = null,
    commitNow: Boolean = true,
    initFun: () -> T
): T = doReplaceFragment(childFragmentManager, idRes, tag, commitNow, initFun)

fun <T : Fragment> doReplaceFragment(
    fm: FragmentManager,
    @IdRes idRes: Int,
    tag: String?,
    commitNow: Boolean,
    initFun: () -> T
): T {
    // A tag alone is not enough, since replace needs a container.
    require(idRes != 0) { "valid container ID must be given" }

    // There is no lookup: initFun runs on every call, and whatever is in the container is removed.
    val newFragment = initFun()
    commitTransaction(fm, commitNow) { ft ->
        ft.replace(idRes, newFragment, tag)
    }

    return newFragment
}

/**
 * @see [findFragmentById]
 */
inline fun <reified T : Fragment> Fragment.findFragmentById(@IdRes idRes: Int): T? =
    childFragmentManager.findFragmentById(idRes) as T?

/**
 * @see [findFragmentByTag]
 */
inline fun <reified T : Fragment> Fragment.findFragmentByTag(tag: String): T? =
    childFragmentManager.findFragmentByTag(tag) as T?

/**
 * Add a dynamic fragment from [nav] to [frameId].
 *
 * @param nav Navigation info from android layer to build the inner fragment.
 * @param frameId Resource ID of the container to add the fragment to.
 * @param commitNow Use commitNow instead of commit.
 */
fun Fragment.addFragmentToManager(
    nav: FragmentNav,
    @IdRes frameId: Int,
    commitNow: Boolean = true
) = addFragmentToManager(
    fm = childFragmentManager,
    fragment = nav.build(),
    frameId = frameId,
    commitNow = commitNow
)

/**
 * Convenience method: Adds a fragment to the given FragmentManager.
 * Note that dynamic fragments added using a [FragmentNav] should rather use the method above.
 *
 * @param fm FragmentManager the fragment is added to.
 * @param fragment Fragment to add added to a container with the given [frameId].
 * @param frameId Resource ID of the container to add the fragment to.
 * @param commitNow Specifies wether the call to the given commit methods should be "wait-commits" or not.
 * If true commitNow will be called instead of commit.
 * @param skipIfAlreadyAdded Check if the fragment is already added to the FragmentManager's children and don't add it 2x then.
 */
fun addFragmentToManager(
    fm: FragmentManager,
    fragment: Fragment,
    @IdRes frameId: Int,
    commitNow: Boolean,
    skipIfAlreadyAdded: Boolean = false
) {
    addFragment(
        fm = fm,
        fragment = fragment,
        frameId = frameId,
        tag = null,
        skipIfAlreadyAdded = skipIfAlreadyAdded,
        commitNow = commitNow
    )
}

/**
 * Convenience method: Adds a fragment to the given FragmentManager.
 * Note that dynamic fragments added using a [FragmentNav] should rather use the method above.
 *
 * @param fm FragmentManager the fragment is added to.
 * @param fragment Fragment to add with the given [tag].
 * @param tag Tag of the fragment.
 * @param commitNow Specifies wether the call to the given commit methods should be "wait-commits" or not.
 * If true commitNow will be called instead of commit.
 * @param skipIfAlreadyAdded Check if the fragment is already added to the FragmentManager's children and don't add it 2x then.
 */
fun addFragmentToManager(
    fm: FragmentManager,
    fragment: Fragment,
    tag: String,
    commitNow: Boolean,
    skipIfAlreadyAdded: Boolean = false
) {
    addFragment(
        fm = fm,
        fragment = fragment,
        frameId = null,
        tag = tag,
        skipIfAlreadyAdded = skipIfAlreadyAdded,
        commitNow = commitNow
    )
}

/**
 * Convenience method: Adds a fragment, either to the container [frameId] or, if that is not given, with the [tag].
 *
 * @param fm FragmentManager the fragment is added to.
 * @param fragment Fragment to add added to a container specified by ID or tag.
 * @param frameId Resource ID of the container to add the fragment to. Default value is null.
 * @param tag Tag of the fragment, used if no [frameId] is given.
 * @param skipIfAlreadyAdded Check if the fragment is already added to the FragmentManager's children and don't add it 2x then.
 * @param commitNow Specifies wether the call to the given commit methods should be "wait-commits" or not.
 */
private fun addFragment(
    fm: FragmentManager,
    fragment: Fragment,
    @IdRes frameId: Int? = null,
    tag: String? = null,
    skipIfAlreadyAdded: Boolean,
    commitNow: Boolean
) {
    // With frameId, any fragment already in that container triggers the skip, not only this one.
    if (skipIfAlreadyAdded && (tag?.let { fm.findFragmentByTag(it) } != null || frameId?.let { fm.findFragmentById(it) } != null)) {
        return
    }

    // frameId wins; the tag is used only when no container ID is given.
    commitTransaction(fm, commitNow) { ft ->
        frameId?.let { ft.add(it, fragment) } ?: ft.add(fragment, tag)
    }
}

/**
 * Convenience method to call beginTransaction, then add/replace a fragment and then commit the operation.
 *
 * @param commitNow Specifies wether the call to the given commit methods should be "wait-commits" or not.
 */
fun commitTransaction(
    fm: FragmentManager,
    commitNow: Boolean,
    block: (FragmentTransaction) -> Unit
) {
    // Nothing staged by block is applied until one of the commits below.
    val ft = fm.beginTransaction()
    block(ft)
    // commitNow applies synchronously and throws IllegalStateException if the transaction was
    // added to the back stack; commit only schedules it. Both throw once the manager's state has
    // been saved.
    if (commitNow) ft.commitNow() else ft.commit()
}
