package com.ibm.health.ehealthid.ui.auth

import com.ibm.health.common.navigation.android.IntentNav
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthidpar.core.EHealthIdAcrValues

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/**
 * Navigation for intents of [EHealthIdAuthActivity]
 */
internal sealed class EHealthIdAuthActivityNav : IntentNav(EHealthIdAuthActivity::class),
    Serializable {

    /**
     * Response parameter to [EHealthIdAuthActivity] for deeplink transition.
     */
    @Parcelize
    data class Deeplink(val parProvider: Restorable<ParProvider>) :
        EHealthIdAuthActivityNav()

    /**
     * Response parameters to [EHealthIdAuthActivity] for login transition.
     *
     * @param isClosable whether the current EHealthIdAuthSession can be closed by the user
     * @param acrValues the optional [EHealthIdAcrValues], If Null the default is used.
     */
    @Parcelize
    data class Login(val isClosable: Boolean, val acrValues: EHealthIdAcrValues? = null) :
        EHealthIdAuthActivityNav()
}
