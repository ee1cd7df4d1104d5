package com.ibm.health.common.consent.ui

import com.ibm.health.common.consent.model.ConsentType
import java.io.Serializable

/**
 * Controls which consents will be shown in the consent UI.
 *
 * This class can either be used as an allowlist by filling [allowList] or as a
 * denylist by filling [denyList].
 *
 * @property allowList List of [ConsentType]s to be allowed - only those consents
 * will be shown.
 * @property denyList List of [ConsentType]s to be denied - consents in this list
 * won't be shown.
 */
data class ConsentFilter(
    private val allowList: List<ConsentType>? = null,
    private val denyList: List<ConsentType>? = null
) : Serializable {
    /**
     * Checks if the given [type] is allowed.
     *
     * @param type The [ConsentType] to check for
     *
     * @return `true` if the given type matches the filters allow-list (if set)
     * or does not match the filters deny-list. Otherwise, `false` is returned.
     */
    fun contains(type: ConsentType): Boolean {
        // A match in the allow list wins over the deny list, so a type listed in both is shown.
        // When an allow list is set, every unlisted type is hidden. With both lists null,
        // everything is shown.
        return when {
            allowList?.contains(type) == true -> true
            denyList?.contains(type) == true -> false
            allowList != null -> false
            else -> true
        }
    }
}
