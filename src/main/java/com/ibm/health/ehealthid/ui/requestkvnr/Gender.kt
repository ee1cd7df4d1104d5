package com.ibm.health.ehealthid.ui.requestkvnr

import com.ibm.health.common.utils.UiString
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_gender_diverse
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_gender_female
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_gender_male
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_gender_unknown

/**
 * List of genders for KVNR request process
 * @param apiCode specified interface api code
 * @property title string resource UiString
 */
enum class Gender(
    val apiCode: String,
    val title: UiString
) {
    MALE(
        apiCode = "M",
        title = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_gender_male
    ),
    FEMALE(
        apiCode = "W",
        title = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_gender_female
    ),
    DIVERSE(
        apiCode = "D",
        title = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_gender_diverse
    ),
    UNDETERMINED(
        apiCode = "U",
        title = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_gender_unknown
    );

    /**
     * The apiCode values must stay distinct; otherwise fromApiCode returns the entry declared
     * first.
     */
    companion object {
        /**
         * Returns the corresponding Gender enum instance for a given API code.
         *
         * @param apiCode The API code of the gender.
         */
        fun fromApiCode(apiCode: String): Gender? {
            // The match is exact and case-sensitive. An unknown code yields null, not
            // UNDETERMINED; "U" maps to UNDETERMINED only as an ordinary code.
            return Gender.entries.find { gender -> gender.apiCode == apiCode }
        }
    }
}
