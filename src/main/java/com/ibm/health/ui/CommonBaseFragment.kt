package com.ibm.health.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.ensody.reactivestate.StateFlowStore
import com.ibm.health.common.android.utils.BaseEvents
import com.ibm.health.common.android.utils.FragmentViewBindingDelegate
import com.ibm.health.common.navigation.android.findNavigator
import com.ibm.health.ui.dialog.DialogView
import com.ibm.health.ui.dialog.EgaDialog
import com.ibm.health.ui.dialog.HuiLoadingDialogManager
import com.ibm.health.ui.dialog.showDialog
import com.ibm.health.ui.errorhandling.SharedErrorHandler
import com.ibm.health.ui.viewmodel.ViewModelScopeContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/**
 * The fragment's navigator and the state store go into the scope's context, so view models running
 * in that scope can reach both.
 */
fun Fragment.buildViewModelContextScope(scope: CoroutineScope, stateFlowStore: StateFlowStore): CoroutineScope {
    return scope + ViewModelScopeContextElement(navigator = findNavigator(), stateFlowStore = stateFlowStore)
}

/**
 * The base of the toolkit's fragments: without a layout ([contentLayoutId]) of its own, its view is the root of the view
 * binding it declares (`val binding by viewBinding(XBinding::inflate)`); errors are shown as the
 * shared error dialog; dialogs and the loading dialog are shown among its child fragments.
 */
abstract class CommonBaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId), BaseEvents,
    DialogView {

    private val loadingDialogManager by lazy { HuiLoadingDialogManager(this, childFragmentManager) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState) ?: declaredBinding()?.root

    /** The view binding of the first binding property declared by this fragment's classes. */
    private fun declaredBinding(): androidx.viewbinding.ViewBinding? {
        val field = generateSequence<Class<*>>(javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .firstOrNull { FragmentViewBindingDelegate::class.java.isAssignableFrom(it.type) }
            ?: return null
        field.isAccessible = true
        val delegate = field.get(this) as FragmentViewBindingDelegate<*>
        // The delegate does not read the property it is asked for.
        return delegate.getValue(this, ::noProperty)
    }

    private val noProperty: Unit = Unit

    override fun onError(error: Throwable) {
        SharedErrorHandler.onError(childFragmentManager, error)
    }

    override fun showDialog(dialog: EgaDialog) {
        dialog.showDialog(childFragmentManager)
    }

    /** Shows the loading dialog while [isLoading] (once the fragment is resumed), else hides it. */
    open fun setLoading(isLoading: Boolean) {
        loadingDialogManager.setLoading(isLoading)
    }
}
