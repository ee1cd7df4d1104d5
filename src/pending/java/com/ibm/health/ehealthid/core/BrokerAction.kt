package com.ibm.health.ehealthid.core

/**
 * Base type for a broker action.
 */
interface BrokerAction : Action
