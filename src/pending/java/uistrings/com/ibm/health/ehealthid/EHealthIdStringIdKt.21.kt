package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringPluralId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Plural-string helpers for EHealthIdStringId, which wrap plural resources with a count.

@InternalPublicApi
fun EHealthIdStringId.s_idp_common_week(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_week, "s_idp_common_week"), count)

/**
 * Each UiStringPluralId repeats the R.plurals field name as a string literal, so renaming a
 * resource means changing both, or the id and name no longer match.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_pin_input_invalid_pin_error(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_pin_input_invalid_pin_error, "s_idp_pin_input_invalid_pin_error"), count)

@InternalPublicApi
fun EHealthIdStringId.s_idp_login_healthid_pin_not_valid_error(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_login_healthid_pin_not_valid_error, "s_idp_login_healthid_pin_not_valid_error"), count)

/**
 * count is stored unchanged beside the id rather than turned into text here, so zero or negative
 * values are passed on as given.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_common_seconds(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_seconds, "s_idp_common_seconds"), count)

@InternalPublicApi
fun EHealthIdStringId.s_idp_common_minutes(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_minutes, "s_idp_common_minutes"), count)

@InternalPublicApi
fun EHealthIdStringId.s_idp_common_hour(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_hour, "s_idp_common_hour"), count)

@InternalPublicApi
fun EHealthIdStringId.s_idp_common_day(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_day, "s_idp_common_day"), count)

@InternalPublicApi
fun EHealthIdStringId.s_idp_common_month(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_month, "s_idp_common_month"), count)
