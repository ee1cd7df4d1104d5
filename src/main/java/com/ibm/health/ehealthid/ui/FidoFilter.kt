/*
 * Narrows lists of login options down to the ones this device and user can use right now. FIDO
 * options go through a biometry check, a device-passcode check and a per-user support check from
 * FidoOperations, while non-FIDO options pass each step unchanged. The "registered" variants also
 * require FidoOperations.isRegistered for the user. Allowed options are fetched over HTTP through
 * a session client that carries JSON and OAuth cookie configuration. Registration auth methods are
 * converted to FIDO login options for filtering and then converted back.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.common.security.android.checks.isSecurePinOrPasswordAvailableNow
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.put
import com.ibm.health.ehealthid.core.CookieRepository
import com.ibm.health.ehealthid.core.EHealthIdBiometryRepository
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.FidoRegistration
import com.ibm.health.ehealthid.core.replaceFakeAuthWithTest
import com.ibm.health.ehealthid.core.auth.FidoOperations
import com.ibm.health.ehealthid.core.auth.RegistrationAuthMethod
import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.core.authoption.LoginOption.FidoLoginOption
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

class FidoFilter(
  private val storageRepo: EHealthIdStorageRepository,
  private val fidoOperations: FidoOperations,
  private val biometryRepo: EHealthIdBiometryRepository,
  private val sessionHttpClient: HttpClient,
  private val cookieRepo: CookieRepository,
  private val environment: EHealthIdEnvironment,
  private val isPkv: Boolean
) {

  /**
   * Both fetch methods use this derived client, so response bodies are decoded as JSON and
   * requests carry the OAuth setup that uses the cookie repository's storage.
   */
  private val sessionClient: HttpClient = sessionHttpClient.config {
    installJson()
    configOAuthClient(cookieRepo.storage)
  }

  suspend fun getAllowedLoginOptions(userId: String): List<LoginOption> {
    // In PKV mode only the server's auth-config list is filtered. Otherwise, locally registered
    // options are merged with the FIDO endpoint's allowed methods.
    val fidoOptions = if (isPkv) {
      filterFidoOptions(userId, getAllowedLoginOptions())
    } else {
      filterFidoOptions(
        userId,
        filterRegisteredLoginOptions(userId, LoginOption.values) + getAllowedFidoLoginOptions()
      )
    }
    // A List's toSet keeps first-seen order, so an option that is both registered locally and
    // returned by the server appears only once, at its first position.
    return fidoOptions.toSet().toList()
  }

  /**
   * FidoPin is removed first. The remaining FIDO options must also be registered for the user, and
   * they end up after the non-FIDO ones.
   */
  suspend fun filterRegisteredAlternativeLoginOptions(
    userId: String,
    loginOptions: List<LoginOption>
  ): List<LoginOption> = filterRegisteredLoginOptions(userId, filterAlternativeLoginOptions(userId, loginOptions))

  suspend fun filterRegisteredFidoMethodsForRegistrationAuthMethod(
    userId: String,
    methods: List<RegistrationAuthMethod>
  ): List<RegistrationAuthMethod> =
    filterRegisteredFidoMethods(userId, methods.toLoginOptions()).mapToRegistrationAuthMethods()

  suspend fun <T : LoginOption> filterFidoOptions(userId: String, options: List<T>): List<T> =
    options.filterBiometry().filterDevicePasscode().filterSupported(userId)

  private suspend fun filterRegisteredLoginOptions(
    userId: String,
    loginOptions: List<LoginOption>
  ): List<LoginOption> =
    loginOptions.filterNot { it is FidoLoginOption } +
        filterRegisteredFidoMethods(userId, loginOptions.filterIsInstance<FidoLoginOption>())

  private suspend fun filterRegisteredFidoMethods(
    userId: String,
    loginOptions: List<FidoLoginOption>
  ): List<FidoLoginOption> =
    filterFidoOptions(userId, loginOptions.filter { fidoOperations.isRegistered(userId, it) })

  private suspend fun filterAlternativeLoginOptions(
    userId: String,
    loginOptions: List<LoginOption>
  ): List<LoginOption> =
    filterFidoOptions(userId, loginOptions.filterNot { it is FidoLoginOption.FidoPin })

  private suspend fun getAllowedFidoLoginOptions(): List<FidoLoginOption> {
    // Mapping a "login" action to "select-ident" is switched off.
    val mapLoginToSelectIdent = false
    val result = sessionClient.get(environment.fidoUrl)
      .bodyAsText()
      .let { defaultJson.parseToJsonElement(it).jsonObject }
      .let { json ->
        val action = json["action"]
        // A missing or JSON-null action becomes an empty string, so the object that is decoded
        // always has a string action.
        val withAction = if (action == null || action is JsonNull) json.put("action", JsonPrimitive("")) else json
        if (mapLoginToSelectIdent && action is JsonPrimitive && action.contentOrNull == "login") {
          withAction.put("action", JsonPrimitive("select-ident"))
        } else {
          withAction
        }
      }.let { it.replaceFakeAuthWithTest("method-details") }
      .let { it.replaceFakeAuthWithTest("methods") }
      .let { defaultJson.decodeFromJsonElement(FidoRegistration.serializer(), it) }
    return result.allowedMethods
  }

  private suspend fun getAllowedLoginOptions(): List<LoginOption> =
    sessionClient
      .get(environment.authConfigUrl)
      .body<AllowedLoginMethodsResponse>()
      .allowedMethods

  private suspend fun <T : LoginOption> List<T>.filterBiometry(): List<T> =
    filter { option ->
      val deviceSecurity = storageRepo.isDevicePassCodeFallbackSetup

      // With the passcode fallback set up, biometry also needs a secure PIN or password to be
      // available now. Without the fallback, that requirement is skipped.
      val canUseDevicePw = if (!deviceSecurity) true else isSecurePinOrPasswordAvailableNow()
      if (option is FidoLoginOption.FidoBiometry) {
        biometryRepo.canUseBiometry() && canUseDevicePw
      } else {
        true
      }
    }

  private suspend fun <T : LoginOption> List<T>.filterSupported(userId: String): List<T> =
    filter {
      if (it is FidoLoginOption) {
        fidoOperations.isSupported(
          userId,
          it
        )
      } else {
        true
      }
    }

  private fun <T : LoginOption> List<T>.filterDevicePasscode(): List<T> =
    filter { !(it is FidoLoginOption.DevicePasscode && !isSecurePinOrPasswordAvailableNow()) }

  private fun List<RegistrationAuthMethod>.toLoginOptions(): List<FidoLoginOption> =
    mapNotNull { method ->
      when (method) {
        RegistrationAuthMethod.FIDO_BIOMETRY -> FidoLoginOption.FidoBiometry
        RegistrationAuthMethod.FIDO_PIN -> FidoLoginOption.FidoPin
        RegistrationAuthMethod.DEVICE_PASSCODE -> FidoLoginOption.DevicePasscode
        // OTP has no FIDO counterpart and mapNotNull discards it. For example, [OTP, FIDO_PIN]
        // becomes [FidoPin] and comes back as [FIDO_PIN], so OTP never survives this round trip.
        RegistrationAuthMethod.OTP -> null
      }
    }

  /**
   * The when has no else branch, so it covers every FidoLoginOption subtype and maps each one back
   * to its RegistrationAuthMethod.
   */
  private fun List<FidoLoginOption>.mapToRegistrationAuthMethods(): List<RegistrationAuthMethod> =
    this.map { option ->
      when (option) {
        is FidoLoginOption.DevicePasscode -> RegistrationAuthMethod.DEVICE_PASSCODE
        is FidoLoginOption.FidoPin -> RegistrationAuthMethod.FIDO_PIN
        is FidoLoginOption.FidoBiometry -> RegistrationAuthMethod.FIDO_BIOMETRY
      }
    }
}
