/*
 * Renders a health ID card from optional user data and an access level, plus previews that pin the
 * reference date. acrLevel picks the authorization icon and its subtitle text, and also decides
 * whether the kvnr section is shown. The identification section is always built. Its title comes
 * from identifiedBy, and its subtitle comes from comparing expiryDate with referenceDate. The
 * previews pass one fixed instant for both dates, so the interval text does not move with the wall
 * clock.
 */
package com.ibm.health.ehealthid.ui.card

import com.ibm.health.ehealthid.ui.renewaccess.getInfoCardInterval
import com.ibm.health.ui.compose.utils.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.renewaccess.getInfoCardInterval
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfo
import com.ibm.health.ui.compose.component.card.HuiHealthIdAcrLevel
import com.ibm.health.ui.compose.component.card.HuiHealthIdAuthorization
import com.ibm.health.ui.compose.component.card.HuiHealthIdCard
import com.ibm.health.ui.compose.component.card.HuiHealthIdCardSection
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.utils.stringResource
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_access_headline
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_access_value_base
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_access_value_complete
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_access_value_extended
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_identification_option_eid
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_identification_option_egk
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_identification_option_tan
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_insurance_number
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_title

/**
 * referenceDate defaults to the current time on each call. Callers that need reproducible interval
 * text must pass it explicitly, as every preview below does.
 */
@Composable
fun EHealthIdCardComponent(
    kvnr: String?,
    identifiedBy: EHealthIdUserInfo.IdentifiedBy?,
    expiryDate: ZonedDateTime?,
    referenceDate: ZonedDateTime = ZonedDateTime.now(),
    acrLevel: HuiHealthIdAcrLevel
) {
    HuiHealthIdCard(
        title = stringResource(EHealthIdStringId.s_idp_healthid_card_title),
        authorization = HuiHealthIdAuthorization(
            icon = when (acrLevel) {
                // This when has no else branch, so it compiles only while it covers every
                // HuiHealthIdAcrLevel value. Adding a level means updating both this icon mapping
                // and the subtitle mapping below.
                HuiHealthIdAcrLevel.Base -> R.drawable.ehealthid_data
                HuiHealthIdAcrLevel.Extended -> R.drawable.ehealthid_gliding
                HuiHealthIdAcrLevel.Complete -> R.drawable.ehealthid_fingerprint
            },
            title = stringResource(EHealthIdStringId.s_idp_healthid_card_access_headline),
            subtitle = stringResource(
                when (acrLevel) {
                    HuiHealthIdAcrLevel.Base -> EHealthIdStringId.s_idp_healthid_card_access_value_base
                    HuiHealthIdAcrLevel.Extended -> EHealthIdStringId.s_idp_healthid_card_access_value_extended
                    HuiHealthIdAcrLevel.Complete -> EHealthIdStringId.s_idp_healthid_card_access_value_complete
                }
            ),
            acrLevel = acrLevel
        ),
        sections = listOfNotNull(
            HuiHealthIdCardSection(
                title = when (identifiedBy) {
                    // Any other identifiedBy, including null, gives a null title, but the section
                    // is still added. listOfNotNull drops only null elements, not sections with
                    // null fields. With a null expiryDate the subtitle is the empty string.
                    // Otherwise getInfoCardInterval(expiryDate, referenceDate) picks the string
                    // id.
                    EHealthIdUserInfo.IdentifiedBy.EGK -> stringResource(EHealthIdStringId.s_idp_healthid_card_identification_option_egk)
                    EHealthIdUserInfo.IdentifiedBy.EID -> stringResource(EHealthIdStringId.s_idp_healthid_card_identification_option_eid)
                    EHealthIdUserInfo.IdentifiedBy.PostIdent -> stringResource(EHealthIdStringId.s_idp_healthid_card_identification_option_tan)
                    else -> null
                },
                subtitle = expiryDate?.let { stringResource(getInfoCardInterval(it, referenceDate)) } ?: ""
            ),
            if (acrLevel > HuiHealthIdAcrLevel.Base && !kvnr.isNullOrEmpty()) {
                // The number section needs acrLevel to compare greater than Base and kvnr to be
                // neither null nor empty. For example, Base with "A123456780" hides it, Extended
                // with "" hides it, and Extended with "A123456780" shows it.
                HuiHealthIdCardSection(
                    title = stringResource(EHealthIdStringId.s_idp_healthid_card_insurance_number),
                    subtitle = kvnr
                )
            } else {
                // Returning null lets listOfNotNull leave the card with only the identification
                // section.
                null
            },
        ),
        logo = R.drawable.ehealthid_health_id_card_logo
    )
}

// Fixed date so that previews render a stable interval.
internal val testReferenceDate: ZonedDateTime
    get() = ZonedDateTime(LocalDateTime(1970, 1, 1, 12, 0), TimeZone.UTC)

/**
 * At Base level the kvnr is supplied but still hidden. expiryDate equals referenceDate here, so
 * getInfoCardInterval is given a zero gap in every preview that sets both.
 */
@Preview
@Composable
fun EHealthIdCardComponentBasic_Preview() {
    HuiPreviewTheme(false) {
        EHealthIdCardComponent(
            kvnr = "A123456780",
            identifiedBy = EHealthIdUserInfo.IdentifiedBy.EGK,
            expiryDate = testReferenceDate,
            referenceDate = testReferenceDate,
            acrLevel = HuiHealthIdAcrLevel.Base
        )
    }
}

/**
 * The Extended and Complete eGK previews both show the kvnr section. They differ only in the icon
 * and the access subtitle.
 */
@Preview
@Composable
fun EHealthIdCardComponentEGKExtended_Preview() {
    HuiPreviewTheme(false) {
        EHealthIdCardComponent(
            kvnr = "A123456780",
            identifiedBy = EHealthIdUserInfo.IdentifiedBy.EGK,
            expiryDate = testReferenceDate,
            referenceDate = testReferenceDate,
            acrLevel = HuiHealthIdAcrLevel.Extended
        )
    }
}

@Preview
@Composable
fun EHealthIdCardComponentEGKComplete_Preview() {
    HuiPreviewTheme(false) {
        EHealthIdCardComponent(
            kvnr = "A123456780",
            identifiedBy = EHealthIdUserInfo.IdentifiedBy.EGK,
            expiryDate = testReferenceDate,
            referenceDate = testReferenceDate,
            acrLevel = HuiHealthIdAcrLevel.Complete
        )
    }
}

/**
 * EID selects the eid identification title while keeping Complete access.
 */
@Preview
@Composable
fun EHealthIdCardComponentEID_Preview() {
    HuiPreviewTheme(false) {
        EHealthIdCardComponent(
            kvnr = "A123456780",
            identifiedBy = EHealthIdUserInfo.IdentifiedBy.EID,
            expiryDate = testReferenceDate,
            referenceDate = testReferenceDate,
            acrLevel = HuiHealthIdAcrLevel.Complete
        )
    }
}

/**
 * PostIdent maps to the tan identification string, not to a string named after PostIdent.
 */
@Preview
@Composable
fun EHealthIdCardComponentPostIdent_Preview() {
    HuiPreviewTheme(false) {
        EHealthIdCardComponent(
            kvnr = "A123456780",
            identifiedBy = EHealthIdUserInfo.IdentifiedBy.PostIdent,
            expiryDate = testReferenceDate,
            referenceDate = testReferenceDate,
            acrLevel = HuiHealthIdAcrLevel.Extended
        )
    }
}

/**
 * A null identifiedBy yields a section without a title. A null kvnr hides the number section even
 * at Complete level.
 */
@Preview
@Composable
fun EHealthIdCardComponentWithoutKVNRandIdentifiedBy_Preview() {
    HuiPreviewTheme(false) {
        EHealthIdCardComponent(
            kvnr = null,
            identifiedBy = null,
            expiryDate = testReferenceDate,
            referenceDate = testReferenceDate,
            acrLevel = HuiHealthIdAcrLevel.Complete
        )
    }
}

/**
 * A null expiryDate leaves the identification section's subtitle as an empty string while the
 * title still shows.
 */
@Preview
@Composable
fun EHealthIdCardComponentWithoutExpiryDate_Preview() {
    HuiPreviewTheme(false) {
        EHealthIdCardComponent(
            kvnr = "A123456780",
            identifiedBy = EHealthIdUserInfo.IdentifiedBy.EGK,
            expiryDate = null,
            referenceDate = testReferenceDate,
            acrLevel = HuiHealthIdAcrLevel.Complete
        )
    }
}
