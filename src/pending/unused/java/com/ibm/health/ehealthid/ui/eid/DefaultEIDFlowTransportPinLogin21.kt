/*
 * Returns a reference to pinFlow, so it can be passed as a value.
 */
package com.ibm.health.ehealthid.ui.eid

internal fun DefaultEIDFlow.defaultEIDFlowTransportPinLogin21() = ::pinFlow
