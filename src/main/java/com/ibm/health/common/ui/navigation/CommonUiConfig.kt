/*
 * Each call returns a new DefaultInputStateBehavior unless an implementation overrides it.
 */
package com.ibm.health.common.ui.navigation

public interface CommonUiConfig {
    public fun inputStateBehavior(): InputStateBehavior = DefaultInputStateBehavior()
}
