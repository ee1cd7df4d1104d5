package com.ibm.health.common.ui.navigation

/**
 * Navigation for a screen that was pushed with a [ScreenInfo]: pushes further screens, launches
 * screens whose results come back to a handler, and sets this screen's own result.
 */
public abstract class ScreenNavigator<R> {
    public abstract val platformScreenNavigator: PlatformScreenNavigator

    /** Delivers [result] to the launcher registered under [id]. */
    public abstract fun internalOnResult(id: String, result: Any?)

    /** Registers [block] as the result handler of a launcher ([key] keeps it across recreation). */
    public abstract fun <T> internalLauncher(key: String?, block: (T) -> Unit): ScreenLauncher<T>

    /** Pushes [nav] and returns the new screen's id. */
    public abstract fun push(nav: NullableResultNav<*>, allowBack: Boolean = true): String

    /** Pushes [nav], whose result then counts as this screen's result; returns the new screen's id. */
    public abstract fun pushAndSetResultFrom(nav: NullableResultNav<R>, allowBack: Boolean = true): String

    public abstract fun setResult(result: R)

    public abstract fun pop()

    public abstract fun popUntil(id: String, inclusive: Boolean)
}

/** Pushes screens whose results go to the handler this launcher was created with. */
public interface ScreenLauncher<T> {
    public operator fun invoke(nav: NullableResultNav<T>, allowBack: Boolean = true)

    public fun dispose()
}

/** Has a [ScreenNavigator] to launch screens with. */
public interface ScreenNavigatorLauncherAccess {
    public val screenNavigator: ScreenNavigator<*>

    /** A launcher whose screens' results go to [block]. */
    public fun <T> ScreenNavigator<*>.launcher(block: (T) -> Unit): ScreenLauncher<T> = internalLauncher(null, block)

    /** A launcher on [screenNavigator] whose screens' results go to [block] ([key] keeps it across recreation). */
    public fun <T> launcher(screenNavigator: ScreenNavigator<*>, key: String? = null, block: (T) -> Unit): ScreenLauncher<T> =
        screenNavigator.internalLauncher(key, block)
}

/** The navigators of the screens alive now, by screen id, so results can be routed to them. */
internal val destinationResultHandlers: MutableMap<String, ScreenNavigator<*>> = mutableMapOf()

/** Results (launcher id to value) for screens that have no navigator yet, by screen id. */
internal val enqueuedDestinationResults: MutableMap<String, Pair<String, Any?>> = mutableMapOf()

internal fun resetOnDestroyScreenHandler(platformScreenNavigator: PlatformScreenNavigator) {
    platformScreenNavigator.setOnDestroyScreenHandler {}
}
