/*
 * Builds the Section groups shown in the eHealth ID profile settings, each wrapping items from
 * EHealthIdProfileItems. The egk, device, user-info and app-version sections are lazy instances,
 * created on first access and then shared. renewAccessSection is rebuilt on every read from the
 * current config. loginSection and accountSection take flags and return a new Section on each
 * call. A sections repository such as DefaultEHealthIdProfileSectionsRepository picks these
 * sections and sets their order.
 */
package com.ibm.health.ehealthid.ui.profile

import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.compose.component.section.Section
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.s_idp_settings_egk_section_title
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_account_section_title
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_section_title
import uistrings.com.ibm.health.ehealthid.s_idp_settings_login_section_title
import uistrings.com.ibm.health.ehealthid.s_idp_settings_pers_data_section_title

object EHealthIdProfileSections {

    /**
     * Built on each access from the current eHealthIdUiDeps, whose kvnrBaseUrl decides on
     * requestKvnrItem.
     */
    val renewAccessSection: Section get() {
        val items = buildList {
            // An empty kvnrBaseUrl drops the request item, so the section holds two items (resume
            // step-up, access) instead of three.
            if (eHealthIdUiDeps.eHealthIdUiConfig.kvnrBaseUrl.isNotEmpty()) {
                add(EHealthIdProfileItems.requestKvnrItem)
            }
            add(EHealthIdProfileItems.resumeStepUpItem)
            add(EHealthIdProfileItems.accessItem)
        }

        return Section(null, items)
    }

    /**
     * Created once on first access and then reused, so later config changes do not rebuild it.
     */
    val egkSection: Section by lazy {
        val items = listOf(EHealthIdProfileItems.changeEgkPinItem)
        Section(EgkStringId.s_idp_settings_egk_section_title, items, true)
    }

    val deviceSection: Section by lazy {
        val items = listOf(EHealthIdProfileItems.devicesItem)
        Section(EHealthIdStringId.s_idp_settings_devices_section_title, items, true)
    }

    val userInfoSection: Section by lazy {
        val items = listOf(EHealthIdProfileItems.userInfoItem)
        Section(EHealthIdStringId.s_idp_settings_pers_data_section_title, items, true)
    }

    val appVersionSection: Section by lazy {
        val items = listOf(EHealthIdProfileItems.appVersionItem)
        Section(null, items)
    }

    fun loginSection(changeEmailEnabled: Boolean) = Section(
        EHealthIdStringId.s_idp_settings_login_section_title,
        items = buildList {
            add(EHealthIdProfileItems.changePinItem)
            // When changeEmailEnabled is false, the section holds four items instead of five.
            if (changeEmailEnabled) add(EHealthIdProfileItems.changeEmailItem)
            add(EHealthIdProfileItems.authHistoryItem)
            add(EHealthIdProfileItems.defaultLoginOptionItem)
            add(EHealthIdProfileItems.pendingAuthenticationsItem)
        },
        true
    )

    /**
     * A null title gives the section no title and also calls getLogoutItem with false. When
     * deleteEnabled is false, takeIf yields null, which listOfNotNull filters out, leaving only
     * the logout item.
     */
    fun accountSection(
        title: UiString? = EHealthIdStringId.s_idp_settings_account_section_title,
        deleteEnabled: Boolean = true,
    ) = Section(
        title,
        items = listOfNotNull(
            EHealthIdProfileItems.getLogoutItem(title != null),
            EHealthIdProfileItems.deleteEHealthIdItem.takeIf { deleteEnabled }
        ),
        true
    )
}
