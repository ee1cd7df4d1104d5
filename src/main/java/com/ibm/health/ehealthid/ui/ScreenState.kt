/*
 * Empty sealed marker interface extending Serializable, so the states that implement it can be
 * serialized.
 */
package com.ibm.health.ehealthid.ui

import java.io.Serializable

sealed interface ScreenState : Serializable
