package com.ibm.health.ui.dialog

import com.ensody.reactivestate.dispatchers

import java.util.HashMap
import java.util.UUID

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Actions live only in memory; after the process restarts the map is empty and lookups throw.
 */
object ButtonActionHolder {

    /**
     * Grace period in milliseconds: 3000 ms = 3 s.
     */
    private const val REMOVE_GRACE_PERIOD = 3000L

    private val removeQueue = mutableMapOf<UUID, Job>()
    private val buttonActionsMap = HashMap<UUID, DialogButtonActions>()

    /**
     * Caches the button actions of [dialogModel] under a new id and clears them from the model.
     */
    fun cacheAndNullifyButtonActions(dialogModel: EgaDialog): UUID {
        // A fresh random id per dialog, so actions of concurrent dialogs never share an entry.
        val buttonActionId = UUID.randomUUID()
        buttonActionsMap[buttonActionId] = DialogButtonActions(
                positiveAction = dialogModel.positiveAction,
                negativeAction = dialogModel.negativeAction,
                neutralAction = dialogModel.neutralAction,
                cancelAction = dialogModel.cancelAction
        )
        // The model is cleared so it no longer holds the actions once it is stored in a bundle.
        dialogModel.positiveAction = null
        dialogModel.negativeAction = null
        dialogModel.neutralAction = null
        dialogModel.cancelAction = null
        return buttonActionId
    }

    /**
     * Returns the cached button actions for [uuid] and cancels a pending removal of them.
     */
    fun getButtonActions(uuid: UUID): DialogButtonActions {
        val buttonActions = buttonActionsMap[uuid]
        // Any scheduled removal is cancelled even when the id is not found.
        removeQueue.remove(uuid)?.cancel()

        return buttonActions
            ?: throw IllegalStateException("Map does not contain the given id, probably process restoration killed the map.")
    }

    /**
     * Schedules the removal of the cached button actions after [REMOVE_GRACE_PERIOD];
     * [getButtonActions] cancels a scheduled removal.
     */
    fun removeButtonActions(buttonActionsId: UUID) {
        // The entry and its queue slot are dropped together after the delay unless
        // getButtonActions cancels the job first.
        val scheduledRemove = GlobalScope.launch(dispatchers.main) {
            delay(REMOVE_GRACE_PERIOD)
            buttonActionsMap.remove(buttonActionsId)
            removeQueue.remove(buttonActionsId)
        }
        removeQueue[buttonActionsId] = scheduledRemove
    }
}
