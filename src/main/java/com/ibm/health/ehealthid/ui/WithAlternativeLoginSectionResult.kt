package com.ibm.health.ehealthid.ui

/** The result returned by a screen that with to display a section with alternative login options. */
sealed interface WithAlternativeLoginSectionResult {
    /**
     * Default button click value. When the primary action is triggered, the default actions
     * should be executed.
     */
    data object PrimaryAction: WithAlternativeLoginSectionResult

    /**
     * If clicked, then the flow should continue on the alternative identification screen. That is,
     * the ViewLogic should complete the Nav
     */
    data object AlternativeLogin: WithAlternativeLoginSectionResult
}
