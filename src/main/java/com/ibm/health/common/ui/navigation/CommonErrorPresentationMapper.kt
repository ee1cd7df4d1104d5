package com.ibm.health.common.ui.navigation

/**
 * Maps an error to a [CommonErrorPresentation] for display in the UI using a Dialog
 */
public interface CommonErrorPresentationMapper {
    /**
     * A null result means no presentation is produced for this error.
     */
    public fun toErrorPresentation(error: Throwable): CommonErrorPresentation?
}
