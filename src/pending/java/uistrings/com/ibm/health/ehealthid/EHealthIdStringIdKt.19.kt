package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Top-level extensions on EHealthIdStringId that build the UiString values for the TAN letter
// and TAN request screens; some of them take format arguments.

@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_letter_enter_tan_input_number_of_trials_error(
    p1: Any,
): UiString = UiString.Singular(
    singularId = UiStringSingularId(
        sId = R.string.s_idp_tan_letter_enter_tan_input_number_of_trials_error,
        debugInfo = "s_idp_tan_letter_enter_tan_input_number_of_trials_error",
    ),
    p1,
)

/**
 * An extension property cannot have a backing field, so every read runs this getter again and
 * calls UiString.Singular anew. Nothing is cached between reads.
 */
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_input_title: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_enter_tan_input_title,
            debugInfo = "s_idp_tan_letter_enter_tan_input_title",
        ),
    )

/**
 * debugInfo repeats the resource name as a literal. When an entry is renamed, sId and debugInfo
 * must be changed together, because nothing here checks that they match.
 */
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_input_wrong_number_error:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_enter_tan_input_wrong_number_error,
            debugInfo = "s_idp_tan_letter_enter_tan_input_wrong_number_error",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_enter_tan_per_qr_code_info_cta:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_enter_tan_per_qr_code_info_cta,
            debugInfo = "s_idp_tan_letter_enter_tan_per_qr_code_info_cta",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_enter_tan_per_qr_code_info_text:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_enter_tan_per_qr_code_info_text,
            debugInfo = "s_idp_tan_letter_enter_tan_per_qr_code_info_text",
        ),
    )

/**
 * p1 is typed Any, so any value compiles here. The single argument is passed after the id, the
 * same way as in the other one-argument builders in this file.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_letter_enter_tan_reference_number(
    p1: Any,
): UiString = UiString.Singular(
    singularId = UiStringSingularId(
        sId = R.string.s_idp_tan_letter_enter_tan_reference_number,
        debugInfo = "s_idp_tan_letter_enter_tan_reference_number",
    ),
    p1,
)

public val EHealthIdStringId.s_idp_tan_letter_enter_tan_send: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_enter_tan_send,
            debugInfo = "s_idp_tan_letter_enter_tan_send",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_enter_tan_text: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_enter_tan_text,
            debugInfo = "s_idp_tan_letter_enter_tan_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_enter_tan_title: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_enter_tan_title,
            debugInfo = "s_idp_tan_letter_enter_tan_title",
        ),
    )

/**
 * Only the builders that take format arguments carry the InternalPublicApi marker. The plain
 * properties in this file have no annotation.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_letter_enter_tan_valid_timeframe(
    p1: Any,
): UiString = UiString.Singular(
    singularId = UiStringSingularId(
        sId = R.string.s_idp_tan_letter_enter_tan_valid_timeframe,
        debugInfo = "s_idp_tan_letter_enter_tan_valid_timeframe",
    ),
    p1,
)

public val EHealthIdStringId.s_idp_tan_letter_identity_description: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_identity_description,
            debugInfo = "s_idp_tan_letter_identity_description",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_max_request_content_text: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_max_request_content_text,
            debugInfo = "s_idp_tan_letter_max_request_content_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_max_request_content_title: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_max_request_content_title,
            debugInfo = "s_idp_tan_letter_max_request_content_title",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_max_request_cta: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_max_request_cta,
            debugInfo = "s_idp_tan_letter_max_request_cta",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_max_request_heading: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_max_request_heading,
            debugInfo = "s_idp_tan_letter_max_request_heading",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_ask_user_for_arrival_text:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_request_ask_user_for_arrival_text,
            debugInfo = "s_idp_tan_letter_request_ask_user_for_arrival_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_ask_user_for_arrival_title:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_request_ask_user_for_arrival_title,
            debugInfo = "s_idp_tan_letter_request_ask_user_for_arrival_title",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_done_cta: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_request_done_cta,
            debugInfo = "s_idp_tan_letter_request_done_cta",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_done_header: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_request_done_header,
            debugInfo = "s_idp_tan_letter_request_done_header",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_done_text: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_request_done_text,
            debugInfo = "s_idp_tan_letter_request_done_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_done_title: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_request_done_title,
            debugInfo = "s_idp_tan_letter_request_done_title",
        ),
    )

/**
 * This timeout pair uses the tan_letter_request prefix. It points at different resources from the
 * tan_request timeout pair further down, so keep the prefixes apart when editing either pair.
 */
public val EHealthIdStringId.s_idp_tan_letter_request_failure_timeout_content_text:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_request_failure_timeout_content_text,
            debugInfo = "s_idp_tan_letter_request_failure_timeout_content_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_failure_timeout_content_title:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_request_failure_timeout_content_title,
            debugInfo = "s_idp_tan_letter_request_failure_timeout_content_title",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_loading: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_request_loading,
            debugInfo = "s_idp_tan_letter_request_loading",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_reverse_to_other_ident_option: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_reverse_to_other_ident_option,
            debugInfo = "s_idp_tan_letter_reverse_to_other_ident_option",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_camera_cta: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_scan_qr_code_camera_cta,
            debugInfo = "s_idp_tan_letter_scan_qr_code_camera_cta",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_camera_text: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_scan_qr_code_camera_text,
            debugInfo = "s_idp_tan_letter_scan_qr_code_camera_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_cta: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_scan_qr_code_not_correct_cta,
            debugInfo = "s_idp_tan_letter_scan_qr_code_not_correct_cta",
        ),
    )

/**
 * This builder takes one argument. The not-correct text and title properties below share its
 * prefix but take none.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_reference_number(
    p1: Any,
): UiString = UiString.Singular(
    singularId = UiStringSingularId(
        sId = R.string.s_idp_tan_letter_scan_qr_code_not_correct_reference_number,
        debugInfo = "s_idp_tan_letter_scan_qr_code_not_correct_reference_number",
    ),
    p1,
)

/**
 * The _01 and _02 suffixes mark two separate resources with two separate accessors. Neither one is
 * built from the other.
 */
public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_text_01:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_scan_qr_code_not_correct_text_01,
            debugInfo = "s_idp_tan_letter_scan_qr_code_not_correct_text_01",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_text_02:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_scan_qr_code_not_correct_text_02,
            debugInfo = "s_idp_tan_letter_scan_qr_code_not_correct_text_02",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_title:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_scan_qr_code_not_correct_title,
            debugInfo = "s_idp_tan_letter_scan_qr_code_not_correct_title",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_start_request_cancel: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_start_request_cancel,
            debugInfo = "s_idp_tan_letter_start_request_cancel",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_start_request_cta: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_start_request_cta,
            debugInfo = "s_idp_tan_letter_start_request_cta",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_start_request_loading_text: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_start_request_loading_text,
            debugInfo = "s_idp_tan_letter_start_request_loading_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_start_request_title: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_letter_start_request_title,
            debugInfo = "s_idp_tan_letter_start_request_title",
        ),
    )

public val EHealthIdStringId.s_idp_tan_not_working_error_title: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_not_working_error_title,
            debugInfo = "s_idp_tan_not_working_error_title",
        ),
    )

/**
 * The name differs from s_idp_tan_letter_request_ask_user_for_arrival_title only by the missing
 * letter segment. The two refer to different resource ids.
 */
public val EHealthIdStringId.s_idp_tan_request_ask_user_for_arrival_title: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_request_ask_user_for_arrival_title,
            debugInfo = "s_idp_tan_request_ask_user_for_arrival_title",
        ),
    )

public val EHealthIdStringId.s_idp_tan_request_failure_cancel: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_request_failure_cancel,
            debugInfo = "s_idp_tan_request_failure_cancel",
        ),
    )

public val EHealthIdStringId.s_idp_tan_request_failure_content_text: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_request_failure_content_text,
            debugInfo = "s_idp_tan_request_failure_content_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_request_failure_content_title: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_request_failure_content_title,
            debugInfo = "s_idp_tan_request_failure_content_title",
        ),
    )

public val EHealthIdStringId.s_idp_tan_request_failure_header: UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_request_failure_header,
            debugInfo = "s_idp_tan_request_failure_header",
        ),
    )

/**
 * This entry and the title below use the shorter tan_request prefix. They are distinct from the
 * tan_letter_request timeout entries above, even though the rest of the names match.
 */
public val EHealthIdStringId.s_idp_tan_request_failure_timeout_content_text:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_request_failure_timeout_content_text,
            debugInfo = "s_idp_tan_request_failure_timeout_content_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_request_failure_timeout_content_title:
    UiString
    get() = UiString.Singular(
        singularId = UiStringSingularId(
            sId = R.string.s_idp_tan_request_failure_timeout_content_title,
            debugInfo = "s_idp_tan_request_failure_timeout_content_title",
        ),
    )

/**
 * Two format arguments follow the id in the order p1, p2. Both are typed Any, so the compiler will
 * not catch a call site that swaps them; a swap moves each value into the other argument position.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_request_failure_timeout_counter(
    p1: Any,
    p2: Any,
): UiString = UiString.Singular(
    singularId = UiStringSingularId(
        sId = R.string.s_idp_tan_request_failure_timeout_counter,
        debugInfo = "s_idp_tan_request_failure_timeout_counter",
    ),
    p1,
    p2,
)
