/*
 * Serializable ALVI login action carrying a challenge string, with the serial name "alvi-login".
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("alvi-login")
internal class AlviAction internal constructor(override val challenge: String) :
	ChallengeAction, EhidNestedAction
