/*
 * Describes SHA-1 as a HashSpec with a 160-bit digest, named "SHA-1".
 */
package com.ibm.health.common.crypto.hash

object Sha1Spec: HashSpec {

    override val bitLength: Int = 160

    override fun toString(): String = "SHA-1"
}
