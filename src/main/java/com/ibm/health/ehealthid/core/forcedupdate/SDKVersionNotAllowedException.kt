package com.ibm.health.ehealthid.core.forcedupdate

/**
 * Is thrown when the forced update check rejects the authenticator version.
 *
 * @property appId The appId of the application whose version was checked
 * @property authenticatorVersion the authenticator version that was checked
 */
class SDKVersionNotAllowedException(val appId: String, val authenticatorVersion: String) :
    IllegalStateException()
