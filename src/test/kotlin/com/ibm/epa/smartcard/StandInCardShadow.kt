package com.ibm.epa.smartcard

import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import standin.egk.StandInEgk

/** Puts the stand-in card behind IsoDep: connecting powers it on, transceive sends it the APDU; a [lost] tag is gone; [alter] changes an answer (command, answer) on its way back. */
@Implements(IsoDep::class)
class StandInCardShadow : ShadowIsoDep() {
    var lost = false
    var alter: (ByteArray, ByteArray) -> ByteArray = { _, answer -> answer }

    @Implementation
    override fun connect() {
        super.connect()
        card.connect()
    }

    @Implementation
    override fun transceive(data: ByteArray): ByteArray = if (lost) throw TagLostException() else alter(data, card.transceive(data))

    companion object {
        lateinit var card: StandInEgk
    }
}
