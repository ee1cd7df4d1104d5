package com.ibm.health.ehealthid.core

import java.io.Serializable

/**
 * Base interface of all actions.
 */

sealed interface Action : Serializable
