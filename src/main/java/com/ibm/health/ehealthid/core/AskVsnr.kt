/*
 * Public serializable nested action with the type tag "ask-vsnr", carrying an insurance-number
 * pattern string.
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ask-vsnr")
@Serializable
public class AskVsnr(
    @SerialName("vsnr-pattern")
    val insuranceNumberPattern: String
) : EhidNestedAction
