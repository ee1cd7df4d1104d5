package com.ibm.health.common.navigation.android.compose.navigator

import cafe.adriel.voyager.core.screen.Screen

/**
 * Every operation builds a new NavigatorState instead of changing the current list in place.
 */
class NavigationEvents(
    var state: NavigatorState,
) {

    /**
     * Add an event at the end of the stack.
     *
     * @param item Item to add to the stack.
     */
    fun push(item: NavigationItem) {
        state = NavigatorState(state.screens + item)
    }

    /**
     * Add multiple items at the end of the stack.
     *
     * @param items Items to add to the stack.
     */
    fun push(items: List<NavigationItem>) {
        state = NavigatorState(state.screens + items)
    }

    /**
     * Add an item in the stack replacing the last item.
     *
     * @param item Item to add in the stack.
     */
    fun replace(item: NavigationItem) {
        // On an empty stack, replace acts like push.
        val list = if (state.screens.isEmpty()) {
            listOf(item)
        } else {
            state.screens.toMutableList().apply {
                this[lastIndex] = item
            }
        }

        state = NavigatorState(list)
    }

    /**
     * Removes all items from the back stack and adds a given item to the end.
     *
     * @param item Item to add to the end of the stack.
     */
    fun replaceAll(item: NavigationItem) {
        state = NavigatorState(listOf(item))
    }

    /**
     * Removes all items from the back stack and adds multiple items.
     *
     * @param items Items to add to the stack.
     */
    fun replaceAll(items: List<NavigationItem>) {
        state = NavigatorState(items)
    }

    /**
     * Pops current event from the stack and display a previous one.
     *
     * @return `true` if there are events to go back, otherwise `false`.
     */
    fun pop() = if (state.screens.isEmpty()) {
        false
    } else {
        state = NavigatorState(state.screens.dropLast(1))
        true
    }

    /**
     * Removes all items from the back stack.
     */
    fun popAll() {
        // The predicate never matches, so the stack is emptied and false is returned.
        popUntil { false }
    }

    /**
     * Pops events from the stack until the predicate condition is met.
     *
     * @param predicate Condition to stop popping events.
     *
     * @return `true` if an item matching the predicate was found, otherwise `false`.
     */
    fun popUntil(predicate: (Screen) -> Boolean): Boolean {
        var result = false
        val list = state.screens.toMutableList()

        // Checks the top item and records the predicate result. Popping continues only while it
        // does not match, so the matching item stays on the stack.
        val isCurrentValid = {
            val item = list.lastOrNull()
            if (item != null) {
                result = predicate(item)
                !result
            } else {
                false
            }
        }

        // Example: with [A, B, C] and a predicate matching A, B and C are popped, the stack
        // becomes [A] and the result is true.
        while (list.isNotEmpty() && isCurrentValid()) {
            list.removeLastOrNull()
        }

        state = NavigatorState(list)
        return result
    }
}

/** The state that the navigation events of [block] lead to, starting from this one. */
fun NavigatorState.navigate(block: NavigationEvents.() -> Unit): NavigatorState =
    NavigationEvents(this).apply(block).state
