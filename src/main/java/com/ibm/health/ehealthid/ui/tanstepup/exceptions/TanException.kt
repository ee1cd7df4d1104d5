package com.ibm.health.ehealthid.ui.tanstepup.exceptions

// Base class for TAN-related exceptions such as [TanRequestFailedException].
open class TanException : RuntimeException()
