package com.ibm.health.ehealthid.core

/**
 * User does not exist.
 */
public class EHealthIdUserNotExistsException : RuntimeException()
