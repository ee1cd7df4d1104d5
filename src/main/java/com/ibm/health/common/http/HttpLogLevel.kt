/*
 * Lists three HTTP logging levels: NONE, HEADERS and BODY.
 */
package com.ibm.health.common.http

public enum class HttpLogLevel {
    NONE,
    HEADERS,
    BODY,
}
