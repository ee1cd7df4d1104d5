/*
 * Reports NFC availability through the platform's default adapter.
 */
package com.ibm.health.ui.util

import android.content.Context
import android.nfc.NfcAdapter
import androidx.annotation.RequiresPermission
import com.ibm.health.common.utils.NfcProvider

class NfcProviderImpl(
    private val context: Context
) : NfcProvider {
    override fun isNfcSupported(): Boolean = NfcAdapter.getDefaultAdapter(context) != null

    /**
     * The && short-circuit avoids calling isEnabled on the null adapter returned when the device
     * has no NFC.
     */
    @RequiresPermission("android.permission.NFC")
    override fun isNfcEnabled(): Boolean = isNfcSupported() && NfcAdapter.getDefaultAdapter(context).isEnabled
}
