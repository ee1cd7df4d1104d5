/*
 * Resolves UiString values to text inside composition. Each call builds a UiStringResolver over
 * the context from resourcesContext, which also reads the configuration so that callers recompose
 * on configuration changes.
 */
package com.ibm.health.ui.compose.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringResolver

@Composable
fun UiString.stringResource(): String {
    return uiStringResolver().getString(this)
}

@Composable
@JvmName("stringResourceOf")
fun stringResource(id: UiString): String = id.stringResource()

@Composable
fun uiStringResolver(): UiStringResolver {
    // A new resolver is built on every call; nothing is remembered across recompositions.
    return UiStringResolver(resourcesContext())
}

@Composable
@ReadOnlyComposable
fun resourcesContext(): Context {
    // Read the configuration so that callers recompose when it changes
    LocalConfiguration.current
    return LocalContext.current
}
