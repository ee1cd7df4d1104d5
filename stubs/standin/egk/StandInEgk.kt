/*
 * Stand-in for the health card (eGK), a device that can't be had here. It answers the APDUs that
 * PaceCardSession sends over IsoDep: PACE with the CAN it is given (generic mapping on
 * brainpoolP256r1, AES-128), secure messaging, PIN verify/change/status, PUK reset, file reads
 * (card access, version, ICCSN, personal data, certificate naming the insurance number) and ECDSA
 * signing. Tests put it behind IsoDep with a Robolectric shadow.
 */
package standin.egk

import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ParametersWithRandom
import org.bouncycastle.crypto.signers.ECDSASigner
import org.bouncycastle.jce.interfaces.ECPrivateKey
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.util.Date
import java.util.zip.GZIPOutputStream

class StandInEgk(
    private val can: String,
    var pin: String = "123456",
    private val puk: String = "12345678",
    personalDataXml: String = PERSONAL_DATA,
) {
    var pinRetries = 3
        private set
    var pukRetries = 10
        private set
    val iccsn = hex("80276883110000012345")
    private val random = SecureRandom()
    private val keyPair = KeyPairGenerator.getInstance("EC", BouncyCastleProvider())
        .apply { initialize(ECGenParameterSpec("brainpoolP256r1")) }
        .generateKeyPair()
    /** The insured's number (from the personal data), which the certificate names. */
    val insuranceNumber = Regex("Versicherten_ID>(\\w+)<").find(personalDataXml)!!.groupValues[1]
    val certificate: ByteArray = X500Name("CN=${iccsn.hexString()}, OU=$insuranceNumber").let { name ->
        JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(), Date(System.currentTimeMillis() + 86_400_000L * 365 * 5), name, keyPair.public)
            .build(JcaContentSignerBuilder("SHA256withECDSA").setProvider(BouncyCastleProvider()).build(keyPair.private))
            .encoded
    }
    private val files = mapOf(
        ROOT to 0x1C to hex("3114 3012 060A $PACE_OID 020102 02010D"),
        ROOT to 0x02 to hex("5A0A") + iccsn,
        ROOT to 0x11 to hex("EF0A C003020000 C103040400"),
        HCA to 0x01 to ByteArrayOutputStream().also { GZIPOutputStream(it).use { z -> z.write(personalDataXml.toByteArray()) } }
            .toByteArray().let { byteArrayOf((it.size shr 8).toByte(), it.size.toByte()) + it },
        ESIGN to 0x04 to certificate,
    )
    private val freeFiles = setOf(ROOT to 0x1C, ROOT to 0x11)

    private var folder = ROOT
    private var signingKeySet = false
    private var pinVerified = false
    private var nonce = ByteArray(0)
    private var mapKey = ByteArray(0)
    private var generator = ByteArray(0)
    private var ownKey = ByteArray(0)
    private var ownPublic = ByteArray(0)
    private var peerPublic = ByteArray(0)
    private var encKey: ByteArray? = null
    private var macKey = ByteArray(0)
    private var ssc: ByteArray? = null

    private class Response(val data: ByteArray, val sw: Int) {
        constructor(sw: Int) : this(ByteArray(0), sw)

        fun bytes() = data + byteArrayOf((sw shr 8).toByte(), sw.toByte())
    }

    private class Command(val cla: Int, val ins: Int, val p1: Int, val p2: Int, val data: ByteArray, val ne: Int)

    /** Power-on: the root folder is selected and no secure channel is open. */
    fun connect() {
        folder = ROOT
        ssc = null
        pinVerified = false
    }

    fun transceive(apdu: ByteArray): ByteArray {
        val command = parse(apdu)
        return if ((command.cla and 0x0C) == 0x0C) secure(command) else {
            ssc = null
            process(command, false).bytes()
        }
    }

    private fun parse(b: ByteArray): Command {
        val body = b.copyOfRange(4, b.size)
        fun u(i: Int) = body[i].toInt() and 0xFF
        var data = ByteArray(0)
        val ne = when {
            body.isEmpty() -> 0
            body.size == 1 -> u(0).takeIf { it != 0 } ?: 256
            u(0) == 0 && body.size == 3 -> (u(1) shl 8 or u(2)).takeIf { it != 0 } ?: 65536
            u(0) == 0 -> {
                val lc = u(1) shl 8 or u(2)
                data = body.copyOfRange(3, 3 + lc)
                if (body.size > 3 + lc) (u(3 + lc) shl 8 or u(4 + lc)).takeIf { it != 0 } ?: 65536 else 0
            }
            else -> {
                data = body.copyOfRange(1, 1 + u(0))
                if (body.size > 1 + u(0)) u(1 + u(0)).takeIf { it != 0 } ?: 256 else 0
            }
        }
        return Command(b[0].toInt() and 0xFF, b[1].toInt() and 0xFF, b[2].toInt() and 0xFF, b[3].toInt() and 0xFF, data, ne)
    }

    /** Unwraps a secure-messaging command (DO87, DO97, DO8E) and wraps the answer (DO87, DO99, DO8E). */
    private fun secure(c: Command): ByteArray {
        val counter = ssc ?: return Response(0x6988).bytes()
        val objects = tlvs(c.data)
        val macStart = objects.firstOrNull { it.first == 0x8E }?.second ?: return Response(0x6987).bytes()
        val dataObjects = c.data.copyOfRange(0, macStart)
        increment(counter)
        val header = byteArrayOf(c.cla.toByte(), c.ins.toByte(), c.p1.toByte(), c.p2.toByte())
        val macInput = if (dataObjects.isEmpty()) counter + header else counter + pad(header) + dataObjects
        if (!mac(pad(macInput)).contentEquals(value(c.data, 0x8E))) {
            ssc = null
            return Response(0x6988).bytes()
        }
        val data = value(c.data, 0x87)?.let { unpad(crypt(false, it.copyOfRange(1, it.size))) } ?: ByteArray(0)
        val ne = value(c.data, 0x97)?.let { le -> BigInteger(1, le).toInt().takeIf { it != 0 } ?: if (le.size == 1) 256 else 65536 } ?: 0
        val response = process(Command(c.cla and 0xF3, c.ins, c.p1, c.p2, data, ne), true)
        increment(counter)
        val do87 = if (response.data.isEmpty()) ByteArray(0) else tlv(0x87, byteArrayOf(1) + crypt(true, pad(response.data)))
        val do99 = tlv(0x99, Response(response.sw).bytes())
        return Response(do87 + do99 + tlv(0x8E, mac(pad(counter + do87 + do99))), response.sw).bytes()
    }

    private fun process(c: Command, secure: Boolean): Response = when (c.ins) {
        0xA4 -> select(c)
        0xB0 -> {
            val file = folder to (c.p1 and 0x1F)
            val content = files[file]
            when {
                (c.p1 and 0x80) == 0 || content == null -> Response(0x6A82)
                !secure && file !in freeFiles -> Response(0x6982)
                else -> {
                    val end = minOf(content.size, c.p2 + c.ne)
                    Response(content.copyOfRange(minOf(c.p2, end), end), if (c.p2 + c.ne > content.size) 0x6282 else 0x9000)
                }
            }
        }
        0x22 -> if (c.p1 == 0xC1 && c.p2 == 0xA4) {
            ssc = null
            if (c.data.contentEquals(hex("800A $PACE_OID 830102"))) Response(0x9000) else Response(0x6A80)
        } else {
            signingKeySet = folder == ESIGN && c.data.contentEquals(hex("840184 800100"))
            if (signingKeySet) Response(0x9000) else Response(0x6A88)
        }
        0x86 -> authenticate(c)
        0x20, 0x24, 0x2C -> if (!secure || c.p2 != 0x02) Response(0x6982) else password(c)
        0x2A -> when {
            !secure || !pinVerified -> Response(0x6982)
            !signingKeySet || folder != ESIGN -> Response(0x6400)
            else -> Response(sign(c.data), 0x9000)
        }
        else -> Response(0x6D00)
    }

    private fun select(c: Command): Response {
        val aid = c.data.hexString()
        if (aid.isNotEmpty() && aid !in setOf(ROOT, HCA, ESIGN)) return Response(0x6A82)
        folder = aid.ifEmpty { ROOT }
        return if (c.p2 == 0x04) Response(tlv(0x62, tlv(0x84, hex(folder))), 0x9000) else Response(0x9000)
    }

    /** The four GENERAL AUTHENTICATE steps of PACE, told by the tag inside 7C. */
    private fun authenticate(c: Command): Response {
        val inner = value(c.data, 0x7C) ?: return Response(0x6A80)
        val tag = if (inner.isEmpty()) 0 else inner[0].toInt() and 0xFF
        val value = if (inner.isEmpty()) ByteArray(0) else value(inner, tag)!!
        val key = { v: ByteArray -> v.copyOfRange(1, v.size) }
        return when (tag) {
            0 -> {
                nonce = ByteArray(16).also(random::nextBytes)
                val encrypted = PaceCrypto.aesCbc(true, PaceCrypto.kdf(can.toByteArray(), 3, 16), ByteArray(16), nonce)
                Response(tlv(0x7C, tlv(0x80, encrypted)), 0x9000)
            }
            0x81 -> {
                mapKey = PaceCrypto.randomScalar()
                generator = PaceCrypto.add(PaceCrypto.multiply(null, nonce), PaceCrypto.multiply(key(value), mapKey))
                Response(tlv(0x7C, tlv(0x82, byteArrayOf(4) + PaceCrypto.multiply(null, mapKey))), 0x9000)
            }
            0x83 -> {
                ownKey = PaceCrypto.randomScalar()
                ownPublic = PaceCrypto.multiply(generator, ownKey)
                peerPublic = key(value)
                val shared = PaceCrypto.multiply(peerPublic, ownKey).copyOf(32)
                encKey = PaceCrypto.kdf(shared, 1, 16)
                macKey = PaceCrypto.kdf(shared, 2, 16)
                Response(tlv(0x7C, tlv(0x84, byteArrayOf(4) + ownPublic)), 0x9000)
            }
            0x85 -> if (value.contentEquals(mac(token(ownPublic)))) {
                ssc = ByteArray(16)
                pinVerified = false
                Response(tlv(0x7C, tlv(0x86, mac(token(peerPublic)))), 0x9000)
            } else {
                encKey = null
                Response(0x6300)
            }
            else -> Response(0x6A80)
        }
    }

    private fun password(c: Command): Response {
        val first = secret(c.data, 0)
        return when {
            c.cla == 0x80 -> Response(if (pinVerified) 0x9000 else 0x63C0 + pinRetries)
            c.ins == 0x2C -> when {
                pukRetries == 0 -> Response(0x6983)
                first != puk -> Response(0x63C0 + --pukRetries)
                else -> {
                    pin = secret(c.data, 8)
                    pinRetries = 3
                    Response(0x9000)
                }
            }
            pinRetries == 0 -> Response(0x6983)
            first != pin -> Response(0x63C0 + --pinRetries)
            else -> {
                pinRetries = 3
                if (c.ins == 0x24) pin = secret(c.data, 8) else pinVerified = true
                Response(0x9000)
            }
        }
    }

    /** Format-2 PIN block: 2L, then the digits, padded with F. */
    private fun secret(data: ByteArray, offset: Int): String =
        data.copyOfRange(offset, offset + 8).hexString().let { it.substring(2, 2 + it[1].digitToInt(16)) }

    private fun sign(hash: ByteArray): ByteArray {
        val curve = PaceCrypto.curve
        val signer = ECDSASigner()
        signer.init(true, ParametersWithRandom(ECPrivateKeyParameters((keyPair.private as ECPrivateKey).d, ECDomainParameters(curve.curve, curve.g, curve.n, curve.h)), random))
        return signer.generateSignature(hash).fold(ByteArray(0)) { acc, n -> acc + n.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it } }
    }

    private fun token(point: ByteArray) = tlv(0x7F49, tlv(0x06, hex(PACE_OID)) + tlv(0x86, byteArrayOf(4) + point))

    private fun mac(data: ByteArray) = PaceCrypto.cmac(macKey, data).copyOf(8)

    private fun crypt(encrypt: Boolean, data: ByteArray): ByteArray {
        val key = encKey!!
        return PaceCrypto.aesCbc(encrypt, key, PaceCrypto.aesCbc(true, key, ByteArray(16), ssc!!), data)
    }

    private fun increment(counter: ByteArray) {
        for (i in counter.indices.reversed()) if (++counter[i] != 0.toByte()) break
    }

    private fun pad(data: ByteArray) = (data + 0x80.toByte()).let { it + ByteArray((16 - it.size % 16) % 16) }

    private fun unpad(data: ByteArray) = data.copyOf(data.indexOfLast { it == 0x80.toByte() })

    /** Top-level TLVs as (tag, start, value), one- or two-byte tags, lengths up to 82 xx xx. */
    private fun tlvs(data: ByteArray): List<Triple<Int, Int, ByteArray>> {
        val result = mutableListOf<Triple<Int, Int, ByteArray>>()
        var i = 0
        while (i < data.size) {
            val start = i
            var tag = data[i++].toInt() and 0xFF
            if ((tag and 0x1F) == 0x1F) tag = tag shl 8 or (data[i++].toInt() and 0xFF)
            var length = data[i++].toInt() and 0xFF
            if (length > 0x80) length = (1..(length and 0x7F)).fold(0) { acc, _ -> acc shl 8 or (data[i++].toInt() and 0xFF) }
            result += Triple(tag, start, data.copyOfRange(i, i + length))
            i += length
        }
        return result
    }

    private fun value(data: ByteArray, tag: Int) = tlvs(data).firstOrNull { it.first == tag }?.third

    private fun tlv(tag: Int, value: ByteArray): ByteArray {
        val t = if (tag > 0xFF) byteArrayOf((tag shr 8).toByte(), tag.toByte()) else byteArrayOf(tag.toByte())
        val n = value.size
        val l = when {
            n < 0x80 -> byteArrayOf(n.toByte())
            n < 0x100 -> byteArrayOf(0x81.toByte(), n.toByte())
            else -> byteArrayOf(0x82.toByte(), (n shr 8).toByte(), n.toByte())
        }
        return t + l + value
    }

    private fun ByteArray.hexString() = joinToString("") { "%02X".format(it) }

    companion object {
        const val ROOT = "D2760001448000"
        const val HCA = "D27600000102"
        const val ESIGN = "A000000167455349474E"
        const val PACE_OID = "04007F00070202040202"
        const val PERSONAL_DATA = """<?xml version="1.0" encoding="UTF-8"?><vsd:UC_PersoenlicheVersichertendatenXML xmlns:vsd="http://ws.gematik.de/fa/vsdm/vsd/v5.2"><vsd:Versicherter><vsd:Versicherten_ID>X110000001</vsd:Versicherten_ID><vsd:Person><vsd:Geburtsdatum>19640812</vsd:Geburtsdatum><vsd:Vorname>Erika</vsd:Vorname><vsd:Nachname>Mustermann</vsd:Nachname><vsd:Geschlecht>W</vsd:Geschlecht><vsd:StrassenAdresse><vsd:Postleitzahl>10117</vsd:Postleitzahl><vsd:Ort>Berlin</vsd:Ort><vsd:Land><vsd:Wohnsitzlaendercode>D</vsd:Wohnsitzlaendercode></vsd:Land><vsd:Strasse>Musterstrasse</vsd:Strasse><vsd:Hausnummer>1</vsd:Hausnummer></vsd:StrassenAdresse></vsd:Person></vsd:Versicherter></vsd:UC_PersoenlicheVersichertendatenXML>"""

        private fun hex(s: String) = s.replace(" ", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }
}
