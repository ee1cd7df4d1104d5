package com.ibm.health.common.crypto.keystore

import java.security.GeneralSecurityException

/**
 * General security exception accessing or querying a KeyStore
 */
open class KeyStoreException(override val message: String) : GeneralSecurityException()
