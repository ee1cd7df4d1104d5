package com.ibm.health.common.navigation.android.compose

import androidx.compose.runtime.Composable

/**
 * A Compose Wrapper screen for a fragment destination
 * @param nav FragmentComposeDestination
 */
class FragmentComposeScreen(val nav: FragmentComposeDestination) : HuiScreen {

    @Composable
    override fun Content() {
        // Fragment hosting is delegated. This screen keeps no state beyond nav.
        FragmentScreenContent(destination = nav.fragmentDestination)
    }
}
