/*
 * Holds three stored composable lambdas, each calling KvnrStatusScreenComponent with fixed
 * arguments: one for a request state, one for an in-progress state and one for a not-possible
 * error state. Every callback passed in is an empty block, so back navigation and taps do nothing
 * in these renderings. Texts are given either as EHealthIdStringId values or as Android string
 * resources read with stringResource and wrapped by toUiString. Those resource reads only work
 * while a lambda runs inside a composition.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.requirekvnr

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ibm.health.common.utils.toUiString
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.components.HuiSupportLinkData
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_contact_link
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_contact_link_url
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_content_1
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_content_2
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_in_progress_info_link
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_in_progress_title
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_title

/**
 * Composable singletons for this compilation unit.
 */
object `ComposableSingletons$KvnrStatusScreenComponentKt` {
    /**
     * These suppressions allow the backtick names, which break the usual class and function naming
     * rules.
     */
    @Suppress("ClassName", "FunctionName")
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
      // Request variant: passes a support link built from a contact label id and a URL id, and
      // gives no info link arguments.
      KvnrStatusScreenComponent(title = EHealthIdStringId.s_idp_kvnr_request_title,
        onNavigateBack = {
        }, topImageResource =
            R.drawable.onboarding_3_serviceapp,
        headerImageDescription = {
        }, positiveActionLabel
        = EHealthIdStringId.s_idp_kvnr_request_button,
        supportLink =
            HuiSupportLinkData(EHealthIdStringId.s_idp_kvnr_contact_link, EHealthIdStringId.s_idp_kvnr_contact_link_url)
        , content1 =
            EHealthIdStringId.s_idp_kvnr_request_content_1, content2 =
            EHealthIdStringId.s_idp_kvnr_request_content_2)
    }

    @Suppress("ClassName", "FunctionName")
    internal val `lambda-2`: @Composable () -> Unit = @Composable {
      // In-progress variant: adds an info link whose click handler is empty and passes no support
      // link. Both body texts are read from Android resources each time the lambda composes.
      KvnrStatusScreenComponent(title =
          EHealthIdStringId.s_idp_kvnr_request_in_progress_title,
        onNavigateBack =
          {
          }, topImageResource =
          R.drawable.ehealth_id_kvnr_status_more_information_header,
        headerImageDescription = {
        }, positiveActionLabel
          = EHealthIdStringId.s_idp_kvnr_request_button, onInfoLinkClick = {
          }, infoLinkLabel =
          EHealthIdStringId.s_idp_kvnr_request_in_progress_info_link, content1 =
          stringResource(R.string.s_idp_kvnr_request_in_progress_content_1).toUiString(), content2 =
          stringResource(R.string.s_idp_kvnr_request_in_progress_content_2).toUiString())
    }

    @Suppress("ClassName", "FunctionName")
    internal val `lambda-3`: @Composable () -> Unit = @Composable {
      // Not-possible variant: the title is also a resource string rather than an id. It keeps the
      // request button label and the same support link as the first lambda.
      KvnrStatusScreenComponent(title =
          stringResource(R.string.s_idp_kvnr_not_possible_error_headline).toUiString(),
        onNavigateBack
          = {
        }, topImageResource = R.drawable.ehealth_id_kvnr_status_more_information_header,
        headerImageDescription
          = {
        }, positiveActionLabel = EHealthIdStringId.s_idp_kvnr_request_button, content1 =
          stringResource(R.string.s_idp_kvnr_not_possible_error_text_1).toUiString(), content2 =
          stringResource(R.string.s_idp_kvnr_not_possible_error_text_2).toUiString(),
        supportLink =
          HuiSupportLinkData(EHealthIdStringId.s_idp_kvnr_contact_link, EHealthIdStringId.s_idp_kvnr_contact_link_url))
    }
}
