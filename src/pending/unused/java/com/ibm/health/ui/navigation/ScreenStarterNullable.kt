package com.ibm.health.ui.navigation

import com.ibm.health.common.ui.navigation.NullableResultNav

// Second form of FragmentNavWithResult.toResultNav() from ScreenStarter.kt: Kotlin sees it as a
// conflicting overload of the ResultNav form there, so it stays out of the build.
fun <T> FragmentNavWithResult<T?>.toResultNav(): NullableResultNav<T> = AndroidNullableResultNav(this)
