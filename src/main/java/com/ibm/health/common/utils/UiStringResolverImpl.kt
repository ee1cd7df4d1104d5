package com.ibm.health.common.utils

import android.content.res.Resources
import com.ibm.health.common.base.CurrentActivity

/**
 * Concrete implementation of [BaseUiStringResolver]. This resolver fetches
 * [String] resources from [Resources].
 */
internal class UiStringResolverImpl(
    /**
     * A lambda that returns a [Resources] object.
     *
     * Resolution of [UiString] will be done on demand. If the [CurrentActivity] is
     * not present, then [fallbackResources] will be used for [Resources].
     */
    private val fallbackResources: () -> Resources
) : BaseUiStringResolver() {

    /**
     * Concrete implementation of [getString]. Takes a [UiString] and returns
     * a processed [String] with all requested parameters and formatting applied.
     * If the resource is not available, [ResourceNotFoundException] is thrown.
     *
     * @param id [UiString] resource id to be resolved into a [String]
     */
    override fun getString(id: UiString): String {
        try {
            // For plurals the count is passed twice: once to pick the quantity and again as the
            // first format argument, so extra args start at %2$.
            return when (id) {
                is UiString.Raw -> id.value.processFormatArgs().joinToString("")
                is UiString.Plural -> resources().getQuantityString(
                    id.id.id,
                    id.count,
                    id.count,
                    *id.args.processFormatArgs()
                )
                is UiString.Singular -> if (id.args.isEmpty()) {
                    // With no arguments the text is returned without formatting, so a literal "%%"
                    // in the resource stays doubled.
                    resources().getString(id.id.id)
                } else {
                    resources().getString(
                        id.id.id,
                        *id.args.processFormatArgs()
                    )
                }
                is UiString.Delegate -> {
                    // The delegate gets this resolver so it can resolve nested UiStrings itself.
                    id.resolve(this)
                }
            }
        } catch (e: Resources.NotFoundException) {
            // Only resource lookup failures are rewrapped; formatting errors and other exceptions
            // propagate unchanged.
            throw ResourceNotFoundException("Invalid resource id $id", e)
        }
    }

    private fun resources(): Resources {
        // Evaluated on every call, so the current activity's resources apply when one exists;
        // fallbackResources is invoked only when there is none.
        return (CurrentActivity().activity.value)?.resources ?: fallbackResources()
    }
}
