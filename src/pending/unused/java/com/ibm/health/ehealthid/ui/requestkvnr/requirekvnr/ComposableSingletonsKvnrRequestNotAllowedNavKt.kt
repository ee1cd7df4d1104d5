/*
 * Holds one stored composable lambda that shows the content of a KvnrRequestNotAllowedScreen.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.requirekvnr

import androidx.compose.runtime.Composable

/**
 * Composable singletons for this compilation unit.
 */
object ComposableSingletonsKvnrRequestNotAllowedNavKt {
    @Suppress("ClassName", "FunctionName")
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
      // The screen object is built anew each time this lambda runs, since nothing remembers it.
      KvnrRequestNotAllowedScreen().Content()
    }
}
