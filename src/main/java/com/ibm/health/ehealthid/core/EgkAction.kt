/*
 * Serializable action carrying a challenge string, tagged "egk-login" when encoded
 * polymorphically.
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("egk-login")
class EgkAction(override val challenge: String) : ChallengeAction, EhidNestedAction
