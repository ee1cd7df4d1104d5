@file:JvmName("CommonConsentStringIdKt")

package uistrings.com.ibm.health.common.consent

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.common.consent.R
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringPluralId
import com.ibm.health.common.utils.UiStringSingularId

/**
 * Will be displayed in a dialog to accept a consent section.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_accept_check: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_accept_check, "ccm_accept_check"))

/**
 * Will be displayed in a dialog to accept an optional consent section.
 *
 * Args:
 *  1. p1: The optional consent section title.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_accept_check_optional(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_accept_check_optional,
        "ccm_accept_check_optional"
        ),
        p1
    )

/**
 * Will be displayed in a dialog to accept an optional consent section for the current business day.
 *
 * Args:
 *  1. p1: The consent section title.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_accept_check_optional_today(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_accept_check_optional_today,
        "ccm_accept_check_optional_today"
        ),
        p1
    )

/**
 * This is the dialog title when agreeing with a service or core data.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_accept_confirm: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_accept_confirm, "ccm_accept_confirm"))

/**
 * Label for the primary button on a consent card.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_accept_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_accept_cta, "ccm_accept_cta"))

/**
 * No
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_common_no: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_common_no, "ccm_common_no"))

/**
 * Yes
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_common_yes: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_common_yes, "ccm_common_yes"))

/**
 * Label for the deep link to the data privacy page on the consent card.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_data_privacy_link: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_data_privacy_link, "ccm_data_privacy_link"))

/**
 * This is the default value of a timestamp label that informs about the time when a consent has been granted for the first time.
 *
 * Args:
 *  1. p1: When the consent was granted. Formatted as: 3:31 p.m., Aug 21, 2021
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_default_granted_timestamp(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_default_granted_timestamp,
        "ccm_default_granted_timestamp"
        ),
        p1
    )

/**
 * This is the default headline for the user consent screen.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_default_header_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_default_header_title, "ccm_default_header_title"))

/**
 * This is the default value of a last update label that informs about the time when a consent has been updated. This is followed by hours or days.
 *
 * Args:
 *  1. p1: The consent section title, that has received an update, formatted as 'Monitor my diagnoses and treatments'.
 *  2. p2: The date, formatted as: May 5, 9:20 a.m.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_default_last_update_date(
    p1: Any,
    p2: Any
): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_default_last_update_date,
        "ccm_default_last_update_date"
        ),
        p1,
        p2
    )

/**
 * This is the default value of a last update label that informs about the time when a consent has been updated. This is followed by today, instead of time with days.
 *
 * Args:
 *  1. p1: The consent section title, that has received an update, formatted as 'Monitor my diagnoses and treatments'.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_default_last_update_today(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_default_last_update_today,
        "ccm_default_last_update_today"
        ),
        p1
    )

/**
 * This is the default value of a last update label that informs about the time when a consent has been updated. This is followed by yesterday, instead of time with days.
 *
 * Args:
 *  1. p1: The consent section title, that has received an update, formatted as 'Monitor my diagnoses and treatments'.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_default_last_update_yesterday(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_default_last_update_yesterday,
        "ccm_default_last_update_yesterday"
        ),
        p1
    )

/**
 * This is the default title of the compromised consent section.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_default_overview_section_title: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_default_overview_section_title,
      "ccm_default_overview_section_title"
      )
  )

/**
 * This is the default value of a timestamp label that informs about the time when a consent has been revoked for the first time.
 *
 * Args:
 *  1. p1: When the consent was revoked. Formatted as: 3:31 p.m., Aug 21, 2021
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_default_revoked_timestamp(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_default_revoked_timestamp,
        "ccm_default_revoked_timestamp"
        ),
        p1
    )

/**
 * This is the default title of the updated consent section.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_default_services_section_title: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_default_services_section_title,
      "ccm_default_services_section_title"
      )
  )

/**
 * Label for displaying version of the Consent, e.g. Version 1.
 *
 * Args:
 *  1. p1: The current version of the consent, e.g. 1.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_detail_subtitle(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.ccm_detail_subtitle, "ccm_detail_subtitle"), p1)

/**
 * This is the label on a button, on the detailed consent view, to grant a newer version of the consent.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_display_new_version_cta: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_display_new_version_cta,
      "ccm_display_new_version_cta"
      )
  )

/**
 * No internet connection message, displayed while internet is not available so that the user cannot interact with the consent screen.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_error_no_internet_connection: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_error_no_internet_connection,
      "ccm_error_no_internet_connection"
      )
  )

/**
 * Title for the unassignable consents section.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_general_consents_title: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_general_consents_title,
      "ccm_general_consents_title"
      )
  )

/**
 * This is the label on a button, on the detailed consent view, to grant access again. This button appears if the user has revoked a consent.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_grant_again_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_grant_again_cta, "ccm_grant_again_cta"))

/**
 * This is the label on a button, on the detailed consent view, to grant a newer version of the consent.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_grant_new_version_cta: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_grant_new_version_cta,
      "ccm_grant_new_version_cta"
      )
  )

/**
 * This is the default title of the 4k compromised consent section.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_health_id_overview_section_title: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_health_id_overview_section_title,
      "ccm_health_id_overview_section_title"
      )
  )

/**
 * Text that gets displayed before the version of the last timestamp accepted by the patient.
 *
 * Args:
 *  1. p1: The previous version of a consent, which had been granted by the patient, e.g. 1.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_history_granted_version(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_history_granted_version,
        "ccm_history_granted_version"
        ),
        p1
    )

/**
 * Text that gets displayed before the version of a consent has not been granted yet.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_history_granted_version_none: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_history_granted_version_none,
      "ccm_history_granted_version_none"
      )
  )

/**
 * Text that gets displayed before the version of the last timestamp the consent has been revoked.
 *
 * Args:
 *  1. p1: The previous version of a consent, which had been revoked by the patient, e.g. 1.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_history_revoked_version(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_history_revoked_version,
        "ccm_history_revoked_version"
        ),
        p1
    )

/**
 * Text that gets displayed before the version of a consent had never been revoked.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_history_revoked_version_none: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_history_revoked_version_none,
      "ccm_history_revoked_version_none"
      )
  )

/**
 * Title that gets displayed above the consent history. It is used in the patient record section.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_history_section_title: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_history_section_title,
      "ccm_history_section_title"
      )
  )

/**
 * Label for displaying the granted and revoked timestamp. The separators between grant and revoke have to be explicitly configured, since not all languages have a dash character in the middle.
 *
 * Args:
 *  1. p1: The timestamp when the consent has been granted for the first time.
 *  2. p2: The timestamp when the consent has been revoked. This only gets displayed after a consent has gotten revoked at least once, e.g. Sep 7, 2021 - 8:09 a.m.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_history_timestamp(
    p1: Any,
    p2: Any
): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_history_timestamp,
        "ccm_history_timestamp"
        ),
        p1,
        p2
    )

/**
 * Label for the deep link to the imprint page on the consent card.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_imprint_link: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_imprint_link, "ccm_imprint_link"))

/**
 * Label for displaying the granted timestamp.
 *
 * Args:
 *  1. p1: When the Terms and Conditions have been confirmed. Formated as: Aug 29, 2021 - 9:00 a.m.
 *  2. p2: The current version of the consent, e.g. 1.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_info_granted_timestamp(p1: Any, p2: Any):
    UiString = UiString.Singular(
    UiStringSingularId(
    R.string.ccm_info_granted_timestamp,
    "ccm_info_granted_timestamp"
    ),
    p1,
    p2
)

/**
 * Label for displaying the revoked timestamp.
 *
 * Args:
 *  1. p1: When the Terms and Conditions have been confirmed. Formated as: Aug 29, 2021 - 9:00 a.m.
 *  2. p2: The current version of the consent, e.g. 1.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_info_revoked_timestamp(p1: Any, p2: Any):
    UiString = UiString.Singular(
    UiStringSingularId(
    R.string.ccm_info_revoked_timestamp,
    "ccm_info_revoked_timestamp"
    ),
    p1,
    p2
)

/**
 * Label for the deep link to a html page on the consent card that has to be opened.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_legal_content_link: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_legal_content_link,
      "ccm_legal_content_link"
      )
  )

/**
 * Title that gets displayed in the large toolbar of the legal infos screen.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_legal_infos_header_title: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_legal_infos_header_title,
      "ccm_legal_infos_header_title"
      )
  )

/**
 * Text that gets displayed below the large header of the legal infos screen.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_legal_infos_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_legal_infos_text, "ccm_legal_infos_text"))

/**
 * Title that gets displayed in the patient record screen above the records.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_patient_records_consents_title: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_patient_records_consents_title,
      "ccm_patient_records_consents_title"
      )
  )

/**
 * Cancel button label.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_revocation_alert_cancel: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_revocation_alert_cancel,
      "ccm_revocation_alert_cancel"
      )
  )

/**
 * Confirmation button label.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_revocation_alert_confirmation: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_revocation_alert_confirmation,
      "ccm_revocation_alert_confirmation"
      )
  )

/**
 * Alert text that informs a user that he/she is about to revoke the core data consent.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_revocation_core_data_alert_text: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_revocation_core_data_alert_text,
      "ccm_revocation_core_data_alert_text"
      )
  )

/**
 * Alert title that informs a user that he/she is about to revoke the core data consent.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_revocation_core_data_alert_title: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_revocation_core_data_alert_title,
      "ccm_revocation_core_data_alert_title"
      )
  )

/**
 * Alert text that informs a user that he/she is about to revoke a service.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_revocation_service_alert_text: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_revocation_service_alert_text,
      "ccm_revocation_service_alert_text"
      )
  )

/**
 * Alert title that informs a user that he/she is about to revoke a service.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_revocation_service_alert_title: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_revocation_service_alert_title,
      "ccm_revocation_service_alert_title"
      )
  )

/**
 * This is the label on a button, on the detailed consent view. After tapping it, the user has to confirm the revocation of a consent they had already agreed to.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_revoke_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_revoke_cta, "ccm_revoke_cta"))

/**
 * This is the content text of the dialog that will be displayed after the user taps on the revoke button in the consent card.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_revoke_default_dialog_text: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_revoke_default_dialog_text,
      "ccm_revoke_default_dialog_text"
      )
  )

/**
 * This is the content title of the dialog that will be displayed after the user taps on the revoke button in the consent card.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_revoke_default_dialog_title: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_revoke_default_dialog_title,
      "ccm_revoke_default_dialog_title"
      )
  )

/**
 * This is the label on a button, on the detailed consent view. When tapping it, the user has to complete an authentication process to revoke a consent they had already agreed to. This is occurring only if the backend declares security requirements before allowing consent revocation.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_revoke_security_cta: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_revoke_security_cta,
      "ccm_revoke_security_cta"
      )
  )

/**
 * This button lets the use decide later to accept or decline this update.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_skip_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_skip_cta, "ccm_skip_cta"))

/**
 * Label for the deep link to the Terms and Conditions page on the consent card.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_terms_and_condition_link: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_terms_and_condition_link,
      "ccm_terms_and_condition_link"
      )
  )

/**
 * This is the screen title when a user has to re-agree with the new version of a consent.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_update_header_title(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_update_header_title,
        "ccm_update_header_title"
        ),
        p1
    )

/**
 * Reminder label. Once an update a consent has been found, the user has to review again the mnatory consents. A streak gets displayed on top of the consent card.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_update_reminder_subtitle: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_update_reminder_subtitle,
      "ccm_update_reminder_subtitle"
      )
  )

/**
 * After a consent gets updated, a link gets displayed, to reveal the changed paragraphs.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_update_show_more_cta: UiString
  get() = UiString.Singular(
      UiStringSingularId(
      R.string.ccm_update_show_more_cta,
      "ccm_update_show_more_cta"
      )
  )

/**
 * This button lets the use decide later to accept or decline this update, by hiding the dialog after tapping it.
 */
@InternalPublicApi
public val CommonConsentStringId.ccm_update_skip_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.ccm_update_skip_cta, "ccm_update_skip_cta"))

/**
 * This timestamp label informs about the time when a consent has been updated. The separators between grant and revoke have to be explicitly configured, since not all languages have a dash character.
 *
 * Args:
 *  1. p1: When the consent got updated. Formatted as: May 5, 7:09 a.m.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_update_timestamp_info(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_update_timestamp_info,
        "ccm_update_timestamp_info"
        ),
        p1
    )

/**
 * This timestamp label informs about the time when a consent has been updated. This is followed by today, instead of the actual date (May 5 (example)). The separators between grant and revoke have to be explicitly configured, since not all languages have a dash character.
 *
 * Args:
 *  1. p1: When the consent got updated. Formatted as: 7:09 a.m.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_update_timestamp_info_today(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_update_timestamp_info_today,
        "ccm_update_timestamp_info_today"
        ),
        p1
    )

/**
 * Label for displaying the granted timestamp. The separators between grant and revoke have to be explicitly configured, since not all languages have a dash character in the middle.
 *
 * Args:
 *  1. p1: When the consent terms have been accepted. Formatted as: Aug 29, 2021 - 3:31 p.m.
 *  2. p2: The current version of the consent, e.g. 1.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_valid_from_timestamp(p1: Any, p2: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
        R.string.ccm_valid_from_timestamp,
        "ccm_valid_from_timestamp"
        ),
        p1,
        p2
    )

/**
 * This is the default value of a last update label that informs about the time when a consent has been updated. This is followed by hours.
 *
 * Args:
 *  1. count (Int): The hours value.
 */
@InternalPublicApi
public fun CommonConsentStringId.ccm_default_last_update_hour(count: Int): UiString =
    UiString.Plural(
        UiStringPluralId(
        R.plurals.ccm_default_last_update_hour,
        "ccm_default_last_update_hour"
        ),
        count
    )
