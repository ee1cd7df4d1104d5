/*
 * Wraps a block with a side action through SideAction.withSideAction, either creating a fresh Unit
 * trigger and handing it to the block or reusing an existing trigger; the back-navigation variants
 * run backNav with the inclusive flag as the side action.
 */
package com.ibm.health.common.ui.navigation

public suspend fun <R> withSideAction(sideAction: suspend () -> Unit, block: suspend (SideAction<Unit>) -> R): R {
    val trigger = SideAction<Unit>()
    return trigger.withSideAction({ sideAction() }, { block(trigger) })
}

public suspend fun <R> withSideAction(backNav: BackNav, inclusive: Boolean = false, block: suspend (SideAction<Unit>) -> R): R {
    val trigger = SideAction<Unit>()
    return trigger.withSideAction(backNav, inclusive) { block(trigger) }
}

public suspend fun <R> SideAction<*>.withSideAction(backNav: BackNav, inclusive: Boolean = false, block: suspend () -> R): R {
    return withSideAction({ backNav(inclusive) }, block)
}

public suspend fun <R> SideAction<Unit>.withSideAction(sideAction: suspend () -> Unit, block: suspend () -> R): R {
    return withSideAction({ sideAction() }, block)
}
