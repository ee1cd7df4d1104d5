/*
 * Singleton VerifyEmailResult case; data object supplies equals and a readable toString.
 */
package com.ibm.health.ehealthid.ui.email

data object ChangeVerifyEmail : VerifyEmailResult
