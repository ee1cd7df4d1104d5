package com.ibm.health.ui.compose.component.header

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize

import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

@Composable
fun HuiHeaderDoubleActionCards(
    modifier: Modifier = Modifier,
    firstCard: HuiActionCardData,
    secondCard: HuiActionCardData
) {
    HuiHeaderActionCardContainer(
        modifier = modifier,
        bottomRatio = 0.65f
    ) {
        // Remembered so the size survives recomposition; it starts at IntSize.Zero until something
        // updates it.
        val verticalDividerHeightState = remember { mutableStateOf(IntSize.Zero) }

        Card(
            backgroundColor = HuiTheme.colors.background.backgroundSecondary,
            elevation = HuiTheme.dimens.half
        ) {
            HuiHeaderDoubleActionCardsContent(verticalDividerHeightState, firstCard, secondCard)
        }
    }
}

@Composable
fun HuiHeaderDoubleActionCardItem(
    modifier: Modifier,
    testTag: String,
    data: HuiActionCardData
) {
    // Modifier order matters: the outer half padding sits outside the clickable, so the click area
    // is inset from the card edge, while the inner padding sits inside it and still responds to
    // taps.
    BoxWithConstraints(
        modifier = modifier
            .padding(HuiTheme.dimens.half)
            .huiTestTag(testTag)
            .huiClickable(
                role = Role.Button,
                cornerRadius = HuiTheme.dimens.one,
                onClick = data.onClick
            ).padding(
                horizontal = HuiTheme.dimens.double,
                vertical = HuiTheme.dimens.oneHalf
            ),
        contentAlignment = Alignment.Center
    ) {
        // Sets the default content color and text style for everything inside the item.
        CompositionLocalProvider(
            LocalContentColor provides HuiTheme.colors.brand.brandBase,
            LocalTextStyle provides HuiTheme.typography.h7
        ) {
            // Passing the BoxWithConstraints scope lets the content read the size constraints of
            // this item.
            HuiHeaderDoubleActionCardItemContent(this, data)
        }
    }
}

@Preview
@Composable
fun HuiHeaderDoubleActionCards_Preview_Small_Width() {
    HuiPreviewTheme(false) {
        HuiHeaderDoubleActionCards_Preview()
    }
}

@Preview
@Composable
fun HuiHeaderDoubleActionCards_Preview_Large_Width() {
    HuiPreviewTheme(false) {
        HuiHeaderDoubleActionCards_Preview()
    }
}
