/*
 * Collects the composable lambdas that the navigation-row code reads. lambda_1 builds a preview
 * row with a leading alert icon, two lines of text and a trailing button. lambda_2 to lambda_4
 * each draw a single HuiIcon. lambda_5 forwards the five-row column from
 * ComposableSingletonsHuiNavigationRowKt5, which in turn reads lambda_2, lambda_3 and lambda_4
 * from this object. Because of that, the two objects refer to each other.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth_ui_common.R as HuiCommonIconsR

object ComposableSingletonsHuiNavigationRowKt {

    @Suppress("EmptyFunctionBlock")
    internal val lambda_1: @Composable RowScope.() -> Unit =
        {
            HuiPreviewBox {
                // HuiRow gets three slots, leadingIcon, body and trailings, and each is filled
                // with its own composable block; both lines of text use the primary text colour.
                HuiRow(
                    leadingIcon = {
                        HuiIcon(
                            painter = painterResource(HuiCommonIconsR.drawable.hui_alert_circle),
                            contentDescription = "Exclaimation Circle Filled Icon",
                            tint = HuiTheme.colors.icon.dark
                        )
                    },
                    body = {
                        Column {
                            HuiLabelMedium(
                                text = "List Item Text",
                                color = HuiTheme.colors.text.primary
                            )
                            HuiLabelSmall(
                                text = "Supporting Content",
                                color = HuiTheme.colors.text.primary
                            )
                        }
                    },
                    trailings = {
                        HuiTrailingButton("Click Me!", onClick = {})
                    }
                )
            }
        }

    /**
     * lambda_2 and lambda_3 draw the same teal body-measurement icon, and only lambda_2 carries a
     * content description. Kt5 uses lambda_2 in its first row and lambda_3 in its fourth.
     */
    internal val lambda_2: @Composable () -> Unit =
        {
            HuiIcon(
                painter = painterResource(HuiCommonIconsR.drawable.hui_body_measurement),
                contentDescription = "BODY MEASUREMENT PLACEHOLDER",
                tint = HuiTheme.colors.teal.basic
            )
        }

    internal val lambda_3: @Composable () -> Unit =
        {
            HuiIcon(
                painter = painterResource(HuiCommonIconsR.drawable.hui_body_measurement),
                contentDescription = null,
                tint = HuiTheme.colors.teal.basic
            )
        }

    /**
     * lambda_4 draws a chevron-right icon in the dark icon colour, and Kt5 uses it as the trailing
     * content of its fifth row.
     */
    internal val lambda_4: @Composable () -> Unit =
        {
            HuiIcon(
                painter = painterResource(HuiCommonIconsR.drawable.hui_chevron_right),
                contentDescription = null,
                tint = HuiTheme.colors.icon.dark
            )
        }

    /**
     * Kt5.lambda is read while this object initialises. This does not loop, because Kt5's lambda
     * only touches lambda_2 to lambda_4 when it is composed.
     */
    internal val lambda_5: @Composable () -> Unit =
        ComposableSingletonsHuiNavigationRowKt5.lambda
}
