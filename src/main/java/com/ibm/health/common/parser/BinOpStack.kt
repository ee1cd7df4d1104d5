/*
 * Folds a start value and a sequence of operator/operand pairs into one value by precedence, where
 * higher values bind tighter. Pending pairs stay on stack while each new operator binds tighter;
 * an equal or weaker operator first reduces them, so equal precedence groups to the left. Example:
 * start 1, add("+",2), add("*",3), get gives reduce(1,"+",reduce(2,"*",3)).
 */
package com.ibm.health.common.parser

class BinOpStack<T : Any>(
    private val precedence: Precedence<String>,
    start: T,
    private val reduce: (a: T, op: String, b: T) -> T
) {
    var result = start
    var stack = mutableListOf<Pair<String, T>>()

    private fun collapse(op: String, right: T) {
        if (stack.isEmpty()) {
            result = reduce(result, op, right)
        } else {
            val (lastOp, lastRight) = stack.last()
            stack[stack.lastIndex] = lastOp to reduce(lastRight, op, right)
        }
    }

    fun add(op: String, right: T) {
        while (stack.isNotEmpty()) {
            val (lastOp, lastRight) = stack.last()
            if (precedence[lastOp] >= precedence[op]) {
                stack.removeAt(stack.lastIndex)
                collapse(lastOp, lastRight)
            } else {
                break
            }
        }
        stack.add(op to right)
    }

    fun get(): T {
        while (stack.isNotEmpty()) {
            val (lastOp, rightValue) = stack.removeAt(stack.lastIndex)
            collapse(lastOp, rightValue)
        }
        return result
    }

}
