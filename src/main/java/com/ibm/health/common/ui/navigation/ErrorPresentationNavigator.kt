package com.ibm.health.common.ui.navigation

/**
 * A navigator that shows an error from a ready-made [CommonErrorPresentation].
 */
public interface ErrorPresentationNavigator {
    public fun errorDialog(errorPresentation: CommonErrorPresentation, throwable: Throwable): ResultNav<Unit>
}
