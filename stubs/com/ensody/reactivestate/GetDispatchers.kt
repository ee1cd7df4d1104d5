// Stand-in for the ReactiveState library (com.ensody.reactivestate), which no registry serves here.
// A caller reads `dispatchers` through its JVM getter name; this file keeps that name callable from Kotlin.
package com.ensody.reactivestate

public fun getDispatchers(): CoroutineDispatchers = dispatchers
