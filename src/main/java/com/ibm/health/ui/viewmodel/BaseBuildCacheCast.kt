/*
 * Casts an untyped value to BaseViewModel<*>, throwing ClassCastException for null or any other
 * type.
 */
package com.ibm.health.ui.viewmodel

import com.ibm.health.common.ui.navigation.BaseViewModel

internal object BaseBuildCacheCast : (Any?) -> BaseViewModel<*> {
    override fun invoke(value: Any?): BaseViewModel<*> {
        return value as BaseViewModel<*>
    }
}
