/*
 * Keeps seven composable lambdas, each showing one KVNR status composable from this package. All
 * seven use the same padding: the theme's triple dimension on the start, end and top sides, and
 * none at the bottom. Where a composable takes callbacks, it gets empty lambdas, so taps do
 * nothing. Each lambda is created once, when the object is first initialized, is keyed by its own
 * fixed integer and is cast to a plain composable function type. The lambdas share no state.
 */
@file:Suppress("FunctionNaming", "MagicNumber")

package com.ibm.health.ehealthid.ui.requestkvnr.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.theme.HuiTheme

// Singleton composable lambdas; the numeric keys identify each lambda to the Compose runtime.
object `ComposableSingletons$KvnrStatusComponentKt` {
    internal val `lambda-1`: @Composable () -> Unit =
        composableLambdaInstance(
            1093888276,
            false,
            @Composable {
                // This is the only call with named arguments. Because onErrorClicked is empty, the
                // error action has no effect, and appOnline is true.
                KvnrInitialStatus(
                    modifier = Modifier.padding(
                        start = HuiTheme.dimens.triple,
                        end = HuiTheme.dimens.triple,
                        top = HuiTheme.dimens.triple
                    ),
                    onErrorClicked = { },
                    appOnline = true
                )
            }
        ) as @Composable () -> Unit

    internal val `lambda-2`: @Composable () -> Unit =
        composableLambdaInstance(
            1595793790,
            false,
            @Composable {
                // Arguments are passed by position, so the empty lambda must line up with the
                // composable's second parameter.
                KvnrOrderPending(
                    Modifier.padding(
                        start = HuiTheme.dimens.triple,
                        end = HuiTheme.dimens.triple,
                        top = HuiTheme.dimens.triple
                    ),
                    { }
                )
            }
        ) as @Composable () -> Unit

    internal val `lambda-3`: @Composable () -> Unit =
        composableLambdaInstance(
            823799164,
            false,
            @Composable {
                // Positional arguments here are an empty lambda and then true. If the parameter
                // order changes, the call still compiles as long as the types match.
                KvnrTechnicalError(
                    Modifier.padding(
                        start = HuiTheme.dimens.triple,
                        end = HuiTheme.dimens.triple,
                        top = HuiTheme.dimens.triple
                    ),
                    { },
                    true
                )
            }
        ) as @Composable () -> Unit

    internal val `lambda-4`: @Composable () -> Unit =
        composableLambdaInstance(
            351422040,
            false,
            @Composable {
                // The two empty lambdas cannot be told apart by type. Swapping their parameters in
                // the composable would still compile, and this call would not show the change.
                KvnrInternalClearing(
                    Modifier.padding(
                        start = HuiTheme.dimens.triple,
                        end = HuiTheme.dimens.triple,
                        top = HuiTheme.dimens.triple
                    ),
                    { },
                    { },
                    true
                )
            }
        ) as @Composable () -> Unit

    internal val `lambda-5`: @Composable () -> Unit =
        composableLambdaInstance(
            1186503463,
            false,
            @Composable {
                // Same argument shape as the internal clearing call: two empty lambdas and then
                // true, all passed by position.
                KvnrExternalClearing(
                    Modifier.padding(
                        start = HuiTheme.dimens.triple,
                        end = HuiTheme.dimens.triple,
                        top = HuiTheme.dimens.triple
                    ),
                    { },
                    { },
                    true
                )
            }
        ) as @Composable () -> Unit

    internal val `lambda-6`: @Composable () -> Unit =
        composableLambdaInstance(
            -1482241641,
            false,
            @Composable {
                // The second positional argument is a string literal, with no callbacks supplied.
                KvnrBlocked(
                    Modifier.padding(
                        start = HuiTheme.dimens.triple,
                        end = HuiTheme.dimens.triple,
                        top = HuiTheme.dimens.triple
                    ),
                    "K6217356374"
                )
            }
        ) as @Composable () -> Unit

    internal val `lambda-7`: @Composable () -> Unit =
        composableLambdaInstance(
            996712296,
            false,
            @Composable {
                // Passes the same string literal as the blocked variant, so the two statuses
                // render the same value.
                KvnrPresent(
                    Modifier.padding(
                        start = HuiTheme.dimens.triple,
                        end = HuiTheme.dimens.triple,
                        top = HuiTheme.dimens.triple
                    ),
                    "K6217356374"
                )
            }
        ) as @Composable () -> Unit
}
