package com.ibm.health.common.ui.navigation

/**
 * Pushes [nav] as a screen of a screen flow. Its results reach [onResult] (errors [onError]), either
 * from the nav itself or, mapped like the nav maps them, through [screenFlowScreenIds].
 */
internal suspend fun <T> BackStackEntry(
    nav: NullableResultNav<T>,
    allowBack: Boolean,
    onResult: (T) -> Unit,
    onError: (Throwable) -> Unit,
): ScreenFlowBackStackEntry {
    val screenInfo = ScreenInfo(pushType = ScreenPushType.ScreenFlow, allowBack = allowBack)
    val resultMapping = nav.getMappingInfo().resultMapping
    screenFlowScreenIds[screenInfo.id] = { result ->
        @Suppress("UNCHECKED_CAST")
        result.fold({ onResult(resultMapping.transformResult(it) as T) }, onError)
    }
    return ScreenFlowBackStackEntry(screenInfo, nav.push(screenInfo, onResult, onError))
}
