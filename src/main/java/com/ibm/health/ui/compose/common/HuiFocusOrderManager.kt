package com.ibm.health.ui.compose.common

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * Builds a circular focus order where list order is the focus order. With duplicate names, lookups
 * always return the first match.
 */
class HuiFocusOrderManager(
    focusRequesterNames: List<String>
) {

    /**
     * @property focusRequesters     Focus Requesters map by order.
     */
    val focusRequesters = focusRequesterNames.map { requestersName ->
        requestersName to FocusRequester()
    }

    /**
     * Returns the focus requester with the given name.
     */
    fun requesterWithName(name: String): FocusRequester? = focusRequesters.find { pair ->
        pair.first == name
    }?.second

    /**
     * Sets the previous and next focus of [properties] around the component with the given name in natural order.
     *
     * @param name The identifier of the component that invokes this method, used as the start of the
     * focus search.
     */
    fun propertiesForName(properties: FocusProperties, name: String) {
        // Unknown names leave the properties untouched.
        val requester = requesterWithName(name) ?: return
        setFocusProperties(properties, requester)
    }

    /**
     * Returns the HuiFocusProperties previous and next to the provided requester in natural order.
     *
     * @param requester The requester which is used as start of the focus search.
     */
    fun huiFocusProperties(requester: FocusRequester): HuiFocusProperties? {
        // Check if we need to modify the focus order
        val isNeededListOrderModifier = focusRequesters.size > 1

        // Skip if `focusRequesters` only has 1 item
        if (!isNeededListOrderModifier) {
            // With zero or one entry, nothing is overridden and default focus search applies.
            return null
        }

        // With names [a, b, c], a gets previous c and next b, and c gets previous b and next a.
        focusRequesters.forEachIndexed { index, pair ->
            // Check if component is inside the `focusRequesters` items
            if (requester != pair.second) {
                return@forEachIndexed
            }

            val previous =
                if (requester == focusRequesters.first().second) {
                    // If current on the first item, set the focus to the last item.
                    focusRequesters.last().second
                } else {
                    focusRequesters[index - 1].second
                }
            val next =
                if (requester == focusRequesters.last().second) {
                    // If current on the last item, set the focus to the first item.
                    focusRequesters.first().second
                } else {
                    focusRequesters[index + 1].second
                }

            return HuiFocusProperties(
                previous = previous,
                next = next
            )
        }
        // A requester that does not belong to this manager gets no override.
        return null
    }

    private fun setFocusProperties(properties: FocusProperties, requester: FocusRequester) {
        val focusProperties = huiFocusProperties(requester)
        if (focusProperties != null) {
            // canFocus is forced true only when previous and next are also set.
            properties.canFocus = true
            properties.previous = focusProperties.previous
            properties.next = focusProperties.next
        }
    }
}
