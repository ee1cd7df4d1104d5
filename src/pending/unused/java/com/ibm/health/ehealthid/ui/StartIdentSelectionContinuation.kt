/*
 * Continuation for the flow's startIdentSelection that keeps a step label, the last result and six
 * saved-state slots. Each resume stores the result and re-enters startIdentSelection with itself
 * as the continuation.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StartIdentSelectionContinuation<T : Action>(
  private val flow: EHealthIdIdentificationFlow,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  /**
   * Step counter whose sign bit is set on every resume.
   */
  var label: Int = 0
  var result: Any? = null
  var savedState0: Any? = null
  var savedState1: Any? = null
  var savedState2: Any? = null
  var savedState3: Any? = null
  var savedState4: Any? = null
  var savedState5: Any? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit marks a resumed call, so startIdentSelection continues its state machine.
    this.label = this.label or Int.MIN_VALUE
    return flow.startIdentSelection(
        null,
        null,
        null,
        null,
        this as Continuation<Unit>,
      )
  }
}
