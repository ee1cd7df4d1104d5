package com.ibm.health.common.crypto.key

/**
 * The affine coordinates of an EC public key point, unsigned big-endian.
 */
class EcPublicKeyCoordinates(val x: ByteArray, val y: ByteArray)
