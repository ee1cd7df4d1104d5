/*
 * Turns a challenge byte array into a navigation result carrying an EgkChallengeResult.
 */
package com.ibm.health.common.egk

import com.ibm.health.common.ui.navigation.ResultNav

public fun interface EgkChallengeHandler {
    @Throws(Throwable::class)
    public fun handleChallenge(challenge: ByteArray): ResultNav<EgkChallengeResult>
}
