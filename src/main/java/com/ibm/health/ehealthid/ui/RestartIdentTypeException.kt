/*
 * Unchecked exception without message or fields, so only its type carries meaning.
 */
package com.ibm.health.ehealthid.ui

class RestartIdentTypeException : RuntimeException()
