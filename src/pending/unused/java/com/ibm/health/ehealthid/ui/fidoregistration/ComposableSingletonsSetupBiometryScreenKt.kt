/*
 * Holds four composable lambdas for the biometry setup screen. Each is created once through
 * composableLambdaInstance and cast to a plain function type that takes a Composer and an Int. Two
 * of them draw the screen itself: they build a SetupBiometryNav for user registration with a
 * device list available and call Content on the result. The other two run inside a column and lay
 * out a footer, which is a weighted spacer followed by the legal links.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Singleton holder for composable lambdas to avoid recreation across recompositions.
 */
@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
object `ComposableSingletons$SetupBiometryScreenKt` {
    /**
     * The integer is the key that composableLambdaInstance gives this lambda's group, and false
     * marks the lambda as not tracked. The cast to Function2 lets callers invoke it directly with
     * a Composer and an Int.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -112844040,
            false,
        ) @Composable {
            // Content is called on whatever build returns, so the nav's arguments alone decide
            // what this lambda draws.
            SetupBiometryNav(
                authVariant = AuthVariant.RegistrationVariant.UserRegistration,
                isListOfDevicesAvailable = true,
            ).build().Content()
        } as Function2<Composer, Int, Unit>

    /**
     * Same content as lambda_4, created under a different key.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1267381254,
            false,
        ) @Composable {
            SetupBiometryNav(
                authVariant = AuthVariant.RegistrationVariant.UserRegistration,
                isListOfDevicesAvailable = true,
            ).build().Content()
        } as Function2<Composer, Int, Unit>

    /**
     * Legal links footer for setup biometry screen.
     */
    internal val lambda_2: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -339418513,
            false,
        ) @Composable { columnScope: ColumnScope ->
            Spacer(modifier = with(columnScope) { Modifier.weight(1f) })

            // The Spacer above takes weight 1f of the column's leftover height, which pushes these
            // links to the bottom of the column. Weight is only reachable inside ColumnScope,
            // hence with(columnScope).
            EHealthIdLegalLinks(
                modifier = defaultHorizontalPadding(),
                lineSpacing = HuiTheme.dimens.double,
            )
        } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Same footer as lambda_2, created under its own key.
     */
    internal val lambda_3: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1001007986,
            false,
        ) @Composable { columnScope: ColumnScope ->
            Spacer(modifier = with(columnScope) { Modifier.weight(1f) })

            // Spacing between link lines comes from the theme's double dimension.
            EHealthIdLegalLinks(
                modifier = defaultHorizontalPadding(),
                lineSpacing = HuiTheme.dimens.double,
            )
        } as Function3<ColumnScope, Composer, Int, Unit>
}
