/*
 * WorkManager job that downloads public legal information through the consent repository and
 * reports whether the download succeeded.
 */
package com.ibm.ibmhealth.consents

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ensody.reactivestate.isFatal
import com.ibm.ibmhealth.consents.di.consentUiDeps

class ConsentPersistWorker(appContext: Context, parameters: WorkerParameters) :
    CoroutineWorker(appContext, parameters) {

    override suspend fun doWork(): Result {
        // Non-fatal errors are turned into a failed result, fatal ones are rethrown
        val result = try {
            consentUiDeps.consentManagementRepository.downloadPublicLegalInformation()
            kotlin.Result.success(Unit)
        } catch (e: Throwable) {
            if (e.isFatal()) throw e
            kotlin.Result.failure(e)
        }

        // A non-fatal error ends as Result.failure() rather than retry, so WorkManager does not
        // run this request again.
        return if (result.isSuccess) Result.success() else Result.failure()
    }
}
