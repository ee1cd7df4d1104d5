/*
 * Holds one reusable composable lambda that draws the transparent settings icon; its null content
 * description marks it as decorative for accessibility services.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.health.ui.R

object ComposableSingletonsUserConsentsScreen {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ega_ic_settings_transparent),
            contentDescription = null
        )
    }
}
