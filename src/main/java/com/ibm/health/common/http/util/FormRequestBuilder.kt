package com.ibm.health.common.http.util

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.http.ParametersBuilder

/**
 * Builds a request with an `application/x-www-form-urlencoded` body from [formParameters].
 */
public class FormRequestBuilder(public val request: HttpRequestBuilder = HttpRequestBuilder()) {
    public val formParameters: ParametersBuilder = ParametersBuilder()

    public fun append(name: String, value: String) {
        formParameters.append(name, value)
    }

    /** The request with the form as its body. */
    public fun build(): HttpRequestBuilder = request.apply { setBody(FormDataContent(formParameters.build())) }
}
