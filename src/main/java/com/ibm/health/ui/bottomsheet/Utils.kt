/*
 * Finds a RefreshListener, first among the navigator's fragments and then up the fragment
 * hierarchy, and asks it to refresh. executeRefresh returns null when no listener is found.
 */
package com.ibm.health.ui.bottomsheet

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import com.ibm.health.common.navigation.android.findFragment
import com.ibm.health.common.navigation.android.findInHierarchyOrNull
import com.ibm.health.common.navigation.android.findNavigator

@MainThread
fun Fragment.executeRefresh(): Unit? = findRefreshable()?.let {
    it.onRequestRefresh()
}

@MainThread
fun Fragment.findRefreshable(): RefreshListener? {
    return findFragment(findNavigator()) {
        if (it is RefreshListener) it else null
    } ?: findInHierarchyOrNull<RefreshListener>()
}
