/*
 * Lets an OkHttp builder take both its socket factory and trust manager from one SSLFactory.
 */
@file:JvmName("GematikSSLFactoryKt")

package com.ibm.health.common.http

import okhttp3.OkHttpClient

public fun OkHttpClient.Builder.sslFactory(sslFactory: SSLFactory): OkHttpClient.Builder =
    this.sslSocketFactory(sslFactory.sslSocketFactory, sslFactory.trustManager)
