@file:JvmName("EHealthIdAuthActivityKt")

package com.ibm.health.ehealthid.ui.auth

import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ui.startIntentForResult

/**
 * Launches [EHealthIdAuthActivity] for the deeplink flow and returns the resulting data URI, if any.
 */
suspend fun ParProvider.requestSekIdpAuthCode(): String? {
    val nav = EHealthIdAuthActivityNav.Deeplink(toScreenFlowRestorable())
    val result = startIntentForResult(nav)
    // The result is the returned intent's data URI; no intent or no data gives null.
    return result.data?.data?.toString()
}
