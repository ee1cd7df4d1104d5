package com.ibm.health.common.utils

/**
 * Resolves a [UiString] into a [String].
 */
interface UiStringResolver {
    /**
     * Takes a [UiString] and returns a processed [String] with all requested
     * parameters and formatting applied.
     * If the resource is not available, [ResourceNotFoundException] is thrown.
     *
     * @param id [UiString] resource id to be resolved into a [String]
     */
    fun getString(id: UiString): String

    /**
     * Prepares format arguments for [String.format] (e.g., [Resources.getString]).
     *
     * Subclasses can optionally override this function with custom logic.
     *
     * Default usage is to iterate over the arguments and use [getString] to
     * resolve any which are [UiString].
     */
    fun Array<Any>.processFormatArgs(): Array<Any> {
        // Only top-level UiString arguments are resolved, each through getString so nested ones
        // recurse; other values pass unchanged, e.g. [Raw("x"), 3] becomes ["x", 3].
        return this
            .map {
                if (it is UiString) {
                    getString(it)
                } else {
                    it
                }
            }
            .toTypedArray()
    }

    /**
     * Prepares format arguments for [String.format] (e.g., [Resources.getString]).
     *
     * Subclasses can optionally override this function with custom logic.
     *
     * Default usage is to iterate over the arguments and use [getString] to
     * resolve any which are [UiString].
     */
    fun Collection<Any>.processFormatArgs(): Array<Any> {
        // Delegates to the array version, so overriding that one also changes collection
        // arguments.
        return toTypedArray().processFormatArgs()
    }
}
