/*
 * Turns an insurance card level into display lists of active and deactivated service names by
 * resolving one localized string and splitting it on a fixed delimiter. The isPkv flag chooses
 * between level-specific strings and one list built from three service strings that does not
 * depend on the level. Both public methods share the private process step, which relies on the
 * delimiter used in the resolved text.
 */
package com.ibm.health.ehealthid.ui.services

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.common.utils.joinToUiString
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceCardLevel
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_access_diga
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_access_epa
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_access_prescription
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_access_value_base_access_features
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_access_value_base_access_features_deactivated
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_access_value_complete_access_features
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_access_value_extended_access_features
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_access_value_extended_access_features_deactivated

class ActiveServicesUseCase(
    private val resolver: UiStringResolver,
    private val isPkv: Boolean,
) {

    /**
     * For PKV the level picks one string holding all features; otherwise the same three services
     * come back for every level.
     */
    fun activeServices(currentLevel: EHealthIdInsuranceCardLevel): List<String> {
        return if (this.isPkv) {
            when (currentLevel) {
                EHealthIdInsuranceCardLevel.Base -> EHealthIdStringId.s_idp_healthid_access_value_base_access_features.process()
                EHealthIdInsuranceCardLevel.Extended -> EHealthIdStringId.s_idp_healthid_access_value_extended_access_features.process()
                EHealthIdInsuranceCardLevel.Complete -> EHealthIdStringId.s_idp_healthid_access_value_complete_access_features.process()
            }
        } else {
            // The three ids go through joinToUiString with DELIMITER and are then split again by
            // process on that same delimiter, so the result lists those three services in order.
            listOf(
                EHealthIdStringId.s_idp_healthid_access_epa,
                EHealthIdStringId.s_idp_healthid_access_prescription,
                EHealthIdStringId.s_idp_healthid_access_diga
            ).joinToUiString(
                DELIMITER
            ).process()
        }
    }

    /**
     * Complete level for PKV and every non-PKV case give an empty list.
     */
    fun deactivatedServices(currentLevel: EHealthIdInsuranceCardLevel): List<String> {
        return if (this.isPkv) {
            when (currentLevel) {
                EHealthIdInsuranceCardLevel.Base -> EHealthIdStringId.s_idp_healthid_access_value_base_access_features_deactivated.process()
                EHealthIdInsuranceCardLevel.Extended -> EHealthIdStringId.s_idp_healthid_access_value_extended_access_features_deactivated.process()
                EHealthIdInsuranceCardLevel.Complete -> emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * Resolves the string and splits it on the exact sequence space, newline, space; for example
     * "A \n B" gives ["A", "B"], and text without that sequence gives a one-element list.
     */
    private fun UiString.process(): List<String> =
        this.let(resolver::getString)
            .split(DELIMITER_REGEX)

    companion object {
        // The delimiter has no regex metacharacters, so the regex form matches it literally.
        private val DELIMITER: String = " \n "
        private val DELIMITER_REGEX: Regex = DELIMITER.toRegex()
    }
}
