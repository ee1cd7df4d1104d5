package com.ibm.health.ui.navigation

import com.ibm.health.common.navigation.android.compose.HuiScreen

/**
 * Screen built with compose and can return a result.
 */
interface HuiScreenWithResult<T> : HuiScreen, ScreenResultType<T>
