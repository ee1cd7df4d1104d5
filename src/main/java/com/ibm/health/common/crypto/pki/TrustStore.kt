package com.ibm.health.common.crypto.pki

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509Extension
import com.ibm.health.common.crypto.cert.X509ValidationCriticalExtensionException
import com.ibm.health.common.crypto.cert.X509ValidationException
import com.ibm.health.common.crypto.cert.X520Name
import com.ibm.health.common.datetime.ZonedDateTime
import java.security.GeneralSecurityException

/**
 * A TrustStore is a set of trusted [X509Certificate]s, that is certificate anchors.
 * It is used check certificates against these pre-shared trusted certificates.
 *
 * There may be multiple root certificates that are trusted by a given TrustStore, but not necessarily trusted for
 * every purpose.
 * The TrustStore can therefore be configured with a list of [CertificateValidator]s that are additionally executed.
 *
 * @property validators A list of validators to check the certificate against.
 * @property logger A logging function that can log [GeneralSecurityException]s when [check] fails but other chains are found
 *
 * @param anchor Set of self-signed trusted certificate anchors.
 * @param validators A list of additional Validators.
 */
class TrustStore(
    anchor: Iterable<X509Certificate>,
    validators: Collection<CertificateValidator> = emptyList(),
    private val logger: (CertificateChain, GeneralSecurityException) -> Unit = { _, _ -> }
) {

    val anchor = anchor.toSet()

    // The default validator always runs first; constructor validators follow it and cannot replace
    // it.
    val validators = listOf(DefaultCertificateValidator()) + validators

    val rootCertificates: Set<X509Certificate> by lazy { this.anchor.rootCerts }
    // These are anchors that are not self-issued, such as directly trusted intermediates; both
    // sets are built on first access.
    val nonRootCertificates: Set<X509Certificate> by lazy { this.anchor - rootCertificates }

    /**
     * Checks the [certificate] chain against the trust store at a given [time].
     * Will throw a [X509ValidationException] if the certificate can not be succesfully verified.
     *
     * You may add [extraIntermediates] to validate against if the guess is wrong.
     * You may also add [extraValidators] to be run during validation.
     */
    @Throws(X509ValidationException::class)
    suspend fun check(
        certificate: X509Certificate,
        extraIntermediates: Collection<X509Certificate> = emptyList(),
        extraValidators: Collection<CertificateValidator> = emptyList(),
        time: ZonedDateTime = ZonedDateTime.now()
    ) {
        // A single certificate becomes a one-element prefix, and the search continues from its
        // issuer.
        check(listOf(certificate), extraIntermediates, extraValidators, time)
    }

    /**
     * Checks the [chainPrefix] extended by [extraIntermediates] against the trust store at a given [time].
     * Will throw a [X509ValidationException] if no certificate chain can be constructed successfully verified.
     *
     * You may add [extraIntermediates] to validate against if the guess is wrong.
     * You may also add [extraValidators] to be run during validation.
     */
    @Throws(X509ValidationException::class)
    suspend fun check(
        chainPrefix: Collection<X509Certificate>,
        extraIntermediates: Collection<X509Certificate> = emptyList(),
        extraValidators: Collection<CertificateValidator> = emptyList(),
        time: ZonedDateTime = ZonedDateTime.now()
    ) {


        // All validators that we use
        val validators = this.validators + extraValidators

        // Now as we are here, we need to construct all possible certificate chains.
        val chains = chainCertificates(chainPrefix, extraIntermediates)

        // Chains are tried in the order they were built, and the first chain that passes ends the
        // search. With no chains the loop is skipped, and "No valid certificate chain found" is
        // thrown.
        for (chain in chains) {

            // Iterate through chains and collect all validated critical extensions
            // Will throw GeneralSecurityException if question is already answeres
            // and the chain should be rejected...
            val validatedCritical: MutableMap<X509Certificate, MutableSet<X509Extension>> = mutableMapOf()
            try {
                // A failing validator skips the remaining validators for this chain.
                for (validator in validators) {
                    val validatorResult = validator.check(chain, time)
                    // Results are merged per certificate, so each critical extension needs to be
                    // claimed by only one validator.
                    validatorResult.forEach { (cert, result) ->
                        validatedCritical.getOrPut(cert) { mutableSetOf() }.addAll(result)
                    }
                }
            } catch (e: GeneralSecurityException) {
                // With a single candidate chain, the validator's own exception reaches the caller.
                // With several, failures are only logged, and if all of them fail the caller gets
                // the generic exception instead.
                if (chains.size == 1) {
                    // Only if there is only one chain and the exception is thrown
                    // re-throw is. Otherwise look for other chains if they exist
                    throw e
                }
                // Log exception and continue
                logger(chain, e)
                continue
            }

            // Check if all critical extensions have been validated
            val nonValidatedExtensions = mutableMapOf<X509Certificate, MutableSet<X509Extension>>()
            chain.certificates.forEach { cert ->
                val validated = validatedCritical.getOrDefault(cert, mutableSetOf())
                // Matching uses X509Extension equality against the claimed set.
                val nonValidated = cert.criticalExtensions.filter { !validated.contains(it) }

                if (nonValidated.isNotEmpty()) {
                    nonValidatedExtensions.getOrPut(cert) { mutableSetOf() }.addAll(nonValidated)
                }
            }

            if (nonValidatedExtensions.isNotEmpty()) {
                // This throw is outside the try, so unclaimed critical extensions end the search
                // even when other chains remain.
                throw X509ValidationCriticalExtensionException(nonValidatedExtensions)
            }

            // The chain was successfully verified we can stop searching for other chains
            return
        }

        // No verified certificate chain was found
        throw X509ValidationException("No valid certificate chain found")
    }

    /**
     * Builds all certificate chains from [chainPrefix] to an element of [anchor], using [anchor] and
     * [extraIntermediates] as candidate issuers.
     */
    private fun chainCertificates(
        chainPrefix: Collection<X509Certificate>,
        extraIntermediates: Collection<X509Certificate>
    ): List<CertificateChain> {

        // Convert [chainPrefix] to [prefChain]
        val prefChain = chainPrefix.toList()

        // Build a map of certificate subject to certificates
        val ca = mutableMapOf<X520Name, MutableList<X509Certificate>>()
        (anchor + extraIntermediates).forEach { c ->
            ca.getOrPut(c.subject) { mutableListOf() }.add(c)
        }

        // Anchors and extra intermediates are indexed by subject, and several certificates may
        // share one subject.
        return chainCertificates(prefChain, ca)
    }

    /**
     * Tries to find a chain of certificates from the given [chainPrefix] certificates to an element of [anchor].
     */
    private fun chainCertificates(
        chainPrefix: List<X509Certificate>,
        ca: Map<X520Name, List<X509Certificate>>
    ): List<CertificateChain> {

        // The prefix must be non-empty, or last() throws. Its last element is the certificate
        // whose issuer is searched next.
        val current = chainPrefix.last()

        // If this certificate is an anchor we found an — potentially partially — verified chain
        if (current in anchor) {
            // The chain stops at the first anchor reached, which need not be self-issued.
            return listOf(CertificateChain(chainPrefix))
        }

        // Else we need to find all certificates that could have signed the certificate,
        // skipping certificates that are already part of the chain
        return ca.getOrDefault(current.issuer, emptyList())
            .filter { it !in chainPrefix }
            .flatMap {
                // Issuers are matched by name only; signatures are left to the validators.
                // Skipping certificates already in the chain prevents cycles, and a dead end
                // yields no chain. For example, two certificates carrying the issuer's subject
                // that both lead to an anchor give two chains.
                chainCertificates(chainPrefix + it, ca)
            }
    }
}
