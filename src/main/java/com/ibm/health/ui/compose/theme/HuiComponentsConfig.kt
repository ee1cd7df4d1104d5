/*
 * Holds the optional per-component styling sections decoded from the bundled hui_branding raw JSON
 * resource. readFromAssets reads the resource text and decodes it with a shared Json instance.
 */
package com.ibm.health.ui.compose.theme

import android.content.Context
import com.ibm.ibmhealth.ui.compose.R
import java.io.FileNotFoundException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class HuiComponentsConfig(
    val buttons: HuiButtonsConfig? = null,
    val inputs: HuiInputsConfig? = null,
    val healthIdCard: HuiHealthIdCardConfig? = null,
    val chip: HuiChipConfig? = null,
    val animation: HuiAnimationConfig? = null,
) {
    companion object {
        private val json = Json {
            // Keys in the JSON that match no property are skipped instead of failing the decode.
            ignoreUnknownKeys = true
        }

        /**
         * Only FileNotFoundException becomes null here; any other exception, such as a decoding
         * error, reaches the caller.
         */
        fun readFromAssets(context: Context): HuiComponentsConfig? {
            return try {
                getUIConfigFrom(readJson(context))
            } catch (ex: FileNotFoundException) {
                null
            }
        }

        private fun readJson(context: Context): String {
            return context.resources.openRawResource(R.raw.hui_branding)
                .bufferedReader().use { it.readText() }
        }

        private fun getUIConfigFrom(source: String): HuiComponentsConfig {
            return json.decodeFromString(source)
        }
    }
}
