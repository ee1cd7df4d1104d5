/*
 * Gives restart exceptions a shared abstract type that is a ScreenFlowCancellationException.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.ui.navigation.ScreenFlowCancellationException

abstract class BaseRestartFlowException : ScreenFlowCancellationException()
