package com.ibm.health.common.navigation.android.compose.navigator

/**
 * Both flags default to true, so a default instance disposes the ViewModels of removed steps and
 * nested navigators.
 */
data class NavigatorDisposeBehavior(
    /**
     * Whether the ViewModels of nested navigators should be disposed together with their
     * corresponding navigators. When set to true, ViewModels will be disposed when
     * their associated navigators are removed from the navigation stack.
     */
    val disposeNestedNavigators: Boolean = true,
    /**
     * Whether all the ViewModels should be disposed together with the current Step. When set to
     * true, ViewModels will be removed when their step is removed from the navigation state.
     */
    val disposeSteps: Boolean = true,
)
