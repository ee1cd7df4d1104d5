package com.ibm.health.common.base

import android.content.Intent
import kotlinx.coroutines.flow.MutableSharedFlow

// Shared flow for on new intent events.
// Note: we set buffer capacity to '1000'.
val OnNewIntentEvents = MutableSharedFlow<Intent>(extraBufferCapacity = 1000)
