/*
 * Per-thread holder for the current HTTP call's span, which defaults to DummyTransactionSpan when
 * unset.
 */
@file:JvmName("TracingInterceptorKt")

package com.ibm.health.common.http

import com.ibm.health.common.monitoring.DummyTransactionSpan
import com.ibm.health.common.monitoring.TransactionSpan

internal val threadLocalTransactionSpan =
    object : ThreadLocal<TransactionSpan>() {
        override fun initialValue() = DummyTransactionSpan
    }
