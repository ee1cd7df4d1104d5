@file:JvmName("LandingVideoScreenKt")

package com.ibm.health.ui.landing

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.ibm.health.ui.compose.component.video.DefaultMutableVideoInteractionSource
import com.ibm.health.ui.compose.component.video.HuiVideoPlayer

@Composable
internal fun ContentView(
    videoUri: Int
) {
    val context = LocalContext.current
    // Without a key, remember builds the Uri once, so a later videoUri argument is ignored until
    // ContentView leaves composition.
    val uri = remember {
        context.getVideoUri(videoUri)
    }
    // Kept across recompositions so the player does not get a fresh interaction state on every
    // recomposition.
    val interactionSource = remember {
        DefaultMutableVideoInteractionSource()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HuiVideoPlayer(
            uri = uri,
            playWhenReady = true,
            interactionSource = interactionSource
        )
    }
}

private fun Context.getVideoUri(resourceId: Int): Uri {
    return Uri.parse(
        "android.resource://" + this.packageName + "/" + resourceId
    )
}
