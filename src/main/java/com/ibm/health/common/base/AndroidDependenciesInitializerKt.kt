package com.ibm.health.common.base

/**
 * Reading this before the initializer's create runs throws UninitializedPropertyAccessException.
 */
lateinit var baseAndroidDeps: BaseAndroidDependencies
    internal set

/**
 * Is false when running the application, as it is set to false in
 *  [AndroidDependenciesInitializer.create]; stays true in tests.
 */
var detectedUnitTests = true
    internal set

/**
 * Is true when [AndroidDependenciesInitializer.create] is called.
 */
var isMainProcess = false
    internal set
