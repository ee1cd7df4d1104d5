/*
 * Renders a scrollable screen with a header close button and title, an illustration, explanatory
 * text with an optional bullet list, two centered buttons, and legal links at the end. The caller
 * supplies two callbacks: onPrimaryAction runs only from the primary button, while closeAction is
 * shared by the header close button and the secondary cancel button, so both dismiss the screen
 * the same way. A preview function renders the screen with empty callbacks.
 */
package com.ibm.health.ehealthid.ui.eid

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.utils.takeIfNotEmpty
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.text.HuiBulletList
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * Holds no state of its own; every navigation decision is delegated to the two callbacks, so the
 * hosting screen decides what closing or adding a card does.
 */
@Composable
internal fun EIDAddNewCardScreenComponent(
    closeAction: () -> Unit,
    onPrimaryAction: () -> Unit,
) {
    HuiScrollableScaffold(
        leading = {
            HuiCloseButton(
                tint = HuiTheme.colors.brand.onBrandBase,
                onClick = closeAction,
            )
        },
        title = stringResource(R.string.card_eid_unknown_id_header_title),
    ) {
        // The content column adds extra top space (fivefold) under the header and triple space
        // below. Children are start-aligned unless align(CenterHorizontally) overrides this.
        Column(
            modifier = Modifier.defaultContentPadding(
                top = HuiTheme.dimens.fivefold,
                bottom = HuiTheme.dimens.triple,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This illustration is decorative: contentDescription is null, so accessibility
            // services skip it.
            Image(
                painter = painterResource(id = R.drawable.ehealthid_account_not_found),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.triple)
                    .align(Alignment.CenterHorizontally)
            )
            HuiText(
                text = stringResource(R.string.card_eid_unknown_id_title),
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.oneHalf),
                style = HuiTheme.typography.h6
            )
            // The two bullet strings are resolved first. The intro text and the bullet list are
            // both emitted inside the let block, so they appear together or not at all, depending
            // on what takeIfNotEmpty returns.
            listOf(
                R.string.card_eid_unknown_id_bullet_point_one,
                R.string.card_eid_unknown_id_bullet_point_two
            ).map { stringResource(it) }.takeIfNotEmpty()?.let {
                HuiText(
                    text = stringResource(R.string.card_eid_unknown_id_text_one),
                    modifier = Modifier
                        .padding(bottom = HuiTheme.dimens.one),
                    style = HuiTheme.typography.body2
                )
                HuiBulletList(
                    bullets = it,
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.one),
                    style = HuiTheme.typography.body2,
                )
            }
            HuiText(
                text = stringResource(R.string.card_eid_unknown_id_text_two),
                modifier = Modifier
                    .padding(top = HuiTheme.dimens.double, bottom = HuiTheme.dimens.triple),
                style = HuiTheme.typography.body2
            )

            // The test tags "PrimaryButton" and "SecondaryButton" identify the buttons for UI
            // tests, so renaming them means updating any test that looks them up.
            HuiButton.Primary(
                label = stringResource(R.string.card_eid_add_id_cta),
                onClick = onPrimaryAction,
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.triple)
                    .align(Alignment.CenterHorizontally)
                    .huiTestTag("PrimaryButton")
            )
            HuiButton.Secondary(
                label = stringResource(R.string.s_idp_common_cancel),
                onClick = closeAction,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .huiTestTag("SecondaryButton")
            )
        }
        // This spacer is weighted to take the free vertical space in the scaffold's content
        // between the column and the legal links.
        Spacer(Modifier.weight(1f))
        EHealthIdLegalLinks(
            horizontal = defaultHorizontalPadding(),
            vertical = HuiTheme.dimens.double
        )
    }
}

@Preview(name = "Light Mode", showSystemUi = true)
@Preview(name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES, showSystemUi = true)
@Composable
fun EIDAddNewCardScreen_Preview() {
    // Both preview annotations render this same content with no-op callbacks, so the buttons do
    // nothing in the preview.
    HuiPreviewTheme(false) {
        EIDAddNewCardScreenComponent(
            closeAction = { },
            onPrimaryAction = { }
        )
    }
}
