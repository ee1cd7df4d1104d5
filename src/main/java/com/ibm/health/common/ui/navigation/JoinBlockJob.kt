/*
 * Suspends the caller until the job currently held in a shared mutable reference completes.
 */
package com.ibm.health.common.ui.navigation

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The element is read once at call time; when it is null, this returns null without suspending.
 */
internal suspend fun CoroutineScope.joinBlockJob(blockJob: Ref.ObjectRef<Job?>) =
    blockJob.element?.join()
