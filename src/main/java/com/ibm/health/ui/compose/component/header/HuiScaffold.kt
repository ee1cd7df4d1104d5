package com.ibm.health.ui.compose.component.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.component.banner.BannerConfig
import com.ibm.health.ui.compose.component.banner.HuiBanner
import com.ibm.health.ui.compose.component.banner.LocalBannerProvider
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode

import kotlinx.coroutines.delay

internal const val defaultScaffoldIconAlpha = 0.4f

/** HUI Scaffold to provide a screen layout for a HUI screen.
 * this scaffold will manage the banner, the navigation header, the header content,
 * the FloatingActionButton and also the safe area under the screen / above the navigationBars.
 * Note that you don't need to set a container color or wrap your screen
 * in another container, as the HuiScaffold will do this for you.
 * @param modifier the modifier to apply for the scaffold.
 * @param title the title of the screen, it can be null for no title.
 * @param titleTopView a view displayed in the navigation header.
 * @param titleTopViewAlpha the alpha to apply to the titleTopView.
 * @param navigationIcon the composable content for the navigation icon in the navigation header.
 * @param actions the actions of the navigation header.
 * @param headerContent a view that can be placed under the title.
 * @param bannerConfig the banner configuration using the [HuiBanner] component, by default, the LocalBannerProvider will provide the banner.
 * @param containerColor the color of the background of the scaffold, by default it's HuiTheme.colors.background.backgroundPrimary.
 * @param floatingActionButton the floating action button as a button.
 * @param content the content of the screen, the content is within a Box.
 */
@Composable
fun HuiScaffold(
  modifier: Modifier = Modifier,
  title: String? = null,
  titleTopView: (@Composable () -> Unit)? = null,
  titleTopViewAlpha: Float = defaultScaffoldIconAlpha,
  navigationIcon: @Composable () -> Unit = {},
  actions: (@Composable () -> Unit)? = null,
  headerContent: (@Composable () -> Unit)? = null,
  bannerConfig: BannerConfig? = LocalBannerProvider.current.provideBanner(),
  containerColor: Color = HuiTheme.colors.background.backgroundPrimary,
  floatingActionButton: (@Composable () -> Unit)? = null,
  content: @Composable BoxScope.() -> Unit
) {
  val density = LocalDensity.current
  // Starts at 0.dp and is updated once the FAB is laid out, so the bottom safe area grows by the
  // FAB height and the content is not hidden behind it.
  val fabHeight = remember { mutableStateOf(0.dp) }

  // The outer Box lets the FAB float over the column, aligned to the bottom.
  Box {
    Column(
      modifier
        .background(containerColor)
        .fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      bannerConfig?.let { HuiBanner(it) }

      // Always passed to the header; it draws nothing when titleTopView is null.
      val titleView: @Composable () -> Unit = {
        if (titleTopView != null) {
          Box(Modifier.alpha(titleTopViewAlpha), contentAlignment = Alignment.TopStart) { titleTopView() }
        }
      }

      HuiNavigationHeader(
        Modifier.enableAccessibilityWithDelay(),
        title = titleView,
        leading = navigationIcon,
        end = actions,
        safeTopPadding = bannerConfig == null
      )

      // Without a title, headerContent is never shown.
      if (title != null) {
        HuiHeaderContent(title = title, content = headerContent)
      }

      Box(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f),
        contentAlignment = Alignment.TopStart
      ) {
        content()
      }

      ScaffoldBottomSafeArea(fabHeight.value)
    }

    if (floatingActionButton != null) {
      // Keyed on density, so the callback is rebuilt only when density changes; it converts the
      // FAB's pixel height to dp.
      val onPositioned = remember(density) {
        { coordinates: LayoutCoordinates ->
          fabHeight.value = with(density) { coordinates.size.height.toDp() }
        }
      }

      FloatingActionButtonWrapper(
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .onGloballyPositioned(onPositioned),
        content = floatingActionButton
      )
    }
  }
}

@Composable
fun rememberEnableHeaderAccessibility(): State<Boolean> {
  val testMode = LocalTestMode.current
  // In test mode the flag starts true, so tests can reach the header without waiting.
  val enableHeaderAccessibility = remember { mutableStateOf(testMode) }

  // Outside of test mode, the header becomes accessible only after a one second delay.
  LaunchedEffect(testMode) {
    if (!testMode) {
      delay(1000L)
      enableHeaderAccessibility.value = true
    }
  }

  return enableHeaderAccessibility
}

fun Modifier.enableAccessibilityWithDelay(
  mergeDescendants: Boolean = false,
  semantics: (SemanticsPropertyReceiver.() -> Unit)? = null
): Modifier {
  // composed gives each modified element its own remembered flag and delay effect.
  return composed {
    val enableHeaderAccessibility = rememberEnableHeaderAccessibility()
    if (!enableHeaderAccessibility.value) {
      // While the delay runs, the header and all its children are hidden from accessibility
      // services.
      clearAndSetSemantics {
        invisibleToUser()
      }
    } else {
      if (semantics != null) {
        semantics(mergeDescendants, semantics)
      } else {
        // Once enabled with no semantics block, the modifier adds nothing.
        this
      }
    }
  }
}

@Composable
fun HuiScaffold_Preview() {
  HuiPreviewTheme { }
}
