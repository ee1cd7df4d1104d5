/*
 * Renders a full-screen waiting view: an optional animation above a heading and a body text, all
 * centred horizontally in one column. PinCreationProgressNav builds it with no arguments, and the
 * screen sets no result of its own, so it holds no state and only displays.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.animation.HuiLottieAnimation
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlin.Unit

/**
 * A simple UI displaying the Pin creation progress. The UI displays an icon animation a header and
 * a text
 */
class PinCreationProgressScreen : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // Children are separated by the theme's triple dimension, so the gaps appear only between
        // the items actually emitted.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(HuiTheme.dimens.triple),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In test mode the animation is left out entirely, so only the two texts are laid out.
            if (!LocalTestMode.current) {
                // Top padding pushes the animation down from the top of the screen, and its height
                // is capped rather than fixed.
                HuiLottieAnimation(
                    modifier = Modifier
                        .padding(top = HuiTheme.dimens.fourteenfold)
                        .heightIn(max = HuiTheme.dimens.twentyfourfold),
                    Int.MAX_VALUE,
                    rawRes = R.raw.fido_key_gen
                )
            }
            HuiText(
                text = stringResource(id = R.string.s_idp_key_generation_loading_title),
                style = HuiTheme.typography.h4
            )
            HuiText(
                text = stringResource(id = R.string.s_idp_key_generation_loading_text),
                style = HuiTheme.typography.body2
            )
        }
    }
}
