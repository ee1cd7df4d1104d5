/*
 * Registers named RestorableMapper references that turn a MessageDialogResult into a Boolean,
 * Abortable, Retryable or Unit. Each mapper except the Unit one tests only for POSITIVE, so every
 * other result falls into the second branch.
 */
package com.ibm.health.ui

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.annotations.Retryable
import com.ibm.health.common.utils.RestorableMapper
import com.ibm.health.ui.dialog.MessageDialogResult

public val DialogBooleanMapper: RestorableMapper.Ref<MessageDialogResult, Boolean> =
  RestorableMapper.register("DialogBooleanMapper") {
    // Only POSITIVE gives true; any other result gives false.
    it == MessageDialogResult.POSITIVE
  }

public val DialogAbortableMapper: RestorableMapper.Ref<MessageDialogResult, Abortable> =
  RestorableMapper.register("DialogAbortableMapper") {
    if (it == MessageDialogResult.POSITIVE) {
      Continue
    } else {
      Abort
    }
  }

/**
 * This is the reverse of DialogAbortableMapper: POSITIVE gives Abort, and any other result gives
 * Continue.
 */
public val DialogContinueMapper: RestorableMapper.Ref<MessageDialogResult, Abortable> =
  RestorableMapper.register("DialogContinueMapper") {
    if (it == MessageDialogResult.POSITIVE) {
      Abort
    } else {
      Continue
    }
  }

public val DialogRetryableMapper: RestorableMapper.Ref<MessageDialogResult, Retryable> =
  RestorableMapper.register("DialogRetryableMapper") {
    // POSITIVE asks for a retry; any other result aborts.
    if (it == MessageDialogResult.POSITIVE) {
      Retry
    } else {
      Abort
    }
  }

public val DialogUnitMapper: RestorableMapper.Ref<MessageDialogResult, Unit> =
  RestorableMapper.register("DialogUnitMapper") {
    // The dialog result is ignored, so any button maps to Unit.
    Unit
  }
