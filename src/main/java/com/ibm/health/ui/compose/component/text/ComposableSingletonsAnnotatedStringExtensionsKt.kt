/*
 * Holds two preview lambdas, each rendering a multi-line sample through toAnnotatedString in
 * HuiText. The first uses HTML-style tags (b, i, u, nesting, named and hex font colors, br, a
 * href). The second uses bracketed tags, a hex color code and #link::# markers. It calls the
 * two-argument overload with null and true and applies the theme's body1 style.
 */
package com.ibm.health.ui.compose.component.text

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.theme.HuiTheme

/** Preview content showing the markup understood by [toAnnotatedString]. */
internal object ComposableSingletonsAnnotatedStringExtensionsKt {
    /**
     * Samples are joined with \n except the last, so each shows on its own line; the br sample
     * adds one more break mid-line.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        HuiText(
            text = (
                "This is <b>bold</b>.\n" +
                    "This is <i>italic</i>.\n" +
                    "This is <u>underlined</u>.\n" +
                    "This is <b><i><u>bold, italic and underlined</u></i></b>.<\n" +
                    "This is <font color=\"red\">red</font>.\n" +
                    "This is <font color=\"#0000FF\">blue</font>.\n" +
                    "This is wrapped here<br>by a newline.\n" +
                    "This is a <a href=\"\">link</a>."
                ).toAnnotatedString(),
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        val style = HuiTheme.typography.body1
        HuiText(
            text = (
                "This is [b]bold[/b].\n" +
                    "This is [i]italic[/i].\n" +
                    "This is [u]underlined[/u].\n" +
                    "This is [c=0000FF]blue[/c].\n" +
                    "This is [b][i][u]bold, italic and underlined[/u][/i][/b].\n" +
                    "This is a #link::#.\n" +
                    "This is a #link::# #link::#."
                ).toAnnotatedString(null, true),
            style = style,
        )
    }
}
