/*
 * Lists the identity provider environments, each pairing a base domain with a Keycloak realm URL
 * on that domain's sso host. IbmOAuthConfig parses identityProviderUrl with Url and appends the
 * protocol/openid-connect token and auth paths to it, so each value has to parse as an absolute
 * URL ending in the realm path.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.annotations.KeepFields

/**
 * Enum storing IdP environments.
 *
 * @param baseDomain the base-domain of the environment that should typically match the domain of [redirectUri][IbmOAuthConfig.redirectUri].
 * @param identityProviderUrl URL to the Identity Provider (IdP) (Keycloak).
 *
 */
public enum class IbmEnvironment(public val baseDomain: String, public val identityProviderUrl: String) : KeepFields {
    DEV(
        baseDomain = "dev.platform-a.example",
        identityProviderUrl = "https://sso.dev.platform-a.example/auth/realms/realm-dev/"
    ),
    TEST(
        baseDomain = "test.platform-a.example",
        identityProviderUrl = "https://sso.test.platform-a.example/auth/realms/realm-test/"
    ),
    PREPROD(
        baseDomain = "preprod.platform-b.example",
        identityProviderUrl = "https://sso.preprod.platform-b.example/auth/realms/realm-preprod/"
    ),
    PROD(
        baseDomain = "platform-b.example",
        identityProviderUrl = "https://sso.platform-b.example/auth/realms/realm-prod/"
    ),
    /**
     * The realm name does not follow the entry name: TU uses realm-preprod, as RU_REF below does
     * too.
     */
    TU(
        baseDomain = "tu.nonprod-platform-c.example",
        identityProviderUrl = "https://sso.tu.nonprod-platform-c.example/auth/realms/realm-preprod/"
    ),
    /**
     * RU_DEV uses realm-test under its own host.
     */
    RU_DEV(
        baseDomain = "ru.dev.nonprod-platform-c.example",
        identityProviderUrl = "https://sso.ru.dev.nonprod-platform-c.example/auth/realms/realm-test/"
    ),
    RU_REF(
        baseDomain = "ru.ref.nonprod-platform-c.example",
        identityProviderUrl = "https://sso.ru.ref.nonprod-platform-c.example/auth/realms/realm-preprod/"
    ),
    /**
     * PU sits on platform-c but, like PROD, uses realm-prod.
     */
    PU(
        baseDomain = "prod.platform-c.example",
        identityProviderUrl = "https://sso.prod.platform-c.example/auth/realms/realm-prod/"
    );
}
