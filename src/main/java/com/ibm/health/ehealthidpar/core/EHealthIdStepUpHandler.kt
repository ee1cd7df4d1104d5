package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.oidc.SessionToken

interface EHealthIdStepUpHandler {
    /**
     * Returns the session token obtained for the requested essential ACR levels, or null if none was obtained.
     */
    suspend fun stepUp(essentialAcrLevels: List<EHealthIdAcrLevel>): SessionToken?
}
