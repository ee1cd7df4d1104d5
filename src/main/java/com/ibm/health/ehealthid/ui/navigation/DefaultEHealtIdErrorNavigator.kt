/*
 * Builds the error destinations shown for e-health ID account problems. The blocked and deleted
 * cases both use the generic EHealthIdErrorNav, each with its own icon, title and text, but with
 * the same support link and a visible back action. Both cases map the screen result to Unit with
 * unitMapper. The technical identification error instead uses a dedicated IdentTechnicalErrorNav
 * that yields an Abortable result.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.ehealthid.ui.EHealthIdErrorNavigator
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorNav
import com.ibm.health.ehealthid.ui.errors.IdentTechnicalErrorNav
import com.ibm.health.ui.components.HuiSupportLinkData
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_health_id_deleted_error_headline
import uistrings.com.ibm.health.ehealthid.card_eid_shealth_id_deleted_error_subline
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_deleted_error_contact_link
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_locked_error_text
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_locked_error_title
import uistrings.com.ibm.health.ehealthid.s_idp_url_force_update_support_service

internal class DefaultEHealtIdErrorNavigator : EHealthIdErrorNavigator {
    /**
     * The support link uses the same contact-link text and support URL string ids as userDeleted,
     * so changing those ids affects both error screens.
     */
    override fun userBlocked(): ResultNav<Unit> =
        EHealthIdErrorNav(
            iconId = R.drawable.ehealthid_ic_health_id_user_blocked,
            titleId = EHealthIdStringId.s_idp_health_id_locked_error_title,
            infoTextId = EHealthIdStringId.s_idp_health_id_locked_error_text,
            huiSupportLinkData = HuiSupportLinkData(
                supportLinkTextId = EHealthIdStringId.s_idp_health_id_deleted_error_contact_link,
                supportUrlId = EHealthIdStringId.s_idp_url_force_update_support_service
            ),
            isBackVisible = true
        ).map(unitMapper)

    /**
     * Only the icon, title and info text differ from userBlocked. unitMapper discards whatever
     * EHealthIdErrorNav returns, so callers receive only Unit.
     */
    override fun userDeleted(): ResultNav<Unit> =
        EHealthIdErrorNav(
            iconId = R.drawable.ehealthid_ic_health_id_user_deleted,
            titleId = EHealthIdStringId.card_eid_health_id_deleted_error_headline,
            infoTextId = EHealthIdStringId.card_eid_shealth_id_deleted_error_subline,
            huiSupportLinkData = HuiSupportLinkData(
                supportLinkTextId = EHealthIdStringId.s_idp_health_id_deleted_error_contact_link,
                supportUrlId = EHealthIdStringId.s_idp_url_force_update_support_service
            ),
            isBackVisible = true
        ).map(unitMapper)

    /**
     * No mapping is applied here, so the caller receives the Abortable result of
     * IdentTechnicalErrorNav unchanged.
     */
    override fun identTechnicalError(): ResultNav<Abortable> = IdentTechnicalErrorNav()
}
