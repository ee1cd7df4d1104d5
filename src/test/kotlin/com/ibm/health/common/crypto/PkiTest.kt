/*
 * Builds a three-level EC chain, Root signing Inter and Inter signing Leaf, with a trust store
 * that holds only Root. The tests check that chain building needs Inter supplied and refuses a
 * forged signature. They check that admission refuses a SHA-1 signature. They check that an OCSP
 * validator plugged into the trust store check passes a good response and refuses a revoked one or
 * one signed by the wrong key.
 */
package com.ibm.health.common.crypto

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509ValidationException
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EcPrivateKey
import com.ibm.health.common.crypto.key.toJvm
import com.ibm.health.common.crypto.ocsp.DefaultOcspMaxAge
import com.ibm.health.common.crypto.ocsp.DisabledOcspCache
import com.ibm.health.common.crypto.ocsp.OcspResponse
import com.ibm.health.common.crypto.ocsp.OcspValidationException
import com.ibm.health.common.crypto.ocsp.OcspValidator
import com.ibm.health.common.crypto.ocsp.StaticOcspRepository
import com.ibm.health.common.crypto.pki.CertificateChain
import com.ibm.health.common.crypto.pki.TrustStore
import com.ibm.health.common.crypto.pki.validateAdmission
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.CRLReason
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.cert.ocsp.BasicOCSPRespBuilder
import org.bouncycastle.cert.ocsp.CertificateID
import org.bouncycastle.cert.ocsp.CertificateStatus
import org.bouncycastle.cert.ocsp.OCSPRespBuilder
import org.bouncycastle.cert.ocsp.RespID
import org.bouncycastle.cert.ocsp.RevokedStatus
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder
import org.junit.Assert.assertThrows
import org.junit.Test

class PkiTest {
    /**
     * now is read once, so every validity window and OCSP time below is relative to the same
     * instant.
     */
    private val now = System.currentTimeMillis()
    private val rootKey = EcKeySpec.NistP256secp256r1.generate()
    private val interKey = EcKeySpec.NistP256secp256r1.generate()
    private val leafKey = EcKeySpec.NistP256secp256r1.generate()
    /**
     * Each issuer name equals its signer's subject name, so the chain links by name: Root is
     * self-signed, Inter is signed by rootKey and Leaf by interKey.
     */
    private val root = cert("Root", "Root", rootKey, rootKey, ca = true)
    private val inter = cert("Inter", "Root", interKey, rootKey, ca = true)
    private val leaf = cert("Leaf", "Inter", leafKey, interKey, ca = false)
    private val trustStore = TrustStore(listOf(root))

    /**
     * The serial is now plus the subject's hash, so Root, Inter and Leaf get different serials.
     * Validity runs from one hour before now to one day after. A CA gets keyCertSign and any other
     * certificate gets digitalSignature.
     */
    private fun cert(subject: String, issuer: String, key: EcPrivateKey, signer: EcPrivateKey, ca: Boolean, algorithm: String = "SHA256withECDSA") =
        X509Certificate(
            JcaX509v3CertificateBuilder(
                X500Name("CN=$issuer"), BigInteger.valueOf(now + subject.hashCode()),
                Date(now - 3_600_000), Date(now + 86_400_000), X500Name("CN=$subject"), key.publicKey.toJvm(),
            )
                .addExtension(Extension.basicConstraints, true, BasicConstraints(ca))
                .addExtension(
                    Extension.keyUsage, true,
                    KeyUsage(if (ca) KeyUsage.keyCertSign else KeyUsage.digitalSignature),
                )
                .build(JcaContentSignerBuilder(algorithm).build(signer.toJvm()))
                .encoded,
        )

    @Test
    fun `the trust store accepts a chain to its anchor and refuses a missing intermediate or a forged signature`() {
        runBlocking {
            // Inter is not in the trust store, so it must come as an extra intermediate. Without
            // it no path to Root exists.
            trustStore.check(leaf, extraIntermediates = listOf(inter))
            assertThrows(GeneralSecurityException::class.java) { runBlocking { trustStore.check(leaf) } }
            // The forged certificate names Inter as issuer but is signed with leafKey, so its
            // signature fails against Inter's key.
            val forged = cert("Leaf", "Inter", leafKey, leafKey, ca = false)
            assertThrows(GeneralSecurityException::class.java) {
                runBlocking { trustStore.check(forged, extraIntermediates = listOf(inter)) }
            }
        }
    }

    @Test
    fun `admission accepts a SHA-256 chain and refuses a certificate signed with SHA-1`() {
        CertificateChain(leaf, inter, root).validateAdmission()
        assertThrows(X509ValidationException::class.java) {
            cert("Leaf", "Inter", leafKey, interKey, ca = false, algorithm = "SHA1withECDSA").validateAdmission()
        }
    }

    private fun ocsp(status: CertificateStatus?, signer: EcPrivateKey): OcspResponse {
        // The certificate ID is made from a SHA-1 hash of Inter, the issuer, and Leaf's serial, so
        // the response names Leaf.
        val id = CertificateID(
            JcaDigestCalculatorProviderBuilder().build().get(CertificateID.HASH_SHA1),
            X509CertificateHolder(inter.toByteArray()),
            BigInteger(leaf.serialNumber),
        )
        // thisUpdate is one minute ago, nextUpdate one hour ahead and producedAt is now.
        // BouncyCastle represents GOOD as null, which is why status is nullable. The signer
        // parameter chooses who signs the response.
        val basic = BasicOCSPRespBuilder(RespID(X500Name("CN=Inter")))
            .addResponse(id, status, Date(now - 60_000), Date(now + 3_600_000), null)
            .build(JcaContentSignerBuilder("SHA256withECDSA").build(signer.toJvm()), null, Date(now))
        return OcspResponse(OCSPRespBuilder().build(OCSPRespBuilder.SUCCESSFUL, basic).encoded)
    }

    private fun checkWithOcsp(response: OcspResponse) = runBlocking {
        // checkLeafOnly limits the lookup to Leaf, the one certificate the static repository has a
        // response for.
        val validator = OcspValidator(
            StaticOcspRepository(listOf(response)), DisabledOcspCache(), trustStore, DefaultOcspMaxAge,
            checkLeafOnly = true,
        )
        trustStore.check(leaf, extraIntermediates = listOf(inter), extraValidators = listOf(validator))
    }

    @Test
    fun `an OCSP response with good status passes, a revoked or wrongly signed one is refused`() {
        // The response signed by interKey passes. A revoked status throws OcspValidationException.
        // A response signed by leafKey throws a GeneralSecurityException of any subtype.
        checkWithOcsp(ocsp(CertificateStatus.GOOD, interKey))
        assertThrows(OcspValidationException::class.java) {
            checkWithOcsp(ocsp(RevokedStatus(Date(now - 60_000), CRLReason.keyCompromise), interKey))
        }
        assertThrows(GeneralSecurityException::class.java) { checkWithOcsp(ocsp(CertificateStatus.GOOD, leafKey)) }
    }
}
