/*
 * Holds two composable lambdas for the device passcode setup screen, each created once via
 * composableLambdaInstance and cast to a plain function type. One draws the screen by building a
 * SetupDevicePasscodeNav for user registration and calling Content on the result. The other runs
 * inside a column and pushes the legal links to the bottom with a weighted spacer.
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
object `ComposableSingletons$SetupDevicePasscodeScreenKt` {
    /**
     * The integer is the lambda's group key and false means untracked. The cast gives callers a
     * Function2 taking a Composer and an Int.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -969947496,
            false,
        ) @Composable {
            // Unlike the biometry nav, this one takes only the auth variant.
            SetupDevicePasscodeNav(
                authVariant = AuthVariant.RegistrationVariant.UserRegistration,
            ).build().Content()
        } as Function2<Composer, Int, Unit>

    /**
     * Legal links footer for setup device passcode screen.
     */
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1446895004,
            false,
        ) @Composable { columnScope: ColumnScope ->
            Spacer(modifier = with(columnScope) { Modifier.weight(1f) })

            // The weighted spacer above fills the column's free height, so these links end up at
            // its bottom.
            EHealthIdLegalLinks(
                modifier = defaultHorizontalPadding(),
                lineSpacing = HuiTheme.dimens.double,
            )
        } as Function3<ColumnScope, Composer, Int, Unit>
}
