/*
 * Message-less unchecked exception for the case of an already existing email.
 */
package com.ibm.health.ehealthid.core

class EHealthIdEmailAlreadyExistsException : RuntimeException()
