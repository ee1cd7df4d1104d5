/*
 * Deprecated aliases that keep the old package path working for two exceptions defined in the
 * common navigation package; the ReplaceWith hints let the IDE rewrite the imports.
 */
package com.ibm.health.ui.navigation

/**
 * Only an alias, so catching it also catches the common exception.
 */
@Deprecated(
    "Temporary solution to avoid adjusting imports.",
    ReplaceWith(
        "com.ibm.health.common.ui.navigation.BackNavigationException",
        imports = arrayOf("com.ibm.health.common.ui.navigation.BackNavigationException")
    )
)
typealias BackNavigationException = com.ibm.health.common.ui.navigation.BackNavigationException

@Deprecated(
    "Temporary solution to avoid adjusting imports.",
    ReplaceWith(
        "com.ibm.health.common.ui.navigation.ExitScreenFlowException",
        imports = arrayOf("com.ibm.health.common.ui.navigation.ExitScreenFlowException")
    )
)
typealias ExitScreenFlowException = com.ibm.health.common.ui.navigation.ExitScreenFlowException
