/*
 * Tells whether the current process name ends with the AusweisApp2 service suffix.
 */
package com.ibm.health.common.eid

import android.app.Application

private const val AusweisApp2Process = "ausweisapp2_service"

fun isAusweisApp2Process() = Application.getProcessName().endsWith(AusweisApp2Process)
