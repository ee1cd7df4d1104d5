/*
 * Lets any LifecycleOwner reach the top-level smartCardDeps, reading it afresh on each access.
 */
@file:JvmName("SmartCardDepsKt")

package com.ibm.health.common.smartcard

import androidx.lifecycle.LifecycleOwner

val LifecycleOwner.smartCardDeps: SmartCardDependencies
    get() = com.ibm.health.common.smartcard.smartCardDeps
