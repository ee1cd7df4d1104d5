package com.ibm.health.ehealthid.core.authhistory

import com.ibm.health.common.serialization.json.ErrorsToNullJsonSerializer

/**
 * Safely deserializes [AuthHistoryIdentType] values, turning values that cannot be parsed into null.
 *
 * Behaviour:
 * - identType == EGK (on Backend)  => parsed correctly into [AuthHistoryIdentType.Egk]
 * - identType == ECT (on Backend)  => this field is nullified
 * - identType == null              => stays null
 * - identType == 42 (unknown)      => this field is nullified
 */
class AuthHistoryIdentTypeSerializer : ErrorsToNullJsonSerializer<AuthHistoryIdentType>(AuthHistoryIdentType.serializer())
