/*
 * Decodes a list of AuthHistoryEvent, passing each element through ErrorsToNullJsonSerializer
 * inside a NonNullListSerializer.
 */
package com.ibm.health.ehealthid.core.authhistory

import com.ibm.health.common.serialization.NonNullListSerializer
import com.ibm.health.common.serialization.json.ErrorsToNullJsonSerializer

object AutHistoryListSerializer :
    NonNullListSerializer<AuthHistoryEvent>(ErrorsToNullJsonSerializer(AuthHistoryEvent.serializer()))
