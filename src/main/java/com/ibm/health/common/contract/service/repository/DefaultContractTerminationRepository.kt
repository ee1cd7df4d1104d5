/*
 * Sends contract termination and termination-withdrawal requests over HTTP through a client
 * configured from the given one, with the host set as a request default and JSON serialization
 * installed. Each method POSTs a default-constructed entity with its own versioned vendor content
 * type and the apiVersion query parameter, then turns any status other than the one it expects
 * into an exception.
 */
package com.ibm.health.common.contract.service.repository

import com.ibm.health.common.contract.service.models.TerminationEntity
import com.ibm.health.common.contract.service.models.TerminationWithdrawalEntity
import com.ibm.health.common.http.serialization.json.installJson
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

/**
 * A default implementation of the [ContractTerminationRepository] abstract class.
 */
class DefaultContractTerminationRepository(
    httpClient: HttpClient,
    host: String
) : ContractTerminationRepository() {

    private val client = httpClient.config {
        // Captured here, since inside defaultRequest the name refers to the builder's own host.
        val defaultHost = host
        defaultRequest {
            this.host = defaultHost
        }
        installJson()
        // With this off, error statuses come back as normal responses, so the status checks in
        // both methods decide the outcome instead of the client throwing.
        expectSuccess = false
    }

    override suspend fun terminateContract() {
        val response = client.request {
            method = HttpMethod.Post
            url("api/termination")
            contentType(CONTENT_TYPE_TERMINATION)
            setBody(TerminationEntity())
            parameter(QUERY_TERMINATION_API_VERSION, TERMINATION_API_VERSION)
        }

        // Only 201 Created counts as success; a 200 OK still throws.
        if (response.status != HttpStatusCode.Created) {
            throw TerminationUnsuccessfulException()
        }
    }

    override suspend fun withdrawTermination() {
        val response = client.request {
            method = HttpMethod.Post
            url("api/termination/withdrawal")
            contentType(CONTENT_TYPE_TERMINATION_WITHDRAWAL)
            setBody(TerminationWithdrawalEntity())
            parameter(QUERY_TERMINATION_API_VERSION, TERMINATION_API_VERSION)
        }

        // Withdrawal expects 202 Accepted, not the 201 that termination needs; any other status,
        // 201 included, throws.
        if (response.status != HttpStatusCode.Accepted) {
            throw TerminationWithdrawalUnsuccessfulException()
        }
    }

    companion object {
        /**
         * Sent as the query parameter value, separate from the v1 in the content types below.
         */
        private const val TERMINATION_API_VERSION = "v3"
        private const val QUERY_TERMINATION_API_VERSION = "apiVersion"
        private val CONTENT_TYPE_TERMINATION = ContentType.parse("application/vnd.healthplatform.termination.v1+json")
        private val CONTENT_TYPE_TERMINATION_WITHDRAWAL =
            ContentType.parse("application/vnd.healthplatform.termination.withdrawal.v1+json")
    }
}
