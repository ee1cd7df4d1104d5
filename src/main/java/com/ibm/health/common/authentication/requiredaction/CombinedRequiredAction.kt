/*
 * Models the required actions as one known enum value plus a catch-all for any other name. The
 * companion lets the generic parser resolve names without failing.
 */
package com.ibm.health.common.authentication.requiredaction

import com.ibm.health.common.utils.SealedEnumCompanion

/**
 * Possible results necessary to react to after parsing the oidc auth result.
 */
sealed interface CombinedRequiredAction {

    val name: String

    enum class Known : CombinedRequiredAction {
        EPA_CONSENTS
    }

    data class Unknown(override val name: String) : CombinedRequiredAction

    companion object : SealedEnumCompanion<CombinedRequiredAction> {

        /**
         * An unmatched name falls back to Unknown. For example, "EPA_CONSENTS" gives
         * Known.EPA_CONSENTS, and "FOO" gives Unknown("FOO").
         */
        override fun valueOf(name: String): CombinedRequiredAction {
            return try {
                Known.valueOf(name)
            } catch (e: Throwable) {
                // Enum valueOf throws for names it does not know. The throw becomes null here so
                // that the elvis operator can build Unknown.
                null
            }
                ?: Unknown(name)
        }
    }
}
