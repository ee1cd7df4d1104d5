package com.ibm.ibmhealth.consents.navigation

import com.ibm.health.common.consent.ui.ConsentRevocationNavigator
import com.ibm.health.common.consent.ui.UserConsentsNavigator
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.ui.DialogNavigator

/**
 * The navigators defined needed in the context of consent management.
 *
 */
interface ConsentNavigators {
    /**
     * Returns the instance of the navigator implementation to be invoked when user want to revoke
     * a consent
     * @param dialogNavigator The dialog navigator
     * @return Implementation of navigator which depends on the App
     */
    fun consentRevocationNavigator(dialogNavigator: DialogNavigator): ConsentRevocationNavigator

    /**
     * Returns an instance of the [ConsentTextNavigator]
     *
     * @param navigator the regular navigator.
     * @return an instance of [ConsentTextNavigator]
     */
    fun consentTextNavigator(navigator: Navigator): ConsentTextNavigator

    /**
     * Returns an instance of the [UserConsentsNavigator]
     *
     * @return an instance of [UserConsentsNavigator]
     */
    fun userConsentsNavigator(): UserConsentsNavigator
}
