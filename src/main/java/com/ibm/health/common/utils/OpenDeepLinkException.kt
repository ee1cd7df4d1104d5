/*
 * Signals that a deep link could not be opened, naming the link in the message and keeping the
 * cause.
 */
package com.ibm.health.common.utils

class OpenDeepLinkException(
    link: String,
    cause: Throwable?,
) : RuntimeException("Can't open deeplink $link", cause)
