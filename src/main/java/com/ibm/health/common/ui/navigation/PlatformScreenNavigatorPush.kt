package com.ibm.health.common.ui.navigation

/**
 * Pushes [nav] as a new screen with the given [pushType]; its result goes to [forwardResultToId] if
 * set. The screen keeps the result mappers of [nav] followed by those of [origin], the screen that
 * pushes it. Returns the new screen's id.
 */
internal fun PlatformScreenNavigator.push(
    nav: NullableResultNav<*>,
    pushType: ScreenPushType?,
    allowBack: Boolean,
    forwardResultToId: String?,
    origin: ScreenInfo?,
): String {
    val mapping = nav.getMappingInfo()
    val screenInfo = ScreenInfo(
        pushType = pushType,
        allowBack = allowBack,
        forwardResultToId = forwardResultToId,
        resultMapping = mapping.resultMapping + origin?.resultMapping.orEmpty(),
    )
    push(mapping.unmappedResultNav, screenInfo)
    return screenInfo.id
}
