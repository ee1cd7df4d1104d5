/*
 * Draws a ring-shaped progress indicator with an icon and a rounded percentage label at its
 * centre. The incoming percentage is copied into remembered state each time it changes, and
 * animateFloatAsState tweens the drawn arc toward that state. The label reads the same state, so
 * it shows the new value at once while the arc is still moving. A preview renders the component at
 * 67 percent.
 */
package com.ibm.health.ui.smartcard.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth_smartcard.R

import kotlin.math.roundToInt

@Composable
fun CircularProgressbar(
    modifier: Modifier = Modifier,
    progressInPercentage: Float,
    @DrawableRes drawableRes: Int,
    size: Dp = 168.dp,
    strokeWidth: Dp = 9.dp,
    duration: Int = 400,
    delay: Int = 0,
    progressColor: Color = HuiTheme.colors.brand.brandAccent70,
    backgroundColor: Color = progressColor.copy(alpha = 0.4f),
) {
    // remember keeps this value across recompositions, so later parameter values reach it only
    // through the LaunchedEffect below. Because it starts equal to the first value, the first
    // frame shows the arc already filled with no animation.
    var targetNumber by remember { mutableStateOf(progressInPercentage) }
    // Each new target starts a tween from the current animated value, lasting duration
    // milliseconds after a wait of delay milliseconds.
    val progressAnimated by animateFloatAsState(
        animationSpec = tween(
            durationMillis = duration,
            delayMillis = delay,
        ),
        targetValue = targetNumber
    )
    // Keyed on the parameter, this effect reruns only when the value changes, and writing the
    // state then starts the animation.
    LaunchedEffect(progressInPercentage) {
        targetNumber = progressInPercentage
    }

    // The Box is fixed to size on both axes, and aspectRatio keeps it square.
    Box(
        modifier = modifier
            .width(size)
            .height(size)
            .widthIn(min = size)
            .heightIn(min = size)
            .aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        // Strokes are centred on the circle's edge, and the padding insets the canvas so the outer
        // half of the stroke stays inside the Box.
        Canvas(
            modifier = Modifier
                .padding(strokeWidth)
                .fillMaxSize()
        ) {
            drawCircle(
                color = backgroundColor,
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round),
            )
            // The arc starts at the top (-90 degrees) and sweeps clockwise; for example, 67
            // percent gives 67 / 100 * 360 = 241.2 degrees.
            drawArc(
                color = progressColor,
                startAngle = -90f,
                sweepAngle = progressAnimated / 100 * 360,
                useCenter = false,
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round),
            )
        }
        Column(
            modifier = Modifier.align(Alignment.Center),
        ) {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = null
            )
            // The label rounds to the nearest whole number, so 67.4 is shown as "67 %".
            val progressFormatted = targetNumber.roundToInt()
            HuiText(
                "$progressFormatted %",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = HuiTheme.dimens.one),
                color = progressColor,
                style = HuiTheme.typography.h7,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CircularProgressbar_Preview() {
    HuiPreviewTheme(false) {
        CircularProgressbar(
            progressInPercentage = 67f,
            drawableRes = R.drawable.hui_scan_in_progress
        )
    }
}
