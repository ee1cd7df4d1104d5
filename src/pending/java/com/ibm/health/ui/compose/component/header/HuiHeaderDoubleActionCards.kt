package com.ibm.health.ui.compose.component.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.component.text.HuiText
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
        headerHeightPercentageOfContentHeight = 0.65f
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
                keyboardFocusCornerRadius = HuiTheme.dimens.one,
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

/**
 * One of the two actions: its label, its icon and what a click does.
 */
data class HuiActionCardData(
    val title: String,
    val icon: @Composable () -> Unit,
    val onClick: () -> Unit
)

/**
 * The two actions side by side, each taking half the width, with a vertical divider between them
 * as tall as the first item.
 */
@Composable
private fun HuiHeaderDoubleActionCardsContent(
    verticalDividerHeightState: MutableState<IntSize>,
    firstCard: HuiActionCardData,
    secondCard: HuiActionCardData
) {
    val density = LocalDensity.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        HuiHeaderDoubleActionCardItem(
            modifier = Modifier.weight(1f).onSizeChanged { verticalDividerHeightState.value = it },
            testTag = "FirstAction",
            data = firstCard
        )
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(with(density) { verticalDividerHeightState.value.height.toDp() })
                .background(HuiTheme.colors.background.onBackground20)
        )
        HuiHeaderDoubleActionCardItem(
            modifier = Modifier.weight(1f),
            testTag = "SecondAction",
            data = secondCard
        )
    }
}

/**
 * The icon above the centred title.
 */
@Composable
private fun HuiHeaderDoubleActionCardItemContent(scope: BoxWithConstraintsScope, data: HuiActionCardData) {
    Column(
        modifier = Modifier.widthIn(max = scope.maxWidth),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        data.icon()
        HuiText(text = data.title, textAlign = TextAlign.Center)
    }
}

@Composable
private fun HuiHeaderDoubleActionCards_Preview() {
    HuiHeaderDoubleActionCards(
        firstCard = HuiActionCardData(
            title = "First action",
            icon = { Icon(imageVector = Icons.Filled.Add, contentDescription = null) },
            onClick = {}
        ),
        secondCard = HuiActionCardData(
            title = "Second action",
            icon = { Icon(imageVector = Icons.Filled.Settings, contentDescription = null) },
            onClick = {}
        )
    )
}
