package com.ibm.health.ui.compose.component.paragraph

import android.text.style.URLSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.component.button.HuiLinkButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.hasLinks
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.links.LinkType
import com.ibm.health.ui.util.getSpanned
import com.ibm.health.ui.util.removeTwineTags

/**
 * The paragraph component displays a header and an information below
 * to the header.
 *
 * @param modifier are passed to decorate or add behaviour to the component.
 * @param label the header text.
 * @param value the text shown below the header; if it contains a link, it is shown as a link button.
 * @param testTag test tag applied to the link button.
 * @param isHeader shows the label in the larger header style.
 * @param color the content color.
 * @param mergeSemantics merges the semantics of the descendants; by default true if the value contains no links.
 * @param onAppLinkClick function for app deep link.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun HuiParagraph(
    modifier: Modifier = Modifier,
    label: String,
    value: String?,
    testTag: String? = null,
    isHeader: Boolean = false,
    color: Color = HuiTheme.colors.background.onBackground100,
    mergeSemantics: Boolean = value?.toAnnotatedString()?.hasLinks()?.not() ?: false,
    onAppLinkClick: (() -> Unit)? = null,
) {
    // Children pick up color through LocalContentColor.
    CompositionLocalProvider(LocalContentColor provides color) {
        // A null value renders nothing, not even the label.
        value?.let { content ->
            val spanned = content.getSpanned()
            // The text has its twine tags removed and is used only as the link button label. The
            // Default branch shows the raw content instead.
            val text = spanned.toString().removeTwineTags()
            // Only the first URLSpan is used. The url is null when the value has no URLSpan.
            val url = spanned.getSpans(0, spanned.length, URLSpan::class.java)?.firstOrNull()?.url
            // A null or Document link type is rendered the same way as Default, as plain label and
            // value text.
            when (val type = LinkType.guessLinkType(spanned)) {
                LinkType.Default, LinkType.Document, null -> {
                    // When merged, label and value are read as one accessibility node. By default
                    // this happens only when the value has no links, so links stay separately
                    // focusable.
                    val semanticModifier = if (mergeSemantics) {
                        modifier
                            .padding(horizontal = HuiTheme.dimens.defaultBorderWidth)
                            .semantics(mergeDescendants = true) { }
                    } else {
                        modifier.padding(horizontal = HuiTheme.dimens.defaultBorderWidth)
                    }
                    val typography = if (isHeader) {
                        HuiTheme.typography.h6
                    } else {
                        HuiTheme.typography.h7
                    }

                    Column(
                        modifier = semanticModifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        HuiText(label, style = typography)
                        HuiText(content, style = HuiTheme.typography.body2)
                    }
                }
                LinkType.LinkApp,
                LinkType.LinkBrowser,
                LinkType.Mail,
                LinkType.Call,
                LinkType.Sms -> {
                    val semanticModifier =
                        if (mergeSemantics) {
                            modifier.semantics(mergeDescendants = true) { }
                        } else {
                            modifier
                        }
                    // The test tag goes only on the link button, not on the surrounding container.
                    val m = if (testTag != null) { Modifier.huiTestTag(testTag) } else { Modifier }
                    Column(
                        modifier = semanticModifier,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The link branch always uses h7 for the label, so isHeader has effect
                        // only in the Default branch.
                        HuiText(
                            label,
                            modifier = Modifier.padding(horizontal = HuiTheme.dimens.defaultBorderWidth),
                            style = HuiTheme.typography.h7
                        )
                        // The link button is offset below the label by dimens.half.
                        Box(Modifier.padding(top = HuiTheme.dimens.half)) {
                            when (type) {
                                LinkType.LinkApp ->
                                    HuiLinkButton.Custom(
                                        modifier = m,
                                        text = text,
                                        onClick = { onAppLinkClick?.invoke() },
                                        linkType = LinkType.LinkApp
                                    )
                                LinkType.LinkBrowser ->
                                    HuiLinkButton.Url(
                                        modifier = m,
                                        text = text,
                                        link = requireNotNull(url)
                                    )
                                // Without a URLSpan, the visible text is used as the address. The
                                // same fallback applies to Call and Sms.
                                LinkType.Mail -> HuiLinkButton.Email(
                                    modifier = m,
                                    emailAddress = url ?: text
                                )
                                LinkType.Call -> HuiLinkButton.Call(
                                    modifier = m,
                                    phoneNumber = url ?: text
                                )
                                LinkType.Sms -> HuiLinkButton.Sms(
                                    modifier = m,
                                    phoneNumber = url ?: text
                                )
                                else -> require(false) {
                                    "Supported link types: " +
                                        "Default, LinkApp, LinkBrowser, Mail, Call, Sms"
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun HuiParagraphPreview() {
    HuiPreviewTheme {
        HuiParagraph(
            modifier = Modifier.fillMaxWidth(),
            label = "Testtitle",
            value = "Testcontent"
        )
    }
}
