/*
 * Casts an untyped value to BaseViewModel<*>; null or any other type throws ClassCastException.
 */
package com.ibm.health.ui.viewmodel

import com.ibm.health.common.ui.navigation.BaseViewModel

internal object BaseBuildViewModelCast : (Any?) -> BaseViewModel<*> {
    override fun invoke(value: Any?): BaseViewModel<*> {
        return value as BaseViewModel<*>
    }
}
