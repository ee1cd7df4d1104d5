package com.ibm.health.ehealthid.ui

/**
 * Private to this file, so nothing outside it can throw or catch it by type.
 */
private class AuthenticationNotFoundException : RuntimeException()
