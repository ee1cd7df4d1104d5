/*
 * Wraps the generated serializer of JwsHeader.Algorithm in ErrorsToNullSerializer.
 */
package com.ibm.health.common.crypto.jose

import com.ibm.health.common.serialization.ErrorsToNullSerializer

object AlgorithmSerializer : ErrorsToNullSerializer<JwsHeader.Algorithm>(
    JwsHeader.Algorithm.serializer()
)
