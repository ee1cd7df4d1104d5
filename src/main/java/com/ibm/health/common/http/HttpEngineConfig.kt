/*
 * Holds per-client engine options; onlyAllowGematikAllowedCertificateIssuers defaults to true.
 */
package com.ibm.health.common.http

public data class HttpEngineConfig(val onlyAllowGematikAllowedCertificateIssuers: Boolean = true)
