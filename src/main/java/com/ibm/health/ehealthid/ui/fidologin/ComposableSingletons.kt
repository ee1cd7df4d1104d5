/*
 * Holds fixed composable lambdas for the FIDO login screens as fields of nested objects, so each
 * lambda is created once and reused rather than rebuilt. The loading entry draws the animation
 * with no composition, three entries are plain icons, and the last renders the login component
 * with default input and empty callbacks.
 */
package com.ibm.health.ehealthid.ui.fidologin

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_login_cta

/**
 * Composable lambdas used by the FIDO login screens.
 */
internal object ComposableSingletons {
    object LoginLoadingScreenKt {
        /**
         * Passes a null composition, so the centred box is laid out but no animation frame is
         * drawn.
         */
        val lambda1: @Composable (() -> Unit) = {
            LoginLoadingComponent(composition = null)
        }
    }

    object LoginScreenKt {
        /**
         * This icon and the two below pass a null contentDescription, so accessibility services
         * treat them as decorative.
         */
        val lambda1: @Composable (() -> Unit) = {
            Icon(
                painter = painterResource(id = R.drawable.ehealthid_card),
                contentDescription = null
            )
        }

        val lambda2: @Composable (() -> Unit) = {
            Icon(
                painter = painterResource(id = R.drawable.ehealthid_resend),
                contentDescription = null
            )
        }

        val lambda3: @Composable (() -> Unit) = {
            Icon(
                painter = painterResource(id = R.drawable.ehealthid_ic_wrong_mail),
                contentDescription = null
            )
        }

        /**
         * Arguments are positional: a fresh InputState, the login call-to-action text, true, three
         * empty callbacks, two nulls and a fixed client label; a change to LoginComponent's
         * parameter order must be matched here.
         */
        val lambda4: @Composable (() -> Unit) = {
            LoginComponent(
                InputState(),
                stringResource(EHealthIdStringId.s_idp_login_cta),
                true,
                {}, {}, {}, null, null,
                "client xyz"
            )
        }
    }
}
