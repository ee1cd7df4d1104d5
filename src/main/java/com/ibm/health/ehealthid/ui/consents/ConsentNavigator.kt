/*
 * Navigation targets for showing the short consents together and a single long consent, whose
 * result is a SkipableResult.
 */
package com.ibm.health.ehealthid.ui.consents

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.SkipableResult

interface ConsentNavigator {

    fun consent(shortConsents: List<EHealthIdBaseConsent>): ResultNav<Unit>

    fun longConsent(consent: EHealthIdLongConsent): ResultNav<SkipableResult>
}
