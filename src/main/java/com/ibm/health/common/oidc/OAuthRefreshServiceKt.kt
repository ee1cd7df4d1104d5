/*
 * Provides a factory function named like the interface, so callers create a refresher as if
 * calling a constructor; it returns a DefaultOAuthRefreshService.
 */
@file:JvmName("OAuthRefreshServiceKt")

package com.ibm.health.common.oidc

import io.ktor.client.HttpClient

fun OAuthRefreshService(
    client: HttpClient,
    tokenUrl: String,
    clientId: String
): OAuthRefreshService = DefaultOAuthRefreshService(client, tokenUrl, clientId)
