/*
 * A single-method functional interface, so a lambda can implement triggerNext.
 */
package com.ibm.health.ui.compose.common

fun interface NextBackHandler {
    fun triggerNext()
}
