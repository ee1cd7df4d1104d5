package com.ibm.health.ehealthid.core

/**
 * User has entered an invalid email.
 */
public class EHealthIdInvalidEmailException : RuntimeException()
