package com.ibm.health.common.android.utils

import com.ensody.reactivestate.ErrorEvents

/** The events every screen and view model handles: at least its errors. */
interface BaseEvents : ErrorEvents
