/*
 * Adds a URL extension that returns a new Url with the sso_instance_id query parameter set.
 */
@file:JvmName("EhidUriParExchangerKt")

package com.ibm.health.ehealthidpar.core

import io.ktor.http.URLBuilder
import io.ktor.http.Url

const val URI_PARAM_PAR_SSO_INSTANCE_ID = "sso_instance_id"
fun Url.withSsoInstanceId(instanceId: String): Url {
  return URLBuilder(this).also {
    // Assigning through the index replaces any existing values of this parameter instead of
    // appending.
    it.parameters[URI_PARAM_PAR_SSO_INSTANCE_ID] = instanceId
  }.build()
}
