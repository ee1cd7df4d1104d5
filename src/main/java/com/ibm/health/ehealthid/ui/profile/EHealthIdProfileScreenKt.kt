/*
 * Wraps the profile screen's compose destination in activity-hosted intent navigation, and JvmName
 * fixes the Java-facing class name.
 */
@file:JvmName("EHealthIdProfileScreenKt")

package com.ibm.health.ehealthid.ui.profile

import com.ibm.health.common.navigation.android.IntentNav
import com.ibm.health.ui.ComposeNavWrapperActivityNav

fun EHealthIdProfileScreenActivityNav(): IntentNav = ComposeNavWrapperActivityNav(EHealthIdProfileScreenNav())
