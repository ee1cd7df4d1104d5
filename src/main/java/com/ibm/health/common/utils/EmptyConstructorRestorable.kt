/*
 * Restores a value by building a new instance through the class's no-argument constructor. The
 * class can be passed as a Java or Kotlin class.
 */
package com.ibm.health.common.utils

import kotlin.jvm.java
import kotlin.reflect.KClass

public class EmptyConstructorRestorable<out T : Any>(
    private val cls: Class<T>,
) : BaseRestorable<T>() {
    public constructor(
        cls: KClass<T>,
    ) : this(cls.java)

    override fun restore(): T = cls.getDeclaredConstructor().newInstance()
}
