package com.ibm.health.ehealthid.core

/**
 * KVNR does not belong to ehealthId of the user.
 */
public class EHealthIdKvnrMismatchException : RuntimeException()
