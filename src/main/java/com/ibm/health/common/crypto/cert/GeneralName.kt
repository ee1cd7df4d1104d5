/*
 * Models GeneralName as a sealed class with one data class per supported choice, so a when over it
 * can be exhaustive.
 */
package com.ibm.health.common.crypto.cert

import com.ibm.health.common.crypto.asn1.Asn1Oid

/**
 * An X.509 GeneralName (RFC 5280, 4.2.1.6), without x400Address and directoryName.
 */
public sealed class GeneralName {
    /**
     * typeId identifies the kind of the other name; value keeps its bytes as given.
     */
    public data class AnotherName(val typeId: Asn1Oid, val value: ByteArray) : GeneralName()

    public data class Rfc822Name(val name: String) : GeneralName()

    public data class DnsName(val name: String) : GeneralName()

    /**
     * nameAssigner is optional, as in the ASN.1 definition; partyName is required.
     */
    public data class EdiPartyName(val nameAssigner: String?, val partyName: String) : GeneralName()

    public data class Uri(val uri: String) : GeneralName()

    /**
     * The address is kept as text, not as raw octets.
     */
    public data class IpAddress(val address: String) : GeneralName()

    public data class RegisteredId(val oid: Asn1Oid) : GeneralName()
}
