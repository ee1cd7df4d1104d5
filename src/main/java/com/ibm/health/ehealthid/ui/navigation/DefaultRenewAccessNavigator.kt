/*
 * Provides renew-access navigation by reusing device navigation and adding only a success screen.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.DeviceNavigator
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessNavigator
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessSuccessNav
import kotlin.Unit

/**
 * Kotlin delegation forwards every DeviceNavigator member to deviceNavigator; only
 * renewAccessSuccess is written here.
 */
internal class DefaultRenewAccessNavigator(
    private val deviceNavigator: DeviceNavigator
) : RenewAccessNavigator, DeviceNavigator by deviceNavigator {

    override fun renewAccessSuccess(): ResultNav<Unit> =
        RenewAccessSuccessNav()
}
