package com.ibm.health.common.securityprovider

import java.security.Provider
import org.bouncycastle.jce.provider.BouncyCastleProvider

private val provider: Provider by lazy { BouncyCastleProvider() }

/** The Bouncy Castle security provider, for algorithms the platform lacks. */
fun getBouncyCastleProvider(): Provider = provider
