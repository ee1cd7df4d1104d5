// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ibm.epa.smartcard

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation holding the state of a suspended SmartCardRepositoryImpl.verifyPin call.
internal class StateMachineContinuation internal constructor(
     val owner : SmartCardRepositoryImpl,
     continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
     /**
      * Holds the receiver so it is still available when verifyPin is re-entered through this
      * continuation.
      */
     var state : SmartCardRepositoryImpl? = null // receiver kept across suspension

     var result: Any? = null
     var label = 0
     public override fun invokeSuspend(result: Result<Any?>): Any? {
          this.result = result.value
          // Sets the sign bit of label before verifyPin is re-entered with null arguments and this
          // continuation.
          label = label or Int.MIN_VALUE
          return owner.verifyPin(null, null, this)
     }
}
