package com.ibm.health.ehealthid.ui.profile

import com.ibm.health.ui.compose.component.section.Section
import com.ibm.health.ui.section.SectionsRepository
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_legal_section_title

/**
 * When changeEmailEnabled is false, the login section leaves out the change-email item.
 */
class DefaultEHealthIdProfileSectionsRepository(private val changeEmailEnabled: Boolean = true) : SectionsRepository {
    /**
     * A new list is built on each call. The renew-access, login, legal and account sections are
     * built per call, while the other sections are shared lazy instances.
     */
    override suspend fun getSections() = listOf(
        EHealthIdProfileSections.renewAccessSection,
        EHealthIdProfileSections.loginSection(changeEmailEnabled),
        EHealthIdProfileSections.egkSection,
        EHealthIdProfileSections.userInfoSection,
        EHealthIdProfileSections.deviceSection,
        Section(
            EHealthIdStringId.s_idp_settings_legal_section_title,
            listOf(
                EHealthIdProfileItems.consentsOverviewItem(),
                EHealthIdProfileItems.termsItem,
                EHealthIdProfileItems.privacyItem,
                EHealthIdProfileItems.imprintItem()
            )
        ),
        EHealthIdProfileSections.accountSection()
    )
}
