/*
 * Parses the whole PEM text once, at construction. Exposes every parsed entry along with three
 * lists of certificates, public keys and private keys, each taken from those entries by sealed
 * group.
 */
package com.ibm.health.common.crypto.pem

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey

public class PemFile(data: String = "") {
    public val entries: List<PemEntry> = PemParser(data).parse()
    /**
     * Each list keeps the order of the entries.
     */
    public val certificates: List<X509Certificate> = entries.filterIsInstance<PemEntry.AnyCertificate>().map { it.value }
    public val publicKeys: List<PublicKey> = entries.filterIsInstance<PemEntry.AnyPublicKey>().map { it.value }
    public val privateKeys: List<PrivateKey> = entries.filterIsInstance<PemEntry.AnyPrivateKey>().map { it.value }
}
