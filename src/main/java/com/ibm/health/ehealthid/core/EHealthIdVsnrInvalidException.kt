package com.ibm.health.ehealthid.core

/**
 * VSNR has an invalid format.
 */
public class EHealthIdVsnrInvalidException : RuntimeException()
