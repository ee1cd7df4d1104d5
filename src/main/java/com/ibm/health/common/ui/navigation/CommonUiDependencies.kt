/*
 * Exposes the input state behavior by forwarding each request to the given config.
 */
package com.ibm.health.common.ui.navigation

public open class CommonUiDependencies(private val config: CommonUiConfig) {
    public fun inputStateBehavior(): InputStateBehavior = config.inputStateBehavior()
}
