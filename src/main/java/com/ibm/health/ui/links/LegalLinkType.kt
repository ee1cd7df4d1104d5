package com.ibm.health.ui.links

/**
 * Default implementations of legal links. To be used like:
 *
 * ```kotlin
 * LegalLinkItem(
 *     label = myLabel,
 *     legalLinkType = LegalLinkType.DATA_PRIVACY
 * )
 * ```
 */
public enum class LegalLinkType(public val value: String) : LegalLink {

    /**
     * Enum constants serialize by name, so renaming one breaks reading previously serialized
     * LegalLinkItem objects.
     */
    DATA_PRIVACY("DATA-PRIVACY"),
    TERMS_AND_CONDITIONS("TERMS-AND-CONDITIONS"),
    IMPRINT("IMPRINT")
}
