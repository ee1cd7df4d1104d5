package com.ibm.health.common.base

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.ibm.health.common.interop.ui.AppLifecycleState
import com.ibm.health.common.interop.ui.AppLifecycleStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun newProcess() {
        // A new process: the activity tracker is registered anew and androidx.startup runs its initializers anew (statics that outlive Robolectric's application)
        ActivityTrackerCallbacks.initialized = false
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun startupSetsBaseDependenciesAndTracksTheForeground() {
        // Robolectric creates no content providers by itself; this is what app start does.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.evvetia.app.androidx-startup")
        assertSame(RuntimeEnvironment.getApplication(), baseAndroidDeps.application)
        val state = AppLifecycleStateFlow()
        assertEquals(AppLifecycleState.Background, state.value)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppLifecycleState.Foreground, state.value)
        assertSame(activity.get(), CurrentActivity().activity.value)
    }
}
