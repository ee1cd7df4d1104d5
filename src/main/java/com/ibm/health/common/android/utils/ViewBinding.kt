/*
 * Fragment property delegates that tie a view binding to the view lifecycle, plus a ViewHolder
 * that carries a binding. The delegate creates the binding on first read and caches it. It
 * registers an observer on the view lifecycle owner that drops the cache on destroy. The next read
 * after a new view therefore creates a fresh binding.
 */
package com.ibm.health.common.android.utils

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A [RecyclerView.ViewHolder] for a view binding. */
open class BindingViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

/**
 * A fragment's view binding, created on first access per view and dropped when the view is
 * destroyed.
 */
class FragmentViewBindingDelegate<B : ViewBinding>(
    private val fragment: Fragment,
    private val create: (Fragment) -> B,
) : ReadOnlyProperty<Fragment, B> {
    /**
     * Null before the first read and after the view is destroyed.
     */
    private var binding: B? = null

    /**
     * The bind variant calls requireView, so reading the binding while the fragment has no view
     * throws.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): B =
        binding ?: create(fragment).also { created ->
            binding = created
            val clear = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The identity check stops a late onDestroy of an old view from clearing a
                    // binding made for a newer one.
                    if (binding === created) binding = null
                }
            }
            // The view owner may not exist yet, e.g. when the inflate variant is read inside
            // onCreateView; in that case the code waits for it.
            val viewOwner = fragment.viewLifecycleOwnerLiveData.value
            if (viewOwner != null) {
                viewOwner.lifecycle.addObserver(clear)
            } else {
                fragment.viewLifecycleOwnerLiveData.observeForever(object : Observer<LifecycleOwner?> {
                    override fun onChanged(value: LifecycleOwner?) {
                        // The live data also emits null once a view is destroyed, which is ignored
                        // here.
                        if (value == null) return
                        // Removes itself so the clearing observer is attached to one owner only.
                        fragment.viewLifecycleOwnerLiveData.removeObserver(this)
                        value.lifecycle.addObserver(clear)
                    }
                })
            }
        }
}

/** Binds the fragment's view with [bind] (e.g. `XBinding::bind`). */
fun <B : ViewBinding> Fragment.viewBinding(bind: (View) -> B): FragmentViewBindingDelegate<B> =
    FragmentViewBindingDelegate(this) { bind(it.requireView()) }

/** Inflates the binding with the fragment's layout inflater (e.g. `XBinding::inflate`). */
@JvmName("viewBindingInflate")
fun <B : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater) -> B): FragmentViewBindingDelegate<B> =
    FragmentViewBindingDelegate(this) { inflate(it.layoutInflater) }
