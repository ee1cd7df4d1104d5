/*
 * Models the outside inputs the app reacts to (silent pushes, notification data, deep links and
 * shared URIs) as one sealed type, so a when over it must cover every kind.
 */
package com.ibm.health.external.actions

import android.net.Uri
import com.google.firebase.messaging.RemoteMessage

sealed interface ExternalAction {
    data class SilentNotification(val remoteMessage: RemoteMessage) : ExternalAction
    data class Notification(val data: Map<String, String>) : ExternalAction
    data class Deeplink(val uri: Uri) : ExternalAction

    data class SharedContent(
        val uris: List<Uri>
    ) : ExternalAction {
        /**
         * Throws NoSuchElementException when uris is empty, so callers need at least one URI.
         */
        val uri: Uri
            get() = uris.first()

        /**
         * Prints the full JVM class name and the URI list.
         */
        override fun toString() = buildString {
            append(this@SharedContent.javaClass.name)
            append("(")
            append(uris)
            append(")")
        }
    }
}
