package com.ibm.health.ehealthid.core.consentmanagement

import com.ibm.health.common.utils.Locale
import com.ibm.health.common.utils.listOfNotBlank

import kotlinx.serialization.Serializable

/**
 * Describes a consent item according to the Consent Service
 * that is either required or optionally individually definable.
 *
 * @property key the official identifier that describes the item's name.
 * @property displayNameDE an optional display name in German.
 * @property displayNameEN an optional display name in English.
 * @property individualView if set, enables the ability to make an individual selection (true/false) for this item.
 * @property essential if set, the item is essential for the consent.
 */
@Serializable public data class EHealthIdConsentScope(
    val key: String,
    val displayNameDE: String? = null,
    val displayNameEN: String? = null,
    val individualView: Boolean = false,
    val essential: Boolean = false
) : java.io.Serializable {

    /**
     * Returns the German display name if the [Locale.current] language is German, otherwise the English one.
     * If no non-blank display name is available, the [key] is used.
     */
    val displayName
        get() = listOfNotBlank(
            if (Locale.current.language == "de") displayNameDE.orEmpty() else "",
            displayNameEN.orEmpty()
        ).firstOrNull() ?: key

    /** Sample scopes, named by their keys. */
    public companion object {
        public val READ_ADDRESS: EHealthIdConsentScope = EHealthIdConsentScope("READ_ADDRESS")
        public val READ_ELECTRONIC_ID: EHealthIdConsentScope = EHealthIdConsentScope("READ_ELECTRONIC_ID")

        public fun UserProfile(): EHealthIdConsentScope = EHealthIdConsentScope("USER_PROFILE")
    }
}
