package com.ibm.health.ehealthid.core

import com.ibm.health.common.serialization.ErrorsToNullSerializer

/**
 * Format <code>EhidIdentificatorMethodError</code>, serialize unknown and erroneous values to null.
 */
object EhidIdentificatorMethodErrorSerializer :
    ErrorsToNullSerializer<EhidIdentMethodError>(EhidIdentificatorMethodErrorSealedSerializer())
