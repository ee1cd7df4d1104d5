@file:JvmName("LoadingNavigatorKt")

package com.ibm.health.ui

import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.compose.withBackground
import com.ibm.health.common.utils.UiString
import com.ibm.ibmhealth_ui_common.R

/**
 * Loading destination with background color
 */
fun LoadingNavProvider.loadingNavWithBackground(loadingText: UiString? = null): Destination =
    loadingNav(loadingText).withBackground(R.color.ega_hui_backgroundSecondary)
