package com.ibm.health.ui.compose.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
public fun OverrideResources(
    vararg values: Pair<Int, String?>,
    content: @Composable () -> Unit
) {
    val context: Context = LocalContext.current
    // Keyed on the values array, which compares by identity, so a new array rebuilds the wrapper.
    val wrappedContext = remember(context, values) {
        // Custom ContextWrapper that overrides getResources
        object : ContextWrapper(context) {
            // Returns the replacement for an overridden string id, everything else comes from the original resources
            val wrappedResource = object : WrappedResource(context.resources) {
                // The first pair with a matching id wins; a null replacement or an unlisted id
                // falls back to the original string.
                override fun getString(id: Int): String = values.find { (key, _) ->
                    key == id
                }?.second ?: super.getString(id)
            }

            override fun getResources(): Resources = wrappedResource
        }
    }

    // Re-provide a Context object with the proper Resources
    CompositionLocalProvider(LocalContext provides wrappedContext, content = content)
}
