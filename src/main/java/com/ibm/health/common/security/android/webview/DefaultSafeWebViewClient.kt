package com.ibm.health.common.security.android.webview

/**
 * Implementation of [SafeWebViewClient] that relies entirely on the default behaviour
 * of the interface.
 */
internal class DefaultSafeWebViewClient : SafeWebViewClient
