package com.ibm.health.common.utils

import android.content.Context

/** Base class of the [UiStringResolver]s; subclasses implement [getString]. */
abstract class BaseUiStringResolver : UiStringResolver

/** A resolver reading resources of the current activity, or else of [context]. */
fun UiStringResolver(context: Context): UiStringResolver = UiStringResolverImpl { context.resources }
