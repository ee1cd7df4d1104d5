package com.ibm.health.common.crypto.asn1

/**
 * How an element is tagged: with its universal tag, or implicitly with a context-specific tag
 * (`[n]`).
 */
public sealed interface Asn1Spec {
    public data object Universal : Asn1Spec

    public data class ContextSpecific(val tag: Byte) : Asn1Spec

    /** The identifier for an element whose universal tag number is [universalTag]. */
    public fun toAsn1Type(universalTag: Int, form: Asn1Form): Asn1Type = when (this) {
        Universal -> Asn1Type(Asn1Class.Universal, universalTag, form)
        is ContextSpecific -> Asn1Type(Asn1Class.ContextSpecific, tag.toInt(), form)
    }
}
