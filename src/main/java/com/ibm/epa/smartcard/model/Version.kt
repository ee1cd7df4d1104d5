/*
 * Three-part version ordered field by field, major first, and printed as dotted numbers.
 */
package com.ibm.epa.smartcard.model

data class Version(val major:Int, val minor:Int, val patch:Int) : Comparable<Version> {
    /**
     * Example: comparing 1.2.9 with 1.3.0 returns -1 at the minor check, so the patch values are
     * never compared.
     */
    override fun compareTo(other: Version): Int {
        if (major < other.major) return -1
        if (major > other.major) return 1
        if (minor < other.minor) return -1
        if (minor > other.minor) return 1
        if (patch < other.patch) return -1
        if (patch > other.patch) return 1
        return 0
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
