package com.ibm.health.ehealthid.core

/**
 * Base type for a broker action.
 */
sealed interface BrokerAction : Action
