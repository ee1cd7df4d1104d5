/*
 * Shows a looping login animation in a full-size centred box while login runs, and the screen's
 * result type is Unit. Content loads the Lottie composition from a raw resource and hands it to
 * LoginLoadingComponent, which ComposableSingletons also calls with null.
 */
package com.ibm.health.ehealthid.ui.fidologin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.animation.HuiLottieAnimation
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
        // The delegated composition is null until the raw resource has loaded; when it arrives,
        // this call recomposes with the loaded animation.
        LoginLoadingComponent(composition = composition)
    }
}

/**
 * The login animation, looping and centred; with a null [composition] nothing is drawn yet.
 */
@Composable
internal fun LoginLoadingComponent(composition: LottieComposition?) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Requests the largest iteration count an Int can hold, so the animation keeps repeating
        // while the screen is shown.
        HuiLottieAnimation(iterations = Int.MAX_VALUE, composition = composition)
    }
}
