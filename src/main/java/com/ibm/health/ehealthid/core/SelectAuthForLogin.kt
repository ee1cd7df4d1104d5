package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.auth.LoginOptionListSerializer
import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.core.authoption.LoginOptionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Login action offering the [LoginOption]s that can be selected for authentication.
 *
 * @see LoginContext
 * @see LoginOption
 * @see SelectAuthMethodAction
 */
@Serializable
@SerialName("login")
@JsonClassDiscriminator("action")
internal data class SelectAuthForLogin constructor(
    /**
     * Login context information.
     */
    val context: LoginContext,
    @Serializable(with = LoginOptionListSerializer::class)
    /**
     * The Login Methods that can be selected for authentication.
     */
    val methods: List<LoginOption> = emptyList(),

    /**
     * The Login Method which the previous login attempt failed against.
     */
    @SerialName("error_method")
    @Serializable(with = LoginOptionSerializer::class)
    override val errorMethod: LoginOption? = null,

    /**
     * The login method error as returned by previous login attempt.
     */
    @SerialName("error_description")
    @Serializable(with = EhidLoginMethodErrorSerializer::class)
    val loginMethodError: EhidLoginMethodError? = null,

    ) : LoginAction, SelectAuthMethodAction {

    /**
     * Exposes the login error through the shared SelectAuthMethodAction view, so reIdent can
     * compare it with EhidMethodError.ReIdentRequired. The lazy delegate runs the cast once per
     * instance.
     */
    override val methodError: EhidMethodError? by lazy {
        // Safe cast gives null when no error was sent or the error is not an EhidMethodError, and
        // reIdent is then false.
        loginMethodError as? EhidMethodError
    }
}
