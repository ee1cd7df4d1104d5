package com.ibm.health.ui.navigation

import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.ui.navigation.ScreenNavigator

/** The Android [Navigator] this screen navigator pushes its screens onto. */
fun ScreenNavigator<*>.getNavigator(): Navigator =
    (platformScreenNavigator as AndroidPlatformScreenNavigator).navigator
