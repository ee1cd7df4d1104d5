/*
 * A serializable single-string value, stored under the serial name "Particle".
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NobiliaryParticle(
    @SerialName("Particle")
    val particle: String
) : java.io.Serializable {
    companion object {
        /**
         * Returns the first exact, case-sensitive match, or null.
         */
        fun findByParticle(
            list: List<NobiliaryParticle>,
            particle: String
        ): NobiliaryParticle? {
            return list.find { p -> p.particle == particle }
        }
    }
}
