/*
 * Routes results between screens. Each navigator registers itself under its screen id and hands
 * out launchers whose ids key its result handlers. setResult pops back and delivers the
 * transformed result to the target screen's navigator. A result that arrives before its handler
 * exists is queued, both per launcher id and per destination screen, and replayed when the handler
 * registers. When the platform destroys the screen, the global registration and queue for its id
 * are cleared.
 */
package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.Wrapped

internal class DefaultScreenNavigator<R>(
    private val screenInfo: ScreenInfo,
    override val platformScreenNavigator: PlatformScreenNavigator,
) : ScreenNavigator<R>() {
    private var nextId = 0
    private val resultHandlers = mutableMapOf<String, (Any?) -> Unit>()
    private val enqueuedResults = mutableMapOf<String, Wrapped<*>>()

    private val stack = platformScreenNavigator.screenStack
    /**
     * The target screen is chosen as follows: an explicit forward id wins, a screen flow uses its
     * own id, and otherwise the screen below this one on the stack is used. An index of 0 or -1
     * makes getOrNull look up -1 or -2, which yields null.
     */
    private val resultScreenId = screenInfo.forwardResultToId ?: when (screenInfo.pushType) {
        ScreenPushType.ScreenFlow -> screenInfo.id
        is ScreenPushType.Navigator, null -> {
            stack
                .indexOfFirst { it?.id == screenInfo.id }
                .let { stack.getOrNull(it - 1) }?.id
        }
    }

    init {
        // Register as result handler for this screen
        destinationResultHandlers[screenInfo.id] = this
        // Delivers a result that reached this screen before its navigator existed. Removing it
        // first means it is delivered only once.
        enqueuedDestinationResults.remove(screenInfo.id)?.let { (id, data) ->
            internalOnResult(id, data)
        }

        platformScreenNavigator.setOnDestroyScreenHandler {
            destinationResultHandlers -= screenInfo.id
            enqueuedDestinationResults -= screenInfo.id
            resetOnDestroyScreenHandler(platformScreenNavigator)
        }
    }

    override fun internalOnResult(id: String, result: Any?) {
        // Without a handler, the result is wrapped and kept so that a launcher created later under
        // the same id receives it. A newer result for that id replaces it.
        resultHandlers[id]?.invoke(result) ?: run {
            enqueuedResults[id] = Wrapped(result)
        }
    }

    override fun <T> internalLauncher(key: String?, block: (T) -> Unit): ScreenLauncher<T> {
        // Unkeyed launchers get sequential ids such as "0" and "1". Keyed ones get "_" plus the
        // key, so "scan" becomes "_scan" and the two forms cannot collide.
        val id = if (key == null) {
            "${nextId++}"
        } else {
            "_$key"
        }
        resultHandlers[id] = { block(it as T) }
        // Replays a result that was queued before this launcher existed.
        enqueuedResults.remove(id)?.let { block(it.value as T) }
        return DefaultScreenLauncher(
            platformScreenNavigator = platformScreenNavigator,
            id = id,
            onDispose = { resultHandlers.remove(id) },
        )
    }

    override fun push(
        nav: NullableResultNav<*>,
        allowBack: Boolean,
    ): String = platformScreenNavigator.push(nav, ScreenPushType.Navigator(null), allowBack, null, screenInfo)

    override fun pushAndSetResultFrom(
        nav: NullableResultNav<R>,
        allowBack: Boolean,
    ): String = platformScreenNavigator.push(nav, screenInfo.pushType, allowBack, resultScreenId, screenInfo)

    override fun setResult(result: R) {
        when (val pushType = screenInfo.pushType) {
            is ScreenPushType.Navigator -> {
                val data = screenInfo.resultMapping.transformResult(result)
                // Pops back to the result screen but keeps it, or pops just this screen when there
                // is no result screen.
                if (resultScreenId != null) {
                    platformScreenNavigator.popUntil(resultScreenId, inclusive = false, hasResult = true)
                } else {
                    platformScreenNavigator.pop(hasResult = true)
                }
                // The result is delivered only when the push carried a launcher id and a target
                // screen exists. If the target has no navigator yet, the result is queued for it.
                val id = pushType.id ?: return
                val named = resultScreenId ?: return
                val destNav = destinationResultHandlers[named] as DefaultScreenNavigator<*>?
                if (destNav != null) {
                    destNav.internalOnResult(id, data)
                } else {
                    enqueuedDestinationResults[named] = id to data
                }
            }

            ScreenPushType.ScreenFlow -> {
                @Suppress("UNCHECKED_CAST")
                (
                    screenFlowScreenIds[resultScreenId ?: screenInfo.id]
                        as ((Result<R>) -> Unit)?
                    )?.invoke(Result.success(result))
            }

            // Without a push type, nothing is delivered and the navigator only pops.
            null -> if (resultScreenId == null) {
                pop()
            } else {
                platformScreenNavigator.popUntil(resultScreenId, inclusive = false, hasResult = true)
            }
        }
    }

    override fun pop() {
        platformScreenNavigator.pop(hasResult = false)
    }

    override fun popUntil(id: String, inclusive: Boolean) {
        platformScreenNavigator.popUntil(id, inclusive, hasResult = false)
    }
}
