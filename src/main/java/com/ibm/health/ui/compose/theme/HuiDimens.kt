/*
 * Provides a spacing scale in which every size is a multiple of the base unit one. Each named
 * getter recomputes its multiple on every read, and a few semantic aliases point at steps of that
 * scale.
 */
package com.ibm.health.ui.compose.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class HuiDimens(
    val one: Dp = 8.dp,
    val bulletItemMargin: Dp = 12.dp,
) {

    /**
     * Computed once at construction from the given base unit; with the default 8.dp this is 24.dp
     * horizontal and 20.dp vertical.
     */
    val cardContentPaddings = PaddingValues(triple, doubleHalf)

    val defaultContentPadding: Dp
        get() = triple

    val defaultContentPaddingLarge: Dp
        get() = sixfold

    val defaultBorderWidth: Dp
        get() = half

    /**
     * Scales the base unit, e.g. 0.125 times 8.dp gives 1.dp.
     */
    fun multiple(multiplier: Float) = one * multiplier
    /**
     * Lets Double literals such as 2.5 be passed by converting them to Float.
     */
    fun multiple(multiplier: Double) = multiple(multiplier.toFloat())

    val zero: Dp
        get() = multiple(0.0)
    val eighth: Dp
        get() = multiple(0.125)
    val quarter: Dp
        get() = multiple(0.25)
    val half: Dp
        get() = multiple(0.5)
    val threeQuarter: Dp
        get() = multiple(0.75)
    val oneQuarter: Dp
        get() = multiple(1.25)
    val oneHalf: Dp
        get() = multiple(1.5)
    val double: Dp
        get() = multiple(2.0)
    val doubleHalf: Dp
        get() = multiple(2.5)
    val doubleThreeQuarter: Dp
        get() = multiple(2.75)
    val triple: Dp
        get() = multiple(3.0)
    val tripleHalf: Dp
        get() = multiple(3.5)
    val fourfold: Dp
        get() = multiple(4.0)
    val fivefold: Dp
        get() = multiple(5.0)
    val sixfold: Dp
        get() = multiple(6.0)
    val sevenfold: Dp
        get() = multiple(7.0)
    val eightfold: Dp
        get() = multiple(8.0)
    val ninefold: Dp
        get() = multiple(9.0)
    val tenfold: Dp
        get() = multiple(10.0)
    val elevenfold: Dp
        get() = multiple(11.0)
    val twelvefold: Dp
        get() = multiple(12.0)
    val fourteenfold: Dp
        get() = multiple(14.0)
    val sixteenfold: Dp
        get() = multiple(16.0)
    val twentyfold: Dp
        get() = multiple(20.0)
    val twentyfourfold: Dp
        get() = multiple(24.0)
}
