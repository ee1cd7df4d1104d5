/*
 * Renders the status screen shown when a TAN was already requested and a cooldown is in effect. It
 * reads the cooldown from the navigation args as a state flow. While that flow holds a value, the
 * screen shows the value's date and time and disables the continue button. Once the flow holds
 * null, the button is enabled and returns Continue. A system back press returns Abort. The content
 * title and text depend on the TAN type, with generic strings used when the type is null.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.datetime.DateFormatter
import com.ibm.health.ehealthid.core.TanType
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId as S
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_failure_timeout_cta
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_failure_timeout_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_failure_timeout_header
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_failure_timeout_content_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_request_failure_timeout_content_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_request_failure_timeout_content_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_failure_timeout_content_text
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_request_failure_timeout_content_text
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_request_failure_timeout_content_text
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_failure_timeout_counter

class TanAlreadyRequestedScreen(
    private val args: TanAlreadyRequestedNav,
) : HuiScreenWithResult<Abortable> {
    @Composable
    override fun Content() {
        // collectAsState makes the screen recompose on every change to the cooldown flow, so the
        // counter text and the button state follow it without any extra wiring.
        val time = args.cooldown.instance.collectAsState().value
        // Each when is used as a value, so it must cover every TanType entry plus null; a new
        // entry will not compile until it gets a branch here and in the block below.
        val contentTitle = when (args.tanType) {
            TanType.Letter -> S.s_idp_tan_letter_request_failure_timeout_content_title
            TanType.SMS -> S.s_idp_tan_sms_request_failure_timeout_content_title
            null -> S.s_idp_tan_request_failure_timeout_content_title
        }
        val contentText = when (args.tanType) {
            TanType.Letter -> S.s_idp_tan_letter_request_failure_timeout_content_text
            TanType.SMS -> S.s_idp_tan_sms_request_failure_timeout_content_text
            null -> S.s_idp_tan_request_failure_timeout_content_text
        }
        // The system back press is intercepted so that it yields Abort as the screen result
        // instead of leaving without one.
        BackHandler { setScreenResult(Abort) }
        HuiStatusComponent(
            primaryTitleId = S.s_idp_tan_request_failure_timeout_title,
            titleId = S.s_idp_tan_request_failure_timeout_header,
            primaryTextId = contentTitle,
            primarySubTextId = contentText,
            headerIconId = R.drawable.ehealthid_ic_process_waiting,
            secondaryTextId = time?.let {
                // The same cooldown value is formatted twice, once as a date and once as a time,
                // and both fill the counter string. When time is null, no secondary text is passed
                // at all.
                S.s_idp_tan_request_failure_timeout_counter(
                    it.format(DateFormatter.date),
                    it.format(DateFormatter.time),
                )
            },
            primaryButtonLabelId = S.s_idp_tan_request_failure_timeout_cta,
            primaryAction = { setScreenResult(Continue) },
            // Continuing is only possible once the cooldown has run out
            primaryButtonEnabled = time == null,
        )
    }
}
