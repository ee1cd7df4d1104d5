/*
 * Generic pair of a payload and an optional error description.
 */
package com.ibm.health.ehealthid.core

@Suppress("unused")
data class EhidActionWrapper<out T, out E> constructor(
        val errorDescription: E? = null,
        val data: T
)
