package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Action asking the user for an e-mail address
 */
@Serializable
@SerialName("ask-email")
public object ConfigureEmail : EmailAction, ChangeEmailAction
