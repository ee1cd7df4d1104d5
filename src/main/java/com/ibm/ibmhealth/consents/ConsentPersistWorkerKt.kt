@file:JvmName("ConsentPersistWorkerKt")

package com.ibm.ibmhealth.consents

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.ui.links.CustomLegalLink
import com.ibm.health.ui.links.LegalLink
import com.ibm.health.ui.links.LegalLinkType
import com.ibm.ibmhealth.consents.di.consentUiDepsIsInitialized

@Deprecated("use direct common method scheduleDownloadLegalInformation instead", ReplaceWith("consentUiDeps.consentManagementRepository.scheduleDownloadLegalInformation()", "com.ibm.ibmhealth.consents.di.consentUiDeps"))
fun scheduleConsentPersistence(context: Context) {
    // Fails with IllegalStateException before enqueuing, because the worker reads consentUiDeps
    // when it runs.
    check(consentUiDepsIsInitialized) { "set consentUiDeps first before calling scheduleConsentPersistence()" }

    // Create a Constraints object that defines when the task should run
    val constraints = Constraints.Builder()
        // Only if connected to a network
        .setRequiredNetworkType(NetworkType.CONNECTED)
        // Only if the storage is not too low
        .setRequiresStorageNotLow(true)
        .build()

    // ...then create a OneTimeWorkRequest that uses those constraints
    val consentPersistWorkRequest = OneTimeWorkRequest.Builder(ConsentPersistWorker::class.java)
        .setConstraints(constraints)
        .build()

    // No unique work name is used, so each call enqueues another independent download.
    WorkManager.getInstance(context).enqueue(consentPersistWorkRequest)
}

/**
 * Custom links map through their type, the others through their value.
 */
@Suppress("KotlinConstantConditions")
fun LegalLink.toConsentType(): ConsentType = when (this) {
    is CustomLegalLink -> ConsentType(type)
    is LegalLinkType -> ConsentType(value)
}
