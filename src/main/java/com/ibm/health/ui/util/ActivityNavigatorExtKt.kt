/*
 * Opens a fragment destination in one of two ways: by pushing it onto the given navigator, or by
 * starting a wrapper activity that hosts the fragment.
 */
package com.ibm.health.ui.util

import com.ibm.health.common.navigation.android.ActivityNavigator
import com.ibm.health.common.navigation.android.FragmentDestination
import com.ibm.health.common.navigation.android.IntentDestination
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.ui.FragmentWrapperActivityNav

@Deprecated(
    message = "Use this method only until the fragment-based navigation transition is complete.",
    replaceWith = ReplaceWith("push(fragmentNav)", "com.ibm.health.ui.util.Navigator.push"),
)
@Suppress("DEPRECATION")
fun ActivityNavigator.startOrPush(navigator: Navigator, fragmentNav: FragmentDestination) {
    // FragmentWrapperActivityNav(null) is built only to read its activityClass. If the current
    // activity already is that wrapper, the fragment is pushed in place rather than starting a new
    // activity.
    if (currentActivity::class == FragmentWrapperActivityNav(null).activityClass)
        navigator.push(fragmentNav)
    else
        startActivity(FragmentWrapperActivityNav(fragmentNav) as IntentDestination)
}
