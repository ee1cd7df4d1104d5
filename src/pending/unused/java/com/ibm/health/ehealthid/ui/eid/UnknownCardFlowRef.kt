/*
 * Exposes unknownCardFlow as a callable reference bound to the receiving DefaultEIDFlow.
 */
package com.ibm.health.ehealthid.ui.eid

internal val DefaultEIDFlow.unknownCardFlowRef get() = this::unknownCardFlow
