package com.ibm.health.ehealthid.core

/**
 * Broker action that contains a challenge string.
 *
 * @property challenge The challenge string of the action.
 */
sealed interface ChallengeAction : Action {
    /**
     * Non-null; this interface enforces no format or length on it.
     */
    val challenge: String
}
