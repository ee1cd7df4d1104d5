/*
 * Handles raw challenge bytes, returning the outcome as a ResultNav of EHealthIdChallengeResult.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.ui.navigation.ResultNav

interface EHealthIdChallengeHandler {
    fun handleChallenge(data: ByteArray): ResultNav<EHealthIdChallengeResult>
}
