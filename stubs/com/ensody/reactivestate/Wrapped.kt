// Stand-in for the ReactiveState library (com.ensody.reactivestate), which no registry serves here.
// Written from the calls this program makes; only those members exist.
package com.ensody.reactivestate

/** Holds a value, so that "no value" (null of Wrapped) and a null value can be told apart. */
public data class Wrapped<out T>(val value: T)
