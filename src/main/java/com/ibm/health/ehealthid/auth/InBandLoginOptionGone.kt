package com.ibm.health.ehealthid.auth

import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.ui.LoginOptionDisappearedException

/**
 * Represents the event that a [LoginOption.FidoLoginOption] has disappeared during an in-band
 * authentication process.
 */
internal class InBandLoginOptionGone(private val option: LoginOption.FidoLoginOption): () -> Unit {
    /**
     * Notify about [option] being gone.
     */
    override fun invoke(): Unit = throw LoginOptionDisappearedException(option)
}
