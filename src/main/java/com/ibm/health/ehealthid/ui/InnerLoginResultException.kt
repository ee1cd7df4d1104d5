package com.ibm.health.ehealthid.ui

import java.util.concurrent.CancellationException

/** Cancellation used to abort the login flow early. */
internal class InnerLoginResultException : CancellationException("")
