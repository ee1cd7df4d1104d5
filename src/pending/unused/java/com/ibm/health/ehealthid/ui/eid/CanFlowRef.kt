/*
 * Exposes canFlow as a callable reference bound to the receiving DefaultEIDFlow.
 */
package com.ibm.health.ehealthid.ui.eid

internal val DefaultEIDFlow.canFlowRef get() = this::canFlow
