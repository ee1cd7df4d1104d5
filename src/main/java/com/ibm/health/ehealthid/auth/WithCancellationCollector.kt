package com.ibm.health.ehealthid.auth

import kotlin.jvm.internal.Ref

// Remembers the latest value when it is a cancelable event, otherwise clears it.
internal suspend fun recordCurrentEvent(value: Any?, currentEvent: Ref.ObjectRef<CancelableEvent?>) {
    // The as? cast gives null rather than throwing, so null or any other value clears the
    // reference.
    currentEvent.element = value as? CancelableEvent
}
