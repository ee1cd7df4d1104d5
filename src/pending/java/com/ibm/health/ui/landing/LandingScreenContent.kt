package com.ibm.health.ui.landing

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.R
import com.ibm.health.ui.compose.common.isAtLeastMediumHeight
import com.ibm.health.ui.compose.common.isAtMostMediumWidth
import com.ibm.health.ui.compose.component.button.HuiIconButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.extensions.onVisibilityChanged
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.navigation.findScreenFlowNavigatorFromCurrentActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns the content as a lambda; the remember calls and the context lookup run only when the
 * lambda is invoked inside composition. The two bottom paddings add up, e.g. a paddingBottom of
 * 16.dp sits below the theme's doubleHalf padding.
 */
@Composable
fun createOnboardingContent(
    title: String,
    content: AnnotatedString,
    mediaContent: MediaContent,
    paddingBottom: Dp = 0.dp,
): @Composable () -> Unit = {
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    Column(
        modifier = Modifier
            .padding(bottom = HuiTheme.dimens.doubleHalf)
            .padding(bottom = paddingBottom),
    ) {
        MediaContent(mediaContent)

        HuiText(
            title,
            modifier = Modifier
                .padding(
                    start = HuiTheme.dimens.defaultContentPadding,
                    end = HuiTheme.dimens.defaultContentPadding,
                    top = HuiTheme.dimens.triple,
                )
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .focusable()
                .semantics { heading() }
                .huiTestTag("OnboardingTitle")
                .let { titleModifier ->
                    // Move the screen reader focus to the title once it becomes visible
                    if (accessibilityManager.isTouchExplorationEnabled) {
                        // Each time the title turns visible a new coroutine starts, so
                        // screen-reader focus jumps back to the title on every reappearance, not
                        // just the first.
                        titleModifier.onVisibilityChanged { visible ->
                            if (visible) {
                                coroutineScope.launch {
                                    // The focus request waits 100 ms after the title is reported
                                    // visible instead of running inside the visibility callback,
                                    // so it happens once the visibility change has been handled.
                                    delay(100)
                                    focusRequester.requestFocus()
                                }
                            }
                        }
                    } else {
                        // Without touch exploration the modifier is unchanged and focus is never
                        // moved from code.
                        titleModifier
                    }
                },
            style = HuiTheme.typography.h1.copy(hyphens = Hyphens.None),
        )

        HuiText(
            content,
            modifier = Modifier
                .padding(
                    start = HuiTheme.dimens.doubleHalf,
                    end = HuiTheme.dimens.doubleHalf,
                    top = HuiTheme.dimens.oneHalf,
                )
                .fillMaxWidth()
                .huiTestTag("OnboardingBody"),
            style = HuiTheme.typography.body1,
        )
    }
}

@Composable
fun MediaContent(mediaContent: MediaContent) {
    // Media appears only at most medium width and at least medium height; otherwise nothing is
    // emitted, including its top padding.
    val shouldShow = isAtMostMediumWidth() && isAtLeastMediumHeight()
    if (shouldShow) {
        Column(
            modifier = Modifier.padding(top = HuiTheme.dimens.eightfold),
        ) {
            when (mediaContent) {
                is MediaContent.Image -> LandingImage(mediaContent.id)
                is MediaContent.Video -> LandingVideoPreview(mediaContent.previewId, mediaContent.videoId)
            }
        }
    }
}

@Composable
private fun LandingImage(@DrawableRes id: Int) {
    // The image has no description and is not focusable, so screen readers and focus traversal
    // skip it as decorative.
    Image(
        painter = painterResource(id),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .focusable(false)
            .huiTestTag("OnboardingImage"),
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun LandingVideoPreview(@DrawableRes previewId: Int, @RawRes videoId: Int) {
    Box(contentAlignment = Alignment.Center) {
        // The preview is decorative; the play button below carries the spoken label.
        Image(
            painter = painterResource(previewId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        HuiIconButton(
            modifier = Modifier.align(Alignment.Center).huiTestTag("OnboardingVideoPreview"),
            onClick = remember(videoId) {
                { findScreenFlowNavigatorFromCurrentActivity().navigator.push(LandingVideoScreenNav(videoId)) }
            },
            content = {
                Box(
                    modifier = Modifier
                        .drawBehind {
                            // A 39.dp diameter circle (radius 19.5.dp) drawn behind the 24.dp icon
                            // gives the play button a white backdrop.
                            drawCircle(
                                color = Color.White,
                                radius = 39.dp.toPx() / 2f,
                            )
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(com.ibm.ibmhealth.ui.compose.R.drawable.hui_ic_video_play),
                        contentDescription = stringResource(com.ibm.ibmhealth_ui_common.R.string.hui_video_element_a11y),
                        tint = Color.Black,
                        modifier = Modifier
                            .size(24.dp),
                    )
                }
            },
        )
    }
}

// region Previews

@Composable
fun LandingScreenPreview(
    @PreviewParameter(
        provider = LandingScreenPreviewProvider::class,
    ) previewData: LandingScreenPreviewProvider.Data,
) = HuiPreviewTheme {
    // createOnboardingContent only builds the lambda, so it must be invoked to render.
    createOnboardingContent(
        title = previewData.title,
        content = previewData.content.toAnnotatedString(),
        mediaContent = previewData.mediaContent,
        paddingBottom = previewData.paddingBottom,
    ).invoke()
}

// endregion
