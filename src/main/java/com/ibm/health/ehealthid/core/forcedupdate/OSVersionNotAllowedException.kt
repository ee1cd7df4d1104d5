package com.ibm.health.ehealthid.core.forcedupdate

/**
 * Is thrown when the forced update check rejects the OS the app is running on.
 *
 * @property appId The appId of the application whose version was checked
 * @property osVersion the version of the OS the app is running on
 * @property osName the name of the OS the app is running on
 */
class OSVersionNotAllowedException(val appId: String, val osVersion: String, val osName: String) :
    IllegalStateException()
