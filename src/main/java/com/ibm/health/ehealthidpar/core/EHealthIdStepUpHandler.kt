package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.oidc.SessionToken

interface EHealthIdStepUpHandler {
    /**
     * Returns the session token obtained for the requested essential ACR levels.
     */
    suspend fun stepUp(essentialAcrLevels: List<EHealthIdAcrLevel>): SessionToken
}
