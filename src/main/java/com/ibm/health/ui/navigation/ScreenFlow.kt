/*
 * Holds the coroutine scope and the navigation object of a screen flow.
 */
package com.ibm.health.ui.navigation

import kotlinx.coroutines.CoroutineScope

class ScreenFlow constructor(
    val scope: CoroutineScope,
    val nav: Any,
)
