package com.ibm.health.ui.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ibm.health.common.navigation.android.FragmentNav

fun FragmentActivity.addFragmentToManager(
    nav: FragmentNav,
    frameId: Int,
    commitNow: Boolean = true
) = addFragmentToManager(supportFragmentManager, nav.build(), frameId, commitNow)

fun FragmentActivity.addFragmentToManager(
    fragment: Fragment,
    frameId: Int,
    skipIfAlreadyAdded: Boolean = false,
    commitNow: Boolean = true
) = addFragmentToManager(supportFragmentManager, fragment, frameId, commitNow, skipIfAlreadyAdded)

fun FragmentActivity.addFragmentToManager(
    fragment: Fragment,
    tag: String,
    skipIfAlreadyAdded: Boolean = false,
    commitNow: Boolean = true
) = addFragmentToManager(supportFragmentManager, fragment, tag, commitNow, skipIfAlreadyAdded)

fun FragmentActivity.hideFragment(fragment: Fragment, commitNow: Boolean = true) {
    commitTransaction(supportFragmentManager, commitNow) {
        it.hide(fragment)
    }
}

fun FragmentActivity.showFragment(fragment: Fragment, commitNow: Boolean = true) {
    commitTransaction(supportFragmentManager, commitNow) {
        it.show(fragment)
    }
}

/**
 * Shows or hides a fragment, and optionally toggles visibility of a companion non-Fragment view
 * using [toVisibility]
 *
 * @param visible whether to show or hide the provided fragment
 * @param fragmentId id of the fragment added to the FragmentContainerView layout
 * @param otherContent an optional view which is opposite visibility of the provided fragment
 */
fun FragmentActivity.toggleFragment(visible: Boolean, fragmentId: Int, otherContent: View? = null) {
    // If no fragment has this id, nothing changes, including `otherContent`.
    val fragment = supportFragmentManager.findFragmentById(fragmentId) ?: return
    if (visible) showFragment(fragment) else hideFragment(fragment)
    // `otherContent` always gets the opposite of the fragment's visibility.
    otherContent?.visibility = (!visible).toVisibility()
}

/**
 * Shows or hides a fragment and commits the transaction allowing state loss, and optionally
 * toggles visibility of a companion non-Fragment view using [toVisibility]
 *
 * @param visible whether to show or hide the provided fragment
 * @param fragmentId id of the fragment added to the FragmentContainerView layout
 * @param otherContent an optional view which is opposite visibility of the provided fragment
 */
fun FragmentActivity.toggleFragmentWithStateLoss(
    visible: Boolean,
    fragmentId: Int,
    otherContent: View? = null
) {
    val fragment = supportFragmentManager.findFragmentById(fragmentId) ?: return
    // Allowing state loss avoids the IllegalStateException that commit() throws after state is
    // saved. The cost is that the show/hide can be lost on restore. The commit is scheduled, so
    // the fragment may change after `otherContent` is updated.
    commitTransactionWithStateLoss(supportFragmentManager) {
        if (visible) show(fragment) else hide(fragment)
    }
    otherContent?.visibility = (!visible).toVisibility()
}

/**
 * `block` fills a fresh transaction, which is then committed exactly once.
 */
private fun commitTransactionWithStateLoss(fm: FragmentManager, block: FragmentTransaction.() -> Unit) {
    val transaction = fm.beginTransaction()
    transaction.block()
    transaction.commitAllowingStateLoss()
}
