/*
 * Builds a self-signed CA certificate with BouncyCastle from a freshly generated P-256 key, then
 * parses its DER with the project's X509Certificate. The test checks the parsed subject, serial,
 * public key, CA flags, path length and key usage, and verifies the signature.
 */
package com.ibm.health.common.crypto

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509Extension
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.toJvm
import java.math.BigInteger
import java.util.Date
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CertificateTest {
    @Test
    fun `an X509 certificate parses into its fields and verifies against its issuer key`() {
        val key = EcKeySpec.NistP256secp256r1.generate()
        val name = X500Name("CN=Test CA,O=Org,C=DE")
        // The same name is used as issuer and subject, and the certificate is signed with its own
        // key, so it is self-issued. BasicConstraints(2) marks it as a CA with a path length of 2,
        // and both extensions are critical.
        val der = JcaX509v3CertificateBuilder(
            name,
            BigInteger.valueOf(4711),
            Date(1_700_000_000_000),
            Date(1_900_000_000_000),
            name,
            key.publicKey.toJvm(),
        )
            .addExtension(Extension.basicConstraints, true, BasicConstraints(2))
            .addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.keyCertSign or KeyUsage.digitalSignature))
            .build(JcaContentSignerBuilder("SHA256withECDSA").build(key.toJvm()))
            .encoded

        val cert = X509Certificate(der)

        assertEquals("Test CA", cert.subject.commonName)
        // serialNumber is compared through BigInteger's byte-array constructor, so the bytes are
        // read as big-endian two's complement.
        assertEquals(BigInteger.valueOf(4711), BigInteger(cert.serialNumber))
        assertEquals(key.publicKey, cert.publicKey)
        assertTrue(cert.isSelfIssued && cert.isCa)
        assertEquals(2, cert.basicConstraints?.pathLenConstraint)
        assertEquals(
            setOf(X509Extension.KeyUsage.Usage.DigitalSignature, X509Extension.KeyUsage.Usage.KeyCertSign),
            cert.keyUsage?.usages,
        )
        // checkSignature takes the issuer, here the certificate itself. It signals failure by
        // throwing, so no assertion follows.
        cert.checkSignature(cert)
    }
}
