package com.ibm.health.ehealthid.core

/**
 * User already exists.
 */
public class EHealthIdUserExistsException : RuntimeException()
