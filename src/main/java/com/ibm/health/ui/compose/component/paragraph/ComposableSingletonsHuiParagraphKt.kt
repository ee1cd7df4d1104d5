/*
 * Holds one composable lambda that stacks seven HuiParagraph entries in a top- and start-aligned
 * Column. Each entry gets only vertical padding, taken from HuiTheme.dimens.oneHalf, with zero
 * horizontal padding. The lambda takes no parameters and keeps no state, so every call lays out
 * the same fixed labels and values.
 */
package com.ibm.health.ui.compose.component.paragraph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Because the lambda is a field of an object, it is created once and shared by every caller rather
 * than rebuilt on each recomposition.
 */
object ComposableSingletonsHuiParagraphKt {
    // Sample content showing the paragraph variants (header, plain, link, e-mail, phone, SMS, custom action)
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(modifier = Modifier, Arrangement.Top, Alignment.Start) {
            // Only this entry sets isHeader, and it passes no testTag, unlike the six entries
            // below, which carry Test1 to Test6.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                label = "Section title",
                value = "Lorem ipsum",
                isHeader = true,
            )
            // Plain value with no markup, the baseline against which the formatted values below
            // differ.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                label = "Simple paragraph",
                value = "Lorem ipsum",
                testTag = "Test1",
            )
            // The value is an HTML anchor element: the link target sits in href and the text sits
            // between the tags.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                label = "More information",
                value = "<a href=\"https://info.example\">INFO.EXAMPLE</a>",
                testTag = "Test2",
            )
            // The value uses a #text::target# shape, pairing text before :: with a mailto: URI
            // after it. The phone and SMS entries reuse this shape with tel: and sms:.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                label = "EMail-Adresse",
                value = "#user@mail.example::mailto:user@mail.example#",
                testTag = "Test3",
            )
            // Same shape as the e-mail entry, with a tel: URI whose number keeps its spaces.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                label = "Phone",
                value = "#0000 000 000::tel:0000 000 000#",
                testTag = "Test4",
            )
            // Differs from the phone entry only in its label, the sms: scheme and its testTag.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                label = "SMS",
                value = "#0000 000 000::sms:0000 000 000#",
                testTag = "Test5",
            )
            // The target here is $:someAction rather than a standard URI scheme.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                label = "Custom",
                value = "#Some action::$:someAction#",
                testTag = "Test6",
            )
        }
    }
}
