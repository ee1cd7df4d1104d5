/*
 * Wraps the login-error sealed serializer in ErrorsToNullSerializer as one shared object.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.serialization.ErrorsToNullSerializer

object EhidLoginMethodErrorSerializer :
    ErrorsToNullSerializer<EhidLoginMethodError>(EhidLoginMethodErrorSealedSerializer())
