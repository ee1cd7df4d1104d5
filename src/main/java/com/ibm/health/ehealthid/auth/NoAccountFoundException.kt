/*
 * Defines an unchecked exception type that carries neither a message nor a cause.
 */
package com.ibm.health.ehealthid.auth

class NoAccountFoundException : RuntimeException()
