/*
 * Gives every operator a binding level from a list of groups, and orders operators by that level
 * through a pluggable comparator that can break ties using each group's associativity.
 */
package com.ibm.health.common.parser

class Precedence<T>(
    groups: Array<Group<T>>,
    val comparator: Comparator<OpComparableWrapper> = DefaultComparator()
) {
    inner class OpComparableWrapper(
        val op: T,
        val group: Group<T>,
        val index: Int
    ) : Comparable<OpComparableWrapper> {
        override fun compareTo(other: OpComparableWrapper): Int {
            return comparator.compare(this, other)
        }
    }

    class DefaultComparator<T> : Comparator<Precedence<T>.OpComparableWrapper> {
        override fun compare(a: Precedence<T>.OpComparableWrapper, b: Precedence<T>.OpComparableWrapper): Int {
            // When both indices are equal and a's group is right-associative, a is reported as
            // lower than b; in every other case the indices are compared directly, so two
            // left-associative operators at the same index compare as equal.
            if (a.index == b.index && a.group.associativity == Associativity.Right)
                return -1
            return a.index.compareTo(b.index)
        }
    }

    class Group<T>(
        vararg entries: T, val associativity: Associativity = Associativity.Left
    ) {
        val entries = entries.toList()
    }

    enum class Associativity {
        Left, Right
    }

    val groups = groups.toList()
    /**
     * Groups are reversed before numbering, so the first group listed gets the highest index: for
     * groups [(*, /), (+, -)], + and - get 0 while * and / get 1. If an operator appears in
     * several groups, toMap keeps the first group that lists it.
     */
    val precedence: Map<T, OpComparableWrapper> = groups.reversed().mapIndexed { index, group ->
        group.entries.map {
            it to OpComparableWrapper(it, group, index)
        }
    }.flatten().toMap()

    operator fun get(key: T): OpComparableWrapper =
        precedence[key] ?: error("No precedence defined for $key")
}
