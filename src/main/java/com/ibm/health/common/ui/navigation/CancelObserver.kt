/*
 * Internal cancellation exception with an empty message and no state.
 */
package com.ibm.health.common.ui.navigation

import java.util.concurrent.CancellationException

internal class CancelObserver : CancellationException("")
