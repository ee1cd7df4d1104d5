/*
 * Builds the launch intent for a wrapped destination by delegating to huiDeps, which chooses the
 * activity. The wrapper defaults to a pass-through.
 */
@file:JvmName("ComposeNavWrapperActivityKt")

package com.ibm.health.ui

import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.IntentNav
import com.ibm.health.ui.config.huiDeps

fun ComposeNavWrapperActivityNav(
    destination: Destination,
    contentWrapper: ComposeContentWrapper = DefaultComposeContentWrapper(),
): IntentNav =
    huiDeps.composeWrapperActivity(destination, contentWrapper)
