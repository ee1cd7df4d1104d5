package com.ibm.health.common.navigation.android.compose.transition

/** Local definition that refers if the current navigation is pushing or popping */
enum class TransitionEvent {
    /**
     * event() gives Pop whenever the initial item is no longer on the stack.
     */
    Pop, Push
}
