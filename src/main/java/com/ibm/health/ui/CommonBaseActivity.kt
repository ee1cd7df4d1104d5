package com.ibm.health.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.ibm.health.common.android.utils.BaseEvents
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.NavigatorOwner
import com.ibm.health.ui.errorhandling.SharedErrorHandler
import com.ibm.ibmhealth_ui_common.R

/**
 * The base of the toolkit's activities: it shows [binding] (or, without one, a fragment container
 * for its [navigator]), navigates fragments in that container, and shows errors as the shared
 * error dialog.
 */
abstract class CommonBaseActivity : AppCompatActivity(), NavigatorOwner, BaseEvents {

    /** The activity's layout; null shows just the navigator's fragment container. */
    open val binding: ViewBinding? = null

    override val navigator: Navigator by Navigator(this) { R.id.fragment_container }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding?.root ?: FragmentContainerView(this).apply { id = R.id.fragment_container })
    }

    override fun onError(error: Throwable) {
        SharedErrorHandler.onError(supportFragmentManager, error)
    }
}
