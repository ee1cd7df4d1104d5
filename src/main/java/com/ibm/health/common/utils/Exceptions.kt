package com.ibm.health.common.utils

/** A resource that a [UiString] refers to does not exist. */
class ResourceNotFoundException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

/** Input could not be parsed. */
open class ParsingException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
