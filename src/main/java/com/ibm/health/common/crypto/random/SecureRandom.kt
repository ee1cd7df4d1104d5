package com.ibm.health.common.crypto.random

import kotlin.random.Random
import kotlin.random.asKotlinRandom

/** A cryptographically strong random generator. */
val secureRandom: Random = java.security.SecureRandom().asKotlinRandom()
