package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav

/**
 * Both screens return ResultNav<Unit>, so they carry no choice back to the caller; any upgrade
 * happens outside the flow through the app store. They differ only in whether the app/SDK or the
 * device OS was rejected.
 */
interface VersionCheckNavigator {

    /**
     * Displays a warning/"not allowed" screen with information that the SDK is either too out of
     * date to support the server stack that it is talking with or the server stack has
     * rejected this SDK in favor of a newer SDK.
     *
     * Affordances available on this screen should lead the USER to through the app store on their
     * device/phone and ultimately to upgrade this app and/or its device OS.
     */
    fun appOrSdkVersionNotAllowed(): ResultNav<Unit>

    /**
     * Displays a warning/"not allowed" screen with information that then OS of this device is too
     * out of date to support the server stack that it is talking with or the server stack has
     * rejected this OS in favor of a newer OS.
     *
     * Affordances available on this screen should lead the USER to through the app store on their
     * device/phone and ultimately to upgrade this app and/or its device OS.
     */
    fun osVersionNotAllowed(): ResultNav<Unit>
}
