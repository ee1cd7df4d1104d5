package com.ibm.health.common.eid

import kotlinx.serialization.Serializable

/**
 * The simulated card of a SET_CARD command.
 */
@Serializable
class EIDSimulator
