/*
 * Keeps one composable lambda that draws the help drawable as an icon. The only padding comes from
 * the theme, and it is on the end side. The lambda is created once, when the object is first
 * initialized, and is keyed by a fixed integer. It is cast to a plain composable function type so
 * it can fill any @Composable () -> Unit slot.
 */
@file:Suppress("FunctionNaming", "MagicNumber")

package com.ibm.health.ehealthid.ui.requestkvnr.profile

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiTheme

// Singleton composable lambdas; the numeric keys identify each lambda to the Compose runtime.
object ComposableSingletonsKvnrGenericComponentsKt {
    internal val `lambda-1`: @Composable () -> Unit =
        composableLambdaInstance(
            -613604359,
            false,
            @Composable {
                // With a null content description, accessibility services treat the icon as
                // decorative and do not announce it.
                Icon(
                    painter = painterResource(id = R.drawable.ehealthid_help),
                    contentDescription = null,
                    modifier = Modifier.defaultContentPadding(
                        start = HuiTheme.dimens.zero,
                        top = HuiTheme.dimens.zero,
                        end = HuiTheme.dimens.one,
                        bottom = HuiTheme.dimens.zero
                    )
                )
            }
        ) as @Composable () -> Unit
}
