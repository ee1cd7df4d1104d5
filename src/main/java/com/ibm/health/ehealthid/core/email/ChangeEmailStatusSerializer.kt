/*
 * Serializer object that passes the generated ChangeEmailStatus serializer to
 * ErrorsToNullSerializer.
 */
package com.ibm.health.ehealthid.core.email

import com.ibm.health.common.serialization.ErrorsToNullSerializer

object ChangeEmailStatusSerializer :
    ErrorsToNullSerializer<ChangeEmailStatus>(ChangeEmailStatus.serializer())
