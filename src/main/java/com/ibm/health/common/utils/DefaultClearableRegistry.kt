/*
 * Holds caches in a set, so registering one twice keeps one entry, and clear empties every
 * registered cache.
 */
package com.ibm.health.common.utils

public class DefaultClearableRegistry : ClearableRegistry {
    private val clearableSet = mutableSetOf<ClearableCache>()

    override fun registerClearable(clearable: ClearableCache) {
        clearableSet.add(clearable)
    }

    override fun clear() {
        clearableSet.forEach {
            it.clearCache()
        }
    }
}
