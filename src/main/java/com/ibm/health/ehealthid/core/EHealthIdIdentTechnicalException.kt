package com.ibm.health.ehealthid.core

/**
 * Technical error during identification.
 */
public class EHealthIdIdentTechnicalException : RuntimeException()
