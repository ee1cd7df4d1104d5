package com.ibm.health.ehealthid.core

/**
 * KVNR has an invalid format.
 */
public class EHealthIdKvnrInvalidException : RuntimeException()
