/*
 * Stores a consent text for persistence, with its metadata serialized under the key "metadata" and
 * optional HTML.
 */
package com.ibm.health.common.consent.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PersistedConsentText(
    @SerialName("metadata") val consentTextDTO: ConsentTextDTO,
    val html: String?
) {

    /**
     * Transient fields are copied from the metadata when the object is built and are never
     * serialized.
     */
    @Transient
    val version = consentTextDTO.version

    @Transient
    val revision = consentTextDTO.revision

    companion object {
        /**
         * Builds from either ConsentText variant by copying the shared fields into a DTO.
         */
        operator fun invoke(consentText: ConsentText): PersistedConsentText {
            val consentTextDto = ConsentTextDTO(
                externalContent = consentText.externalContent,
                title = consentText.title,
                validFrom = consentText.validFrom,
                version = consentText.version,
                revision = consentText.revision
            )
            // External content keeps no HTML, so html is null.
            return when (consentText) {
                is ConsentText.ExternalContent -> PersistedConsentText(consentTextDto, null)
                is ConsentText.Html -> PersistedConsentText(consentTextDto, consentText.html)
            }
        }
    }
}
