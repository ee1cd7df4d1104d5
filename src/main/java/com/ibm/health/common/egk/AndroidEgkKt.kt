@file:JvmName("AndroidEgkKt")

package com.ibm.health.common.egk

import com.ibm.health.common.utils.NfcObserver

/**
 * Public constructor for [Egk].
 *
 * @param nfcObserver the NFC observer to observe NFC events. This instance can be observed to receive NFC status and
 * payload updates.
 */
public fun Egk(nfcObserver: NfcObserver = NfcObserver()): Egk = EgkImpl(nfcObserver)
