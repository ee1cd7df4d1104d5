/*
 * Builds placeholder text from the string's key and arguments, or from the processed raw value.
 * Delegates are resolved through this resolver.
 */
package com.ibm.health.common.utils

public class DummyUiStringResolver(
    private val prefix: String? = "dummy",
) : BaseUiStringResolver() {
    override fun getString(id: UiString): String {
        val keyAndArgs = when (id) {
            is UiString.Raw -> id.value.processFormatArgs().joinToString("")
            is UiString.Singular -> (
                listOf(id.key) + id.args
                ).joinToString()
            is UiString.Plural -> (
                listOf(id.key) + id.args
                ).joinToString()
            is UiString.Delegate -> return id.resolve(this)
        }
        // For key title with one argument 3 and the default prefix, this gives dummy-title, 3. A
        // null prefix leaves no prefix or dash.
        return listOfNotNull(
            prefix,
            keyAndArgs,
        ).joinToString("-")
    }
}
