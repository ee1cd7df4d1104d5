package com.ibm.health.ehealthid.core

/**
 * KVNR was not found.
 */
public class EHealthIdKvnrNotFoundException : RuntimeException()
