/*
 * Wraps a delegate SSLSocketFactory and, after the Bouncy Castle base class configures each
 * socket, gives every SSLSocket new parameters that carry GematikAlgorithmConstraints.
 */
package com.ibm.health.common.http

import java.net.Socket
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import org.bouncycastle.jsse.util.CustomSSLSocketFactory

public class GematikSslSocketFactory(delegate: SSLSocketFactory) : CustomSSLSocketFactory(delegate) {

    /**
     * Built once per factory and shared by every socket it configures.
     */
    val constraints: GematikAlgorithmConstraints = GematikAlgorithmConstraints()

    override fun configureSocket(socket: Socket?): Socket {
        val configureSocket = super.configureSocket(socket)

        (configureSocket as? SSLSocket)?.apply {
            sslParameters = SSLParameters().apply {
                algorithmConstraints = constraints
            }
        }

        // Throws NullPointerException if the base class returned null.
        return configureSocket!!
    }
}
