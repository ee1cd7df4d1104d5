/*
 * Holds composable lambdas for the open source licenses screen: a back button, a settings icon and
 * a sample screen with five generated dependencies. As fields of a singleton object, each lambda
 * is built once and can be reused wherever a composable slot is needed.
 */
package com.ibm.health.ui.screens.dependencies

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.health.common.dependencies.Dependency
import com.ibm.health.ui.R
import com.ibm.health.ui.compose.component.button.HuiBackButton

object ComposableSingletonsOssLicenseScreenContentKt {
    /**
     * Back navigation button.
     */
    internal val lambda1: @Composable () -> Unit = {
        HuiBackButton()
    }
    /**
     * Passing a null contentDescription gives accessibility services no label for this icon.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ega_ic_settings_transparent),
            contentDescription = null
        )
    }

    /**
     * Sample content with five generated dependencies.
     */
    internal val lambda3: @Composable () -> Unit = {
        OssLicenseScreenContent(
            "Open Source Lizenzen",
            null,
            "Allgemeine Informationen",
            "Die App verwendet die folgenden Open Source Bibliotheken:",
            (0..4).map {
                // Each field comes from the index. For 2 this gives "Library 2", "2", "dependency
                // 2" and one license whose three fields are all "2".
                Dependency(
                    "Library $it",
                    "$it",
                    "dependency $it",
                    listOf(
                        Dependency.License(
                            "$it",
                            "$it",
                            "$it"
                        )
                    )
                )
            },
            "Angemeldet für eGK Owner"
        )
    }
}
