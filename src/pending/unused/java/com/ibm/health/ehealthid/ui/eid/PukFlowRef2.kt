/*
 * Exposes pukFlow as a callable reference bound to the receiving DefaultEIDFlow.
 */
package com.ibm.health.ehealthid.ui.eid

internal val DefaultEIDFlow.pukFlowRef2 get() = this::pukFlow
