/*
 * Maps a consent status string, compared case-insensitively, to the consent action it calls for.
 */
package com.ibm.health.common.authentication.requiredaction

enum class ConsentAction {
    NONE,
    NEW,
    UPDATE,
    REVOKED;

    companion object {
        fun fromString(value: String?): ConsentAction {
            // Null gives NONE, while any string other than the two matched ones gives UPDATE,
            // including "none" and "".
            return when (value?.uppercase()) {
                null -> NONE
                "NO_CONSENT" -> NEW
                "REVOKED" -> REVOKED
                else -> UPDATE
            }
        }
    }
}
