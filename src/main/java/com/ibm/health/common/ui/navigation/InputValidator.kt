/*
 * Wraps a Resolver-scoped check that returns an error or null when valid; the second constructor
 * adapts a boolean condition, where false yields errorId.
 */
package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.Resolver
import com.ibm.health.common.utils.UiString

public class InputValidator(public val validate: Resolver.(String) -> UiString?) {
    public constructor(errorId: UiString, condition: (String) -> Boolean) : this({ if (condition(it)) null else errorId })
}
