package com.ibm.health.ui

import androidx.annotation.StringRes
import com.ibm.health.common.navigation.android.FragmentNav
import kotlinx.parcelize.Parcelize

/**
 * When we provide no parameters for loading, we get a generic, prefab experience.
 * When we provide a text ID to this fragment, we set up the content for the specific text.
 */
@Parcelize class LoadingFragmentNav(@StringRes val loadingTextId: Int? = null) : FragmentNav(LoadingFragment::class)
