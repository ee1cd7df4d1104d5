/*
 * Deletes the user's eHealthID as one suspend sequence. The user first confirms through the
 * navigator, and choosing Abort returns before anything is deleted. On Continue, the server-side
 * eHealthID is deleted while a loading screen shows. A success screen follows, and then local data
 * is reset under a second loading screen.
 */
package com.ibm.health.ehealthid.ui.account

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.account.EHealthIdResetLocalDataUseCase
import com.ibm.health.ehealthid.core.devicemanagement.DeviceManagementRepository

class DeleteEHealthIdFlow(
    private val navigator: DeleteEHealthIdNavigator,
    private val loadingNavigator: LoadingNavigator,
    private val devicesManagementRepository: DeviceManagementRepository,
    private val resetUseCase: EHealthIdResetLocalDataUseCase,
) {
    suspend fun deleteEHealthId() {
        val shouldDelete = navigator.confirmDeletion().show()
        when (shouldDelete) {
            Abort -> return
            Continue -> { /* continue */ }
        }

        // delete eHealthID from server
        loadingNavigator.loading().showWhile {
            // The success screen and the local reset start only after this showWhile call returns.
            devicesManagementRepository.deleteEHealthId()
        }


        // reset the local data after the success screen, even if showing it fails
        try {
            navigator.deletionSuccess().show()
        } finally {
            loadingNavigator.loading().showWhile {
                resetUseCase.reset()
            }
        }
    }
}
