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
 * The lambda is held in an object property, so each reference to it reuses one instance instead of
 * building a new lambda.
 */
object ComposableSingletonsHuiParagraphKt {
    // Sample content showing the paragraph variants (header, plain, link, e-mail, phone, SMS, custom action)
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(modifier = Modifier, Arrangement.Top, Alignment.Start) {
            // Only this first sample sets header = true. Every sample uses zero horizontal padding
            // and a vertical padding of HuiTheme.dimens.oneHalf.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                headline = "Section title",
                text = "Lorem ipsum",
                header = true,
                screenHeader = true
            )
            // Like the sample above, this one passes screenHeader = true, but it leaves header
            // unset.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                headline = "Simple paragraph",
                text = "Lorem ipsum",
                testTag = "Test1",
                screenHeader = true
            )
            // This text is an HTML anchor, not the #…::…# form used by the samples below.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                headline = "More information",
                text = "<a href=\"https://info.example\">INFO.EXAMPLE</a>",
                testTag = "Test2",
                screenHeader = false
            )
            // The text has the form #label::target#. The label comes before "::" and a mailto: URI
            // follows it.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                headline = "EMail-Adresse",
                text = "#user@mail.example::mailto:user@mail.example#",
                testTag = "Test3",
                screenHeader = false
            )
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                headline = "Phone",
                text = "#0000 000 000::tel:0000 000 000#",
                testTag = "Test4",
                screenHeader = false
            )
            // This is the same number as the phone sample, but with an sms: target instead of
            // tel:.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                headline = "SMS",
                text = "#0000 000 000::sms:0000 000 000#",
                testTag = "Test5",
                screenHeader = false
            )
            // A "$:" target names an action rather than a URI scheme.
            HuiParagraph(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = HuiTheme.dimens.oneHalf
                ),
                headline = "Custom",
                text = "#Some action::$:someAction#",
                testTag = "Test6",
                screenHeader = false
            )
        }
    }
}
