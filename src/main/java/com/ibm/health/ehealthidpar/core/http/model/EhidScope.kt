/*
 * Lists the scope strings that can be requested, each constant holding its exact wire text in
 * value; most are telematik URNs, while openid and offline_access are plain OpenID Connect scopes.
 */
package com.ibm.health.ehealthidpar.core.http.model

enum class EhidScope(val value: String) {
    Age("urn:telematik:alter"),
    Email("urn:telematik:email"),
    Gender("urn:telematik:geschlecht"),
    Birthdate("urn:telematik:geburtsdatum"),
    GivenName("urn:telematik:given_name"),
    Profession("urn:telematik:versicherter"),
    DisplayName("urn:telematik:display_name"),
    OpenId("openid"),
    OfflineAccess("offline_access"),
    SsoScopeKey("urn:telematik:auth:sso")
}
