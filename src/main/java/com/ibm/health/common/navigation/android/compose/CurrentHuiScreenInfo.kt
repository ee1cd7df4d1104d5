package com.ibm.health.common.navigation.android.compose

import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.getScreenResultEntryById
import com.ibm.health.common.ui.navigation.ScreenInfo

/**
 * Class that represents the info for the Current screen
 * @param screen current HuiScreen
 */
class CurrentHuiScreenInfo(
    val screen: HuiScreen,
    screenInfo: UiScreenInfo?
) {
    /**
     * A missing info becomes a fresh ScreenInfo with no nav, so there is always an id to look up.
     */
    val screenInfo: UiScreenInfo = screenInfo ?: UiScreenInfo(ScreenInfo(), null)

    /**
     * If a result entry with this id exists, it is pointed at this screen.
     */
    init {
        getScreenResultEntryById(this.screenInfo.screenInfo.id)?.let { entry ->
            entry.screenRef = screen
        }
    }
}
