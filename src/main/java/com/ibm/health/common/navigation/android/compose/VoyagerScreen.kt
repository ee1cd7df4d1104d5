/*
 * Wraps a ComposeDestination as a parcelable navigation item whose Content builds that
 * destination's screen and renders it. Content publishes this item as the current screen and
 * derives a focus flag from the navigator's item flow. It exposes that flag, the built screen and
 * the screen info to descendants through composition locals. Under a root navigator type the
 * screen sits inside overlay and bottom-sheet navigators; otherwise it is rendered directly.
 * writeToParcel and CREATOR handle the same four values in the same order.
 */
package com.ibm.health.common.navigation.android.compose

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.logging.d
import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.compose.bottomsheet.BottomSheetNavigator
import com.ibm.health.common.navigation.android.compose.navigator.LocalCurrentScreen
import com.ibm.health.common.navigation.android.compose.navigator.NavigationItem
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorType
import com.ibm.health.common.navigation.android.compose.overlay.HuiOverlayNavigator
import com.ibm.health.ui.compose.component.button.WithAllowBack
import com.ibm.health.ui.compose.utils.LocalIsScreenInFocus

/**
 * The default key joins "Screen#" with the screen id, so an id of 7 gives "Screen#7".
 */
class VoyagerScreen(
  val composeDestination: ComposeDestination,
  override val screenInfo: UiScreenInfo,
  override val type: NavigatorType,
  override val key: String = "Screen#${screenInfo.screenInfo.id}",
) : NavigationItem(), Parcelable {

    @Composable
    override fun Content() {
        CompositionLocalProvider(
            LocalCurrentScreen provides this,
        ) {
            TrackScreen()

            // remember keeps build from running again on recomposition, so CurrentHuiScreenInfo
            // and CommonContent share one screen instance.
            val screen = remember { composeDestination.build() }
            val navigator = LocalNavigator.current
            // The derived value is recomputed whenever navigator.itemsFlow emits. It is true only
            // while this destination equals the last focus-taking one, and collectAsState makes
            // readers of isInFocus.value recompose on each change.
            val isInFocus =
                remember { derived { get(navigator.itemsFlow).lastFocusTakingDestinationOrNull() == composeDestination } }
                    .collectAsState()

            CompositionLocalProvider(
                LocalIsScreenInFocus provides isInFocus.value,
                LocalCurrentHuiScreenInfo provides remember { CurrentHuiScreenInfo(screen, screenInfo) },
            ) {
                // The branch uses the navigator type from the composition local, not this item's
                // own type property.
                if (LocalNavigatorType.current == NavigatorType.ROOT) {
                    /**
                     * Root screens wrap their content with [HuiOverlayNavigator]
                     * to manage and render the overlays.
                     */
                    HuiOverlayNavigator(content = {
                        /**
                         * The content is wrapped with [BottomSheetNavigator]
                         * to render bottom sheets as a part of the current [HuiScreen]
                         */
                        BottomSheetNavigator {
                            CommonContent(screen)
                        }
                    })
                } else {
                    /**
                     * Non-root screens render their content directly.
                     */
                    CommonContent(screen)
                }
            }
        }
    }

    /**
     * The common content to be rendered either in the context of [HuiOverlayNavigator]/[BottomSheetNavigator]
     * (when the current [VoyagerScreen] is a top level, root screen) or directly (when the current
     * [VoyagerScreen] is a child).
     */
    @Composable
    fun CommonContent(screen: HuiScreen) {
        // The screen's allowBack flag is handed to WithAllowBack, which wraps the screen content.
        WithAllowBack(screenInfo.screenInfo.allowBack) {
            screen.Content()
        }
    }

    @Composable
    private fun TrackScreen() {
        val navigator = LocalNavigator.current
        // This compares against the android-package NavigatorType, which differs from the compose
        // NavigatorType used for type. Under a fragment navigator no start or stop is logged.
        if (navigator.type == com.ibm.health.common.navigation.android.NavigatorType.FRAGMENT) {
            return
        }

        // Keyed on Unit, the effect runs once when TrackScreen enters composition, and its dispose
        // block runs when it leaves.
        DisposableEffect(Unit) {
            Lumber.d { "onScreenStarted, $composeDestination" }

            onDispose {
                Lumber.d { "onScreenStopped, $composeDestination" }
            }
        }
    }

    override fun toString(): String {
        return "Screen($key, $composeDestination)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel: destination, screen info, type name, then key.
     * The type is stored by enum name and read back with valueOf, so renaming a constant breaks
     * restoring previously written parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(composeDestination, flags)
        dest.writeParcelable(screenInfo, flags)
        dest.writeString(type.name)
        dest.writeString(key)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VoyagerScreen> {
            override fun createFromParcel(parcel: Parcel): VoyagerScreen {
                // Each value is read with !!, so a missing value throws NullPointerException
                // instead of producing a partly built screen.
                return VoyagerScreen(
                    composeDestination = parcel.readParcelable(VoyagerScreen::class.java.classLoader)!!,
                    screenInfo = parcel.readParcelable(UiScreenInfo::class.java.classLoader)!!,
                    type = NavigatorType.valueOf(parcel.readString()!!),
                    key = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<VoyagerScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
