/*
 * Holds composable lambdas as fields of one singleton object, so each is built once and the same
 * instance is handed out on every composition. Two of them render status screens filled with fixed
 * sample text, and the others supply the icon, card and text slots those screens take.
 */
package com.ibm.health.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.ibm.health.common.utils.toUiString
import com.ibm.health.ui.R
import com.ibm.health.ui.compose.component.button.HuiBackButton
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.theme.HuiTheme

object `ComposableSingletons$HuiStatusComponentKt` {
    // Empty column content
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {}
    /**
     * Slot content showing only the back button with its default arguments.
     */
    internal val lambda_2: @Composable () -> Unit = {
        HuiBackButton()
    }
    /**
     * Info icon with no content description, sized by the theme's triple dimension, passed as
     * lambda_6's info icon.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ega_ic_info),
            contentDescription = null,
            modifier = Modifier.size(HuiTheme.dimens.triple),
        )
    }
    /**
     * The literal holds an HTML anchor and goes through toAnnotatedString, so HuiText receives
     * annotated text in body2 style.
     */
    internal val lambda_4: @Composable () -> Unit = {
        HuiText(
            "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore This is a <a href=\"https://info.example\">link</a>".toAnnotatedString(),
            style = HuiTheme.typography.body2,
        )
    }
    /**
     * Column content that wraps lambda_4 in an Info-type card, used as lambda_6's content slot.
     */
    internal val lambda_5: @Composable ColumnScope.() -> Unit = {
        HuiInfoCard(HuiInfoCardType.Info) {
            // Calls the stored lambda directly inside the card's content.
            lambda_4()
        }
    }
    /**
     * Status screen with a body image, an info icon, card content and one close button, and every
     * click handler is empty.
     */
    internal val lambda_6: @Composable () -> Unit = {
        HuiStatusComponent(
            title = "Currently not available".toUiString(),
            infoIcon = lambda_3,
            onInfoClick = {},
            subtitle = "We ask for your patience".toUiString(),
            description = "We are working on making the data available again as soon as possible. Please try again at a later date.".toUiString(),
            image = R.drawable.ega_ic_error_loading,
            content = lambda_5,
            primaryButtonText = "Close".toUiString(),
            onPrimaryButtonClick = {},
            imageTopPadding = HuiTheme.dimens.tenfold,
        )
    }
    /**
     * Draws the same icon as lambda_3 but is a separate instance, used by lambda_8.
     */
    internal val lambda_7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ega_ic_info),
            contentDescription = null,
            modifier = Modifier.size(HuiTheme.dimens.triple),
        )
    }
    /**
     * Unlike lambda_6, this passes a header image and omits the body image and content slot, with
     * the same texts.
     */
    internal val lambda_8: @Composable () -> Unit = {
        HuiStatusComponent(
            title = "Currently not available".toUiString(),
            infoIcon = lambda_7,
            onInfoClick = {},
            headerImage = R.drawable.ega_ic_landing_screen_health,
            subtitle = "We ask for your patience".toUiString(),
            description = "We are working on making the data available again as soon as possible. Please try again at a later date.".toUiString(),
            primaryButtonText = "Close".toUiString(),
            onPrimaryButtonClick = {},
            imageTopPadding = HuiTheme.dimens.tenfold,
        )
    }
}
