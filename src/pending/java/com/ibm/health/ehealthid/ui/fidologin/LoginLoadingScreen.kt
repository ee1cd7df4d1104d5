package com.ibm.health.ehealthid.ui.fidologin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.navigation.HuiScreenWithResult

/**
 * Login loading screen.
 */
internal class LoginLoadingScreen : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // Lottie animation for login loading.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.fido_login)
        )
        // composition stays null until the raw resource is parsed, so this first renders without
        // animation data.
        LoginLoadingComponent(composition = composition)
    }
}
